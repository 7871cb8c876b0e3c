/*
 * Runs HttpUtils against a local JDK HttpServer that records the method, raw path and query,
 * headers and body of each request, and replies with the body echoed. HttpUtils is taken from a
 * Spring context built with a RestTemplate bean and package scanning. The tests recompute the
 * expected signatures with their own HmacSHA1 and check the HMAC header, the pre-shared-key
 * header, unsigned requests, GET signing, and that failures surface as PortalException. Each test
 * gets a fresh server and context.
 */
package world.ignite.common.utils;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.web.client.RestTemplate;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import world.ignite.common.dto.http.AuthMechanism;
import world.ignite.common.dto.http.HttpRequest;
import world.ignite.common.exception.PortalException;

class HttpUtilsTest {

	private HttpServer server;
	private AnnotationConfigApplicationContext context;
	private HttpUtils httpUtils;

	/**
	 * The server thread writes these and the test thread reads them, so volatile makes each value
	 * visible; status sets the reply code.
	 */
	private volatile int status = 200;
	private volatile String method;
	private volatile String rawUri;
	private volatile Headers headers;
	private volatile String body;

	@BeforeEach
	void start() throws Exception {
		// Port 0 picks a free loopback port, and the second 0 leaves the backlog at the system
		// default.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			method = exchange.getRequestMethod();
			// The raw forms keep %20 undecoded, which is the form the signature must cover.
			rawUri = exchange.getRequestURI().getRawPath() + "?" + exchange.getRequestURI().getRawQuery();
			headers = exchange.getRequestHeaders();
			body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
			byte[] answer = ("answer to " + body).getBytes(UTF_8);
			exchange.sendResponseHeaders(status, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
		// As a calling application does: its RestTemplate bean, and HttpUtils found by scanning.
		context = new AnnotationConfigApplicationContext();
		context.registerBean(RestTemplate.class);
		context.scan("world.ignite.common.utils");
		context.refresh();
		httpUtils = context.getBean(HttpUtils.class);
	}

	@AfterEach
	void stop() {
		context.close();
		server.stop(0);
	}

	private HttpRequest request(String pathAndQuery, AuthMechanism auth, String payload) {
		HttpRequest request = new HttpRequest();
		request.setUrl(URI.create("http://127.0.0.1:" + server.getAddress().getPort() + pathAndQuery));
		request.setAuth(auth);
		request.setUsername("partner");
		// The password serves as the HMAC key, the same secret that hmac below uses.
		request.setPassword("secret");
		request.setPayload(payload);
		return request;
	}

	private static String hmac(String data) throws Exception {
		Mac mac = Mac.getInstance("HmacSHA1");
		mac.init(new SecretKeySpec("secret".getBytes(UTF_8), "HmacSHA1"));
		return Base64.getEncoder().encodeToString(mac.doFinal(data.getBytes(UTF_8)));
	}

	@Test
	void postSignedWithHmac() throws Exception {
		String answer = httpUtils.sendPostResquest(request("/notify?id=7&q=a%20b", AuthMechanism.HMAC, "{\"a\":1}"),
				String.class);

		assertEquals("answer to {\"a\":1}", answer);
		assertEquals("POST", method);
		// The date is read back from the request, since the signature covers a date the test
		// cannot know beforehand.
		String date = headers.getFirst("x-bsy-date");
		assertEquals("/notify?id=7&q=a%20b", rawUri);
		// The signed text is method, raw path and query, body, then date, joined with no
		// separators, and prefixed by the username and a colon.
		assertEquals("partner:" + hmac("POST/notify?id=7&q=a%20b{\"a\":1}" + date), headers.getFirst("x-bsy-atkn"));
		assertEquals("application/json", headers.getFirst("Content-Type"));
	}

	@Test
	void postSignedWithPreSharedKeyOrUnsigned() throws Exception {
		httpUtils.sendPostResquest(request("/notify?id=7", AuthMechanism.PRE_SHARED_KEY, "{\"a\":1}"), String.class);
		// The pre-shared-key form signs the body alone and sends it in a header of its own.
		assertEquals(hmac("{\"a\":1}"), headers.getFirst("x-signature"));
		assertNull(headers.getFirst("x-bsy-atkn"));

		httpUtils.sendPostResquest(request("/notify", null, "{\"a\":2}"), String.class);
		assertEquals("{\"a\":2}", body);
		assertNull(headers.getFirst("x-signature"));
		assertNull(headers.getFirst("x-bsy-atkn"));
		assertEquals("application/json", headers.getFirst("Content-Type"));
	}

	@Test
	void getSignedOverTheRawQuery() throws Exception {
		String answer = httpUtils.getRequest(request("/search?q=a%20b", AuthMechanism.HMAC, null), String.class);

		// A GET sends no body, so the echo has nothing after the prefix and the signed text has no
		// body part.
		assertEquals("answer to ", answer);
		assertEquals("GET", method);
		assertEquals("/search?q=a%20b", rawUri);
		assertEquals("partner:" + hmac("GET/search?q=a%20b" + headers.getFirst("x-bsy-date")),
				headers.getFirst("x-bsy-atkn"));
	}

	@Test
	void failuresComeOutAsPortalException() throws Exception {
		status = 500;
		assertThrows(PortalException.class,
				() -> httpUtils.sendPostResquest(request("/notify", AuthMechanism.HMAC, "{}"), String.class));

		HttpRequest closed = request("/search", AuthMechanism.HMAC, null);
		// The socket is closed on leaving the block, so its port is expected to refuse the
		// connection.
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			closed.setUrl(URI.create("http://127.0.0.1:" + socket.getLocalPort() + "/search"));
		}
		assertThrows(PortalException.class, () -> httpUtils.getRequest(closed, String.class));
	}
}
