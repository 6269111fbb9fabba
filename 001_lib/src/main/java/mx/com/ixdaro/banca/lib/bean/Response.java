/*
 * Carries the outcome of a service call as a numeric code, a success flag and an optional message,
 * with a generic payload that subclasses bind through their own field. JAXB reads and writes the
 * fields directly: code and status are required elements, and message may be sent as nil.
 */
package mx.com.ixdaro.banca.lib.bean;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Base of every response: code, status and message, and the data of the subclass, which overrides
 * getData and setData with its own typed field.
 */
@XmlRootElement(name = "Response")
@XmlType(name = "Response", namespace = Request.SCHEMA_NAMESPACE_URI)
@XmlAccessorType(XmlAccessType.FIELD)
public class Response<T> implements Serializable {

	private static final long serialVersionUID = -1254612376254862397L;

	@XmlElement(name = "code", required = true, namespace = Request.SCHEMA_NAMESPACE_URI)
	private int code;
	@XmlElement(name = "status", required = true, namespace = Request.SCHEMA_NAMESPACE_URI)
	private boolean status;
	/**
	 * Optional and nillable, so a null message is written as an explicit nil element instead of
	 * being left out.
	 */
	@XmlElement(name = "message", required = false, nillable = true, namespace = Request.SCHEMA_NAMESPACE_URI)
	private String message;
	private T data;

	public Response() {
		super();
	}

	/**
	 * Arguments come as status, code, message, not in field order; for example new
	 * Response<Object>(true, 200, text) marks a success with code 200.
	 */
	public Response(boolean status, int code, String message) {
		super();
		this.status = status;
		this.code = code;
		this.message = message;
	}

	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

	@Override
	public String toString() {
		// Reflection collects every instance field up the class chain, so a subclass's own data
		// field also shows in the text.
		return ToStringBuilder.reflectionToString(this);
	}
}
