package mx.com.ixdaro.banca.lib.bean.fiable;

import java.io.Serializable;

/**
 * Parameter of a call to the fiable library (see FiableService).
 */
public class Parametro implements Serializable {

	private static final long serialVersionUID = -3021874493616428815L;

}
