/*
 * Models a long song-play event with content id, content language and an on-device flag, added to
 * the inherited user, device and timestamp fields. Instances come from the Builder, which takes
 * the uid up front and accepts the other values in any order before build. Every construction path
 * fixes the service to music and the type to SONG_PLAYED_LONG.
 */
package in.dalvetix.common.event.app;

import world.ignite.common.dto.enums.WynkService;

@ActualEventName("SONG_PLAYED_LONG")
public class SongPlayedLongEvent extends AppEvent {

	private static final long serialVersionUID = -1055616798434260405L;

	private String contentId;
	private String contentLang;
	/**
	 * Stays false unless the builder sets it.
	 */
	private boolean isOnDevice;

	/**
	 * The public no-arg form sets only the fixed service and type, leaving content fields null and
	 * the flag false.
	 */
	public SongPlayedLongEvent() {
		service = WynkService.MUSIC_SERVICE;
		eventType = AppEventType.SONG_PLAYED_LONG;
	}
	
	public String getContentId() {
		return contentId;
	}

	public String getContentLang() {
		return contentLang;
	}
	
	public boolean getIsOnDevice() {
		return isOnDevice;
	}
	
	// @formatter:off
	public static class Builder {
		
		private String uid, deviceId;
		private long eventTimestamp;
		private String contentId;
		private String contentLang;
		/**
		 * Builder fields that are never set reach the event as null, 0 or false.
		 */
		private boolean isOnDevice;
		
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
		
		public Builder contentLang(String contentLang) {
			this.contentLang = contentLang;
			return this;
		}
		
		public Builder isOnDevice(boolean isOnDevice) {
			this.isOnDevice = isOnDevice;
			return this;
		}
		
		/**
		 * Each call creates a new event from the builder's current values.
		 */
		public SongPlayedLongEvent build() {
			return new SongPlayedLongEvent(this);
		}
		
	}
	// @formatter:on

	private SongPlayedLongEvent(Builder builder) {
		// The no-arg constructor runs first so service and event type are set before the builder's
		// values are copied.
		this();
		this.uid = builder.uid;
		this.deviceId = builder.deviceId;
		this.eventTimestamp = builder.eventTimestamp;
		this.contentId = builder.contentId;
		this.contentLang = builder.contentLang;
		this.isOnDevice = builder.isOnDevice;
	}

	@Override
	public String toString() {
		return "SongPlayedLongEvent [contentId=" + contentId + ", contentLang=" + contentLang + ", isOnDevice="
				+ isOnDevice + ", uid=" + uid + ", service=" + service + ", eventType=" + eventType + ", eventTimestamp="
				+ eventTimestamp + ", deviceId=" + deviceId + "]";
	}

}
