package world.ignite.common.dto.http;

import java.net.URI;

/**
 * What HttpUtils sends: url, payload, and how to sign it. username and password are used only
 * when auth is set.
 */
public class HttpRequest {

	private URI url;

	private String payload;

	private AuthMechanism auth;

	private String username;

	private String password;

	private HttpRequestContentType contentType;

	public URI getUrl() {
		return url;
	}

	public void setUrl(URI url) {
		this.url = url;
	}

	public String getPayload() {
		return payload;
	}

	public void setPayload(String payload) {
		this.payload = payload;
	}

	public AuthMechanism getAuth() {
		return auth;
	}

	public void setAuth(AuthMechanism auth) {
		this.auth = auth;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public HttpRequestContentType getContentType() {
		return contentType;
	}

	public void setContentType(HttpRequestContentType contentType) {
		this.contentType = contentType;
	}

	/**
	 * Leaves out the password, since failed requests are logged.
	 */
	@Override
	public String toString() {
		return "HttpRequest [url=" + url + ", payload=" + payload + ", auth=" + auth + ", username=" + username
				+ ", contentType=" + contentType + "]";
	}
}
