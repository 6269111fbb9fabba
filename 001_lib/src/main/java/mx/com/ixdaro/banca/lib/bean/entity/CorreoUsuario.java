/*
 * Pairs a user id with a mail id in CORREO_USUARIO. Both are plain BIGINT columns rather than JPA
 * associations, so nothing is loaded or cascaded; callers look up the other rows themselves.
 */
package mx.com.ixdaro.banca.lib.bean.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CORREO_USUARIO")
public class CorreoUsuario implements Serializable {
	private static final long serialVersionUID = -2573947290628360619L;
	/**
	 * Surrogate key assigned by the database on insert; it is null before the row is persisted.
	 */
	private Long idCorreoUsuario;
	/**
	 * Raw foreign values with no nullable or unique rule here. The same user and mail pair can
	 * therefore be stored more than once.
	 */
	private Long idUsuario;
	private Long idCorreo;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_CORREO_USUARIO", columnDefinition = "BIGINT")
	public Long getIdCorreoUsuario() {
		return idCorreoUsuario;
	}

	public void setIdCorreoUsuario(Long idCorreoUsuario) {
		this.idCorreoUsuario = idCorreoUsuario;
	}

	@Column(name = "ID_USUARIO", columnDefinition = "BIGINT")
	public Long getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(Long idUsuario) {
		this.idUsuario = idUsuario;
	}

	@Column(name = "ID_CORREO", columnDefinition = "BIGINT")
	public Long getIdCorreo() {
		return idCorreo;
	}

	public void setIdCorreo(Long idCorreo) {
		this.idCorreo = idCorreo;
	}

}
