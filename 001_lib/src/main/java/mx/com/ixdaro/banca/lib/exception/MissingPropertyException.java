/*
 * Checked exception built either from a message alone or from a message together with the cause it
 * wraps.
 */
package mx.com.ixdaro.banca.lib.exception;

public class MissingPropertyException extends Exception {

	private static final long serialVersionUID = 33692736446665L;

	public MissingPropertyException(String message) {
		super(message);
	}

	/**
	 * Keeps the underlying failure as the cause, so its stack trace is still there when this
	 * exception is reported.
	 */
	public MissingPropertyException(String message, Throwable cause) {
		super(message, cause);
	}

}
