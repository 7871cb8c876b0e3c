/*
 * A video play-start app event whose no-arg constructor fixes service to VIDEO_SERVICE and
 * eventType to MOVIES_PLAY_START. Jackson uses MoviePlayStartEventSerializer and
 * MoviePlayStartEventDeserializer, which write and read a form with an "event" name, userId, an
 * ISO timestamp and a properties object. That form carries only uid, timestamp, cpName and
 * contentId, so deviceId and contentType come back null after a round trip. The Builder mirrors
 * GamesDownloadEvent's: uid in its constructor, other fields chained, and a private constructor
 * that calls this() before copying.
 */
package in.dalvetix.common.event.app;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import world.ignite.common.dto.enums.WynkService;

@JsonDeserialize(using = MoviePlayStartEventDeserializer.class)
@JsonSerialize(using = MoviePlayStartEventSerializer.class)
@ActualEventName("play_start")
public class MoviePlayStartEvent extends AppEvent {

	private static final long serialVersionUID = 2975036970485479833L;
	
	private String contentId;
	private String cpName;
	/**
	 * Not part of the Builder; it can only be set afterwards through setContentType.
	 */
	private ContentType contentType;
	
	/**
	 * Public so both deserializer paths and frameworks can create an instance without the Builder.
	 */
	public MoviePlayStartEvent() {
		this.service = WynkService.VIDEO_SERVICE;
		this.eventType = AppEventType.MOVIES_PLAY_START;
	}

	/**
	 * @return the contentId
	 */
	public String getContentId() {
		return contentId;
	}

	/**
	 * @return the cpName
	 */
	public String getCpName() {
		return cpName;
	}
	
	public ContentType getContentType() {
		return contentType;
	}

	public void setContentType(ContentType contentType) {
		this.contentType = contentType;
	}

	public static class Builder {
		private String uid;
		private String deviceId;
		private long eventTimestamp;
		private String contentId;
		private String cpName;
		
		/**
		 * uid is the one value the builder takes up front; the others default to null, or 0 for
		 * the timestamp.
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

		public Builder cpName(String cpName) {
			this.cpName = cpName;
			return this;
		}
		
		public MoviePlayStartEvent build() {
			return new MoviePlayStartEvent(this);
		}
	}
	
	private MoviePlayStartEvent(Builder builder) {
		// Runs the no-arg constructor first so service and eventType are set before the builder's
		// fields are copied.
		this();
		this.uid = builder.uid;
		this.deviceId = builder.deviceId;
		this.eventTimestamp = builder.eventTimestamp;
		this.contentId = builder.contentId;
		this.cpName = builder.cpName;
	}

	@Override
	public String toString() {
		return "MoviePlayStartEvent [contentId=" + contentId + ", cpName=" + cpName + ", uid=" + uid + ", service="
				+ service + ", eventType=" + eventType + ", eventTimestamp=" + eventTimestamp + ", deviceId=" + deviceId
				+ "]";
	}
	
}
