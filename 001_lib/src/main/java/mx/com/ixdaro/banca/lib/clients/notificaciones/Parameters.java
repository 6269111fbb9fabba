/*
 * Describes one variable a Notification takes, as a name and a description written in that order.
 */
package mx.com.ixdaro.banca.lib.clients.notificaciones;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Parameters", propOrder = {"variableName", "descripcion"})
public class Parameters {

	// Optional and nillable. A null name is written as a nil element.
	@XmlElement(name = "variableName", required = false,nillable = true)
    protected String variableName;
	// The name attribute pins the wire name to descripcion, so renaming the Java field would not
	// change the XML element.
	@XmlElement(name = "descripcion", required = false,nillable = true)
	protected String descripcion;
	
	
	/**
	 * @return the variableName
	 */
	public String getVariableName() {
		return variableName;
	}
	/**
	 * @param variableName the variableName to set
	 */
	public void setVariableName(String variableName) {
		this.variableName = variableName;
	}
	/**
	 * @return the descripcion
	 */
	public String getDescripcion() {
		return descripcion;
	}
	/**
	 * @param descripcion the descripcion to set
	 */
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	
	
}
