/*
 * Models a music download-all event that carries one content id on top of the inherited user,
 * device and timestamp fields. It is built through its Builder, and every construction path fixes
 * the service to music and the type to MUSIC_DOWNLOADALL.
 */
package in.dalvetix.common.event.app;

import world.ignite.common.dto.enums.WynkService;

@ActualEventName("MUSIC_DOWNLOADALL")
public class MusicDownloadAllEvent extends AppEvent {

	private static final long serialVersionUID = -4340722209414903110L;

	private String contentId;
	
	/**
	 * The public no-arg form sets only the fixed service and type, leaving every other field null
	 * or 0.
	 */
	public MusicDownloadAllEvent() {
		service = WynkService.MUSIC_SERVICE;
		eventType = AppEventType.MUSIC_DOWNLOADALL;
	}
	
	public String getContentId() {
		return contentId;
	}
	
	// @formatter:off
	public static class Builder {
		
		private String uid, deviceId;
		private long eventTimestamp;
		private String contentId;
		
		/**
		 * Mandatory constructor
		 * @param uid
		 */
		public Builder(String uid) {
			this.uid = uid;
		}
		
		public Builder deviceId(String deviceId) {
			this.deviceId = deviceId;
			return this;
		}
		
		public Builder eventTimestamp(long eventTimestamp) {
			this.eventTimestamp = eventTimestamp;
			return this;
		}
		
		public Builder contentId(String contentId) {
			this.contentId = contentId;
			return this;
		}
		
		/**
		 * Each call creates a new event from the builder's current values, so one builder can
		 * produce several events.
		 */
		public MusicDownloadAllEvent build() {
			return new MusicDownloadAllEvent(this);
		}
		
	}
	// @formatter:on

	private MusicDownloadAllEvent(Builder builder) {
		// The no-arg constructor runs first so service and event type are set before the builder's
		// values fill the inherited fields.
		this();
		this.uid = builder.uid;
		this.deviceId = builder.deviceId;
		this.eventTimestamp = builder.eventTimestamp;
		this.contentId = builder.contentId;
	}

	@Override
	public String toString() {
		return "MusicDownloadAllEvent [contentId=" + contentId + ", uid=" + uid + ", service=" + service + ", eventType="
				+ eventType + ", eventTimestamp=" + eventTimestamp + ", deviceId=" + deviceId + "]";
	}
}
