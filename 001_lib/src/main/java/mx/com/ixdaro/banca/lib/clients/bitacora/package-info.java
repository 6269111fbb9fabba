/**
 * Binds this package's XML types to the bitacora namespace, with qualified local elements.
 */
@XmlSchema(namespace = "http://ixdaro.com.mx/banca/schemas/bitacora", elementFormDefault = XmlNsForm.QUALIFIED)
package mx.com.ixdaro.banca.lib.clients.bitacora;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
