/*
 * Persistent outgoing mail message. It stores the addresses, subject and body, a lazy link to its
 * EstadoCorreo, an attempt counter, a failure text, the CorreoAdjunto rows that point back to it,
 * and an embedded Auditoria. Because the mapping annotations sit on the getters, JPA reads and
 * writes the state through these accessors.
 */
package mx.com.ixdaro.banca.lib.bean.entity;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "CORREO")
public class Correo implements IAuditable {
	private static final long serialVersionUID = 62911219743210926L;
	/**
	 * Null until insert; with IDENTITY the database assigns the value when the row is written.
	 */
	private Long idCorreo;
	private String subject;
	private String emailFrom;
	private String emailTo;
	private String emailCc;
	private String emailCco;
	private String body;
	private EstadoCorreo estadoCorreo;
	/**
	 * Primitive int, so a new instance starts at 0 and the non-null INTENTOS column always has a
	 * value.
	 */
	private int intentos;
	/**
	 * Limited to 4000 characters; longer text must be cut by the caller before saving.
	 */
	private String excepcion;
	private List<CorreoAdjunto> correoAdjuntoList;
	private Auditoria auditoria;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_CORREO", columnDefinition = "BIGINT")
	public Long getIdCorreo() {
		return idCorreo;
	}

	public void setIdCorreo(Long idCorreo) {
		this.idCorreo = idCorreo;
	}

	/**
	 * Only 50 characters fit, much shorter than the 100 allowed for each address field.
	 */
	@Column(name = "SUBJECT", nullable = false, unique = false, length = 50)
	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	@Column(name = "EMAIL_FROM", nullable = false, unique = false, length = 100)
	public String getEmailFrom() {
		return emailFrom;
	}

	public void setEmailFrom(String emailFrom) {
		this.emailFrom = emailFrom;
	}

	@Column(name = "EMAIL_TO", nullable = false, unique = false, length = 100)
	public String getEmailTo() {
		return emailTo;
	}

	public void setEmailTo(String emailTo) {
		this.emailTo = emailTo;
	}

	@Column(name = "EMAIL_CC", nullable = true, unique = false, length = 100)
	public String getEmailCc() {
		return emailCc;
	}

	public void setEmailCc(String emailCc) {
		this.emailCc = emailCc;
	}

	@Column(name = "EMAIL_CCO", nullable = true, unique = false, length = 100)
	public String getEmailCco() {
		return emailCco;
	}

	public void setEmailCco(String emailCco) {
		this.emailCco = emailCco;
	}

	/**
	 * Mapped as a large object, so the body has no length limit, unlike the other text columns.
	 */
	@Lob
	@Column(name = "BODY", nullable = false, unique = false)
	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	/**
	 * Lazy: the state row is loaded only on first access; only the ID_ESTADO_CORREO foreign key is
	 * stored in this table.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_ESTADO_CORREO")
	public EstadoCorreo getEstadoCorreo() {
		return estadoCorreo;
	}

	public void setEstadoCorreo(EstadoCorreo estadoCorreo) {
		this.estadoCorreo = estadoCorreo;
	}

	@Column(name = "INTENTOS", nullable = false, unique = false)
	public int getIntentos() {
		return intentos;
	}

	public void setIntentos(int intentos) {
		this.intentos = intentos;
	}

	@Column(name = "EXCEPCION", nullable = true, unique = false, length = 4000)
	public String getExcepcion() {
		return excepcion;
	}

	public void setExcepcion(String excepcion) {
		this.excepcion = excepcion;
	}

	/**
	 * Inverse side: CorreoAdjunto's correo property owns the foreign key. Adding to this list
	 * alone does not link an attachment; the attachment's correo must also be set.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "correo")
	public List<CorreoAdjunto> getCorreoAdjuntoList() {
		return correoAdjuntoList;
	}

	public void setCorreoAdjuntoList(List<CorreoAdjunto> correoAdjuntoList) {
		this.correoAdjuntoList = correoAdjuntoList;
	}

	/**
	 * The getter is the mapped property: the four Auditoria columns are stored in the CORREO
	 * table.
	 */
	@Embedded
	@Override
	public Auditoria getAuditoria() {
		return auditoria;
	}

	@Override
	public void setAuditoria(Auditoria auditoria) {
		this.auditoria = auditoria;
	}

	/**
	 * Prints every field, including the whole body and the lazy estadoCorreo and
	 * correoAdjuntoList. Calling it can force those associations to load.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Correo [idCorreo=");
		builder.append(idCorreo);
		builder.append(", subject=");
		builder.append(subject);
		builder.append(", emailFrom=");
		builder.append(emailFrom);
		builder.append(", emailTo=");
		builder.append(emailTo);
		builder.append(", emailCc=");
		builder.append(emailCc);
		builder.append(", emailCco=");
		builder.append(emailCco);
		builder.append(", body=");
		builder.append(body);
		builder.append(", estadoCorreo=");
		builder.append(estadoCorreo);
		builder.append(", intentos=");
		builder.append(intentos);
		builder.append(", excepcion=");
		builder.append(excepcion);
		builder.append(", correoAdjuntoList=");
		builder.append(correoAdjuntoList);
		builder.append(", auditoria=");
		builder.append(auditoria);
		builder.append("]");
		return builder.toString();
	}

}
