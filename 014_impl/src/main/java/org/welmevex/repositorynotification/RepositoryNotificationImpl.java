/*
 * Receiving side of the repository notifications: each operation logs which operation ran, then
 * prints the model URI, user name and session id to standard output, one per line, and returns. It
 * holds no state besides the logger, so the three methods are independent of each other and of
 * call order.
 */
package org.welmevex.repositorynotification;

import java.util.logging.Logger;

import javax.jws.WebService;

/**
 * SOAP endpoint for the repository notifications; the serviceName, portName and namespace must
 * match those the sender uses.
 */
@WebService(
                      serviceName = "RepositoryNotification",
                      portName = "RepositoryNotificationSOAP",
                      targetNamespace = "http://www.welmevex.org/RepositoryNotification/",
                      endpointInterface = "org.welmevex.repositorynotification.RepositoryNotification")

public class RepositoryNotificationImpl implements RepositoryNotification {

    /**
     * java.util.logging under the class name; every operation logs at INFO level.
     */
    private static final Logger LOG = Logger.getLogger(RepositoryNotificationImpl.class.getName());

    public void createModel(String modelUri, String userName, String sessionID) {
        LOG.info("Executing operation createModel");
           // A null argument prints as the text null instead of throwing.
           System.out.println(modelUri);
           System.out.println(userName);
           System.out.println(sessionID);
    }

    public void updateModel(String modelUri, String userName, String sessionID) {
        LOG.info("Executing operation updateModel");
           System.out.println(modelUri);
           System.out.println(userName);
           System.out.println(sessionID);
    }

    public void deleteModel(String modelUri, String userName, String sessionID) {
        LOG.info("Executing operation deleteModel");
           System.out.println(modelUri);
           System.out.println(userName);
           System.out.println(sessionID);
    }
}
