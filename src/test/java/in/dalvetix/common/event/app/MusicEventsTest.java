/*
 * Checks that the event builders set each event's service and type, that each event class carries
 * its external name in an ActualEventName annotation, and that all five event kinds come back from
 * Java serialization with equal toString text.
 */
package in.dalvetix.common.event.app;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.jupiter.api.Test;

import world.ignite.common.dto.enums.WynkService;

class MusicEventsTest {

	@Test
	void buildersFixServiceAndEventType() {
		// Only the uid, content and flags are given; the service and event type are expected to
		// come from the builder itself.
		SongPlayedLongEvent song = new SongPlayedLongEvent.Builder("u1").contentId("s1").contentLang("hi")
				.isOnDevice(true).eventTimestamp(5).build();
		assertEquals(WynkService.MUSIC_SERVICE, song.getService());
		assertEquals(AppEventType.SONG_PLAYED_LONG, song.getEventType());
		assertEquals("hi", song.getContentLang());
		assertEquals(true, song.getIsOnDevice());

		MusicDownloadAllEvent all = new MusicDownloadAllEvent.Builder("u1").contentId("p1").build();
		assertEquals(WynkService.MUSIC_SERVICE, all.getService());
		assertEquals(AppEventType.MUSIC_DOWNLOADALL, all.getEventType());
	}

	@Test
	void externalNamesComeFromTheAnnotation() {
		// getAnnotation finds the annotation only if it is kept at run time; the expected names
		// mix upper-case and lower-case forms.
		assertEquals("SONG_PLAYED_LONG", SongPlayedLongEvent.class.getAnnotation(ActualEventName.class).value());
		assertEquals("MUSIC_DOWNLOADALL", MusicDownloadAllEvent.class.getAnnotation(ActualEventName.class).value());
		assertEquals("GAME_DOWNLOAD", GamesDownloadEvent.class.getAnnotation(ActualEventName.class).value());
		assertEquals("play_start", MoviePlayStartEvent.class.getAnnotation(ActualEventName.class).value());
		assertEquals("play_status", MoviePlayStatusEvent.class.getAnnotation(ActualEventName.class).value());
	}

	@Test
	void everyEventSurvivesJavaSerialization() throws Exception {
		MoviePlayStartEvent start = new MoviePlayStartEvent.Builder("u1").contentId("m1").cpName("cp").build();
		// contentType is set through its setter after build, so a field outside the builder also
		// goes through serialization.
		start.setContentType(ContentType.MOVIE);
		AppEvent[] events = { start,
				new MoviePlayStatusEvent.Builder("u1").contentId("m1").position(3).build(),
				new GamesDownloadEvent.Builder("u1").contentId("g1").contentName("Chess").build(),
				new SongPlayedLongEvent.Builder("u1").contentId("s1").isOnDevice(true).build(),
				new MusicDownloadAllEvent.Builder("u1").deviceId("d1").contentId("p1").build() };
		for (AppEvent event : events) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			// Closing the stream flushes every byte before it is read back; a field of a type that
			// is not Serializable would make writeObject throw.
			try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
				out.writeObject(event);
			}
			try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
				assertEquals(event.toString(), in.readObject().toString());
			}
		}
	}
}
