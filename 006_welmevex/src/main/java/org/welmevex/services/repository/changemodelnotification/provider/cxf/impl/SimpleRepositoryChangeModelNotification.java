/*
 * Publishes each commitChangeModel call as a SOAP-over-JMS message on an ActiveMQ topic instead of
 * making a direct SOAP call. The constructor opens one connection, one non-transacted
 * auto-acknowledge session and the topic, and every call shares them until close. Each call builds
 * a multipart/related MTOM body by hand: an envelope part that refers to the attachment by
 * Content-ID, then the raw attachment bytes, then a closing boundary. It also sets the SOAPJMS
 * properties that describe that body to a SOAP/JMS receiver.
 */
package org.welmevex.services.repository.changemodelnotification.provider.cxf.impl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.UUID;

import javax.activation.DataHandler;
import javax.jms.BytesMessage;
import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.Topic;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.welmevex.repositorychangemodelnotification.RepositoryChangeModelNotification;

public class SimpleRepositoryChangeModelNotification implements RepositoryChangeModelNotification {

    /**
     * createMessage repeats this name as a literal in the request URI, so the two must be changed
     * together.
     */
    private static final String TOPIC_NAME = "RepositoryChangeModelNotification";

    /**
     * These are the five property names createMessage sets on every message.
     */
    private static final String PROPERTY_IS_FAULT = "SOAPJMS_isFault";

    private static final String PROPERTY_BINDING_VERSION = "SOAPJMS_bindingVersion";

    private static final String PROPERTY_CONTENT_TYPE = "SOAPJMS_contentType";

    private static final String PROPERTY_REQUESTED_URI = "SOAPJMS_requestURI";

    private static final String PROPERTY_SOAP_ACTION = "SOAPJMS_soapAction";

    /**
     * Opened once in the constructor and released only by close.
     */
    private final Connection connection;

    private final Session session;

    private final Topic notificationTopic;

    private static final String MSG_TEMPLATE = "\n--uuid:{0}\nContent-Type: application/xop+xml; charset=UTF-8; type=\"text/xml\"\n"
            + "Content-Transfer-Encoding: binary\n" + "Content-ID: <root.message@cxf.apache.org>\n\n"
            + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
            + "<soap:Body><ns2:commitChangeModel xmlns:ns2=\"http://www.welmevex.org/RepositoryChangeModelNotification/\">"
            + "<messageID>{2}</messageID><modelLocation>{3}</modelLocation><changeModelContent><xop:Include xmlns:xop=\"http://www.w3.org/2004/08/xop/include\" href=\"cid:{1}@cxf.apache.org\"/></changeModelContent>"
            + "</ns2:commitChangeModel></soap:Body></soap:Envelope>\n" + "--uuid:{0}\n"
            + "Content-Type: application/octet-stream\nContent-Transfer-Encoding: binary\nContent-ID: <{1}@cxf.apache.org>\n\n";

    /**
     * Any JMSException from connecting propagates, so no partly built instance is returned.
     */
    public SimpleRepositoryChangeModelNotification(final String notificationLocation) throws JMSException {
        // Create a ConnectionFactory
        ActiveMQConnectionFactory connectionFactory = new ActiveMQConnectionFactory(notificationLocation);
        
        // TODO Check if a error handling strategy is needed here
       
            // Create a Connection
            connection = connectionFactory.createConnection();
            connection.start();
 
            // Create a Session
            session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);

            // Create the destination (Topic or Queue)
            notificationTopic = session.createTopic(TOPIC_NAME);
    }

    /**
     * MessageFormat is not thread-safe; these shared static formats, like the single session, are
     * used only inside the synchronized commitChangeModel.
     */
    private static final MessageFormat MSG_FORMAT = new MessageFormat(MSG_TEMPLATE);

    /**
     * Closing delimiter: the same boundary id followed by two dashes, ending the body after the
     * attachment bytes.
     */
    private static final String MIME_END_IDENTIFIER_TEMPLATE = "\n\n--uuid:{0}--";
    private static final MessageFormat MIME_END_IDENTIFIER_FORMAT = new MessageFormat(MIME_END_IDENTIFIER_TEMPLATE);

    /**
     * Becomes the SOAPJMS_contentType property. Its boundary must equal the uuid in MSG_TEMPLATE
     * and in the end marker, which is why all three are formatted with the same msgUUID. The start
     * parameter names the envelope part's Content-ID.
     */
    private static final String CONTENT_TYPE_TEMPLATE = "multipart/related; type=\"application/xop+xml\"; "
            + "boundary=\"uuid:{0}\"; " + "start=\"<root.message@cxf.apache.org>\"; " + "start-info=\"text/xml\"; "
            + "charset=UTF-8";
    private static final MessageFormat CONTENT_TYPE_FORMAT = new MessageFormat(CONTENT_TYPE_TEMPLATE);

    /**
     * Bounds each read of the attachment, not its total size; the whole attachment is still held
     * in memory.
     */
    private static final int BUFFER_SIZE = 16384;

    /**
     * Holding the lock serializes every publish through this instance, so two callers each sending
     * a large attachment wait on each other.
     */
    @Override
    public synchronized void commitChangeModel(String messageID, String modelLocation, DataHandler changeModelContent) {

        // Two fresh ids per call: one names the MIME boundary, the other the attachment
        // Content-ID, so no two messages share either.
        String msgUUID = UUID.randomUUID().toString();
        String attachmentUUID = UUID.randomUUID().toString();

        // For example, messageID a<b becomes a&lt;b inside <messageID>. A null value is formatted
        // by MessageFormat as the text null.
        String msg = MSG_FORMAT.format(new Object[] { msgUUID, attachmentUUID, escapeXml(messageID),
                escapeXml(modelLocation) });

        // Encoded as UTF-8 to match the charset declared in the part header and in the content
        // type.
        byte[] msgBytes = msg.getBytes(StandardCharsets.UTF_8);

        String mimeEnd = MIME_END_IDENTIFIER_FORMAT.format(new Object[] { msgUUID });

        byte[] mimeEndBytes = mimeEnd.getBytes(StandardCharsets.UTF_8);

        try {
            // Read fully before any producer exists, so an IOException from the attachment leaves
            // no producer to close.
            byte[] attachmentBytes = readBytes(changeModelContent);

            // Create a MessageProducer from the Session to the Topic
            MessageProducer producer = session.createProducer(notificationTopic);
            try {
                BytesMessage jmsMessage = createMessage(msgUUID);
                jmsMessage.clearBody();
                // The body order is envelope part, attachment bytes, end boundary. msgBytes ends
                // with the attachment part's headers, so the content follows them directly.
                jmsMessage.writeBytes(msgBytes);
                jmsMessage.writeBytes(attachmentBytes);
                jmsMessage.writeBytes(mimeEndBytes);

                producer.send(jmsMessage);
            } finally {
                // Closed also when send throws, so no producer stays open on the session.
                producer.close();
            }

        } catch (JMSException exc) {
            // The method declares no checked exceptions, so the caller gets a RuntimeException
            // whose cause is the original failure.
            throw new RuntimeException(exc);
        } catch (IOException exc) {
            throw new RuntimeException(exc);
        }
    }

    // Escapes text placed into the XML envelope; null is passed through unchanged
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        // & is replaced first so the & in the entities added for < and > is not escaped again. For
        // example, a&<b gives a&amp;&lt;b. Quotes stay as they are, since the values go only into
        // element text.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Builds an empty bytes message that carries the SOAP/JMS headers. messageUUID must be the id
     * used for the body's boundary, or the content type would not describe the body.
     */
    private BytesMessage createMessage(String messageUUID) throws JMSException {
        BytesMessage jmsMessage = session.createBytesMessage();

        // TODO Check if wsdl-location plays a role again (required for data-types from other namespaces...)

        String contentType = CONTENT_TYPE_FORMAT.format(new Object[] { messageUUID });

        jmsMessage.setBooleanProperty(PROPERTY_IS_FAULT, false);
        jmsMessage.setStringProperty(PROPERTY_BINDING_VERSION, "1.0");
        // A fixed destination URI naming the same topic as TOPIC_NAME.
        jmsMessage.setStringProperty(PROPERTY_REQUESTED_URI, "jms:topic:RepositoryChangeModelNotification");
        jmsMessage.setStringProperty(PROPERTY_CONTENT_TYPE, contentType);
        // The double quotes are sent as part of the property value.
        jmsMessage.setStringProperty(PROPERTY_SOAP_ACTION,
                "\"http://www.welmevex.org/RepositoryChangeModelNotification/commitChangeModel\"");

        return jmsMessage;
    }

    /**
     * Drains the handler's stream into memory and returns all of it. An empty stream gives a
     * zero-length array.
     */
    private byte[] readBytes(DataHandler changeModelContent) throws IOException {
        try (InputStream is = changeModelContent.getInputStream()) {
            // available() is only used as a size hint for the buffer; reading goes on until end of
            // stream, and the stream is closed afterwards.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(is.available());

            byte[] data = new byte[BUFFER_SIZE];
            int readBytes;
            // read returns -1 only at end of stream. A return of 0 writes nothing and the loop
            // continues.
            while ((readBytes = is.read(data, 0, data.length)) != -1) {
                buffer.write(data, 0, readBytes);
            }

            buffer.flush();

            // toByteArray returns an array sized exactly to the bytes read.
            return buffer.toByteArray();
        }
    }

    /**
     * Called by the activator's stop after the service is unregistered. Because the fields are
     * final and are never reopened, the instance cannot publish after this.
     */
    public void close() throws JMSException {
        session.close();
        connection.close();
    }
}
