/*
 * Checked exception that carries only a message and no cause.
 */
package mx.com.ixdaro.banca.lib.exception;

public class MissingParameterException extends Exception {

	private static final long serialVersionUID = 12768515655584L;

	public MissingParameterException(String message) {
		super(message);
	}

}
