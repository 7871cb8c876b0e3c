/*
 * A mutable bean that wraps an ApplicationNotification with the app id and request timestamp it
 * arrived with; toString nests the notification's own toString.
 */
package in.dalvetix.common.application.dto;

public class ApplicationNotificationWrapper {
	
	private ApplicationNotification notification;

	private String appId;
	
	/**
	 * A long primitive, so it reads 0 until setRequestTimeStamp is called.
	 */
	private long requestTimeStamp;


	public ApplicationNotification getNotification() {
		return notification;
	}

	public void setNotification(ApplicationNotification notification) {
		this.notification = notification;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public long getRequestTimeStamp() {
		return requestTimeStamp;
	}

	public void setRequestTimeStamp(long requestTimeStamp) {
		this.requestTimeStamp = requestTimeStamp;
	}

	@Override
	public String toString() {
		return "ApplicationNotificationWrapper [notification=" + notification + ", appId=" + appId
				+ ", requestTimeStamp=" + requestTimeStamp + "]";
	}
	
	
}
