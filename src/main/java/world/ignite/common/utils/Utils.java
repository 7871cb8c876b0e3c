package world.ignite.common.utils;

import org.apache.commons.lang3.StringUtils;

public class Utils {

	/**
	 * The last ten characters, dropping a country code or a leading 0, e.g. "+919876543210" gives
	 * "9876543210". A shorter msisdn comes back unchanged.
	 */
	public static String get10DigitMsisdn(String msisdn) {
		return StringUtils.right(msisdn, 10);
	}
}
