/*
 * Carries the result of a product order for one msisdn: product id, order id, channel, source, an
 * optional failure reason and one PackNotification per pack. Instances come only from the nested
 * Builder, whose setters each return the builder so calls chain; build() hands the builder to the
 * private constructor, which copies every field across. Fields never set on the builder stay null,
 * or 0 for productId. After build the only field that can change is failureReason, through its
 * setter.
 */
package in.dalvetix.common.application.dto;

import java.util.List;

public class ApplicationNotification {

	private String msisdn;
	
	private int productId;
	
	private String orderId;

	private String channel;

	private String source;
	
	private String failureReason;
    
	/**
	 * Holds the same list reference the builder was given, not a copy, so later changes to the
	 * caller's list show up here.
	 */
	private List<PackNotification> notificationDetails;
 
    public List<PackNotification> getNotificationDetails() {
		return notificationDetails;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public int getProductId() {
		return productId;
	}

	public String getOrderId() {
		return orderId;
	}

	public static class Builder {
		
		private String msisdn;
		
		private int productId;
		
		private String orderId;

		private String channel;

		private String source;

		private String failureReason;
		
		private List<PackNotification> notificationDetails;
		
		public Builder() {}
		
		public Builder notificationDetails(List<PackNotification> notificationDetails) {
			this.notificationDetails = notificationDetails;
			return this;
		}
		
		public Builder msisdn(String msisdn) {
			this.msisdn = msisdn;
			return this;
		}
		
		public Builder productId(int productId) {
			this.productId = productId;
			return this;

		}
		
		public Builder orderId(String orderId) {
			this.orderId = orderId;
			return this;

		}

		public Builder channel(String channel){
			this.channel = channel;
			return this;
		}

		public Builder source(String source){
			this.source = source;
			return this;
		}

		public Builder failureReason(String  failureReason){
			this.failureReason = failureReason;
			return this;
		}

		/**
		 * Can be called more than once; each call makes a new instance, but all of them share the
		 * one notificationDetails list.
		 */
		public ApplicationNotification build() {
			return new ApplicationNotification(this);
		}
	}

	/**
	 * Private, so the Builder is the only way in; it copies all seven builder fields, including
	 * unset ones as null or 0.
	 */
	private ApplicationNotification(Builder builder){
		
		this.msisdn = builder.msisdn;
		this.productId = builder.productId;
		this.orderId = builder.orderId;
		this.channel = builder.channel;
		this.source = builder.source;
		this.notificationDetails = builder.notificationDetails;
		this.failureReason = builder.failureReason;
	}
	
	@Override
	public String toString() {
		// Prints notificationDetails through the list's toString, which in turn calls each
		// PackNotification's toString.
		return "ApplicationNotification [msisdn=" + msisdn + ", productId=" + productId + ", orderId=" + orderId
				+ ", channel=" + channel + ", source=" + source +  ", failureReason=" + failureReason  + ", notificationDetails=" + notificationDetails + "]";
	}

	public String getChannel() { return channel; }

	public String getSource() { return source; }

	public String getFailureReason() { return failureReason; }

	/**
	 * Lets a failure reason be attached after the notification has been built.
	 */
	public void setFailureReason(String failureReason) { this.failureReason = failureReason; }
}
