/*
 * Embeddable audit block holding who created and last changed a row and when, used by Correo
 * through getAuditoria. JPA maps it into the owner's table as four columns, read through the
 * annotated getters.
 */
package mx.com.ixdaro.banca.lib.bean.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Has no identity or table of its own: its columns are added to the table of whichever entity
 * embeds it.
 */
@Embeddable
public class Auditoria implements Serializable {
	private static final long serialVersionUID = -8584828120938099995L;
	private Long usuarioCreacion; // ID del usuario que realiza la creación.
	private Date fechaHoraCreacion; // Fecha de creacion
	private Long usuarioModificacion; // ID usuario que actualiza
	private Date fechaHoraModificacion; // Fecha de actualización

	/**
	 * Stamps the creation time with the current instant, which satisfies the non-null
	 * FECHA_HORA_CREACION column. usuarioCreacion stays null and must be set before insert,
	 * because its column is also non-null.
	 */
	public Auditoria() {
		fechaHoraCreacion = new Date();
	}

	/**
	 * Copies the arguments with no defaults. A null creation user or date here fails the not-null
	 * columns when the row is inserted.
	 */
	public Auditoria(Long usuarioCreacion, Date fechaHoraCreacion, Long usuarioModificacion,
			Date fechaHoraModificacion) {
		super();
		this.usuarioCreacion = usuarioCreacion;
		this.fechaHoraCreacion = fechaHoraCreacion;
		this.usuarioModificacion = usuarioModificacion;
		this.fechaHoraModificacion = fechaHoraModificacion;
	}

	/**
	 * Required on insert; the modification pair below is nullable, so it can stay empty until the
	 * row's first update.
	 */
	@Column(name = "USUARIO_CREACION", nullable = false, columnDefinition = "BIGINT")
	public Long getUsuarioCreacion() {
		return usuarioCreacion;
	}

	/**
	 * @param usuarioCreacion the usuarioCreacion to set
	 */
	public void setUsuarioCreacion(Long usuarioCreacion) {
		this.usuarioCreacion = usuarioCreacion;
	}

	/**
	 * updatable=false keeps the insert-time value: later changes through the setter are not
	 * written by updates.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "FECHA_HORA_CREACION", nullable = false, insertable = true, updatable = false)
	public Date getFechaHoraCreacion() {
		return fechaHoraCreacion;
	}

	/**
	 * @param fechaHoraCreacion the fechaHoraCreacion to set
	 */
	public void setFechaHoraCreacion(Date fechaHoraCreacion) {
		this.fechaHoraCreacion = fechaHoraCreacion;
	}

	@Column(name = "USUARIO_MODIFICACION", nullable = true, columnDefinition = "BIGINT")
	public Long getUsuarioModificacion() {
		return usuarioModificacion;
	}

	/**
	 * @param usuarioModificacion the usuarioModificacion to set
	 */
	public void setUsuarioModificacion(Long usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}

	/**
	 * Nullable, so it is empty for rows that were never modified.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "FECHA_HORA_MODIFICACION", nullable = true)
	public Date getFechaHoraModificacion() {
		return fechaHoraModificacion;
	}

	/**
	 * @param fechaHoraModificacion the fechaHoraModificacion to set
	 */
	public void setFechaHoraModificacion(Date fechaHoraModificacion) {
		this.fechaHoraModificacion = fechaHoraModificacion;
	}

}
