/*
 * Builds a GamesDownloadEvent from the same flat JSON object, for both Jackson and Gson, through
 * one class that implements each library's deserializer interface. Each path reads uid,
 * eventTimestamp, contentId, deviceId and contentName from the top level and passes them to the
 * event's Builder. The two paths differ only in how a bad value fails.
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GamesDownloadEventDeserializer extends JsonDeserializer<GamesDownloadEvent> implements com.google.gson.JsonDeserializer<GamesDownloadEvent> {

	private static final Logger LOG = LoggerFactory.getLogger(GamesDownloadEventDeserializer.class);
	
	@Override
	public GamesDownloadEvent deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		// Throws IllegalStateException if the input is not a JSON object.
		JsonObject jsonObject = json.getAsJsonObject();
		
		// All five keys are required: a missing key makes get return null and the chained call
		// throws NullPointerException.
		String uid = jsonObject.get("uid").getAsString();
		// A non-numeric value makes getAsLong throw NumberFormatException instead of falling back
		// to a default.
		long timestamp = jsonObject.get("eventTimestamp").getAsLong();
		String contentId = jsonObject.get("contentId").getAsString();
		String deviceId = jsonObject.get("deviceId").getAsString();
		String contentName = jsonObject.get("contentName").getAsString();
		
		return new GamesDownloadEvent.Builder(uid).eventTimestamp(timestamp)
				.contentId(contentId).deviceId(deviceId).contentName(contentName).build();
	}

	@Override
	public GamesDownloadEvent deserialize(JsonParser jp, DeserializationContext ctxt)
			throws IOException, JsonProcessingException {
		// Reads the whole object into a tree before any field is taken from it.
		JsonNode node = jp.getCodec().readTree(jp);
		
		// A missing key makes get return null, so asText throws NullPointerException, as on the
		// Gson path.
		String uid = node.get("uid").asText();
		// Unlike Gson, asLong returns 0 for a value it cannot convert, so a bad timestamp becomes
		// 0 without an error.
		long timestamp = node.get("eventTimestamp").asLong();
		String contentId = node.get("contentId").asText();
		String deviceId = node.get("deviceId").asText();
		String contentName = node.get("contentName").asText();
		
		return new GamesDownloadEvent.Builder(uid).eventTimestamp(timestamp)
				.contentId(contentId).deviceId(deviceId).contentName(contentName).build();
	}

}
