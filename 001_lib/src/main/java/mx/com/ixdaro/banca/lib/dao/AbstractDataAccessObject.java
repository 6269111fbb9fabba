/*
 * Holds the two back ends a data access object may use, the application properties and a Hibernate
 * session factory, which subclasses read through the protected fields; either may come from a
 * constructor or a setter, and one never given stays null.
 */
package mx.com.ixdaro.banca.lib.dao;

import mx.com.ixdaro.lib.resources.ApplicationProperties;

import org.hibernate.SessionFactory;

public abstract class AbstractDataAccessObject {
	
	protected ApplicationProperties appProps;
	protected SessionFactory sessionFactory;
	
	/**
	 * Leaves both fields null until the setters run.
	 */
	public AbstractDataAccessObject() {
		super();
	}

	public AbstractDataAccessObject(ApplicationProperties appProps) {
		super();
		this.appProps = appProps;
	}
	
	public AbstractDataAccessObject(SessionFactory sessionFactory) {
		super();
		this.sessionFactory = sessionFactory;
	}
	
	public AbstractDataAccessObject(ApplicationProperties appProps, 
			SessionFactory sessionFactory) {
		super();
		this.appProps = appProps;
		this.sessionFactory = sessionFactory;
	}
	
	public ApplicationProperties getAppProps() {
		return appProps;
	}
	
	public void setAppProps(ApplicationProperties appProps) {
		this.appProps = appProps;
	}
	
	public SessionFactory getSessionFactory() {
		return sessionFactory;
	}
	
	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

}
