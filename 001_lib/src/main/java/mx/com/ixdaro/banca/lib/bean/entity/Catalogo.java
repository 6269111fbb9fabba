package mx.com.ixdaro.banca.lib.bean.entity;

import java.io.Serializable;

import javax.persistence.MappedSuperclass;

/**
 * Mapped superclass of the catalog entities.
 */
@MappedSuperclass
public abstract class Catalogo implements Serializable {
	private static final long serialVersionUID = 5203987613326712254L;

}
