/*
 * Parses the play_start form into a MoviePlayStartEvent for Gson and for Jackson, with the same
 * steps on each path. It reads userId and timestamp from the top level, then cpName and contentId
 * from an optional properties object. Each value then goes into the event's Builder. A timestamp
 * that fails to parse is logged, and the event keeps timestamp 0. A missing properties object
 * leaves cpName and contentId null. The "event" key is never checked, and deviceId is never read,
 * so it stays null.
 */
package in.dalvetix.common.event.app;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.TimeZone;

import org.apache.commons.lang3.time.FastDateFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MoviePlayStartEventDeserializer extends JsonDeserializer<MoviePlayStartEvent> implements com.google.gson.JsonDeserializer<MoviePlayStartEvent> {

	private static final Logger LOG = LoggerFactory.getLogger(MoviePlayStartEventDeserializer.class);
	
	/**
	 * FastDateFormat instances are thread-safe, so one static instance can serve concurrent calls;
	 * the pattern expects milliseconds and an offset with a colon.
	 */
	private static final FastDateFormat ISO_DATETIME_TIME_ZONE_FORMAT_WITH_MILLIS = FastDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ss.SSSZZ", TimeZone.getTimeZone("UTC"));
	
	@Override
	public MoviePlayStartEvent deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		
		// Defaults kept when the timestamp fails to parse or properties is absent.
		long timestamp = 0;
		String contentId = null;
		String cpName = null;
		JsonObject jsonObject = json.getAsJsonObject();
		// userId is required; if it is missing, get returns null and getAsString throws
		// NullPointerException.
		String uid = jsonObject.get("userId").getAsString();
		
		String timestampStr = jsonObject.get("timestamp").getAsString();
		try {
			// getTime gives epoch milliseconds; the offset in the text decides the instant, so the
			// formatter's UTC zone does not shift it.
			timestamp = ISO_DATETIME_TIME_ZONE_FORMAT_WITH_MILLIS.parse(timestampStr).getTime();
		} catch (ParseException e) {
			LOG.warn("Error while parsing timestamp, ERROR: {}", e.getMessage(), e);
		}
		
		// The has check makes properties optional, but if present it must be an object, or
		// getAsJsonObject throws IllegalStateException.
		JsonObject properties = jsonObject.has("properties") ? jsonObject.get("properties").getAsJsonObject() : null;
		
		if(null != properties) {
			// Once properties is present, both cpName and contentId inside it are required.
			cpName = properties.get("cpName").getAsString();
			contentId = properties.get("contentId").getAsString();
		}
		
		return new MoviePlayStartEvent.Builder(uid).eventTimestamp(timestamp).contentId(contentId).cpName(cpName).build();
	}

	@Override
	public MoviePlayStartEvent deserialize(JsonParser jp, DeserializationContext ctxt)
			throws IOException, JsonProcessingException {
		JsonNode node = jp.getCodec().readTree(jp);
		
		long timestamp = 0;
		String contentId = null;
		String cpName = null;
		
		String uid = node.get("userId").asText();
		// A missing timestamp key gives null here and a NullPointerException, which the
		// ParseException handler below does not catch.
		String timestampStr = node.get("timestamp").asText();
		try {
			timestamp = ISO_DATETIME_TIME_ZONE_FORMAT_WITH_MILLIS.parse(timestampStr).getTime();
		} catch (ParseException e) {
			LOG.warn("Error while parsing timestamp, ERROR: {}", e.getMessage(), e);
		}
		
		// Jackson returns null for a missing key, which gives the same optional behaviour as the
		// has check on the Gson path.
		JsonNode properties = node.get("properties");
		
		if(null != properties) {
			cpName = properties.get("cpName").asText();
			contentId = properties.get("contentId").asText();
		}

		return new MoviePlayStartEvent.Builder(uid).eventTimestamp(timestamp).contentId(contentId).cpName(cpName).build();
	}

}
