/*
 * Maps the CORREO_ADJUNTO table with annotations on the getters, so Hibernate uses property
 * access. The id comes from an identity column, and the ID_CORREO join column ties each row to its
 * mail.
 */
package mx.com.ixdaro.banca.lib.bean.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Attachment of a queued mail. It owns the link that Correo.correoAdjuntoList maps by "correo".
 */
@Entity
@Table(name = "CORREO_ADJUNTO")
public class CorreoAdjunto implements Serializable {
	private static final long serialVersionUID = -1318245407329862210L;
	private Long idCorreoAdjunto;
	private Correo correo;

	/**
	 * With identity generation the database assigns the BIGINT key on insert, so the id stays null
	 * until the entity is saved.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_CORREO_ADJUNTO", columnDefinition = "BIGINT")
	public Long getIdCorreoAdjunto() {
		return idCorreoAdjunto;
	}

	public void setIdCorreoAdjunto(Long idCorreoAdjunto) {
		this.idCorreoAdjunto = idCorreoAdjunto;
	}

	/**
	 * Lazy fetch can hand back a proxy that loads the mail only when it is first used, and that
	 * needs an open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_CORREO")
	public Correo getCorreo() {
		return correo;
	}

	public void setCorreo(Correo correo) {
		this.correo = correo;
	}

}
