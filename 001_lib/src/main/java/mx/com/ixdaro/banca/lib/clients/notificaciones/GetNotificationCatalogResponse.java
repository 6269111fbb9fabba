/*
 * Root response holding a list of Notification entries. Each entry is written as its own repeated
 * data element in list order, and callers read the list through getData.
 */
package mx.com.ixdaro.banca.lib.clients.notificaciones;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import mx.com.ixdaro.banca.lib.bean.Response;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"data"})
@XmlRootElement(name = "GetNotificationCatalogResponse")
@XmlSeeAlso({
	Notification.class
})
public class GetNotificationCatalogResponse extends Response<List<Notification>> {

	private static final long serialVersionUID = -6484758130126285954L;
	
	@XmlElement(name = "data", required = true)
    protected List<Notification> data;


	/**
	 * @return the data
	 */
	public List<Notification> getData() {
        // Lazy creation means callers always get a live list they can add to. A response
        // unmarshalled with no data elements reads as an empty list, not null. A later
        // setData(null) brings this path back on the next call.
        if (data == null) {
            data = new ArrayList<Notification>();
        }
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(List<Notification> data) {
		this.data = data;
	}

    
}
