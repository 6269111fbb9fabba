/*
 * Empty JAXB type named TransactionOutput in the Request schema namespace, with field access and
 * no data of its own, kept serializable through its fixed serialVersionUID.
 */
package mx.com.ixdaro.banca.lib.bean;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Base-schema type of a transaction's output, made by ObjectFactory.
 */
@XmlType(name = "TransactionOutput", namespace = Request.SCHEMA_NAMESPACE_URI)
@XmlAccessorType(XmlAccessType.FIELD)
public class TransactionOutput implements Serializable {

	private static final long serialVersionUID = 4466135049201658716L;

}
