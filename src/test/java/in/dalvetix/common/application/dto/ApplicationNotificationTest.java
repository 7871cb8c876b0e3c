/*
 * Checks that a pack notification nested in an application notification survives a Gson write and
 * read, and that ApplicationType.fromValue matches strings exactly. The round trip builds the
 * objects with their builders, writes JSON, checks two key names in the output, then reads it back
 * and compares fields.
 */
package in.dalvetix.common.application.dto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.google.gson.Gson;

import in.dalvetix.common.payment.dto.TransactionStatus;

class ApplicationNotificationTest {

	@Test
	void wrappedNotificationRoundTripsThroughGson() {
		PackNotification pack = new PackNotification.Builder().status(TransactionStatus.FAILURE).tId("T1").packId(42)
				.reason("low balance").build();
		ApplicationNotificationWrapper wrapper = new ApplicationNotificationWrapper();
		wrapper.setAppId("app");
		wrapper.setNotification(new ApplicationNotification.Builder().msisdn("9876543210").productId(7).orderId("O1")
				.notificationDetails(List.of(pack)).build());

		Gson gson = new Gson();
		String json = gson.toJson(wrapper);
		// The builder methods are tId and packId, but the JSON keys asserted here have other
		// names, so this checks the field-to-key mapping.
		assertTrue(json.contains("\"wynkTransId\":\"T1\"") && json.contains("\"packageId\":42"), json);

		ApplicationNotification read = gson.fromJson(json, ApplicationNotificationWrapper.class).getNotification();
		PackNotification readPack = read.getNotificationDetails().get(0);
		assertEquals("9876543210", read.getMsisdn());
		assertEquals(TransactionStatus.FAILURE, readPack.getStatus());
		assertEquals("T1", readPack.gettId());
		assertEquals(42, readPack.getPackId());
	}

	@Test
	void fromValueFallsBackToUnknown() {
		assertEquals(ApplicationType.EXTERNAL, ApplicationType.fromValue("external"));
		// Matching is case-sensitive: "External" and null both give UNKNOWN, not null.
		assertEquals(ApplicationType.UNKNOWN, ApplicationType.fromValue("External"));
		assertEquals(ApplicationType.UNKNOWN, ApplicationType.fromValue(null));
	}
}
