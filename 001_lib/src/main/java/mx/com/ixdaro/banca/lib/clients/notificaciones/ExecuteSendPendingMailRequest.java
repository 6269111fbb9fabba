/*
 * Root request element with no payload. Its type argument is commons-lang ObjectUtils.Null, so the
 * element itself is the whole message.
 */
package mx.com.ixdaro.banca.lib.clients.notificaciones;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import mx.com.ixdaro.banca.lib.bean.Request;

import org.apache.commons.lang.ObjectUtils;

/**
 * The empty name makes the type anonymous, so it exists only inside the root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "ExecuteSendPendingMailRequest")
public class ExecuteSendPendingMailRequest extends Request<ObjectUtils.Null> {

	private static final long serialVersionUID = -4814406408524979965L;


}
