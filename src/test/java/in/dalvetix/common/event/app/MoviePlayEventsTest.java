/*
 * Checks that movie play-start and play-status events write the same JSON through Gson, with their
 * registered serializers and deserializers, as through Jackson, and that they read back to equal
 * toString text. The JSON puts cpName, contentId and position under a properties object, names the
 * event in an event key, and writes the timestamp as an ISO-8601 UTC string. A third test covers a
 * timestamp that cannot be parsed.
 */
package in.dalvetix.common.event.app;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

class MoviePlayEventsTest {

	private final ObjectMapper mapper = new ObjectMapper();

	private final Gson gson = new GsonBuilder()
			.registerTypeAdapter(MoviePlayStartEvent.class, new MoviePlayStartEventSerializer())
			.registerTypeAdapter(MoviePlayStartEvent.class, new MoviePlayStartEventDeserializer())
			.registerTypeAdapter(MoviePlayStatusEvent.class, new MoviePlayStatusEventSerializer())
			.registerTypeAdapter(MoviePlayStatusEvent.class, new MoviePlayStatusEventDeserializer()).create();

	@Test
	void playStartRoundTripsThroughGsonAndJackson() throws Exception {
		MoviePlayStartEvent event = new MoviePlayStartEvent.Builder("u1").eventTimestamp(1700000000123L)
				.contentId("m1").cpName("cp").build();
		String jackson = mapper.writeValueAsString(event);
		String json = gson.toJson(event);
		// Comparing parsed trees rather than strings ignores the key order and spacing of the two
		// writers.
		assertEquals(JsonParser.parseString(jackson), JsonParser.parseString(json));
		// The exact Gson string also pins key order, and 1700000000123 epoch millis must keep its
		// .123 milliseconds in the text.
		assertEquals("{\"event\":\"play_start\",\"userId\":\"u1\",\"timestamp\":\"2023-11-14T22:13:20.123Z\","
				+ "\"properties\":{\"cpName\":\"cp\",\"contentId\":\"m1\"}}", json);

		for (MoviePlayStartEvent read : new MoviePlayStartEvent[] { gson.fromJson(json, MoviePlayStartEvent.class),
				mapper.readValue(json, MoviePlayStartEvent.class) }) {
			assertEquals(event.toString(), read.toString());
		}
	}

	@Test
	void playStatusRoundTripsThroughGsonAndJackson() throws Exception {
		MoviePlayStatusEvent event = new MoviePlayStatusEvent.Builder("u1").eventTimestamp(1700000000123L)
				.contentId("m1").cpName("cp").position(95).build();
		String json = gson.toJson(event);
		assertEquals(JsonParser.parseString(mapper.writeValueAsString(event)), JsonParser.parseString(json));
		assertEquals("play_status", JsonParser.parseString(json).getAsJsonObject().get("event").getAsString());

		for (MoviePlayStatusEvent read : new MoviePlayStatusEvent[] {
				gson.fromJson(json, MoviePlayStatusEvent.class), mapper.readValue(json, MoviePlayStatusEvent.class) }) {
			assertEquals(event.toString(), read.toString());
		}
	}

	@Test
	void unparseableTimestampLeavesZero() throws Exception {
		// The timestamp has a space and no zone, so it is not an ISO-8601 instant; both readers
		// are expected to leave 0 rather than fail, and to read the quoted position "5" as the
		// number 5.
		String json = "{\"userId\":\"u1\",\"timestamp\":\"2023-11-14 22:13:20\","
				+ "\"properties\":{\"cpName\":\"cp\",\"contentId\":\"m1\",\"position\":\"5\"}}";
		assertEquals(0, gson.fromJson(json, MoviePlayStartEvent.class).getEventTimestamp());
		MoviePlayStatusEvent status = mapper.readValue(json, MoviePlayStatusEvent.class);
		assertEquals(0, status.getEventTimestamp());
		assertEquals(5, status.getPosition());
	}
}
