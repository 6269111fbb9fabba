/*
 * JAXB-bound input carrying a single integer, notificationType, which
 * GetNotificationCatalogRequest sends as its data element.
 */
package mx.com.ixdaro.banca.lib.clients.notificaciones;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CatNotificationInput", propOrder = {"notificationType"})
public class CatNotificationInput {

    // The field is a primitive int, so it is never null and nillable has no effect. An unset value
    // is written as 0, and a missing element reads back as 0.
    @XmlElement(required = false, nillable = true)
    protected int notificationType;
    
    /**
     * @return the notificationType
     */
    public int getNotificationType() {
        return notificationType;
    }
    /**
     * @param value the notificationType to set
     */
    public void setNotificationType(int value) {
        this.notificationType = value;
    }

}
