package mx.com.ixdaro.lib.factory.pool.impl;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stand-in for the maker's pooled instance factory: the pool is filled with minIdle instances made
 * by createNewInstance, and getInstance hands them out, making a new one when the pool is empty.
 * Pooled instances are not revalidated, so the validation interval is not used.
 */
public abstract class AbstractPooledInstanceFactory<T> {

	private final LinkedBlockingQueue<T> pool = new LinkedBlockingQueue<T>();

	public AbstractPooledInstanceFactory(int minIdle, long validationIntervalMillis) throws InterruptedException, Exception {
		for (int i = 0; i < minIdle; i++) {
			pool.put(createNewInstance());
		}
	}

	public abstract T createNewInstance() throws Exception;

	public T getInstance() throws Exception {
		T instance = pool.poll();
		return instance != null ? instance : createNewInstance();
	}
}
