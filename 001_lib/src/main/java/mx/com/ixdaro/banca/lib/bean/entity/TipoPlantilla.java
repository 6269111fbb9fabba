/*
 * Top level of the template classification, mapped to TIPO_PLANTILLA. It holds only its key beyond
 * Catalogo and is referenced by SubTipoPlantilla.
 */
package mx.com.ixdaro.banca.lib.bean.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "TIPO_PLANTILLA")
public class TipoPlantilla extends Catalogo {
	private static final long serialVersionUID = -3628744373472552812L;
	/**
	 * Database-assigned on insert; SubTipoPlantilla's join column refers to it by name.
	 */
	private Integer idTipoPlantilla;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_TIPO_PLANTILLA")
	public Integer getIdTipoPlantilla() {
		return idTipoPlantilla;
	}

	public void setIdTipoPlantilla(Integer idTipoPlantilla) {
		this.idTipoPlantilla = idTipoPlantilla;
	}

}
