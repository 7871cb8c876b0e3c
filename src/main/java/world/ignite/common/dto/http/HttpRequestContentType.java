/*
 * Media types a request can declare; each constant holds its Content-Type header string.
 */
package world.ignite.common.dto.http;

public enum HttpRequestContentType {

	JSON("application/json");

	private final String type;

	HttpRequestContentType(String type) {
		this.type = type;
	}

	/**
	 * The Content-Type header value.
	 */
	public String getType() {
		return type;
	}
}
