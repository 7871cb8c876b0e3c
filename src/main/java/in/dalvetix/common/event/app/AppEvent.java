package in.dalvetix.common.event.app;

import java.io.Serializable;

import world.ignite.common.dto.enums.WynkService;

/**
 * Base for app events. Each subclass here sets service and eventType in its no-arg constructor.
 */
public abstract class AppEvent implements Serializable {

	/**
	 * Keep this value unless old serialized data may break. Java serialization rejects a stream
	 * whose UID differs.
	 */
	private static final long serialVersionUID = 7909875264318920962L;
	
	protected String uid;
	protected WynkService service;
	protected AppEventType eventType;
	/**
	 * Milliseconds since the epoch where the movie JSON mapping converts it. 0 means unset or
	 * unparsed.
	 */
	protected long eventTimestamp;
	protected String deviceId;
	
	/**
	 * @return the uid
	 */
	public String getUid() {
		return uid;
	}
	/**
	 * @return the service
	 */
	public WynkService getService() {
		return service;
	}
	/**
	 * @return the eventType
	 */
	public AppEventType getEventType() {
		return eventType;
	}
	/**
	 * @param uid the uid to set
	 */
	public void setUid(String uid) {
		this.uid = uid;
	}
	/**
	 * @param service the service to set
	 */
	public void setService(WynkService service) {
		this.service = service;
	}
	/**
	 * @param eventType the eventType to set
	 */
	public void setEventType(AppEventType eventType) {
		this.eventType = eventType;
	}
	/**
	 * @return the eventTimestamp
	 */
	public long getEventTimestamp() {
		return eventTimestamp;
	}
	/**
	 * @param eventTimestamp the eventTimestamp to set
	 */
	public void setEventTimestamp(long eventTimestamp) {
		this.eventTimestamp = eventTimestamp;
	}
	/**
	 * @return the deviceId
	 */
	public String getDeviceId() {
		return deviceId;
	}
	/**
	 * @param deviceId the deviceId to set
	 */
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	
}
