/*
 * One catalog entry, made of an identifier, a description and the list of Parameters it takes, in
 * that XML order. GetNotificationCatalogResponse returns a list of these. getParameters creates
 * its list on first use, so callers can add parameters directly without calling setParameters
 * first.
 */
package mx.com.ixdaro.banca.lib.clients.notificaciones;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Notification", propOrder = {
    "notificationId",
    "description",
    "parameters"
})
@XmlSeeAlso({
    Parameters.class
})
public class Notification {

    @XmlElement(name = "notificationId", required = false,nillable = true)
    protected String notificationId;
    @XmlElement(name = "description", required = false, nillable = true)
    protected String description;
    // Each Parameters entry becomes its own repeated parameters element, written in list order.
    @XmlElement(name = "parameters", required = false, nillable = true)
    protected List<Parameters> parameters;
    // JAXB needs this no-argument constructor to create instances while unmarshalling.
    public Notification() {
        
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
     * @return the description
     */
    public String getDescription() {
        return description;
    }
    /**
     * @param value the description to set
     */
    public void setDescription(String value) {
        this.description = value;
    }
	/**
	 * @return the parameters
	 */
	public List<Parameters> getParameters() {
        // A null list, as after unmarshalling an entry without parameters, becomes an empty list
        // here, so this getter never returns null. The returned list is the field itself, so
        // additions to it are marshalled.
        if (parameters == null) {
            parameters = new ArrayList<Parameters>();
        }
		return parameters;
	}
	/**
	 * @param parameters the parameters to set
	 */
	public void setParameters(List<Parameters> parameters) {
		this.parameters = parameters;
	}

    
}
