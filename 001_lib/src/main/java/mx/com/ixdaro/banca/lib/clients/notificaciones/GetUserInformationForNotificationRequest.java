/*
 * Root request wrapping a ClientInformationInput, whose two identifiers travel inside a single
 * required data element. Callers set the payload with setData before marshalling.
 */
package mx.com.ixdaro.banca.lib.clients.notificaciones;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

import mx.com.ixdaro.banca.lib.bean.Request;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "GetUserInformationForNotificationRequest")
@XmlSeeAlso({
    ClientInformationInput.class
})
public class GetUserInformationForNotificationRequest extends Request<ClientInformationInput> {

	private static final long serialVersionUID = -7384912840260448038L;
	
	// The namespace repeats the package default from package-info, so the element is qualified
	// exactly as it would be without this attribute.
	@XmlElement(name = "data", required = true, namespace = "http://notifications.example/banca/schemas/generanotificaciones")
	protected ClientInformationInput data;


	/**
	 * @return the data
	 */
	public ClientInformationInput getData() {
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(ClientInformationInput data) {
		this.data = data;
	}
	
	
	
}
