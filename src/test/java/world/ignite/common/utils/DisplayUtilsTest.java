/*
 * Checks that DisplayUtils masks msisdns, in lists and alone, and drops a country code or leading
 * 0 before masking.
 */
package world.ignite.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class DisplayUtilsTest {

	@Test
	void masksListsAndSingleNumbers() {
		// Each list entry keeps only its last two digits, and entries are joined by a comma and
		// space.
		assertEquals("xxxxx10, xxxxx99", DisplayUtils.formatNENCMsisdnList(List.of("9876543210", "9123456799")));
		assertEquals("xxxxx3210", DisplayUtils.formatNENCMsisdnList("9876543210"));
	}

	@Test
	void formatMsisdnDropsCountryCodeAndLeadingZero() {
		for (String msisdn : new String[] { "+919876543210", "919876543210", "09876543210" }) {
			assertEquals("xxxxxx3210", DisplayUtils.formatMsisdn(msisdn), msisdn);
		}
	}
}
