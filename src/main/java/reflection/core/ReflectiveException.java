package reflection.core;

/**
 * Wrapped reflection exception.
 */
public class ReflectiveException extends Exception {

	/**
	 * Basic Exception constructor with stacktrace message.
	 */
	public ReflectiveException(final String message, final Throwable cause) {
		// Keeps the cause so the underlying reflective failure stays in the trace.
		super(message, cause);
	}

}
