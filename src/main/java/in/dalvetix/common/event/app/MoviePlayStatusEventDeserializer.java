/*
 * Turns play-status JSON into a MoviePlayStatusEvent for both Gson and Jackson. It reads the
 * layout that MoviePlayStatusEventSerializer writes: userId and a timestamp at the top level, and
 * cpName, contentId and position inside a properties object. Both paths parse the timestamp with
 * one shared formatter and keep defaults for whatever they cannot read. Each path ends in the
 * event builder.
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

public class MoviePlayStatusEventDeserializer extends JsonDeserializer<MoviePlayStatusEvent> implements
		com.google.gson.JsonDeserializer<MoviePlayStatusEvent> {

	private static final Logger LOG = LoggerFactory.getLogger(MoviePlayStatusEventDeserializer.class);

	// @formatter:off
	private static final FastDateFormat ISO_DATETIME_TIME_ZONE_FORMAT_WITH_MILLIS = FastDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ss.SSSZZ", TimeZone.getTimeZone("UTC"));
	// @formatter:on

	@Override
	public MoviePlayStatusEvent deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {

		// These defaults survive when parsing fails or properties is missing: timestamp 0 (the
		// epoch), null cpName and contentId, and position 0.
		long timestamp = 0;
		String contentId = null, cpName = null;
		int position = 0;

		JsonObject jsonObject = json.getAsJsonObject();
		// userId and timestamp are read without a presence check, so both keys must exist in the
		// input.
		String uid = jsonObject.get("userId").getAsString();
		String timestampStr = jsonObject.get("timestamp").getAsString();
		try {
			// The text must carry millis and a zone offset to match the pattern, and the parsed
			// instant becomes epoch milliseconds. A ParseException is only logged, so the event is
			// still built, with timestamp 0.
			timestamp = ISO_DATETIME_TIME_ZONE_FORMAT_WITH_MILLIS.parse(timestampStr).getTime();
		} catch (ParseException e) {
			LOG.warn("Error while parsing timestamp, ERROR: {}", e.getMessage(), e);
		}

		JsonElement propertiesElement = jsonObject.get("properties");
		// Properties count only when present and a JSON object. A primitive or JSON null there
		// leaves all three defaults in place, while an object must hold all three keys.
		JsonObject properties = null != propertiesElement && propertiesElement.isJsonObject()
				? propertiesElement.getAsJsonObject() : null;
		if (null != properties) {
			cpName = properties.get("cpName").getAsString();
			contentId = properties.get("contentId").getAsString();
			// Gson's getAsInt accepts a number or a numeric string here, so 42 and "42" both give
			// 42.
			position = properties.get("position").getAsInt();
		}

		return new MoviePlayStatusEvent.Builder(uid).eventTimestamp(timestamp).contentId(contentId).cpName(cpName)
				.position(position).build();
	}

	@Override
	public MoviePlayStatusEvent deserialize(JsonParser jp, DeserializationContext ctxt)
			throws IOException, JsonProcessingException {

		// Reads the whole event into a tree so fields can be looked up by name in any order.
		JsonNode node = jp.getCodec().readTree(jp);

		long timestamp = 0;
		String contentId = null, cpName = null;
		int position = 0;

		String uid = node.get("userId").asText();
		String timestampStr = node.get("timestamp").asText();
		try {
			timestamp = ISO_DATETIME_TIME_ZONE_FORMAT_WITH_MILLIS.parse(timestampStr).getTime();
		} catch (ParseException e) {
			LOG.warn("Error while parsing timestamp, ERROR: {}", e.getMessage(), e);
		}

		// Unlike the Gson path, any present properties node is read, with no check that it is an
		// object.
		JsonNode properties = node.get("properties");
		if (null != properties) {
			cpName = properties.get("cpName").asText();
			contentId = properties.get("contentId").asText();
			// Position goes through its text form, so 42 and "42" both give 42. Non-numeric text
			// throws NumberFormatException out of this method.
			position = Integer.parseInt(properties.get("position").asText());
		}

		return new MoviePlayStatusEvent.Builder(uid).eventTimestamp(timestamp).contentId(contentId).cpName(cpName)
				.position(position).build();
	}

}
