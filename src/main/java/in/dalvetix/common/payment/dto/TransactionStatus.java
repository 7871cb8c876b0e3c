package in.dalvetix.common.payment.dto;

/**
 * Outcome reported for a pack. Notifications keep it as its string value.
 */
public enum TransactionStatus {

	SUCCESS("success"),
	FAILURE("failure");

	String value;

	TransactionStatus(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	/**
	 * Exact, case-sensitive match on value. Null or unmatched input gives null.
	 */
	public static TransactionStatus getStatus(String value) {
		TransactionStatus status = null;
		for (TransactionStatus transactionStatus : TransactionStatus.values()) {
			if (transactionStatus.getValue().equals(value)) {
				status = transactionStatus;
			}
		}
		return status;
	}
}
