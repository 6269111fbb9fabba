/*
 * Each call parses the key bytes and creates a new Cipher, caching nothing; encrypt derives the
 * public key from the private key's modulus and public exponent.
 */
package mx.com.ixdaro.security.lib.crypto.encryptor.asymmetric;

import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

import mx.com.ixdaro.security.lib.crypto.encryptor.Encryptor;

/**
 * Stand-in for the maker's asymmetric encryptor factory (javax.crypto). The key is the bytes of a
 * PKCS#8 RSA private key: decrypt uses it, encrypt uses the public key it holds.
 */
public class AsymmetricKeyEncryptorFactory {

	public enum CipherTransformation {
		RSAWithECBAndPKCS1Padding("RSA/ECB/PKCS1Padding");

		private final String transformation;

		CipherTransformation(String transformation) {
			this.transformation = transformation;
		}
	}

	public static Encryptor<byte[], byte[], byte[]> createInstance(final CipherTransformation cipherTransformation) {
		return new Encryptor<byte[], byte[], byte[]>() {

			@Override
			public byte[] encrypt(byte[] key, byte[] data) throws Exception {
				RSAPrivateCrtKey privateKey = privateKey(key);
				Cipher cipher = Cipher.getInstance(cipherTransformation.transformation);
				cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(
						new RSAPublicKeySpec(privateKey.getModulus(), privateKey.getPublicExponent())));
				return cipher.doFinal(data);
			}

			@Override
			public byte[] decrypt(byte[] key, byte[] data) throws Exception {
				Cipher cipher = Cipher.getInstance(cipherTransformation.transformation);
				cipher.init(Cipher.DECRYPT_MODE, privateKey(key));
				return cipher.doFinal(data);
			}
		};
	}

	private static RSAPrivateCrtKey privateKey(byte[] key) throws Exception {
		return (RSAPrivateCrtKey) KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(key));
	}
}
