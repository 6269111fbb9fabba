/*
 * Declares the log write operations: both take a request object, return nothing and declare
 * MissingPropertyException.
 */
package mx.com.ixdaro.banca.lib.dao;

import mx.com.ixdaro.banca.lib.clients.bitacora.RegisterOperationRequest;
import mx.com.ixdaro.banca.lib.clients.bitacora.RegisterOperationTransactionRequest;
import mx.com.ixdaro.banca.lib.exception.MissingPropertyException;

public interface LogDao {
	
	/**
	 * Service to register an operation in the log
	 * @param requestRegisterOperation
	 * @throws MissingPropertyException 
	 */
	public void registerOperation(RegisterOperationRequest requestRegisterOperation) 
			throws MissingPropertyException;
	
	/**
	 * Sends a RegisterOperationTransactionRequest under the same contract as registerOperation.
	 */
	public void registerOperationTransaction(RegisterOperationTransactionRequest registerOperationTransactionRequest) 
			throws MissingPropertyException;

}
