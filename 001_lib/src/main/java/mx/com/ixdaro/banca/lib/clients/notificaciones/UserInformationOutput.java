package mx.com.ixdaro.banca.lib.clients.notificaciones;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Both values are optional. After unmarshalling an absent or nil element they are null, so check
 * them before use. The order is email, then telephone.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserInformationOutput", propOrder = {"email", "telephone"})
public class UserInformationOutput {

	@XmlElement(name = "email", required = false, nillable = true)
	protected String email;
	@XmlElement(name = "telephone", required = false, nillable = true)
	protected String telephone;

	/**
	 * @return the email
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * @param email the email to set
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * @return the telephone
	 */
	public String getTelephone() {
		return telephone;
	}

	/**
	 * @param telephone the telephone to set
	 */
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}


}
