/*
 * Computes an HMAC-SHA1 signature of text under a key and returns it as Base64, reading both key
 * and data as UTF-8 bytes.
 */
package world.ignite.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.SignatureException;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtils {

	private static final String HMAC_SHA1_ALGORITHM = "HmacSHA1";

	/**
	 * RFC 2104 HMAC-SHA1 of data under key, Base64-encoded.
	 */
	public static String calculateRFC2104HMAC(String data, String key) throws SignatureException {
		try {
			Mac mac = Mac.getInstance(HMAC_SHA1_ALGORITHM);
			mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), HMAC_SHA1_ALGORITHM));
			return Base64.getEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			// Any failure, including a null key or null data, comes out as a SignatureException
			// that keeps the cause.
			throw new SignatureException("Failed to generate HMAC : " + e.getMessage(), e);
		}
	}
}
