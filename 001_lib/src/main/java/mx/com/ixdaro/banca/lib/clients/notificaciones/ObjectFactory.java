/*
 * Registry JAXB consults for the notificaciones types. Each method builds one request, response or
 * payload class through its no-argument constructor. A new bound class added to this package needs
 * a matching create method here whenever the JAXBContext is built from this factory.
 */
package mx.com.ixdaro.banca.lib.clients.notificaciones;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory{

	public ObjectFactory(){
	}

	public GetNotificationCatalogRequest createGetNotificationCatalogRequest(){
		return new GetNotificationCatalogRequest();
	}

	public CatNotificationInput createCatNotificationInput(){
		return new CatNotificationInput();
	}

	public SendCommentRequest createSendCommentRequest(){
		return new SendCommentRequest();
	}

	public SendCommentDataInput createSendCommentDataInput(){
		return new SendCommentDataInput();
	}

	public GetUserInformationForNotificationResponse createGetUserInformationForNotificationResponse(){
		return new GetUserInformationForNotificationResponse();
	}

	public UserInformationOutput createUserInformationOutput(){
		return new UserInformationOutput();
	}

	public SendNotificationRequest createSendNotificationRequest(){
		return new SendNotificationRequest();
	}

	public SendNotificationInput createSendNotificationInput(){
		return new SendNotificationInput();
	}

	/**
	 * The payload-less request is registered like the others, so a context built from this factory
	 * can still unmarshal its root element.
	 */
	public ExecuteSendPendingMailRequest createExecuteSendPendingMailRequest(){
		return new ExecuteSendPendingMailRequest();
	}

	public GetNotificationCatalogResponse createGetNotificationCatalogResponse(){
		return new GetNotificationCatalogResponse();
	}

	public Notification createNotification(){
		return new Notification();
	}

	public GetUserInformationForNotificationRequest createGetUserInformationForNotificationRequest(){
		return new GetUserInformationForNotificationRequest();
	}

	public Parameters createParameters(){
		return new Parameters();
	}

	public ParametersInput createParametersInput(){
		return new ParametersInput();
	}
}
