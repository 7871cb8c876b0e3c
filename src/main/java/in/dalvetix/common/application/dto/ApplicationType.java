/*
 * Maps lowercase string values to internal, external or unknown application types.
 */
package in.dalvetix.common.application.dto;

public enum ApplicationType {
	
	INTERNAL("internal"),
	EXTERNAL("external"),
	UNKNOWN("unknown");
	
	String value;

	ApplicationType(String value) {
		this.value = value;
	}

	String getValue() {
		return value;
	}

	/**
	 * Compares case-sensitively against every constant; "Internal", null or any unmatched text
	 * falls back to UNKNOWN.
	 */
	public static ApplicationType fromValue(String value) {
		ApplicationType app = UNKNOWN;
		for (ApplicationType appType : ApplicationType.values()) {
			if (appType.getValue().equals(value)) {
				app = appType;
			}
		}
		return app;
	}
}
