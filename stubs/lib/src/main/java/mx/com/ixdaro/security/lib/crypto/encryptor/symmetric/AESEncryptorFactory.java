/*
 * Every call derives the key again with 65536 PBKDF2 iterations and builds a new Cipher. The init
 * vector must come to exactly 16 UTF-8 bytes, or AES/CBC init throws.
 */
package mx.com.ixdaro.security.lib.crypto.encryptor.symmetric;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import mx.com.ixdaro.security.lib.crypto.encryptor.Encryptor;

import org.apache.commons.codec.binary.Base64;

/**
 * Stand-in for the maker's AES encryptor factory (javax.crypto). The pass phrase and the salt give
 * a 256-bit key (PBKDF2 with HMAC-SHA256), the init vector (16 bytes of UTF-8) the IV; cipher text
 * travels as Base64 text.
 */
public class AESEncryptorFactory {

	private static final int ITERATIONS = 65536;

	public enum CipherTransformation {
		AES_256_CBC_PKCS5Padding("AES/CBC/PKCS5Padding", 256);

		private final String transformation;
		private final int keyLength;

		CipherTransformation(String transformation, int keyLength) {
			this.transformation = transformation;
			this.keyLength = keyLength;
		}
	}

	public static Encryptor<String, String, String> createInstance(final CipherTransformation cipherTransformation,
			final String salt, final String initVector) {
		return new Encryptor<String, String, String>() {

			@Override
			public String encrypt(String passPhrase, String data) throws Exception {
				return Base64.encodeBase64String(cipher(Cipher.ENCRYPT_MODE, passPhrase)
						.doFinal(data.getBytes(StandardCharsets.UTF_8)));
			}

			@Override
			public String decrypt(String passPhrase, String data) throws Exception {
				return new String(cipher(Cipher.DECRYPT_MODE, passPhrase).doFinal(Base64.decodeBase64(data)),
						StandardCharsets.UTF_8);
			}

			private Cipher cipher(int mode, String passPhrase) throws Exception {
				byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
						.generateSecret(new PBEKeySpec(passPhrase.toCharArray(), salt.getBytes(StandardCharsets.UTF_8),
								ITERATIONS, cipherTransformation.keyLength))
						.getEncoded();
				Cipher cipher = Cipher.getInstance(cipherTransformation.transformation);
				cipher.init(mode, new SecretKeySpec(key, "AES"),
						new IvParameterSpec(initVector.getBytes(StandardCharsets.UTF_8)));
				return cipher;
			}
		};
	}
}
