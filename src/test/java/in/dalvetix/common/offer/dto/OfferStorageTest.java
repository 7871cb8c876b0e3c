/*
 * Stores offer documents in an in-memory MongoDB server through Spring Data's MongoTemplate and
 * reads them back. One test saves a user with per-service event data of two concrete kinds and two
 * intents, and expects the copy read back to match field for field and keep each subclass. The
 * other saves two configs whose keys share an offer id but differ in service, and expects lookup
 * by the compound key to find the right one. Both tests share one server, client and template,
 * built once.
 */
package in.dalvetix.common.offer.dto;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.data.mongodb.core.MongoTemplate;

import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoClients;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import in.dalvetix.common.event.app.AppEventType;
import in.dalvetix.common.offer.dto.ExpressionOfferConfig.OfferConfigKey;
import in.dalvetix.common.offer.dto.VideoPlayStatusEventData.VideoCpPlayStatusEventData;
import world.ignite.common.dto.enums.WynkService;

class OfferStorageTest {

	private static MongoServer server;
	private static MongoClient client;
	private static MongoTemplate template;

	@BeforeAll
	static void start() {
		server = new MongoServer(new MemoryBackend());
		// Port 0 lets the system pick a free port, which is read back below to build the
		// connection string.
		server.bind("127.0.0.1", 0);
		client = MongoClients.create("mongodb://127.0.0.1:" + server.getLocalAddress().getPort());
		template = new MongoTemplate(client, "offers");
	}

	@AfterAll
	static void stop() {
		client.close();
		server.shutdown();
	}

	@Test
	void userOfferDataReadsBackWhole() {
		MusicSongPlayedLongEventData song = new MusicSongPlayedLongEventData();
		song.setSongPlayedCount(4);
		song.setUseAppDateFlag("2026-12-16");
		VideoCpPlayStatusEventData cp = new VideoCpPlayStatusEventData();
		cp.setCount(2);
		cp.setTimestamp(1700000000000L);
		VideoPlayStatusEventData video = new VideoPlayStatusEventData();
		video.addCpData("cp", cp);
		ServiceOfferData data = new ServiceOfferData();
		data.addEventData(AppEventType.SONG_PLAYED_LONG, song);
		data.addEventData(AppEventType.MOVIES_PLAY_STATUS, video);
		data.setIntentData(UserOfferDataTest.intent("offerA", IntentState.NOT_POSTED));
		data.setIntentData(UserOfferDataTest.intent("offerB", IntentState.POSTED));
		UserOfferData user = new UserOfferData();
		user.setUid("u1");
		user.setMsisdn("9876543210");
		user.setServiceOfferData(WynkService.MUSIC_SERVICE, data);
		// save inserts or replaces by document id; the uid is expected to act as that id, since
		// findById uses it below.
		template.save(user);

		UserOfferData read = template.findById("u1", UserOfferData.class);
		assertEquals(user.toString(), read.toString());
		ServiceOfferData readData = read.getServiceOfferData(WynkService.MUSIC_SERVICE);
		// These casts succeed only if the stored documents keep enough type information to rebuild
		// each concrete event data class.
		MusicSongPlayedLongEventData readSong = (MusicSongPlayedLongEventData) readData
				.getEventData(AppEventType.SONG_PLAYED_LONG);
		assertEquals(4, readSong.getSongPlayedCount());
		VideoPlayStatusEventData readVideo = (VideoPlayStatusEventData) readData
				.getEventData(AppEventType.MOVIES_PLAY_STATUS);
		assertEquals(2, readVideo.getCpData("cp").getCount());
		assertEquals(IntentState.POSTED, readData.getIntentData("offerB").getState());
		// offerA was stored NOT_POSTED and offerB POSTED, so only the second check is true.
		assertFalse(readData.isIntentStatePosted(new String[] { "offerA" }));
		assertTrue(readData.isIntentStatePosted(new String[] { "offerB" }));
		// The user document is expected in a collection named userOfferData.
		assertTrue(template.getCollectionNames().contains("userOfferData"));
	}

	@Test
	void expressionOfferConfigIsFoundByItsKey() {
		OfferConfigKey key = new OfferConfigKey("offer1", WynkService.VIDEO_SERVICE);
		template.save(new ExpressionOfferConfig(key, "Free month", "rule", new String[] { "offerA" }, "pre",
				new String[] { "position" }));
		// Same offer id under another service, with null fields, so a lookup that ignored the
		// service could return this one instead.
		template.save(new ExpressionOfferConfig(new OfferConfigKey("offer1", WynkService.MUSIC_SERVICE), "Other",
				null, null, null, null));

		ExpressionOfferConfig read = template.findById(key, ExpressionOfferConfig.class);
		assertEquals("Free month", read.getName());
		assertEquals("offer1", read.getOfferKey().getOfferId());
		assertEquals(WynkService.VIDEO_SERVICE, read.getOfferKey().getService());
		assertArrayEquals(new String[] { "offerA" }, read.getTags());
		assertArrayEquals(new String[] { "position" }, read.getTrackFields());
		assertEquals("rule", read.getTargetRule());
		assertEquals("pre", read.getPreExpression());
	}
}
