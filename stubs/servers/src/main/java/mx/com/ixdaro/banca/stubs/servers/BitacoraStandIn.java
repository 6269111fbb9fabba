/*
 * Both endpoints add the request to RECEIVED, a list tests can read across threads, and log a
 * one-line summary. Neither returns a payload, and request and response bytes are logged as UTF-8
 * text.
 */
package mx.com.ixdaro.banca.stubs.servers;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import mx.com.ixdaro.banca.lib.bean.Request;
import mx.com.ixdaro.banca.lib.clients.bitacora.OperationInput;
import mx.com.ixdaro.banca.lib.clients.bitacora.RegisterOperationRequest;
import mx.com.ixdaro.banca.lib.clients.bitacora.RegisterOperationTransactionRequest;
import mx.com.ixdaro.banca.lib.clients.bitacora.TransactionInput;

import org.apache.log4j.Logger;
import org.springframework.ws.server.endpoint.annotation.Endpoint;
import org.springframework.ws.server.endpoint.annotation.PayloadRoot;
import org.springframework.ws.server.endpoint.annotation.RequestPayload;

/**
 * Stand-in of the bitácora (log) service: records each operation and transaction it receives in
 * its log and in {@link #RECEIVED}.
 */
@Endpoint
public class BitacoraStandIn {

	private static final String NAMESPACE = "http://ixdaro.com.mx/banca/schemas/bitacora";
	private static final Logger logger = Logger.getLogger(BitacoraStandIn.class);

	public static final List<Request<?>> RECEIVED = new CopyOnWriteArrayList<Request<?>>();

	@PayloadRoot(namespace = NAMESPACE, localPart = "RegisterOperationRequest")
	public void registerOperation(@RequestPayload RegisterOperationRequest request) {
		RECEIVED.add(request);
		logger.info("Operation of user " + request.getSession().getUserId() + ": " + describe(request.getData()));
	}

	@PayloadRoot(namespace = NAMESPACE, localPart = "RegisterOperationTransactionRequest")
	public void registerOperationTransaction(@RequestPayload RegisterOperationTransactionRequest request) {
		RECEIVED.add(request);
		TransactionInput transaction = request.getData().getTransaction();
		logger.info("Transaction of user " + request.getSession().getUserId() + ": " + describe(request.getData().getOperation())
				+ " transactionId=" + transaction.getTransactionId() + " description=" + transaction.getDescription()
				+ " originAccount=" + transaction.getOriginAccount() + " destinationAccount=" + transaction.getDestinationAccount()
				+ " amount=" + transaction.getAmount() + " status=" + transaction.getStatus());
	}

	private static String describe(OperationInput operation) {
		return "subOperationId=" + operation.getSubOperationId() + " description=" + operation.getDescription()
				+ " status=" + operation.isStatus() + " exception=" + operation.getException()
				+ " dateTime=" + operation.getDateTime() + " request=" + text(operation.getRequest())
				+ " response=" + text(operation.getResponse());
	}

	private static String text(byte[] bytes) {
		return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
	}
}
