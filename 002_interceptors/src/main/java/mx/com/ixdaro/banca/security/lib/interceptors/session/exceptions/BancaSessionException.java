/*
 * Checked exception whose four constructors pass an optional message and an optional cause
 * straight to Exception, so callers must catch it or declare it.
 */
package mx.com.ixdaro.banca.security.lib.interceptors.session.exceptions;

/**
 *
 * Excepciones para la validacion y generacion de objetos sessiones
 *
 */
public class BancaSessionException extends Exception {

    private static final long serialVersionUID = -8151798254497512791L;

    public BancaSessionException() {
	super();
    }

    public BancaSessionException(String message) {
	super(message);
    }

    public BancaSessionException(Throwable cause) {
	super(cause);
    }

    public BancaSessionException(String message, Throwable cause) {
	super(message, cause);
    }

}
