/*
 * Root response wrapping a UserInformationOutput, which holds an email and a telephone string, as
 * its data element.
 */
package mx.com.ixdaro.banca.lib.clients.notificaciones;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

import mx.com.ixdaro.banca.lib.bean.Response;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "GetUserInformationForNotificationResponse")
@XmlSeeAlso({
	UserInformationOutput.class
})
public class GetUserInformationForNotificationResponse extends Response<UserInformationOutput> {

	private static final long serialVersionUID = 3190132294185743543L;

	// Optional and nillable, so a response may carry no user information. Check getData for null
	// before reading email or telephone.
	@XmlElement(name = "data", required = false, nillable = true)
	protected UserInformationOutput data;

	/**
	 * @return the data
	 */
	public UserInformationOutput getData() {
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(UserInformationOutput data) {
		this.data = data;
	}
}
