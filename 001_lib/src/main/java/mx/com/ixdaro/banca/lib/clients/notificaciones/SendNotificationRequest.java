/*
 * Root request wrapping a SendNotificationInput as its optional, nillable data element.
 */
package mx.com.ixdaro.banca.lib.clients.notificaciones;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

import mx.com.ixdaro.banca.lib.bean.Request;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "SendNotificationRequest")
@XmlSeeAlso({
    SendNotificationInput.class
})
public class SendNotificationRequest extends Request<SendNotificationInput> {

	private static final long serialVersionUID = -4716861741718064162L;
	
	// Unlike the other request classes, this field is private. FIELD access still binds it for
	// JAXB, so from code it is reached only through the getter and setter.
	@XmlElement(name = "data", required = false, nillable = true)
	private SendNotificationInput data;

	/**
	 * @return the data
	 */
	public SendNotificationInput getData() {
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(SendNotificationInput data) {
		this.data = data;
	}

	
}
