/*
 * Posting progress of an intent; ServiceOfferData treats only POSTED as posted.
 */
package in.dalvetix.common.offer.dto;

public enum IntentState {
	
	NOT_POSTED,
	INPROGRESS,
	POSTED;
	
}
