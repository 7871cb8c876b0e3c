/*
 * Holds per-user counters for music long-play events as one kind of EventData. Every field is a
 * plain value with a getter and setter, so int counts start at 0 and the date flags start at null.
 * The setters only overwrite, so any increment is a get followed by a set done by the caller.
 */
package in.dalvetix.common.offer.dto;

public class MusicSongPlayedLongEventData implements EventData {
	
	/**
	 * Long plays of songs stored on the device.
	 */
	private int onDeviceSongPlayedCount;
	private int regionalSongPlayedCount;
	/**
	 * This flag and useEveryDayCount are stored side by side as a pair, and each setter changes
	 * only its own field.
	 */
	private String useEveryDayDateFlag;
	private int useEveryDayCount;
	/**
	 * Pairs with useAppCount the same way the every-day flag pairs with its count.
	 */
	private String useAppDateFlag;
	private int useAppCount;
	/**
	 * Total long plays, counted apart from the on-device and regional counts above.
	 */
	private int songPlayedCount;

	public int getOnDeviceSongPlayedCount() {
		return onDeviceSongPlayedCount;
	}

	public void setOnDeviceSongPlayedCount(int onDeviceSongPlayedCount) {
		this.onDeviceSongPlayedCount = onDeviceSongPlayedCount;
	}

	public int getRegionalSongPlayedCount() {
		return regionalSongPlayedCount;
	}

	public void setRegionalSongPlayedCount(int regionalSongPlayedCount) {
		this.regionalSongPlayedCount = regionalSongPlayedCount;
	}

	public String getUseEveryDayDateFlag() {
		return useEveryDayDateFlag;
	}

	public void setUseEveryDayDateFlag(String useEveryDayDateFlag) {
		this.useEveryDayDateFlag = useEveryDayDateFlag;
	}

	public int getUseEveryDayCount() {
		return useEveryDayCount;
	}

	public void setUseEveryDayCount(int useEveryDayCount) {
		this.useEveryDayCount = useEveryDayCount;
	}

	public String getUseAppDateFlag() {
		return useAppDateFlag;
	}
	
	public void setUseAppDateFlag(String useAppDateFlag) {
		this.useAppDateFlag = useAppDateFlag;
	}
	
	public int getUseAppCount() {
		return useAppCount;
	}
	
	public void setUseAppCount(int useAppCount) {
		this.useAppCount = useAppCount;
	}

	public int getSongPlayedCount() {
		return songPlayedCount;
	}
	
	public void setSongPlayedCount(int songPlayedCount) {
		this.songPlayedCount = songPlayedCount;
	}
	
	@Override
	public String toString() {
		return "MusicSongPlayedLongEventData [onDeviceSongPlayedCount=" + onDeviceSongPlayedCount
				+ ", regionalSongPlayedCount=" + regionalSongPlayedCount + ", useEveryDayDateFlag=" + useEveryDayDateFlag
				+ ", useEvenyDayCount=" + useEveryDayCount + ", useAppDateFlag=" + useAppDateFlag + ", useAppCount="
				+ useAppCount + ", songPlayedCount=" + songPlayedCount + "]";
	}
	
}
