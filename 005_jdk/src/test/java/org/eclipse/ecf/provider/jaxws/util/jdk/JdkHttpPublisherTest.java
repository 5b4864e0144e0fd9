/*
 * Tests JdkHttpPublisher over HTTPS, using a fresh key pair that keytool writes into the temporary
 * directory before each test. The same keystore becomes the default trust source for
 * HttpsURLConnection so that clients accept the self-signed certificate, and restore puts back the
 * previous factory and clears every system property the tests set. One test gives the publisher
 * the keystore through a configuration file location with SSL properties. The other relies on the
 * javax.net.ssl system properties and expects publishing to fail until the password is set as
 * well.
 */
package org.eclipse.ecf.provider.jaxws.util.jdk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assumptions.abort;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Path;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.xml.namespace.QName;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Service;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.welmevex.core.lib.configuration.WelmeVexConfiguration;

import config.ConfigFactory;
import config.ConfigModel;
import config.Location;
import config.LocationProperty;

public class JdkHttpPublisherTest {

	/**
	 * Serves as both the store password and the key password of the generated keystore.
	 */
	private static final String PASSWORD = "changeit";

	@TempDir
	Path dir;

	private SSLSocketFactory defaultFactory;

	@BeforeEach
	public void trustTestKeyStore() throws Exception {
		File keyStore = dir.resolve("server.jks").toFile();
		Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "server",
				"-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
				"-storetype", "JKS", "-keystore", keyStore.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD)
				.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		// Setup fails if keytool exits with a non-zero status.
		assertEquals(0, keytool.waitFor());
		KeyStore store = KeyStore.getInstance("JKS");
		try (InputStream in = new FileInputStream(keyStore)) {
			store.load(in, PASSWORD.toCharArray());
		}
		TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trust.init(store);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(null, trust.getTrustManagers(), null);
		// Saves the JVM-wide default so that restore can put it back; otherwise the setting would
		// carry over into later tests.
		defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
		HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
	}

	@AfterEach
	public void restore() {
		HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
		System.clearProperty(WelmeVexConfiguration.CONFIG_FILE_PROPERTY);
		System.clearProperty("javax.net.ssl.keyStore");
		System.clearProperty("javax.net.ssl.keyStorePassword");
	}

	@Test
	public void secureRepositoryUsesConfiguredKeyStore() throws Exception {
		String url = "https://127.0.0.1:" + freePort() + "/repository";
		ConfigModel model = ConfigFactory.eINSTANCE.createConfigModel();
		Location location = ConfigFactory.eINSTANCE.createLocation();
		location.setName("secureRepositoryLocation");
		location.setLocation(url);
		// The keystore is named only by its file name, server.jks, which lies in the same
		// directory as the configuration file written below.
		location.getProperty().add(property("SSLKeyStore", "server.jks"));
		location.getProperty().add(property("SSLKeyStorePassword", PASSWORD));
		model.getLocation().add(location);
		Resource resource = new XMIResourceImpl(URI.createFileURI(dir.resolve("welmevex.config").toString()));
		resource.getContents().add(model);
		resource.save(null);
		// Points the configuration at the saved file; restore clears this property again.
		System.setProperty(WelmeVexConfiguration.CONFIG_FILE_PROPERTY, dir.resolve("welmevex.config").toString());

		assertEchoes(url);
	}

	@Test
	public void otherHttpsLocationUsesSystemKeyStore() throws Exception {
		System.setProperty("javax.net.ssl.keyStore", dir.resolve("server.jks").toString());
		String url = "https://127.0.0.1:" + freePort() + "/other";
		Endpoint endpoint = Endpoint.create(new EchoImpl());
		// With a keystore path set but no password, publishing must throw.
		assertThrows(RuntimeException.class, () -> new JdkHttpPublisher().publish(endpoint, url));

		System.setProperty("javax.net.ssl.keyStorePassword", PASSWORD);
		assertEchoes(url);
		// without a port the default 443 is bound, which needs a privileged user
		try (ServerSocket socket = new ServerSocket(443)) {
		} catch (IOException exc) {
			abort("port 443 cannot be bound");
		}
		assertEchoes("https://127.0.0.1/other");
	}

	private void assertEchoes(String url) throws Exception {
		Endpoint endpoint = Endpoint.create(new EchoImpl());
		new JdkHttpPublisher().publish(endpoint, url);
		try {
			// Builds a client from the published WSDL; the QName must match EchoImpl's namespace
			// and service name.
			Echo echo = Service.create(new URL(url + "?wsdl"), new QName("urn:echo", "EchoService")).getPort(Echo.class);
			// EchoImpl reverses its input, so "hello" comes back as "olleh".
			assertEquals("olleh", echo.echo("hello"));
		} finally {
			endpoint.stop();
		}
	}

	private static LocationProperty property(String key, String value) {
		LocationProperty property = ConfigFactory.eINSTANCE.createLocationProperty();
		property.setKey(key);
		property.setValue(value);
		return property;
	}

	private static int freePort() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}
}
