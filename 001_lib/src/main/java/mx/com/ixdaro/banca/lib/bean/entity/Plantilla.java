/*
 * Stored template whose content is kept as raw bytes. It is classified under one SubTipoPlantilla,
 * which belongs to a TipoPlantilla, forming three levels. It is linked many-to-many to Parametro
 * through the PLANTILLA_PARAMETRO join table. The remaining data comes from Catalogo.
 */
package mx.com.ixdaro.banca.lib.bean.entity;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.Lob;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "PLANTILLA")
public class Plantilla extends Catalogo {
	private static final long serialVersionUID = 7526229145429403304L;
	private Integer idPlantilla;
	private SubTipoPlantilla subTipoPlantilla;
	/**
	 * Template content kept as an opaque byte array; this class does no encoding or parsing of it.
	 */
	private byte[] plantilla;
	private List<Parametro> parametroList;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_PLANTILLA")
	public Integer getIdPlantilla() {
		return idPlantilla;
	}

	/**
	 * The parameter name differs from the field, but it simply sets idPlantilla.
	 */
	public void setIdPlantilla(Integer idCatalogoPlantilla) {
		this.idPlantilla = idCatalogoPlantilla;
	}

	/**
	 * Lazy: only ID_SUBTIPO_PLANTILLA is stored here, and the subtype is fetched on first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_SUBTIPO_PLANTILLA", referencedColumnName = "ID_SUBTIPO_PLANTILLA")
	public SubTipoPlantilla getSubTipoPlantilla() {
		return subTipoPlantilla;
	}

	public void setSubTipoPlantilla(SubTipoPlantilla subTipoPlantilla) {
		this.subTipoPlantilla = subTipoPlantilla;
	}

	/**
	 * The columnDefinition fixes the SQL type used when the schema is generated, and
	 * nullable=false requires content on every insert.
	 */
	@Lob
	@Column(name = "PLANTILLA", unique = false, nullable = false, columnDefinition = "varbinary(max)")
	public byte[] getPlantilla() {
		return plantilla;
	}

	public void setPlantilla(byte[] plantilla) {
		this.plantilla = plantilla;
	}

	/**
	 * Owning side of the link: changes to this list are what write rows to PLANTILLA_PARAMETRO,
	 * one per template and parameter pair.
	 */
	@ManyToMany(fetch = FetchType.LAZY, targetEntity = Parametro.class)
	@JoinTable(name = "PLANTILLA_PARAMETRO", joinColumns = @JoinColumn(name = "ID_PLANTILLA", referencedColumnName = "ID_PLANTILLA"), inverseJoinColumns = @JoinColumn(name = "ID_PARAMETRO", referencedColumnName = "ID_PARAMETRO"))
	public List<Parametro> getParametroList() {
		return parametroList;
	}

	public void setParametroList(List<Parametro> parametroList) {
		this.parametroList = parametroList;
	}

}
