/*
 * Lookup entry for a mail's state, mapped to ESTADO_CORREO. It adds an int key to the inherited
 * Catalogo data and is referenced by Correo.
 */
package mx.com.ixdaro.banca.lib.bean.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "ESTADO_CORREO")
public class EstadoCorreo extends Catalogo {
	private static final long serialVersionUID = 114854477994825577L;
	/**
	 * Primitive int, so an unsaved instance holds 0 instead of null.
	 */
	private int idEstadoCorreo;

	public EstadoCorreo() {
		super();
	}

	/**
	 * Sets only the key. This builds an instance that carries a known state id, for example to
	 * assign to Correo.setEstadoCorreo.
	 */
	public EstadoCorreo(int idEstadoCorreo) {
		this.idEstadoCorreo = idEstadoCorreo;
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_ESTADO_CORREO")
	public int getIdEstadoCorreo() {
		return idEstadoCorreo;
	}

	public void setIdEstadoCorreo(int idEstadoCorreo) {
		this.idEstadoCorreo = idEstadoCorreo;
	}

}
