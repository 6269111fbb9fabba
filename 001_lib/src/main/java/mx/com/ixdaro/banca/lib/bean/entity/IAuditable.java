/*
 * Contract for entities that carry an Auditoria, letting audit data be read and replaced without
 * knowing the concrete entity.
 */
package mx.com.ixdaro.banca.lib.bean.entity;

import java.io.Serializable;

public interface IAuditable extends Serializable {

	public Auditoria getAuditoria();

	public void setAuditoria(Auditoria auditoria);

}
