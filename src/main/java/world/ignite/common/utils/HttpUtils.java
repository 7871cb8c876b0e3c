/*
 * Sends outbound POST and GET calls through an injected RestTemplate, adding auth headers picked
 * by the request's auth mechanism, and returns the converted response body. For HMAC, both methods
 * build a path-plus-raw-query URI and pass it to generateSignature with the verb, the current time
 * in milliseconds and the request password as secret; the POST path also signs the payload. Any
 * failure is logged along with the request and rethrown as PortalException.
 */
package world.ignite.common.utils;

import java.security.SignatureException;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

import world.ignite.common.dto.http.AuthMechanism;
import world.ignite.common.dto.http.HttpRequest;
import world.ignite.common.dto.http.HttpRequestContentType;
import world.ignite.common.exception.PortalException;

@Service
public class HttpUtils {

    private final Logger logger = LoggerFactory.getLogger(HttpUtils.class.getCanonicalName());

    /**
     * The RestTemplate bean that every request in this class goes through.
     */
    @Autowired
    private RestTemplate wcfRestTemplate;

    public <T> T sendPostResquest(HttpRequest httpRequest, Class<T> responseType) throws PortalException {
        try {
            String params = httpRequest.getPayload();
            HttpHeaders requestHeaders = new HttpHeaders();
            // The header value is "username:signature", and x-bsy-date carries the same
            // millisecond timestamp that was signed, so the receiver can recompute the signature.
            if (AuthMechanism.HMAC == httpRequest.getAuth()) {
                long currentTime = System.currentTimeMillis();
                // The signed URI is the path plus the raw, still percent-encoded query, as GET
                // signs it, with '?' added only when a query exists, so the receiver rebuilds the same string.
                StringBuilder requestUri = new StringBuilder(httpRequest.getUrl().getPath());
                if (StringUtils.isNotBlank(httpRequest.getUrl().getQuery())) {
                    requestUri.append('?').append(httpRequest.getUrl().getRawQuery());
                }
                final String signature = generateSignature(HttpMethod.POST.name(), requestUri.toString(), currentTime, httpRequest.getPassword(), params);
                requestHeaders.set("x-bsy-atkn", new StringBuilder(httpRequest.getUsername()).append(":").append(signature).toString());
                requestHeaders.set("x-bsy-date", String.valueOf(currentTime));
            }

            // Independent of the HMAC branch: this signs the payload alone with the password and
            // sends only x-signature. An auth mechanism matching neither branch sends no auth
            // headers.
            if (AuthMechanism.PRE_SHARED_KEY == httpRequest.getAuth()) {
                final String signature = EncryptUtils.calculateRFC2104HMAC(httpRequest.getPayload(), httpRequest.getPassword());
                requestHeaders.add("x-signature", signature);
            }

            // With no content type given, the request is sent as JSON.
            if (httpRequest.getContentType() == null) {
                requestHeaders.set("Content-Type", HttpRequestContentType.JSON.getType());
            } else {
                requestHeaders.set("Content-Type", httpRequest.getContentType().getType());
            }

            HttpEntity<String> requestEntity = new HttpEntity<>(params, requestHeaders);
            // The response body is converted to responseType; an empty body gives null.
            return wcfRestTemplate.exchange(httpRequest.getUrl(), HttpMethod.POST, requestEntity, responseType).getBody();
        } catch (Throwable th) {
            logger.error("Exception while http request {}", httpRequest, th);
            throw new PortalException(th);
        }
    }

    /**
     * Signs the verb, URI and timestamp, with no payload; for example GET, "/a?x=1" and 1000 are
     * signed as "GET/a?x=1" followed by "1000".
     */
    public <T> T getRequest(HttpRequest httpRequest, Class<T> responseType) throws PortalException {
        try {
            HttpHeaders requestHeaders = new HttpHeaders();
            if (AuthMechanism.HMAC == httpRequest.getAuth()) {
                long currentTime = System.currentTimeMillis();
                StringBuilder requestUri = new StringBuilder(httpRequest.getUrl().getPath());
                if (StringUtils.isNotBlank(httpRequest.getUrl().getQuery())) {
                    requestUri.append('?').append(httpRequest.getUrl().getRawQuery());
                }

                logger.info("request uri {}", requestUri);
                final String signature = generateSignature(HttpMethod.GET.name(), requestUri.toString(), currentTime, httpRequest.getPassword());
                requestHeaders.set("x-bsy-atkn", new StringBuilder(httpRequest.getUsername()).append(":").append(signature).toString());
                requestHeaders.set("x-bsy-date", String.valueOf(currentTime));
            }
            if (httpRequest.getContentType() == null) {
                requestHeaders.set("Content-Type", HttpRequestContentType.JSON.getType());
            } else {
                requestHeaders.set("Content-Type", httpRequest.getContentType().getType());
            }
            // The entity carries headers only, with no body.
            HttpEntity<String> requestEntity = new HttpEntity<>(requestHeaders);
            return wcfRestTemplate.exchange(httpRequest.getUrl(), HttpMethod.GET, requestEntity, responseType).getBody();
        } catch (Throwable th) {
            logger.error("Exception while http request {}", httpRequest, th);
            throw new PortalException(th);
        }
    }

    /**
     * Concatenates verb, URI, payload and timestamp with no separators and signs them with an HMAC
     * keyed by secret; POST, "/a", "{}" and 1000 give the digest string "POST/a{}1000".
     */
    public String generateSignature(final String httpVerb, final String requestUri, final long requestTimestamp,
                                    final String secret, final String payload) {
        // Starts empty so that a SignatureException, which is logged and swallowed, yields "" and
        // the request is still sent with an empty signature.
        String signature = "";
        try {
            String digestString = new StringBuilder(httpVerb).append(requestUri).append(payload).append(requestTimestamp)
                    .toString();
            signature = EncryptUtils.calculateRFC2104HMAC(digestString, secret);
        } catch (SignatureException e) {
            logger.error("Error while computing the signature, ERROR: {}", e.getMessage(), e);
        }
        return signature;
    }

    /**
     * The same as the five-argument form but without a payload, as used for GET; it also returns
     * "" if signing fails.
     */
    public String generateSignature(final String httpVerb, final String requestUri, final long requestTimestamp, final String secret) {
        String signature = "";
        try {
            final String digestString = new StringBuilder(httpVerb).append(requestUri).append(requestTimestamp).toString();
            signature = EncryptUtils.calculateRFC2104HMAC(digestString, secret);
        } catch (SignatureException e) {
            logger.error("Error while computing the signature, ERROR: {}", e.getMessage(), e);
        }
        return signature;
    }

}
