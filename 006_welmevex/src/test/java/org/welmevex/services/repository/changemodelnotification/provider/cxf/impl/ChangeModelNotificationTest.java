/*
 * Runs the change model notification Activator against an embedded message broker on a free
 * loopback port, whose address is given through a saved configuration file location. The test
 * subscribes to the RepositoryChangeModelNotification topic, calls the service that the activator
 * exposes, and checks the resulting JMS message: its SOAP action property, a two-part MIME body
 * whose envelope carries the escaped message ID and model location and refers to the attachment by
 * content ID, and the attachment bytes. It also checks that the service closes the attachment
 * stream and that calls fail after the activator stops.
 */
package org.welmevex.services.repository.changemodelnotification.provider.cxf.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.jms.BytesMessage;
import javax.jms.Connection;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.mail.BodyPart;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;
import org.welmevex.activemq.broker.WelmeVexMessageBroker;
import org.welmevex.repositorychangemodelnotification.RepositoryChangeModelNotification;

import config.ConfigFactory;
import config.ConfigModel;
import config.Location;

class ChangeModelNotificationTest {

	@Test
	void activatorRegistersServiceThatSendsTheChangeModelAsMultipart(@TempDir Path dir) throws Exception {
		int port;
		// A backlog of 1 on the loopback address is enough, since the socket only serves to find a
		// free port for the broker.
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
		// Points the configuration at the saved file; this is cleared in finally so that other
		// tests are not affected.
		System.setProperty("welmevex.config", dir.resolve("welmevex.config").toString());

		// BundleContext stub in which every method returns a ServiceRegistration proxy whose own
		// methods return null, so the activator can register services without an OSGi framework.
		BundleContext context = (BundleContext) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { BundleContext.class }, (p, method, args) -> Proxy.newProxyInstance(
						getClass().getClassLoader(), new Class<?>[] { ServiceRegistration.class }, (p2, m2, a2) -> null));
		WelmeVexMessageBroker broker = new WelmeVexMessageBroker(address);
		broker.start();
		Activator activator = new Activator();
		Connection connection = new ActiveMQConnectionFactory(address).createConnection();
		try {
			activator.start(context);
			connection.start();
			Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			// The consumer subscribes before the service is called, because a topic delivers only
			// to subscribers that exist when a message is sent.
			MessageConsumer consumer = session.createConsumer(session.createTopic("RepositoryChangeModelNotification"));

			Path content = Files.writeString(dir.resolve("change.xmi"), "<change a=\"1\"/>");
			// A one-element array lets the anonymous stream below record that it was closed from
			// inside its inner class.
			boolean[] closed = new boolean[1];
			RepositoryChangeModelNotification service = Activator.getDefault().getNotificationService();
			// The message ID "m<1>" holds characters that must be escaped in XML; the wrapped
			// stream records whether the sender closes it.
			service.commitChangeModel("m<1>", "http://a/m.xmi", new DataHandler(new FileDataSource(content.toFile()) {
				@Override
				public InputStream getInputStream() throws IOException {
					return new FilterInputStream(super.getInputStream()) {
						@Override
						public void close() throws IOException {
							closed[0] = true;
							super.close();
						}
					};
				}
			}));
			// The service must already have closed the attachment stream when commitChangeModel
			// returns.
			assertTrue(closed[0]);

			// Waits up to ten seconds for the message.
			BytesMessage message = (BytesMessage) consumer.receive(10000);
			// The whole body is read into an array sized from the reported body length.
			byte[] body = new byte[(int) message.getBodyLength()];
			message.readBytes(body);
			// The SOAP action is expected wrapped in double quotes.
			assertEquals("\"http://www.welmevex.org/RepositoryChangeModelNotification/commitChangeModel\"",
					message.getStringProperty("SOAPJMS_soapAction"));
			MimeMultipart multipart = new MimeMultipart(
					new ByteArrayDataSource(body, message.getStringProperty("SOAPJMS_contentType")));
			assertEquals(2, multipart.getCount());
			String envelope = new String(multipart.getBodyPart(0).getInputStream().readAllBytes(), StandardCharsets.UTF_8);
			// "m<1>" must appear escaped as "m&lt;1&gt;".
			assertTrue(envelope.contains("<messageID>m&lt;1&gt;</messageID><modelLocation>http://a/m.xmi</modelLocation>"), envelope);
			BodyPart attachment = multipart.getBodyPart(1);
			String contentId = attachment.getHeader("Content-ID")[0];
			// The Content-ID header is wrapped in angle brackets; removing the first and last
			// character, for example "<abc>" to "abc", gives the id that the envelope refers to as
			// "cid:abc".
			assertTrue(envelope.contains("href=\"cid:" + contentId.substring(1, contentId.length() - 1) + "\""), envelope);
			assertEquals("<change a=\"1\"/>",
					new String(attachment.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim());

			// stop closes the service's session, so it sends no more
			activator.stop(context);
			assertThrows(RuntimeException.class, () -> service.commitChangeModel("m2", "http://a/m.xmi",
					new DataHandler(new FileDataSource(content.toFile()))));
		} finally {
			connection.close();
			// Stops the activator even if the test failed earlier; on success this is a second
			// stop call.
			activator.stop(context);
			broker.stop();
			System.clearProperty("welmevex.config");
		}
	}
}
