package world.ignite.common.dto.http;

/**
 * How HttpUtils signs a request.
 */
public enum AuthMechanism {
	HMAC,
	PRE_SHARED_KEY
}
