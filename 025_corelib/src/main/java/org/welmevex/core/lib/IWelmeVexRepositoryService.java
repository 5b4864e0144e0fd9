package org.welmevex.core.lib;

import java.util.List;

import javax.activation.DataHandler;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlMimeType;
import javax.xml.datatype.XMLGregorianCalendar;

import org.welmevex.core.lib.types.Status;
import org.welmevex.dosgi.repository.descriptor.ExtendedRepositoryLogEntry;
import org.welmevex.dosgi.repository.descriptor.InvalidRevisionException;
import org.welmevex.dosgi.repository.descriptor.InvalidValueException;
import org.welmevex.dosgi.repository.descriptor.LockedException;
import org.welmevex.dosgi.repository.descriptor.NonExistingResourceException;
import org.welmevex.dosgi.repository.descriptor.RepositoryAuthentificationException;
import org.welmevex.dosgi.repository.descriptor.RepositoryDirEntry;
import org.welmevex.dosgi.repository.descriptor.RepositoryLogEntry;
import org.welmevex.dosgi.repository.descriptor.Session;

/**
 * The WelmeVex repository web service, as published at the configured repository location.
 * Repository items are named by their URI strings; revisions are strings, "-1" is the newest.
 */
@WebService(targetNamespace = "http://www.welmevex.org/repository")
public interface IWelmeVexRepositoryService {

	/**
	 * Returns a session id, or null when the user or the password is refused.
	 */
	String authenticate(String user, String password);

	/**
	 * RepositoryHelper.getRoot asks for the root this way, with the uri "http:/" at revision "-1".
	 */
	RepositoryDirEntry getInfo(Session session, String uri, String revision)
			throws RepositoryAuthentificationException, InvalidRevisionException, NonExistingResourceException;

	/**
	 * RepositoryHelper turns the returned list into an array for its callers.
	 */
	List<RepositoryDirEntry> getDirEntries(Session session, String uri, String revision)
			throws RepositoryAuthentificationException, InvalidRevisionException, NonExistingResourceException;

	/**
	 * checkoutModelWithDependencies asks this for every referenced model at the revision it loads,
	 * and only checks out a model when this returns true.
	 */
	boolean exists(Session session, String uri, String revision)
			throws RepositoryAuthentificationException, NonExistingResourceException;

	/**
	 * The returned string is passed on unchanged by RepositoryHelper.
	 */
	String createDir(Session session, String uri, String message) throws RepositoryAuthentificationException;

	/**
	 * Declares LockedException, as checkInFile does.
	 */
	void delete(Session session, String uri, String message)
			throws RepositoryAuthentificationException, LockedException, NonExistingResourceException;

	/**
	 * Creates the file when it does not exist yet; returns the new revision.
	 */
	String checkInFile(Session session, String uri, @XmlMimeType("application/octet-stream") DataHandler content,
			String message) throws RepositoryAuthentificationException, InvalidValueException, LockedException;

	@XmlMimeType("application/octet-stream")
	DataHandler checkOutFile(Session session, String uri, String revision)
			throws RepositoryAuthentificationException, NonExistingResourceException;

	/**
	 * Also takes the numbered-revision form: a start revision given as a number lists the
	 * paths' history up to the end revision, oldest first; no paths means the whole repository.
	 */
	List<RepositoryLogEntry> getLogEntries(Session session, List<String> paths, String startRevision,
			String endRevision, boolean changedPath, boolean strictNode, long limit, boolean includeMergedRevisions,
			List<String> revisionProperties) throws RepositoryAuthentificationException, InvalidValueException;

	/**
	 * The entry of the given revision or, when it is null, of the revision made at the given date.
	 */
	ExtendedRepositoryLogEntry getExtendedLogEntry(Session session, String revision,
			XMLGregorianCalendar revisionDate) throws RepositoryAuthentificationException, InvalidValueException;

	/**
	 * The server's location and startup date, with each published service when asked for.
	 */
	Status getStatus(Session session, boolean includeServices) throws RepositoryAuthentificationException;
}
