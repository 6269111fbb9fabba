/*
 * Root request wrapping a SendCommentDataInput, whose name, telephone, email, service and comment
 * strings travel inside the data element.
 */
package mx.com.ixdaro.banca.lib.clients.notificaciones;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

import mx.com.ixdaro.banca.lib.bean.Request;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "SendCommentRequest")
@XmlSeeAlso({
    SendCommentDataInput.class
})
public class SendCommentRequest extends Request<SendCommentDataInput> {

	private static final long serialVersionUID = 32817526103094207L;

	// Optional and nillable, so a request with no data marshals as a nil data element.
	@XmlElement(name = "data", required = false, nillable = true)
    protected SendCommentDataInput data;

	/**
	 * @return the data
	 */
	public SendCommentDataInput getData() {
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(SendCommentDataInput data) {
		this.data = data;
	}
    
    
}
