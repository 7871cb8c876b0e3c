/*
 * Stores one expression-based offer as a MongoDB document, keyed by a composite of offer id and
 * service. Besides a name it holds a target rule, a pre-expression, tag names and field names to
 * track. Plain getters and setters expose each value, and the key stores the service as its name
 * string, turning it back into the enum on read.
 */
package in.dalvetix.common.offer.dto;

import java.util.Arrays;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

import world.ignite.common.dto.enums.WynkService;

@Document
public class ExpressionOfferConfig {

	/**
	 * The composite key object acts as the document id, so offerId and service together identify
	 * one config.
	 */
	@Id
	private OfferConfigKey offerKey;

	private String name;

	private String targetRule;

	/**
	 * ServiceOfferData matches these tags case-insensitively against intent tags.
	 */
	private String[] tags;

	private String preExpression;

	private String[] trackFields;

	/**
	 * The arrays are stored as passed, so later changes to them by the caller show through this
	 * config.
	 */
	public ExpressionOfferConfig(OfferConfigKey offerKey, String name, String targetRule, String[] tags,
			String preExpression, String[] trackFields) {
		super();
		this.offerKey = offerKey;
		this.name = name;
		this.targetRule = targetRule;
		this.tags = tags;
		this.preExpression = preExpression;
		this.trackFields = trackFields;
	}
	
	public OfferConfigKey getOfferKey() {
		return offerKey;
	}
	
	public void setOfferKey(OfferConfigKey offerKey) {
		this.offerKey = offerKey;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getTargetRule() {
		return targetRule;
	}
	
	public void setTargetRule(String targetRule) {
		this.targetRule = targetRule;
	}
	
	public String[] getTags() {
		return tags;
	}
	
	public void setTags(String[] tags) {
		this.tags = tags;
	}
	
	public String getPreExpression() {
		return preExpression;
	}
	
	public void setPreExpression(String preExpression) {
		this.preExpression = preExpression;
	}
	
	public String[] getTrackFields() {
		return trackFields;
	}
	
	public void setTrackFields(String[] trackFields) {
		this.trackFields = trackFields;
	}

	public static class OfferConfigKey {

		private String offerId;
		/**
		 * Kept as the service's name string and converted back by getService.
		 */
		private String service;

		/**
		 * Leaves both fields null.
		 */
		public OfferConfigKey() {
			
		}
		
		/**
		 * The service must be non-null, because its name is read here.
		 */
		public OfferConfigKey(String offerId, WynkService service) {
			this.offerId = offerId;
			this.service = service.getName();
		}

		public String getOfferId() {
			return offerId;
		}

		/**
		 * The stored name is converted on every call through the enum's getService lookup.
		 */
		public WynkService getService() {
			return WynkService.getService(service);
		}

	}

	@Override
	public String toString() {
		// Arrays.toString prints the array contents instead of the array identity.
		return "ExpressionOfferConfig [offerKey=" + offerKey + ", name=" + name + ", targetRule=" + targetRule
				+ ", tags=" + Arrays.toString(tags) + ", preExpression=" + preExpression + ", trackFields="
				+ Arrays.toString(trackFields) + "]";
	}
}
