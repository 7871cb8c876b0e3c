/*
 * Holds video play-status data split by content-provider name, with a timestamp and a count for
 * each provider, as one kind of EventData. The map is created lazily, single-provider lookups
 * return null when nothing is stored, and adds overwrite any earlier entry for that provider.
 */
package in.dalvetix.common.offer.dto;

import java.util.HashMap;
import java.util.Map;

public class VideoPlayStatusEventData implements EventData {

	/**
	 * Stays null until addCpData or setCpData is called.
	 */
	private Map<String, VideoCpPlayStatusEventData> cpData;
	
	public Map<String, VideoCpPlayStatusEventData> getCpData() {
		return cpData;
	}
	
	/**
	 * Returns null when the map is absent or has no entry for cpName.
	 */
	public VideoCpPlayStatusEventData getCpData(String cpName) {
		VideoCpPlayStatusEventData eventData = null;
		if (null != cpData) {
			eventData = cpData.get(cpName);
		}
		return eventData;
	}

	/**
	 * Creates the map on first use, and a repeated cpName replaces the earlier entry.
	 */
	public void addCpData(String cpName, VideoCpPlayStatusEventData cpData) {
		if(null == this.cpData) {
			this.cpData = new HashMap<>();
		}
		this.cpData.put(cpName, cpData);
	}

	/**
	 * Replaces the whole map, dropping entries added before.
	 */
	public void setCpData(Map<String, VideoCpPlayStatusEventData> cpData) {
		this.cpData = cpData;
	}
	
	@Override
	public String toString() {
		return "VideoPlayStatusEventData [cpData=" + cpData + "]";
	}

	/**
	 * Per-provider timestamp and count, with defaults of 0 and only plain get and set access.
	 */
	public static class VideoCpPlayStatusEventData {
		
		private long timestamp;
		private int count;

		public long getTimestamp() {
			return timestamp;
		}

		public void setTimestamp(long timestamp) {
			this.timestamp = timestamp;
		}
		
		public int getCount() {
			return count;
		}

		public void setCount(int count) {
			this.count = count;
		}

		@Override
		public String toString() {
			return "VideoCpPlayStatusEventData [timestamp=" + timestamp + ", count=" + count + "]";
		}
	}
}
