/*
 * Base for business objects that keeps an ApplicationProperties instance for subclasses. The
 * instance comes from the constructor or setter, and stays null after the no-argument constructor.
 */
package mx.com.ixdaro.banca.lib.business;

import mx.com.ixdaro.lib.resources.ApplicationProperties;

/**
 * Clase abstracta BusinessObject 
 */
public abstract class AbstractBusinessObject {

	protected ApplicationProperties appProps;
	
	public AbstractBusinessObject() {
		super();
	}
	
	public AbstractBusinessObject(ApplicationProperties appProps) {
		super();
		this.appProps = appProps;
	}

	public ApplicationProperties getAppProps() {
		return appProps;
	}

	public void setAppProps(ApplicationProperties appProps) {
		this.appProps = appProps;
	}
	
}
