/*
 * Checked exception with only a message, so callers must catch or declare it.
 */
package mx.com.ixdaro.banca.lib.exception;

public class PermissionsException extends Exception {

	private static final long serialVersionUID = 34842295997207L;

	public PermissionsException(String message) {
		super(message);
	}

}
