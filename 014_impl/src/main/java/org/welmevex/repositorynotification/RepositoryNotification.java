/*
 * Declares the repository events (model created, updated and deleted) as one-way web service
 * operations, each carrying the model URI, the user name and the session id as named parameters.
 * Because they are one-way, callers get no reply and no fault back. The namespace and action
 * values here are the ones the notification test expects in the body and SOAP action of the
 * messages it reads off the topic.
 */
package org.welmevex.repositorynotification;

import javax.jws.Oneway;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

/**
 * Notifies listeners about models created, updated and deleted in the repository.
 */
@WebService(targetNamespace = "http://www.welmevex.org/RepositoryNotification/", name = "RepositoryNotification")
public interface RepositoryNotification {

    @Oneway
    @WebMethod(action = "http://www.welmevex.org/RepositoryNotification/createModel")
    public void createModel(@WebParam(name = "modelUri") String modelUri,
            @WebParam(name = "userName") String userName, @WebParam(name = "sessionID") String sessionID);

    @Oneway
    @WebMethod(action = "http://www.welmevex.org/RepositoryNotification/updateModel")
    public void updateModel(@WebParam(name = "modelUri") String modelUri,
            @WebParam(name = "userName") String userName, @WebParam(name = "sessionID") String sessionID);

    @Oneway
    @WebMethod(action = "http://www.welmevex.org/RepositoryNotification/deleteModel")
    public void deleteModel(@WebParam(name = "modelUri") String modelUri,
            @WebParam(name = "userName") String userName, @WebParam(name = "sessionID") String sessionID);
}
