package world.ignite.common.exception;

/**
 * Checked exception wrapping the cause of a failed call.
 */
public class PortalException extends Exception {

	private static final long serialVersionUID = 1L;

	public PortalException(Throwable cause) {
		super(cause);
	}
}
