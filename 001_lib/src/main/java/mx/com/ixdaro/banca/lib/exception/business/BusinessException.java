/*
 * Checked exception with only the implicit no-argument constructor, so its message is null.
 */
package mx.com.ixdaro.banca.lib.exception.business;

public class BusinessException extends Exception {

	private static final long serialVersionUID = 12197619644551L;

}
