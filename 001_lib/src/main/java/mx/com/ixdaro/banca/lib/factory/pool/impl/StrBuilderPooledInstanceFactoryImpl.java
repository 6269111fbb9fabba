/*
 * Creates empty StrBuilder objects for the generic AbstractPooledInstanceFactory and passes the
 * minimum idle count and validation interval unchanged to its constructor.
 */
package mx.com.ixdaro.banca.lib.factory.pool.impl;

import mx.com.ixdaro.lib.factory.pool.impl.AbstractPooledInstanceFactory;

import org.apache.commons.lang.text.StrBuilder;

public class StrBuilderPooledInstanceFactoryImpl extends AbstractPooledInstanceFactory<StrBuilder>{
	
	public StrBuilderPooledInstanceFactoryImpl(int minIdle, long validationIntervalMillis) throws InterruptedException, Exception {
		super(minIdle, validationIntervalMillis);
	}

	/**
	 * Each call builds a new, empty builder; this class reuses nothing itself.
	 */
	@Override
	public StrBuilder createNewInstance() throws Exception {
		return new StrBuilder();
	}
	
}
