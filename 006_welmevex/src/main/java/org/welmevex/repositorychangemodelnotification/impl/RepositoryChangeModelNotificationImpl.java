/*
 * Serves commitChangeModel as a SOAP web service endpoint for the interface named in the
 * annotation. It only logs that the operation ran and prints its three arguments to standard
 * output, so nothing is stored or forwarded.
 */
package org.welmevex.repositorychangemodelnotification.impl;

import java.util.logging.Logger;

import javax.activation.DataHandler;
import javax.jws.WebService;

import org.welmevex.repositorychangemodelnotification.RepositoryChangeModelNotification;

@WebService(
                      serviceName = "RepositoryChangeModelNotification",
                      portName = "RepositoryChangeModelNotificationSOAP",
                      targetNamespace = "http://www.welmevex.org/RepositoryChangeModelNotification/",
                      wsdlLocation = "file:/C:/workspace/StudienarbeitNEU/org.welmevex.services.repository.changemodelnotification.provider.cxf/../org.welmevex.services.repository.changemodelnotification.descriptor/wsdl/RepositoryChangeModelNotification.wsdl",
                      endpointInterface = "org.welmevex.repositorychangemodelnotification.RepositoryChangeModelNotification")
                      
public class RepositoryChangeModelNotificationImpl implements RepositoryChangeModelNotification {

    private static final Logger LOG = Logger.getLogger(RepositoryChangeModelNotificationImpl.class.getName());

    public void commitChangeModel(String messageID, String modelLocation, DataHandler changeModelContent) { 
        LOG.info("Executing operation commitChangeModel");
           System.out.println(messageID);
           System.out.println(modelLocation);
           // The handler is printed through String.valueOf, which prints "null" for a null
           // argument. The attachment stream is not read here.
           System.out.println(changeModelContent);
        return;
    }
}
