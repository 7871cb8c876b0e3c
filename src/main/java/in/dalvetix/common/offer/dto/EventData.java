/*
 * Marker type with no methods, grouping the per-event data values held by ServiceOfferData.
 */
package in.dalvetix.common.offer.dto;

public interface EventData {

}
