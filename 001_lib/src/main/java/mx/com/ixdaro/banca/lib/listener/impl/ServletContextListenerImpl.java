/*
 * Bootstraps the web application when the servlet container starts it. A properties file named by
 * the appConfigURL context parameter drives optional log4j setup and the lookup of an
 * ApplicationProperties bean in the Spring web context. The main file, every listed plain resource
 * and any listed encrypted resources are then registered in that bean by name. Encrypted resources
 * are opened with an AES key whose pass phrase, salt and init vector are stored RSA-encrypted and
 * Base64-encoded in the main file. Any failure is logged and rethrown as an Error; shutdown only
 * logs.
 */
package mx.com.ixdaro.banca.lib.listener.impl;

import java.io.ByteArrayInputStream;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import mx.com.ixdaro.banca.lib.endpoint.AbstractEndpoint;
import mx.com.ixdaro.lib.exception.InitializationException;
import mx.com.ixdaro.lib.file.FileUtils;
import mx.com.ixdaro.lib.resources.ApplicationProperties;
import mx.com.ixdaro.security.lib.crypto.encryptor.Encryptor;
import mx.com.ixdaro.security.lib.crypto.encryptor.asymmetric.AsymmetricKeyEncryptorFactory;
import mx.com.ixdaro.security.lib.crypto.encryptor.symmetric.AESEncryptorFactory;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.configuration.AbstractFileConfiguration;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.lang.text.StrBuilder;
import org.apache.log4j.Logger;
import org.apache.log4j.xml.DOMConfigurator;
import org.springframework.util.ResourceUtils;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class ServletContextListenerImpl implements ServletContextListener{
	
	private static Logger logger = Logger.getLogger(AbstractEndpoint.class);
	/**
	 * Registry filled during startup; it is the Spring bean named in the configuration, so the IoC
	 * container owns its lifetime.
	 */
	private ApplicationProperties appProps;
	/**
	 * RSA encryptor used only to unwrap the AES pass phrase, salt and init vector; stays null when
	 * no encrypted resources are configured.
	 */
	private Encryptor<byte[], byte[], byte[]> asymmetricEncryptor;
	/**
	 * AES encryptor built from the unwrapped salt and init vector, then reused for every encrypted
	 * resource.
	 */
	private Encryptor<String, String, String> symmetricEncryptor;
	
	/**
	 * Runs once at deployment; each step checks its input and throws InitializationException, so
	 * startup stops at the first missing or malformed setting.
	 */
	@Override
	public void contextInitialized(ServletContextEvent sce) {
		final ServletContext sc = sce.getServletContext();		
		try{
			
			logger.info("Starting ".concat(String.valueOf(sc.getServletContextName())).concat(" context initialization... "));
			// Read from the context parameters of the deployment descriptor; a blank or missing
			// value reaches the outermost else and aborts startup.
			String appConfigURL = sc.getInitParameter("appConfigURL");
			
			if (StringUtils.isNotBlank(appConfigURL)) {
				logger.info("Looking for application configuration resource at: ".concat(appConfigURL));
				
				// ResourceUtils accepts classpath: pseudo-URLs as well as standard URLs such as
				// file: or http:, so the file may live inside or outside the archive.
				if(ResourceUtils.isUrl(appConfigURL)){
					
					AbstractFileConfiguration config = new PropertiesConfiguration(ResourceUtils.getURL(appConfigURL));
					logger.info("Application configuration successfully loaded, initializing resources...");
					
					// Logging is configured first so every later message of this method follows
					// the loaded log4j XML; the primitive getBoolean throws if the key is absent,
					// which fails startup.
					if(config.getBoolean("application.context.logging.init")) {
						String loggingConfigURL = config.getString("application.context.logging.resource.url");
						
						// A blank or missing logging URL stops startup once logging has been
						// requested.
						if (!StringUtils.isNotBlank(loggingConfigURL)) {
							throw new InitializationException("Unable to get logging configuration resource URL from configuration");
						}
						
						logger.info("Looking for logging configuration resource at: ".concat(loggingConfigURL));
						
						if(ResourceUtils.isUrl(loggingConfigURL)) {
							DOMConfigurator.configure(ResourceUtils.getURL(loggingConfigURL));
							logger.info("Logging framework successfully configured");
						}else{
							throw new InitializationException("Invalid logging configuration resource URL: ".concat(loggingConfigURL));
						}
					} else {
						logger.info("Logging framework initialization disabled");
					}
					
					String appPropsCtxtName = config.getString("application.context.properties.ioc.name");
					String appPropsCtxtCharset = config.getString("application.context.properties.encoding.charset");
					// Several resource URLs may be given as a list value; they are loaded one by
					// one in the order listed.
					String[] resourceURLs = config.getStringArray("application.context.properties.resource.url");

					if (StringUtils.isBlank(appPropsCtxtName)) {
						throw new InitializationException("Unable to get application properties context name from configuration");
					}
					
					if (StringUtils.isBlank(appPropsCtxtCharset)) {
						throw new InitializationException("Unable to get application properties context charset from configuration");				
					}
					
					if(ArrayUtils.isEmpty(resourceURLs)){
						throw new InitializationException("Unable to get application resource(s) URL(s) from configuration");
					}
			
					logger.info("Looking for application properties instance into IoC context...");
					// Needs the Spring root web context to exist already; when none is registered
					// this returns null and the getBean call fails into the catch block.
					WebApplicationContext wac = WebApplicationContextUtils.getWebApplicationContext(sc);
					
					appProps = wac.getBean(appPropsCtxtName, ApplicationProperties.class);
					
					if(appProps != null) {
						
						logger.info("Application properties successfully instantiated, looking for resource(s)...");
						// Registers the main configuration itself, under its own
						// application.resource.name, before any resource.
						appProps.addConfiguration(config, config.getString("application.resource.name"));
						logger.info(String.valueOf(resourceURLs.length).concat(" application resource(s) found, loading into application ..."));
						
						// Loading application resource(s)
						for (String resourceURL : resourceURLs) {
							logger.info("Looking for application resource at: ".concat(resourceURL));
							
							if(ResourceUtils.isUrl(resourceURL)) {
								// The empty constructor is used so the charset can be set before
								// load; constructing from the URL would parse the file immediately
								// with the default encoding.
								AbstractFileConfiguration pc = new PropertiesConfiguration();
								pc.setEncoding(appPropsCtxtCharset);
								pc.load(ResourceUtils.getURL(resourceURL));
								
								// Each resource names itself through its own
								// application.resource.name key; resources sharing a name are all
								// passed to addConfiguration, which decides the outcome.
								appProps.addConfiguration(pc, pc.getString("application.resource.name"));
								
								// Produces a line such as "Application resource: Rates
								// successfully loaded" from the resource's title key.
								StrBuilder sb = new StrBuilder("Application resource:");
								sb.appendSeparator(" ");
								sb.append(pc.getString("application.resource.title"));
								sb.appendSeparator(" ");
								sb.append("successfully loaded");
								logger.info(sb.toString());
							}else{
								throw new InitializationException("Invalid application resource URL: ".concat(resourceURL));
							}
						}

						// Decryption below runs only when appProps reports at least one
						// configuration; the list of encrypted URLs comes from the main file.
						logger.info("Application resource(s) successfully loaded, initializing other component(s)...");

						// Decrypting resources (if apply)
						if (appProps.getNumberOfConfigurations() > NumberUtils.INTEGER_ZERO) {
							logger.info("Looking for encrypted application resources in configuration...");

							String[] encryptedResources = config.getStringArray("application.context.properties.resource.url.encrypted");

							// With no encrypted URLs configured this block is skipped and neither
							// encryptor is created.
							if (ArrayUtils.isNotEmpty(encryptedResources)) {
								String keyURL = config.getString("application.context.properties.resource.url.encrypted.key");
								logger.info("Found ".concat(String.valueOf(encryptedResources.length)).concat(" encrypted application resource(s),")
										.concat(" looking for decryption key at: ").concat(String.valueOf(keyURL)));
								
								// If keyURL is missing or not a URL, nothing is thrown and the
								// encrypted resources are simply not loaded.
								if (ResourceUtils.isUrl(keyURL)) {
									logger.info("Looking for decryption pass phrase...");
									
									String encryptedPassPhrase = config.getString("application.context.properties.resource.url.encrypted.phrase");
									String encryptedPassSalt = config.getString("application.context.properties.resource.url.encrypted.salt");
									String encryptedPassinitVector = config.getString("application.context.properties.resource.url.encrypted.initVector");
									
									// Phrase, then salt, then init vector are checked; the first
									// blank one throws with its own message.
									if (StringUtils.isNotBlank(encryptedPassPhrase)) {
										logger.info("Decryption pass phrase found, decrypting resources...");
										
										if (StringUtils.isNotBlank(encryptedPassSalt)) {
											logger.info("Decryption pass salt found, decrypting resources...");
											
											if (StringUtils.isNotBlank(encryptedPassinitVector)) {
												logger.info("Decryption pass init vector found, decrypting resources...");
												
												// Decrypting pass phrase, salt and init vector with asymmetric encryptor
												byte[] keyBytes = FileUtils.readFileContent(ResourceUtils.getURL(keyURL).openStream(), true);
												// The key file read just above holds Base64 text,
												// decoded again before each decrypt call; RSA with
												// ECB and PKCS1 padding unwraps the three secrets.
												asymmetricEncryptor = AsymmetricKeyEncryptorFactory.createInstance(AsymmetricKeyEncryptorFactory.CipherTransformation.RSAWithECBAndPKCS1Padding);
												
												// Each result is raw bytes: the phrase is later
												// passed to every AES decrypt, while salt and init
												// vector become Strings in the platform default
												// charset to build the AES-256-CBC encryptor.
												byte[] decryptedPhrase = asymmetricEncryptor.decrypt(Base64.decodeBase64(keyBytes), Base64.decodeBase64(encryptedPassPhrase));
												byte[] decryptedSalt = asymmetricEncryptor.decrypt(Base64.decodeBase64(keyBytes), Base64.decodeBase64(encryptedPassSalt));
												byte[] decryptedInitVector = asymmetricEncryptor.decrypt(Base64.decodeBase64(keyBytes), Base64.decodeBase64(encryptedPassinitVector));
												
												// Creating symmetric encryptor used to decrypt the resources
												symmetricEncryptor = AESEncryptorFactory.createInstance(AESEncryptorFactory.CipherTransformation.AES_256_CBC_PKCS5Padding,
														new String(decryptedSalt), new String(decryptedInitVector));
												
												// If any unwrapped value is empty, the loop is
												// skipped without an error and no encrypted resource
												// is loaded.
												if(ArrayUtils.isNotEmpty(decryptedPhrase)
														&& ArrayUtils.isNotEmpty(decryptedSalt)	&& ArrayUtils.isNotEmpty(decryptedInitVector)) {
													
													for (String encryptedResource : encryptedResources) {
														logger.info("Looking for encrypted resource at: ".concat(encryptedResource));
														if (ResourceUtils.isUrl(encryptedResource)) {
															
															// Each resource file holds Base64 ciphertext: it is
															// read fully, decoded to bytes, then wrapped as a
															// String for the String-based decrypt together with
															// the pass phrase.
															byte[] decodedContent = Base64.decodeBase64(FileUtils.readFileContent(ResourceUtils.getURL(encryptedResource).openStream(), true));
															String decryptedContent = symmetricEncryptor.decrypt(new String(decryptedPhrase), new String(decodedContent));
															
															PropertiesConfiguration pc = new PropertiesConfiguration();
															pc.setEncoding(appPropsCtxtCharset);
															// The plaintext is encoded back with the configured
															// charset and parsed from memory, so no decrypted
															// copy is written to a file.
															pc.load(new ByteArrayInputStream(decryptedContent.getBytes(appPropsCtxtCharset)));
															
															// Encrypted resources are registered the same way as
															// plain ones, after all of them.
															appProps.addConfiguration(pc, pc.getString("application.resource.name"));
															
															StrBuilder sb = new StrBuilder("Encrypted resource:");
															sb.appendSeparator(" ");
															sb.append(pc.getString("application.resource.title"));
															sb.appendSeparator(" ");
															sb.append("successfully loaded");
															logger.info(sb.toString());
														}else{
															throw new InitializationException("Invalid encrypted resource URL: ".concat(encryptedResource));
														}
													}
													
													logger.info("Encrypted application resource(s) successfully loaded");
												}
											}else{
												throw new InitializationException("Invalid decryption init vector: ".concat(String.valueOf(encryptedPassinitVector)));
											}
										}else{
											throw new InitializationException("Invalid decryption salt : ".concat(String.valueOf(encryptedPassSalt)));
										}
									}else{
										throw new InitializationException("Invalid decryption pass phrase: ".concat(String.valueOf(encryptedPassPhrase)));
									}
								}
							}
						}

						logger.info(String.valueOf(sc.getServletContextName()).concat(" context successfully initialized"));
					}else{
						throw new InitializationException("Unable to get application properties intance from IoC context");
					}
				}else{
					throw new InitializationException("Invalid application configuration resource URL: ".concat(appConfigURL));
				}
			}else{
				throw new InitializationException("Unable to get application configuration resource URL from web context");
			}
		}catch(Exception e){
			// Every failure, including InitializationException and I/O or crypto errors, is logged
			// and rethrown wrapped in an Error, so it leaves the listener as an unchecked
			// throwable.
			logger.error(String.valueOf(sc.getServletContextName()).concat(" context initialization failed"), e);
			throw new Error(e);
		}
	}

	/**
	 * Only logs at shutdown; the fields and the bean are not released explicitly here.
	 */
	@Override
	public void contextDestroyed(ServletContextEvent sce) {
		ServletContext sc = sce.getServletContext();		
		try{
			logger.info(String.valueOf(sc.getServletContextName()).concat(" context successfully destroyed"));
		}catch(Exception e){
			logger.error(String.valueOf(sc.getServletContextName()).concat(" context destruction failed"), e);
			throw new Error(e);
		}
	}
}
