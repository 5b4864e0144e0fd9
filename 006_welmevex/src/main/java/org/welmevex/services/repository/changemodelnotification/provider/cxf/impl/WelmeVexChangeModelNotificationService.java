/*
 * A deprecated web service class whose commitChangeModel override only prints the message ID,
 * model URI and attachment handler to standard output. Unlike the parent, it does not log that the
 * operation ran.
 */
package org.welmevex.services.repository.changemodelnotification.provider.cxf.impl;

import javax.activation.DataHandler;
import javax.jws.WebService;

import org.welmevex.repositorychangemodelnotification.impl.RepositoryChangeModelNotificationImpl;

@WebService(serviceName = "RepositoryChangeModelNotification", portName = "RepositoryChangeModelNotificationSOAP")
@Deprecated
public class WelmeVexChangeModelNotificationService extends RepositoryChangeModelNotificationImpl {

    @Override
    public void commitChangeModel(String messageID, String modelUri, DataHandler changeModelContent) {
        // TODO: Store the notification message somewhere or provide a call-holder for it

        System.out.println(messageID);
        System.out.println(modelUri);
        // Prints the handler object itself, so its content stream is never read.
        System.out.println(changeModelContent);
    }
}
