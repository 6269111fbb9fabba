/*
 * Payload for SendNotificationRequest, holding an email address, the id of a notification and a
 * list of ParametersInput values. propOrder fixes the XML order as email, notificationId,
 * parameters. getParameters creates the list on first call, so callers can add entries without
 * calling setParameters first.
 */
package mx.com.ixdaro.banca.lib.clients.notificaciones;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import mx.com.ixdaro.banca.lib.bean.Customer;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendNotificationInput", propOrder = {"email", "notificationId", "parameters"})
@XmlSeeAlso({
    ParametersInput.class,
    Customer.class
})
public class SendNotificationInput {

    @XmlElement(name = "email", required = false, nillable = true)
    protected String email;
    @XmlElement(name = "notificationId", required = false, nillable = true)
    protected String notificationId;
    // Each ParametersInput in the list is written as its own parameters element, in list order.
    @XmlElement(name = "parameters", required = false, nillable = true)
    protected List<ParametersInput> parameters;
    
    /**
     * @return the email
     */
    public String getEmail() {
        return email;
    }
    /**
     * @param value the email to set
     */
    public void setEmail(String value) {
        this.email = value;
    }
    /**
     * @return the notificationId
     */
    public String getNotificationId() {
        return notificationId;
    }
    /**
     * @param value the notificationId to set
     */
    public void setNotificationId(String value) {
        this.notificationId = value;
    }
	/**
	 * @return the parameters
	 */
	public List<ParametersInput> getParameters() {
        // getParameters never returns null. The list it returns is the field itself, so adding to
        // it changes what is marshalled.
        if (parameters == null) {
            parameters = new ArrayList<ParametersInput>();
        }
		return parameters;
	}
	/**
	 * @param parameters the parameters to set
	 */
	public void setParameters(List<ParametersInput> parameters) {
		this.parameters = parameters;
	}

    
}
