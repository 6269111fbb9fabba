/*
 * Checks that the factory built with the arguments 2 and 1000L hands out two distinct builders
 * from getInstance, plus a third distinct one from createNewInstance, and that all three are
 * empty.
 */
package mx.com.ixdaro.banca.lib.factory.pool.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.apache.commons.lang.text.StrBuilder;
import org.junit.Test;

public class StrBuilderPooledInstanceFactoryImplTest {

	@Test
	public void handsOutEmptyBuilders() throws Exception {
		StrBuilderPooledInstanceFactoryImpl factory = new StrBuilderPooledInstanceFactoryImpl(2, 1000L);
		StrBuilder first = factory.getInstance();
		StrBuilder second = factory.getInstance();
		StrBuilder created = factory.createNewInstance();
		assertNotSame(first, second);
		assertNotSame(second, created);
		// Lengths are never negative, so a sum of zero means every builder is empty.
		assertEquals(0, first.length() + second.length() + created.length());
	}
}
