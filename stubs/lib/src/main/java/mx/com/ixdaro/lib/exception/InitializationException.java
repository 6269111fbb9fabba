package mx.com.ixdaro.lib.exception;

/**
 * Stand-in for the maker's InitializationException: a start-up mistake.
 */
public class InitializationException extends Exception {

	private static final long serialVersionUID = 1L;

	public InitializationException(String message) {
		super(message);
	}
}
