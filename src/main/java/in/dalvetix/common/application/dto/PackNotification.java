/*
 * Per-pack outcome inside an ApplicationNotification. The status is stored as its string value:
 * the Builder takes a TransactionStatus and keeps getValue(), and getStatus() turns it back with
 * TransactionStatus.getStatus. Gson reads and writes tId and packId under the JSON keys given in
 * their SerializedName annotations.
 */
package in.dalvetix.common.application.dto;

import com.google.gson.annotations.SerializedName;

import in.dalvetix.common.payment.dto.TransactionStatus;

public class PackNotification {

	private String status;
	
	/**
	 * Gson uses this JSON key, not the field name tId.
	 */
	@SerializedName("wynkTransId")
	private String tId;

	@SerializedName("packageId")
	private int packId;
	
	
	private String reason;
	

	/**
	 * Converts on each call rather than caching, so the result depends only on the stored string.
	 */
	public TransactionStatus getStatus() {
		return TransactionStatus.getStatus(status);
	}

	public String gettId() {
		return tId;
	}

	public String getReason() {
		return reason;
	}



	public int getPackId() {
		return packId;
	}



	public static class Builder {
		private String status;
		private String tId;
		private String reason;
		private int packId;
		
		public Builder(){}
		
		/**
		 * A null status throws NullPointerException here, because getValue() is called at once.
		 */
		public Builder status(TransactionStatus status) {
			this.status = status.getValue();
			return this;
		}
		
		public Builder packId(int packId) {
			this.packId = packId;
			return this;

		}
		
		public Builder tId(String tId) {
			this.tId = tId;
			return this;

		}
		
		public Builder reason(String reason) {
			this.reason = reason;
			return this;

		}
		
		
		
		public PackNotification build() {
			return new PackNotification(this);
		}
	}
	

	private PackNotification(Builder builder){
		this.status = builder.status;
		this.tId = builder.tId;
		this.reason = builder.reason;
		this.packId = builder.packId;
	}
	
	@Override
	public String toString() {
		return "PackNotification [status=" + status + ", tId=" + tId +", packId=" + packId + ", reason="
				+ reason + "]";
	}
	
	
}
