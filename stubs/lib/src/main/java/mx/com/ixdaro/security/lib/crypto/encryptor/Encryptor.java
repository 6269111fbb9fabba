package mx.com.ixdaro.security.lib.crypto.encryptor;

/**
 * Stand-in for the maker's Encryptor: K is the key, D the data and R the result.
 */
public interface Encryptor<K, D, R> {

	R encrypt(K key, D data) throws Exception;

	R decrypt(K key, D data) throws Exception;
}
