/*
 * Checks in memory how ServiceOfferData holds event data keyed by event type and intents keyed by
 * tag, and how UserOfferData holds one ServiceOfferData per service. The intent helper builds an
 * IntentData and is also used by OfferStorageTest.
 */
package in.dalvetix.common.offer.dto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import in.dalvetix.common.event.app.AppEventType;
import world.ignite.common.dto.enums.WynkService;

class UserOfferDataTest {

	static IntentData intent(String tag, IntentState state) {
		IntentData intent = new IntentData();
		intent.setTag(tag);
		intent.setState(state);
		return intent;
	}

	@Test
	void holdsEventDataAndIntentsPerService() {
		ServiceOfferData music = new ServiceOfferData();
		MusicSongPlayedLongEventData songData = new MusicSongPlayedLongEventData();
		music.addEventData(AppEventType.SONG_PLAYED_LONG, songData);
		music.setIntentData(intent("offerA", IntentState.POSTED));
		UserOfferData user = new UserOfferData();
		user.setServiceOfferData(WynkService.MUSIC_SERVICE, music);

		ServiceOfferData read = user.getServiceOfferData(WynkService.MUSIC_SERVICE);
		// assertSame expects the very object stored, not a copy, from both the lookup and the
		// events map.
		assertSame(songData, read.getEventData(AppEventType.SONG_PLAYED_LONG));
		assertSame(songData, read.getEvents().get(AppEventType.SONG_PLAYED_LONG));
		assertNull(read.getEventData(AppEventType.MOVIES_PLAY_STATUS));
		assertNull(user.getServiceOfferData(WynkService.VIDEO_SERVICE));
		// Tag lookup is expected to ignore case, so offerA is found as OFFERA.
		assertEquals(IntentState.POSTED, read.getIntentData("OFFERA").getState());
		assertNull(read.getIntentData("offerB"));
		// offerB has no intent at all, so the posted offerA decides and the result is true.
		assertTrue(read.isIntentStatePosted(new String[] { "offerB", "offerA" }));
	}

	@Test
	void intentLookupsFollowTheirOrder() {
		ServiceOfferData data = new ServiceOfferData();
		// With no intents stored, the check is false.
		assertFalse(data.isIntentStatePosted(new String[] { "a" }));
		data.setIntentData(intent("a", IntentState.INPROGRESS));
		data.setIntentData(intent("b", IntentState.POSTED));
		// A second intent with tag a is added beside the first instead of replacing it.
		data.setIntentData(intent("a", IntentState.POSTED));

		// The first intent matching any tag decides, while getIntentData gives the last match.
		assertFalse(data.isIntentStatePosted(new String[] { "b", "a" }));
		assertTrue(data.isIntentStatePosted(new String[] { "b" }));
		assertEquals(IntentState.POSTED, data.getIntentData("a").getState());
	}
}
