/*
 * Declares a one-way SOAP operation that delivers a message ID, the location of a model, and the
 * model's content as a binary DataHandler.
 */
package org.welmevex.repositorychangemodelnotification;

import javax.activation.DataHandler;
import javax.jws.Oneway;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

/**
 * Receives the change model of a commit.
 */
@WebService(targetNamespace = "http://www.welmevex.org/RepositoryChangeModelNotification/", name = "RepositoryChangeModelNotification")
public interface RepositoryChangeModelNotification {

    /**
     * Because the operation is one-way, callers get no response; the action URI is the SOAP action
     * that the notification test expects in the SOAPJMS_soapAction property.
     */
    @Oneway
    @WebMethod(action = "http://www.welmevex.org/RepositoryChangeModelNotification/commitChangeModel")
    public void commitChangeModel(@WebParam(name = "messageID") String messageID,
            @WebParam(name = "modelLocation") String modelLocation,
            @WebParam(name = "changeModelContent") DataHandler changeModelContent);
}
