package in.dalvetix.common.offer.dto;

/**
 * State of the intent posted for the offers sharing a tag.
 */
public class IntentData {

	private String tag;

	private IntentState state;

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public IntentState getState() {
		return state;
	}

	public void setState(IntentState state) {
		this.state = state;
	}

	@Override
	public String toString() {
		return "IntentData [tag=" + tag + ", state=" + state + "]";
	}
}
