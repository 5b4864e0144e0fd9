/*
 * A SOAP web-service endpoint, published under the service and port names in its annotation. It
 * handles each repository notification by printing one line to standard output: the event kind,
 * the model URI, the user name and the current date and time.
 */
package org.welmevex.services.repository.notification.provider.cxf.impl;

import java.text.DateFormat;
import java.util.Date;

import javax.jws.WebService;

import org.welmevex.repositorynotification.RepositoryNotificationImpl;

@WebService(serviceName = "RepositoryNotification", portName = "RepositoryNotificationSOAP")
@Deprecated
public class CXFWelmeVexRepositoryNotificationService extends RepositoryNotificationImpl {

    /**
     * Uses the default locale's date-time style, so the printed timestamp format depends on the
     * JVM locale.
     */
    private static String getCurrentDateAsString() {
        return DateFormat.getDateTimeInstance().format(new Date());

    }
    
    @Override
    public void createModel(String modelUri, String userName, String sessionID) {
        System.out.println("Created: " + modelUri + " [" + userName + ", " + getCurrentDateAsString() + "]");
    }

    @Override
    public void deleteModel(String modelUri, String userName, String sessionID) {
        System.out.println("Deleted: " + modelUri + " [" + userName + ", " + getCurrentDateAsString() + "]");
    }

    @Override
    public void updateModel(String modelUri, String userName, String sessionID) {
        System.out.println("Updated: " + modelUri + " [" + userName + ", " + getCurrentDateAsString() + "]");
    }
}
