/*
 * Publishes a JAX-WS Endpoint at a URL string, hosting it over plain HTTP or TLS depending on the
 * URL's protocol. For https URLs, publishSecure takes the keystore path and password from one of
 * two places. When the URL equals the configured secure repository location, they come from the
 * repository configuration; otherwise they come from the javax.net.ssl system properties. It then
 * builds an SSLContext, starts a JDK HttpsServer on the URL's host and port, and attaches the
 * endpoint to a context at the URL's path. Checked failures are rethrown wrapped in
 * RuntimeException.
 */
package org.eclipse.ecf.provider.jaxws.util.jdk;

import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import config.LocationProperty;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.xml.ws.Endpoint;

import org.eclipse.ecf.provider.jaxws.util.EndpointPublisher;
import org.welmevex.core.lib.configuration.WelmeVexConfiguration;
import org.welmevex.core.lib.configuration.WelmeVexException;
import org.welmevex.core.lib.util.AbstractLocationsUtil;
import org.welmevex.core.lib.util.LocationsUtilFactory;

/**
 * Holds no state; each https publish creates and starts its own server.
 */
public class JdkHttpPublisher implements EndpointPublisher {

    private static final String SSL_CONTEXT_ALGORITHM_TLS = "TLS";
    private static final String KEY_STORE_TYPE_JKS = "JKS";
    private static final String KEY_STORE_PROPERTY = "javax.net.ssl.keyStore";
    private static final String KEY_STORE_PSWD_PROPERTY = "javax.net.ssl.keyStorePassword";
    private static final String HTTPS = "https";

   
    /**
     * Parses the string first, so a malformed URL fails before anything is published.
     */
    @Override
    public void publish(Endpoint ep, String urlStr) {
        
        URL url;
        try {
            url = new URL(urlStr);
        } catch (MalformedURLException exc) {
            throw new RuntimeException(exc);
        }
        
      
        if (url.getProtocol().equals(HTTPS)) {
            try {
                publishSecure(url, ep);
            } catch (IOException | WelmeVexException | UnrecoverableKeyException | NoSuchAlgorithmException | KeyStoreException | CertificateException | KeyManagementException exc) {
                throw new RuntimeException(exc);
            }
        } else {
            ep.publish(urlStr);
        }
    }
    
    private void publishSecure(URL url, Endpoint endpoint) throws WelmeVexException, IOException, NoSuchAlgorithmException, KeyStoreException, CertificateException, UnrecoverableKeyException, KeyManagementException {
        
        String keyStoreFile = null;
        String keyPass = null;
        
        // The secure repository endpoint takes its keystore from the WelmeVex configuration. Every
        // other HTTPS endpoint uses the standard javax.net.ssl system properties.
        if (isSecureRepository(url)) {
            keyStoreFile = getWelmeVexKeyStoreFile();
            keyPass = getWelmeVexKeyPass();
        } else {
            keyStoreFile = getKeystoreFile();
            keyPass = getKeyPass();
            // A keystore path without a password fails here. When neither property is set, both
            // values stay null and no key managers are built.
            if (keyStoreFile != null && keyPass == null) {
                throw new RuntimeException("System Property javax.net.ssl.keyStorePassword must be set");
            }
        }
        
        KeyManager keyManagers[] = null;
        // The store is read as JKS, and one password unlocks both the store and its keys. The
        // try-with-resources block closes the file even when load throws.
        if (keyStoreFile != null && !keyStoreFile.isEmpty()) {
            KeyManagerFactory keyFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            KeyStore store = KeyStore.getInstance(KEY_STORE_TYPE_JKS);
            try (FileInputStream in = new FileInputStream(keyStoreFile)) {
                store.load(in, keyPass.toCharArray());
            }
            keyFactory.init(store, keyPass.toCharArray());
            keyManagers = keyFactory.getKeyManagers();
        }

        TrustManagerFactory trustFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The typed null selects the init(KeyStore) overload, and null makes the factory use the
        // JVM's default trust store.
        KeyStore nullKeyStore = null;
        trustFactory.init(nullKeyStore);
        TrustManager[] trustManagers = trustFactory.getTrustManagers();

        SSLContext ssl = SSLContext.getInstance(SSL_CONTEXT_ALGORITHM_TLS);
        // keyManagers is still null here when no keystore file was given.
        ssl.init(keyManagers, trustManagers, new SecureRandom());

        HttpsConfigurator configurator = new HttpsConfigurator(ssl);
        // The host name is resolved to an address, so the server binds that address rather than
        // every interface.
        InetAddress hostname = InetAddress.getByName(url.getHost());
        int port = url.getPort() != -1 ? url.getPort() : url.getDefaultPort();
        // Binds to the host and port taken from the URL; a URL without an explicit port binds the
        // https default port 443.
        HttpsServer httpsServer = HttpsServer.create(new InetSocketAddress(hostname, port), port);
        httpsServer.setHttpsConfigurator(configurator);

        String urlPath = url.getPath();
        HttpContext httpContext = httpsServer.createContext(urlPath);
        httpsServer.start();

        endpoint.publish(httpContext);
        
    }

    /**
     * Reads SSLKeyStorePassword under secureRepositoryLocation. A missing property raises
     * IllegalStateException.
     */
    private String getWelmeVexKeyPass() throws WelmeVexException {
        LocationProperty prop = WelmeVexConfiguration.getLocationProperty("secureRepositoryLocation", "SSLKeyStorePassword");
        if (prop == null) {
            throw new IllegalStateException("Repository property SSLKeyStorePasswordis not configured");
        }
        return prop.getValue();
    }

    private String getWelmeVexKeyStoreFile() throws WelmeVexException {
        LocationProperty prop = WelmeVexConfiguration.getLocationProperty("secureRepositoryLocation", "SSLKeyStore");
        if (prop == null) {
            throw new IllegalStateException("Repository property SSLKeyStoreis not configured");
        }
        // The configured value is passed through getAbsoluteConfigFilePath before it is used as
        // the keystore path.
        return WelmeVexConfiguration.getAbsoluteConfigFilePath(prop.getValue());
    }

    /**
     * Compares the whole endpoint URL, path included, with the external form of the secure
     * repository location. A location that cannot be parsed means the endpoint is treated as
     * ordinary and uses the system properties.
     */
    private boolean isSecureRepository(URL url) {
        AbstractLocationsUtil locationsUtil = LocationsUtilFactory.getInstance().getLocationsUtil();
        String repoLocation = locationsUtil.getSecureRepositoryLocation();
        repoLocation = AbstractLocationsUtil.getExternalLocation(repoLocation);
        URL repoUrl;
        try {
            repoUrl = new URL(repoLocation);
        } catch (MalformedURLException e) {
            return false;
        }
        return url.equals(repoUrl);
    }

    /**
     * Returns null when the property is unset; publishSecure rejects that only if a keystore path
     * is set.
     */
    private String getKeyPass() throws WelmeVexException {
        return System.getProperty(KEY_STORE_PSWD_PROPERTY);
    }

    private String getKeystoreFile() {
        return System.getProperty(KEY_STORE_PROPERTY);
    }
    
}
