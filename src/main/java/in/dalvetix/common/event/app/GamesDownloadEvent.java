/*
 * A game-download app event. The public no-arg constructor fixes service to GAMES_SERVICE and
 * eventType to GAME_DOWNLOAD. The Builder takes uid in its constructor, other fields through
 * chained setters, and build() passes it to the private constructor. That constructor calls this()
 * first, so the fixed service and type come before the copied fields. Jackson reads instances
 * through GamesDownloadEventDeserializer, as the class annotation directs.
 */
package in.dalvetix.common.event.app;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import world.ignite.common.dto.enums.WynkService;

@JsonDeserialize(using = GamesDownloadEventDeserializer.class)
@ActualEventName("GAME_DOWNLOAD")
public class GamesDownloadEvent extends AppEvent {
	
	private static final long serialVersionUID = 2599453844321949992L;
	
	private String contentId;
	private String contentName;
	
	/**
	 * @return the contentId
	 */
	public String getContentId() {
		return contentId;
	}

	/**
	 * @return the contentName
	 */
	public String getContentName() {
		return contentName;
	}
	
	/**
	 * Public so deserializers and frameworks can create an instance without the Builder.
	 */
	public GamesDownloadEvent() {
		this.service = WynkService.GAMES_SERVICE;
		this.eventType = AppEventType.GAME_DOWNLOAD;
	}
	
	public static class Builder {
		private String uid;
		private String deviceId;
		private long eventTimestamp;
		private String contentId;
		private String contentName;
		
		/**
		 * uid is the one value the builder takes up front; everything else is optional.
		 */
		public Builder(String uid) {
			this.uid = uid;
		}
		
		public Builder deviceId(String deviceId) {
			this.deviceId = deviceId;
			return this;
		}
		
		/**
		 * Left uncalled, the event timestamp stays 0.
		 */
		public Builder eventTimestamp(long eventTimestamp) {
			this.eventTimestamp = eventTimestamp;
			return this;
		}
		
		public Builder contentId(String contentId) {
			this.contentId = contentId;
			return this;
		}

		public Builder contentName(String contentName) {
			this.contentName = contentName;
			return this;
		}

		public GamesDownloadEvent build() {
			return new GamesDownloadEvent(this);
		}
	}
	
	private GamesDownloadEvent(Builder builder) {
		// Needed first so service and eventType are set; without it both would stay null for built
		// instances.
		this();
		this.uid = builder.uid;
		this.deviceId = builder.deviceId;
		this.eventTimestamp = builder.eventTimestamp;
		this.contentId = builder.contentId;
		this.contentName = builder.contentName;
	}

	@Override
	public String toString() {
		return "GamesDownloadEvent [contentId=" + contentId + ", contentName=" + contentName + ", uid="
				+ uid + ", service=" + service + ", eventType=" + eventType + ", eventTimestamp=" + eventTimestamp
				+ ", deviceId=" + deviceId + "]";
	}

}
