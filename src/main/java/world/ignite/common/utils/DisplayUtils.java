/*
 * Masks phone numbers for display by replacing the leading characters with x's and keeping only
 * the tail.
 */
package world.ignite.common.utils;

import java.util.List;

public class DisplayUtils {

    /**
     * Joins masked numbers with ", ", keeping each from index 8 on, so "9876543210" becomes
     * "xxxxx10"; an empty list yields "".
     */
    public static String formatNENCMsisdnList(final List<String> msisdn) {
        StringBuffer sb = new StringBuffer();
        for (String phoneno : msisdn) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append("xxxxx" + phoneno.substring(8));
        }
        return sb.toString();
    }

    public static String formatNENCMsisdnList(final String msisdn) {
        StringBuffer sb = new StringBuffer();
        sb.append("xxxxx" + msisdn.substring(6));
        return sb.toString();
    }


    public static String formatMsisdn(String msisdn) {
        msisdn = Utils.get10DigitMsisdn(msisdn);
        return "xxxxxx" + msisdn.substring(6);
    }

}
