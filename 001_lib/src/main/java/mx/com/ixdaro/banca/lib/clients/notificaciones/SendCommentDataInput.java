package mx.com.ixdaro.banca.lib.clients.notificaciones;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * All five fields are optional and nillable, so a null value is written as an xsi:nil element and
 * not dropped. Values go out exactly as set, in the order name, telephone, email, service,
 * comment.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendCommentDataInput", propOrder = {
    "name",
    "telephone",
    "email",
    "service",
    "comment"})
public class SendCommentDataInput {


	@XmlElement(name = "name", required = false, nillable = true)
    protected String name;
	@XmlElement(name = "telephone", required = false, nillable = true)
    protected String telephone;
	@XmlElement(name = "email", required = false, nillable = true)
    protected String email;
	@XmlElement(name = "service", required = false, nillable = true)
    protected String service;
	@XmlElement(name = "comment", required = false, nillable = true)
    protected String comment;

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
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
	 * @return the service
	 */
	public String getService() {
		return service;
	}

	/**
	 * @param service the service to set
	 */
	public void setService(String service) {
		this.service = service;
	}

	/**
	 * @return the comment
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * @param comment the comment to set
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}	
}
