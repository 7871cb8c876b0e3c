package in.dalvetix.common.offer.dto;

import in.dalvetix.common.event.app.AppEventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Per-service offer state: event data keyed by AppEventType name, plus a list of intents.
 */
public class ServiceOfferData {

	private Map<String, EventData> events;
	private List<IntentData> intents;

	public EventData getEventData(AppEventType eventType) {
		if (null == events) {
			return null;
		}
		// A null eventType throws here.
		return events.get(eventType.name());
	}

	/**
	 * Returns a fresh map, so changes to it are not stored. A key that is not an AppEventType
	 * constant makes valueOf throw.
	 */
	public Map<AppEventType, EventData> getEvents() {
		Map<AppEventType, EventData> eventsData = new HashMap<>();
		if (null == events) {
			return eventsData;
		}
		for (Map.Entry<String, EventData> eventEntry : events.entrySet()) {
			eventsData.put(AppEventType.valueOf(eventEntry.getKey()), eventEntry.getValue());
		}
		return eventsData;
	}

	public void setEventData(Map<String, EventData> events) {
		this.events = events;
	}

	public void addEventData(AppEventType eventType, EventData eventData) {
		if (null == events) {
			events = new HashMap<>();
		}
		// Writes keys with toString() while reads use name() and valueOf(). Both must produce the
		// same text.
		events.put(eventType.toString(), eventData);
	}

	public List<IntentData> getIntentData() {
		return intents;
	}

	public void setIntentData(List<IntentData> intentData) {
		this.intents = intentData;
	}

	/**
	 * Appends without checking for duplicates, so several intents may share a tag.
	 */
	public void setIntentData(IntentData intentData) {
		if (null == intents) {
			intents = new ArrayList<>();
		}
		intents.add(intentData);
	}

	/**
	 * Get specific {@link IntentData} based on tag {@link in.dalvetix.common.offer.dto.ExpressionOfferConfig#tags} 
	 * @param tag of the offer
	 * @return the last matching intent, or null if none matches
	 */
	public IntentData getIntentData(String tag) {
		if(null == intents) {
			return null;
		}
		IntentData intent = null;
		for(IntentData _intent : intents) {
			// A null tag matches an intent whose tag is also null.
			if(StringUtils.equalsIgnoreCase(tag, _intent.getTag())) {
				intent = _intent;
			}
		}
		return intent;
	}
	
	/**
	 * To check whether intent is posted for the specific set of offers.
	 * @param tags - set of offers which belong to same intent 
	 * @return {@link Boolean#TRUE} if the first intent matching any of the tags is posted, otherwise {@link Boolean#FALSE}
	 */
	public boolean isIntentStatePosted(String[] tags) {
		if(null == intents) {
			return false;
		}
		for(IntentData intent : intents) {
			// When intents exist, tags must not be null, or the loop throws.
			for(String tag : tags) {
				if(StringUtils.equalsIgnoreCase(tag, intent.getTag())) {
					if(IntentState.POSTED == intent.getState()) {
						return true;
					}else {
						return false;
					}
				}
			}
		}
		return false;
	}

	@Override
	public String toString() {
		return "ServiceOfferData [events=" + events + ", intents=" + intents + "]";
	}

}
