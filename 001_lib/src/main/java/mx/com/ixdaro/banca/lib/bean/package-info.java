/**
 * Sets the package's default XML namespace, and element names are namespace-qualified by default.
 */
@XmlSchema(namespace = "http://bank.example/banca/schemas/base", elementFormDefault = XmlNsForm.QUALIFIED)
package mx.com.ixdaro.banca.lib.bean;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
