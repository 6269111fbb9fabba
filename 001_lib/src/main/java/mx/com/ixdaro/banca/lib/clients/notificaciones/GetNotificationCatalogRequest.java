/*
 * Root request that carries a CatNotificationInput as its single, optional data element. The JAXB
 * annotations fix the element name and the namespace comes from package-info.
 */
package mx.com.ixdaro.banca.lib.clients.notificaciones;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import mx.com.ixdaro.banca.lib.bean.Request;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"data"})
@XmlRootElement(name = "GetNotificationCatalogRequest")
@XmlSeeAlso({
    // XmlSeeAlso makes any JAXBContext built from this class also know CatNotificationInput, so
    // the data element can be bound.
    CatNotificationInput.class
})
public class GetNotificationCatalogRequest extends Request<CatNotificationInput> {

	private static final long serialVersionUID = -3054510113926311845L;
	// Because nillable=true, a null data is written as a data element with xsi:nil="true" rather
	// than being dropped.
	@XmlElement(name = "data", required = false, nillable = true)
    protected CatNotificationInput data;

	/**
	 * @return the data
	 */
	public CatNotificationInput getData() {
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(CatNotificationInput data) {
		this.data = data;
	}
    
    
}
