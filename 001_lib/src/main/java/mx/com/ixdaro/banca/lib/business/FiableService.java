package mx.com.ixdaro.banca.lib.business;

import java.util.List;

import mx.com.ixdaro.banca.lib.bean.fiable.Parametro;
import mx.com.ixdaro.banca.lib.exception.business.BusinessException;

/**
 * Interfaz que se encarga de la invocación a la librería fiable
 * 
 */
public interface FiableService {

	/**
	 * Método que se encarga de invocar a la librearía fiable con la solicitud
	 * 
	 * @param cgiName
	 * @param parametros
	 * @return String
	 * @throws BusinessException
	 */
	public String getJsonStringFiableCGI(String cgiName, List<Parametro> parametros) throws BusinessException;

}
