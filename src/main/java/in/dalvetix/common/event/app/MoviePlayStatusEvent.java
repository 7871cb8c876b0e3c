/*
 * A video play-status app event with content id, cp name and an int position. Its no-arg
 * constructor fixes service to VIDEO_SERVICE and eventType to MOVIES_PLAY_STATUS. Jackson uses the
 * serializer and deserializer classes named in the annotations. The Builder takes uid in its
 * constructor and the other fields through chained setters. build() passes the builder to a
 * private constructor that calls this() and then copies every field.
 */
package in.dalvetix.common.event.app;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import world.ignite.common.dto.enums.WynkService;

@JsonDeserialize(using = MoviePlayStatusEventDeserializer.class)
@JsonSerialize(using = MoviePlayStatusEventSerializer.class)
@ActualEventName("play_status")
public class MoviePlayStatusEvent extends AppEvent {

	private static final long serialVersionUID = 3959428003953378866L;
	
	private String contentId;
	private String cpName;
	/**
	 * An int primitive, so it reads 0 unless the builder sets it.
	 */
	private int position;
	
	/**
	 * Public so deserializers and frameworks can create an instance without the Builder.
	 */
	public MoviePlayStatusEvent() {
		this.service = WynkService.VIDEO_SERVICE;
		this.eventType = AppEventType.MOVIES_PLAY_STATUS;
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

	/**
	 * @return the position
	 */
	public int getPosition() {
		return position;
	}
	
	public static class Builder {
		private String uid;
		private String deviceId;
		private long eventTimestamp;
		private String contentId;
		private String cpName;
		private int position;
		
		/**
		 * uid is the one value the builder takes up front.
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
		
		/**
		 * Left uncalled, position stays 0, the same as an explicit zero.
		 */
		public Builder position(int position) {
			this.position = position;
			return this;
		}
		
		public MoviePlayStatusEvent build() {
			return new MoviePlayStatusEvent(this);
		}
	}
	
	private MoviePlayStatusEvent(Builder builder) {
		// Needed first so service and eventType are set; otherwise built instances would have both
		// null.
		this();
		this.uid = builder.uid;
		this.deviceId = builder.deviceId;
		this.eventTimestamp = builder.eventTimestamp;
		this.contentId = builder.contentId;
		this.cpName = builder.cpName;
		this.position = builder.position;
	}

	@Override
	public String toString() {
		// Includes every field, so it can be used to log a built event in full.
		return "MoviePlayStatusEvent [contentId=" + contentId + ", cpName=" + cpName + ", position=" + position
				+ ", uid=" + uid + ", service=" + service + ", eventType=" + eventType + ", eventTimestamp="
				+ eventTimestamp + ", deviceId=" + deviceId + "]";
	}
}
