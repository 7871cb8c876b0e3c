/*
 * Checks that one JSON game-download event reads the same through Gson, using
 * GamesDownloadEventDeserializer, and through Jackson, and that both readers fail when a key is
 * missing. Each read must also set the service and event type, which the JSON never carries.
 */
package in.dalvetix.common.event.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import world.ignite.common.dto.enums.WynkService;

class GamesDownloadEventTest {

	private static final String JSON = "{\"uid\":\"u1\",\"eventTimestamp\":1700000000000,\"contentId\":\"g9\","
			+ "\"deviceId\":\"d1\",\"contentName\":\"Chess\"}";

	/**
	 * Gson uses the custom deserializer only because it is registered for this exact class here.
	 */
	private final Gson gson = new GsonBuilder()
			.registerTypeAdapter(GamesDownloadEvent.class, new GamesDownloadEventDeserializer()).create();

	@Test
	void readsWithGsonAndJackson() throws Exception {
		GamesDownloadEvent fromGson = gson.fromJson(JSON, GamesDownloadEvent.class);
		GamesDownloadEvent fromJackson = new ObjectMapper().readValue(JSON, GamesDownloadEvent.class);
		for (GamesDownloadEvent event : new GamesDownloadEvent[] { fromGson, fromJackson }) {
			assertEquals("u1", event.getUid());
			assertEquals(1700000000000L, event.getEventTimestamp());
			assertEquals("g9", event.getContentId());
			assertEquals("d1", event.getDeviceId());
			assertEquals("Chess", event.getContentName());
			assertEquals(WynkService.GAMES_SERVICE, event.getService());
			assertEquals(AppEventType.GAME_DOWNLOAD, event.getEventType());
		}
		// toString is expected to begin with contentId and then contentName, in that order.
		assertTrue(fromGson.toString().startsWith("GamesDownloadEvent [contentId=g9, contentName=Chess"),
				fromGson.toString());
	}

	@Test
	void missingKeyFails() {
		String withoutName = JSON.replace(",\"contentName\":\"Chess\"", "");
		// Both readers are expected to throw NullPointerException, rather than leave contentName
		// null, when the key is absent.
		assertThrows(NullPointerException.class, () -> gson.fromJson(withoutName, GamesDownloadEvent.class));
		assertThrows(NullPointerException.class,
				() -> new ObjectMapper().readValue(withoutName, GamesDownloadEvent.class));
	}
}
