/*
 * Maps the PARAMETRO table with nothing but its identity key. The annotations sit on the getter,
 * so Hibernate uses property access.
 */
package mx.com.ixdaro.banca.lib.bean.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Template parameter, linked to Plantilla through PLANTILLA_PARAMETRO.
 */
@Entity
@Table(name = "PARAMETRO")
public class Parametro implements Serializable {
	private static final long serialVersionUID = 2944460183785623901L;
	private Integer idParametro;

	/**
	 * The Integer id stays null until the insert returns the key generated by the database.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_PARAMETRO")
	public Integer getIdParametro() {
		return idParametro;
	}

	public void setIdParametro(Integer idParametro) {
		this.idParametro = idParametro;
	}

}
