/*
 * Writes a MoviePlayStartEvent in the play_start form that MoviePlayStartEventDeserializer reads
 * back. The Gson path builds a JsonObject tree; the Jackson path streams the same layout as
 * tokens. Both write a constant "event", userId, the timestamp formatted in UTC, and a nested
 * properties object holding cpName and contentId. Service, eventType, deviceId and contentType are
 * never written.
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

public class MoviePlayStartEventSerializer extends JsonSerializer<MoviePlayStartEvent> implements com.google.gson.JsonSerializer<MoviePlayStartEvent> {

	private static final Logger LOG = LoggerFactory.getLogger(MoviePlayStartEventSerializer.class);
	
	/**
	 * Formats in UTC with milliseconds, in the same pattern the deserializer parses, so text
	 * written here can be read back.
	 */
	private static final FastDateFormat ISO_DATETIME_TIME_ZONE_FORMAT_WITH_MILLIS = FastDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ss.SSSZZ", TimeZone.getTimeZone("UTC"));
	
	@Override
	public JsonElement serialize(MoviePlayStartEvent src, Type typeOfSrc, JsonSerializationContext context) {
		JsonObject json = new JsonObject();
		// Matches the name given in the class's ActualEventName annotation.
		json.addProperty("event", "play_start");
		json.addProperty("userId", src.getUid());
		// The long is taken as epoch milliseconds, so an unset timestamp of 0 is written as the
		// epoch instant.
		json.addProperty("timestamp", ISO_DATETIME_TIME_ZONE_FORMAT_WITH_MILLIS.format(src.getEventTimestamp()));
		JsonObject properties = new JsonObject();
		properties.addProperty("cpName", src.getCpName());
		properties.addProperty("contentId", src.getContentId());
		json.add("properties", properties);
		return json;
	}

	@Override
	public void serialize(MoviePlayStartEvent value, JsonGenerator gen, SerializerProvider serializers)
			throws IOException, JsonProcessingException {
		// Each writeStartObject or writeObjectFieldStart needs a matching writeEndObject in
		// reverse order, or the output is malformed.
		gen.writeStartObject();
		gen.writeStringField("event", "play_start");
		gen.writeStringField("userId", value.getUid());
		gen.writeStringField("timestamp", ISO_DATETIME_TIME_ZONE_FORMAT_WITH_MILLIS.format(value.getEventTimestamp()));
		gen.writeObjectFieldStart("properties");
			// A null cpName or contentId is written as a JSON null value.
			gen.writeStringField("cpName", value.getCpName());
			gen.writeStringField("contentId", value.getContentId());
		// Closes properties; the next call closes the outer object.
		gen.writeEndObject();
		gen.writeEndObject();

	}

}
