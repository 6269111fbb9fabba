/*
 * Checked exception with the four standard Exception constructors and no state beyond its
 * serialization id.
 */
package mx.com.ixdaro.banca.lib.exception;

public class AmbiguosParameterException extends Exception {

	private static final long serialVersionUID = 8551814134802952932L;

	public AmbiguosParameterException() {
		super();
	}

	public AmbiguosParameterException(String message) {
		super(message);
	}

	public AmbiguosParameterException(Throwable cause) {
		super(cause);
	}

	public AmbiguosParameterException(String message, Throwable cause) {
		super(message, cause);
	}

}
