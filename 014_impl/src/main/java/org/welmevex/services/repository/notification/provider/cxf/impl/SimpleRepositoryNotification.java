/*
 * Publishes model create, delete and update events as SOAP 1.1 envelopes to a JMS topic on an
 * ActiveMQ broker, with no web-service stack. The constructor opens one connection, session and
 * topic, and all three notification methods reuse them. Each method escapes its three arguments
 * and fills the matching template. It wraps the UTF-8 bytes in a BytesMessage that carries the
 * SOAP/JMS properties set by createMessage, then sends it through a short-lived producer. The
 * methods synchronize on the instance, and close releases the session and connection once sending
 * is over.
 */
package org.welmevex.services.repository.notification.provider.cxf.impl;

import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;

import javax.jms.BytesMessage;
import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.Topic;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.welmevex.repositorynotification.RepositoryNotification;

/**
 * RepositoryNotification that is not based on CXF stack.
 *
 */
public class SimpleRepositoryNotification implements RepositoryNotification {

    /**
     * Also forms the request-URI property, which becomes "jms:topic:RepositoryNotification".
     */
    private static final String TOPIC_NAME = "RepositoryNotification";

    /**
     * These property names hold SOAP-over-JMS binding metadata that createMessage sets on each
     * outgoing message.
     */
    private static final String PROPERTY_IS_FAULT = "SOAPJMS_isFault";

    private static final String PROPERTY_BINDING_VERSION = "SOAPJMS_bindingVersion";

    private static final String PROPERTY_CONTENT_TYPE = "SOAPJMS_contentType";

    private static final String PROPERTY_REQUESTED_URI = "SOAPJMS_requestURI";

    private static final String PROPERTY_SOAP_ACTION = "SOAPJMS_soapAction";

    /**
     * Placeholders {0}, {1} and {2} take the escaped model URI, user name and session ID in that
     * order. A null argument is written by MessageFormat as the text "null".
     */
    private static final String DELETE_MSG_TEMPLATE =
            "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                    + "<soap:Body>"
                    + "<ns2:deleteModel xmlns:ns2=\"http://www.welmevex.org/RepositoryNotification/\">"
                    + "<modelUri>{0}</modelUri>"
                    + "<userName>{1}</userName>"
                    + "<sessionID>{2}</sessionID>"
                    + "</ns2:deleteModel>"
                    + "</soap:Body>"
                    + "</soap:Envelope>";

    /**
     * MessageFormat is not thread-safe; these shared instances, and the single Session, are used
     * only inside the synchronized notification methods.
     */
    private static final MessageFormat DELETE_MSG_FORMAT = new MessageFormat(DELETE_MSG_TEMPLATE);

    /**
     * Same envelope as the delete template except for the createModel operation element.
     */
    private static final String CREATE_MSG_TEMPLATE =
            "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                    + "<soap:Body>"
                    + "<ns2:createModel xmlns:ns2=\"http://www.welmevex.org/RepositoryNotification/\">"
                    + "<modelUri>{0}</modelUri>"
                    + "<userName>{1}</userName>"
                    + "<sessionID>{2}</sessionID>"
                    + "</ns2:createModel>"
                    + "</soap:Body>"
                    + "</soap:Envelope>";

    private static final MessageFormat CREATE_MSG_FORMAT = new MessageFormat(CREATE_MSG_TEMPLATE);

    /**
     * Same envelope again, with the updateModel operation element.
     */
    private static final String UPDATE_MSG_TEMPLATE =
            "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                    + "<soap:Body>"
                    + "<ns2:updateModel xmlns:ns2=\"http://www.welmevex.org/RepositoryNotification/\">"
                    + "<modelUri>{0}</modelUri>"
                    + "<userName>{1}</userName>"
                    + "<sessionID>{2}</sessionID>"
                    + "</ns2:updateModel>"
                    + "</soap:Body>"
                    + "</soap:Envelope>";

    private static final MessageFormat UPDATE_MSG_FORMAT = new MessageFormat(UPDATE_MSG_TEMPLATE);

    /**
     * Owned by this instance for its whole life and released only by close.
     */
    private final Connection connection;

    private final Session session;

    private final Topic repositoryNotificationTopic;

    /**
     * Order matters: the connection is started, then a non-transacted auto-acknowledge session is
     * opened, and the topic is created from it. Any JMSException propagates to the caller, so no
     * half-built instance is returned.
     */
    public SimpleRepositoryNotification(String notificationLocation) throws JMSException {
        ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory(notificationLocation);
        connection = factory.createConnection();
        connection.start();
        session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
        repositoryNotificationTopic = session.createTopic(TOPIC_NAME);
    }

    @Override
    public synchronized void createModel(String modelUri, String userName, String sessionID) {
        // Escaping keeps the values from breaking the envelope; for example, a modelUri of "a&b"
        // ends up as "<modelUri>a&amp;b</modelUri>".
        final String msg = CREATE_MSG_FORMAT.format(new Object[]{escapeXml(modelUri), escapeXml(userName), escapeXml(sessionID)});

        // Encoded as UTF-8 to match the charset declared in the content-type property.
        final byte[] msgBytes = msg.getBytes(StandardCharsets.UTF_8);
        try {
            // A new producer is created and closed per call, also when send throws.
            final MessageProducer producer = session.createProducer(repositoryNotificationTopic);
            try {
                final BytesMessage jmsMessage = createMessage("createModel");
                // Leaves the fresh message with an empty, writable body before the payload bytes
                // are written.
                jmsMessage.clearBody();
                jmsMessage.writeBytes(msgBytes);
                // Sent with the producer's defaults, which under JMS means persistent delivery at
                // default priority.
                producer.send(jmsMessage);
            } finally {
                producer.close();
            }
        } catch (JMSException exc) {
            // The method declares no checked exceptions, so a JMS failure reaches the caller as a
            // RuntimeException with the JMSException as its cause.
            throw new RuntimeException(exc);
        }
    }

    @Override
    public synchronized void deleteModel(String modelUri, String userName, String sessionID) {
        // Follows the same steps as createModel and differs only in the template and the action
        // name passed to createMessage.
        final String msg = DELETE_MSG_FORMAT.format(new Object[]{escapeXml(modelUri), escapeXml(userName), escapeXml(sessionID)});
        final byte[] msgBytes = msg.getBytes(StandardCharsets.UTF_8);
        try {
            final MessageProducer producer = session.createProducer(repositoryNotificationTopic);
            try {
                final BytesMessage jmsMessage = createMessage("deleteModel");
                jmsMessage.clearBody();
                jmsMessage.writeBytes(msgBytes);
                producer.send(jmsMessage);
            } finally {
                producer.close();
            }
        } catch (JMSException exc) {
            throw new RuntimeException(exc);
        }
    }

    @Override
    public synchronized void updateModel(String modelUri, String userName, String sessionID) {
        // Follows the same steps as createModel, using the update template and the updateModel
        // action.
        final String msg = UPDATE_MSG_FORMAT.format(new Object[]{escapeXml(modelUri), escapeXml(userName), escapeXml(sessionID)});

        final byte[] msgBytes = msg.getBytes(StandardCharsets.UTF_8);
        try {
            final MessageProducer producer = session.createProducer(repositoryNotificationTopic);
            try {
                final BytesMessage jmsMessage = createMessage("updateModel");
                jmsMessage.clearBody();
                jmsMessage.writeBytes(msgBytes);
                producer.send(jmsMessage);
            } finally {
                producer.close();
            }
        } catch (JMSException exc) {
            throw new RuntimeException(exc);
        }
    }

    /**
     * Escapes XML special characters so values can be embedded as element text.
     * A null value is passed through unchanged.
     */
    private static String escapeXml(final String value) {
        // Example: "<a>" becomes "&lt;a&gt;", and a value without special characters is returned
        // with the same content.
        if (value == null) {
            return null;
        }
        // The ampersand must be replaced first; otherwise the entities added by later replacements
        // would be escaped again, e.g. "<" would become "&amp;lt;".
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    /**
     * Builds an empty bytes message from the shared session and marks it as a non-fault SOAP/JMS
     * 1.0 request. The SOAP action is the service namespace followed by actionName, wrapped in
     * literal double quotes.
     */
    private BytesMessage createMessage(final String actionName) throws JMSException {
        final BytesMessage jmsMessage = session.createBytesMessage();
        jmsMessage.setBooleanProperty(PROPERTY_IS_FAULT, false);
        jmsMessage.setStringProperty(PROPERTY_BINDING_VERSION, "1.0");
        jmsMessage.setStringProperty(PROPERTY_REQUESTED_URI, "jms:topic:" + TOPIC_NAME);
        jmsMessage.setStringProperty(PROPERTY_CONTENT_TYPE, "text/xml; charset=UTF-8");
        jmsMessage.setStringProperty(PROPERTY_SOAP_ACTION, "\"http://www.welmevex.org/RepositoryNotification/" + actionName + "\"");
        return jmsMessage;
    }

    /**
     * Closes the JMS connection and session.
     *
     * @throws JMSException
     */
    public void close() throws JMSException {
        // The session is closed before the connection that created it. Calling a notification
        // method after close fails with a JMSException, which is wrapped as a RuntimeException.
        session.close();
        connection.close();
    }
}
