/*
 * Middle level of the template classification. Each SubTipoPlantilla points to one TipoPlantilla
 * and is itself the target of Plantilla's ID_SUBTIPO_PLANTILLA column. Its descriptive fields come
 * from Catalogo.
 */
package mx.com.ixdaro.banca.lib.bean.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "SUBTIPO_PLANTILLA")
public class SubTipoPlantilla extends Catalogo {
	private static final long serialVersionUID = -6198315736719081636L;
	/**
	 * Null until insert; the database assigns it through IDENTITY. Plantilla joins on this column
	 * by name.
	 */
	private Integer idSubTipoPlantilla;
	private TipoPlantilla tipoPlantilla;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_SUBTIPO_PLANTILLA")
	public Integer getIdSubTipoPlantilla() {
		return idSubTipoPlantilla;
	}

	public void setIdSubTipoPlantilla(Integer idSubTipoPlantilla) {
		this.idSubTipoPlantilla = idSubTipoPlantilla;
	}

	/**
	 * Lazy many-to-one: only ID_TIPO_PLANTILLA is stored in SUBTIPO_PLANTILLA, and the parent type
	 * is loaded on first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_TIPO_PLANTILLA", referencedColumnName = "ID_TIPO_PLANTILLA")
	public TipoPlantilla getTipoPlantilla() {
		return tipoPlantilla;
	}

	public void setTipoPlantilla(TipoPlantilla tipoPlantilla) {
		this.tipoPlantilla = tipoPlantilla;
	}

}
