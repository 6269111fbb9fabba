/*
 * Implements the log operations as one-way SOAP calls through the base class's shared template,
 * whose endpoint is read from the bitacora URI property; no credential header is added.
 */
package mx.com.ixdaro.banca.lib.dao.impl;

import mx.com.ixdaro.banca.lib.clients.bitacora.RegisterOperationRequest;
import mx.com.ixdaro.banca.lib.clients.bitacora.RegisterOperationTransactionRequest;
import mx.com.ixdaro.banca.lib.dao.AbstractDataAccessObjectWSCli;
import mx.com.ixdaro.banca.lib.dao.LogDao;
import mx.com.ixdaro.banca.lib.exception.MissingPropertyException;
import mx.com.ixdaro.lib.resources.ApplicationProperties;

import org.springframework.ws.client.core.WebServiceTemplate;

public class LogDaoImpl extends AbstractDataAccessObjectWSCli implements LogDao {

	public LogDaoImpl(ApplicationProperties appProps, WebServiceTemplate webServiceTemplate) {
		super(appProps, webServiceTemplate);
	}

	@Override
	public void registerOperation(RegisterOperationRequest request) 
			throws MissingPropertyException {
		// The first call here configures the template; any reply is discarded, and client
		// exceptions from the send propagate unchecked.
		getWebServiceTemplate().marshalSendAndReceive(request);
	}

	@Override
	public void registerOperationTransaction(RegisterOperationTransactionRequest request)
			throws MissingPropertyException {
		getWebServiceTemplate().marshalSendAndReceive(request);
	}

	@Override
	protected String getWebServiceTemplateBaseURI() {
		// A property key, looked up by the base class to get the endpoint.
		return "mx.com.ixdaro.banca.core.lib.clients.bitacora.uri";
	}

}
