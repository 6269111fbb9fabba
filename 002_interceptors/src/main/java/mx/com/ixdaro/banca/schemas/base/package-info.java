/**
 * Every type in this package binds to the base namespace with qualified elements, so child
 * elements must carry that namespace too.
 */
@XmlSchema(namespace = "http://ixdaro.com.mx/banca/schemas/base", elementFormDefault = XmlNsForm.QUALIFIED)
package mx.com.ixdaro.banca.schemas.base;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
