/*
 * Starts a local message broker on a free loopback port and writes a config whose
 * "notificationLocation" names that broker. It then starts the bundle's Activator with a proxy
 * BundleContext that records the registered service object. The test calls the three notification
 * operations on that service and reads three messages from the "RepositoryNotification" topic.
 * Each message must carry the SOAP body with the XML-escaped arguments and the SOAP/JMS properties
 * for action, request URI and content type. The finally block closes the JMS connection, stops the
 * activator, then the broker, and clears the config property.
 */
package org.welmevex.services.repository.notification.provider.cxf.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import javax.jms.BytesMessage;
import javax.jms.Connection;
import javax.jms.MessageConsumer;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;
import org.welmevex.activemq.broker.WelmeVexMessageBroker;
import org.welmevex.repositorynotification.RepositoryNotification;

import config.ConfigFactory;
import config.ConfigModel;
import config.Location;

class RepositoryNotificationTest {

	@Test
	void activatorRegistersServiceThatSendsEachEventOnTheTopic(@TempDir Path dir) throws Exception {
		int port;
		// Binding to port 0 lets the system pick a free port; the socket is closed at once so the
		// broker can bind that port.
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			port = socket.getLocalPort();
		}
		String address = "tcp://127.0.0.1:" + port;
		ConfigModel model = ConfigFactory.eINSTANCE.createConfigModel();
		Location location = ConfigFactory.eINSTANCE.createLocation();
		location.setName("notificationLocation");
		location.setLocation(address);
		model.getLocation().add(location);
		Resource resource = new XMIResourceImpl(URI.createFileURI(dir.resolve("welmevex.config").toString()));
		resource.getContents().add(model);
		resource.save(null);
		System.setProperty("welmevex.config", dir.resolve("welmevex.config").toString());

		Object[] registered = new Object[1];
		// Every call on this context is treated as a registration: its second argument is kept as
		// the service, and a registration proxy whose methods all return null is handed back.
		BundleContext context = (BundleContext) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { BundleContext.class }, (p, method, args) -> {
					registered[0] = args[1];
					return Proxy.newProxyInstance(getClass().getClassLoader(),
							new Class<?>[] { ServiceRegistration.class }, (p2, m2, a2) -> null);
				});
		WelmeVexMessageBroker broker = new WelmeVexMessageBroker(address);
		broker.start();
		Activator activator = new Activator();
		Connection connection = new ActiveMQConnectionFactory(address).createConnection();
		try {
			activator.start(context);
			RepositoryNotification service = (RepositoryNotification) registered[0];
			connection.start();
			Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			// The subscription exists before any event is sent; a plain topic subscriber receives
			// only messages published while it is subscribed.
			MessageConsumer consumer = session.createConsumer(session.createTopic("RepositoryNotification"));

			// '&', '<' and '>' in the URI must arrive escaped as &amp;, &lt; and &gt; inside the
			// modelUri element.
			service.createModel("http://a/m.xmi?x=1&y=<2>", "bob", "s1");
			service.updateModel("http://a/m.xmi", "ann", "s2");
			service.deleteModel("http://a/m.xmi", "bob", "s3");
			for (String[] expected : new String[][] { { "createModel", "http://a/m.xmi?x=1&amp;y=&lt;2&gt;", "bob", "s1" },
					{ "updateModel", "http://a/m.xmi", "ann", "s2" }, { "deleteModel", "http://a/m.xmi", "bob", "s3" } }) {
				// Waits up to 10 000 ms for each message; the loop expects them in call order:
				// create, update, delete.
				BytesMessage message = (BytesMessage) consumer.receive(10000);
				// The body is read as raw bytes and decoded as UTF-8, the charset named in the
				// content type checked below.
				byte[] body = new byte[(int) message.getBodyLength()];
				message.readBytes(body);
				String text = new String(body, StandardCharsets.UTF_8);
				assertTrue(text.contains("<ns2:" + expected[0] + " xmlns:ns2=\"http://www.welmevex.org/RepositoryNotification/\">"
						+ "<modelUri>" + expected[1] + "</modelUri><userName>" + expected[2] + "</userName><sessionID>"
						+ expected[3] + "</sessionID>"), text);
				// The SOAP action property keeps double quotes around the action URI.
				assertEquals("\"http://www.welmevex.org/RepositoryNotification/" + expected[0] + "\"",
						message.getStringProperty("SOAPJMS_soapAction"));
				assertEquals("jms:topic:RepositoryNotification", message.getStringProperty("SOAPJMS_requestURI"));
				assertEquals("text/xml; charset=UTF-8", message.getStringProperty("SOAPJMS_contentType"));
			}
		} finally {
			connection.close();
			activator.stop(context);
			broker.stop();
			System.clearProperty("welmevex.config");
		}
	}
}
