/*
 * Checks that LoggingMarkers.MONGO_ERROR reaches the logged event unchanged and is the same
 * instance MarkerFactory returns for its name.
 */
package world.ignite.common.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayDeque;
import java.util.Queue;

import org.junit.jupiter.api.Test;
import org.slf4j.Logger;
import org.slf4j.MarkerFactory;
import org.slf4j.event.EventRecordingLogger;
import org.slf4j.event.SubstituteLoggingEvent;
import org.slf4j.helpers.SubstituteLogger;

class LoggingMarkersTest {

	@Test
	void markerTravelsWithTheLogCall() {
		Queue<SubstituteLoggingEvent> events = new ArrayDeque<>();
		// EventRecordingLogger puts each call into the queue instead of printing, so the marker
		// and raw message can be inspected.
		Logger logger = new EventRecordingLogger(new SubstituteLogger("test", events, false), events);

		logger.error(LoggingMarkers.MONGO_ERROR, "write failed for {}", "u1");

		SubstituteLoggingEvent event = events.poll();
		assertSame(LoggingMarkers.MONGO_ERROR, event.getMarkers().get(0));
		assertSame(MarkerFactory.getMarker("MONGO_ERROR"), event.getMarkers().get(0));
		// The message keeps its {} placeholder unfilled.
		assertEquals("write failed for {}", event.getMessage());
	}
}
