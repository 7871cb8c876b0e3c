/*
 * Writes a MoviePlayStatusEvent as play-status JSON, building the same layout through Gson and
 * through Jackson. The layout is a fixed event label, userId, the event timestamp formatted in UTC
 * with millis and a zone offset, and a nested properties object holding cpName, contentId and a
 * numeric position. MoviePlayStatusEventDeserializer reads this layout back and ignores the event
 * label.
 */
package in.dalvetix.common.event.app;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.TimeZone;

import org.apache.commons.lang3.time.FastDateFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MoviePlayStatusEventSerializer extends JsonSerializer<MoviePlayStatusEvent> implements
		com.google.gson.JsonSerializer<MoviePlayStatusEvent> {

	private static final Logger LOG = LoggerFactory.getLogger(MoviePlayStatusEventSerializer.class);

	// @formatter:off
	private static final FastDateFormat ISO_DATETIME_TIME_ZONE_FORMAT_WITH_MILLIS = FastDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ss.SSSZZ", TimeZone.getTimeZone("UTC"));
	// @formatter:on

	@Override
	public JsonElement serialize(MoviePlayStatusEvent src, Type typeOfSrc, JsonSerializationContext context) {
		JsonObject json = new JsonObject();
		// The event label is constant for every play-status event, and the deserializer never
		// reads it.
		json.addProperty("event", "play_status");
		json.addProperty("userId", src.getUid());
		// Epoch millis are rendered in UTC with the same pattern the deserializer parses, so the
		// text maps back to the same instant.
		json.addProperty("timestamp", ISO_DATETIME_TIME_ZONE_FORMAT_WITH_MILLIS.format(src.getEventTimestamp()));
		JsonObject properties = new JsonObject();
		properties.addProperty("cpName", src.getCpName());
		properties.addProperty("contentId", src.getContentId());
		// Position stays a JSON number rather than a string, matching the Jackson path.
		properties.addProperty("position", src.getPosition());
		json.add("properties", properties);
		return json;
	}

	@Override
	public void serialize(MoviePlayStatusEvent value, JsonGenerator gen, SerializerProvider serializers)
			throws IOException, JsonProcessingException {

		// Start and end calls must pair up: the first writeEndObject below closes properties and
		// the second closes the root object.
		gen.writeStartObject();
		gen.writeStringField("event", "play_status");
		gen.writeStringField("userId", value.getUid());
		gen.writeStringField("timestamp",
				ISO_DATETIME_TIME_ZONE_FORMAT_WITH_MILLIS.format(value.getEventTimestamp()));

		gen.writeObjectFieldStart("properties");
		gen.writeStringField("cpName", value.getCpName());
		gen.writeStringField("contentId", value.getContentId());
		gen.writeNumberField("position", value.getPosition());
		gen.writeEndObject();
		gen.writeEndObject();

	}

}
