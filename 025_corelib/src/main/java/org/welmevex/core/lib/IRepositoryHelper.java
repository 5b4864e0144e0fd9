package org.welmevex.core.lib;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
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
 * Client access to the WelmeVex repository: items, files and models by their repository URI.
 * Revisions are strings, "-1" is the newest.
 */
public interface IRepositoryHelper {

	/**
	 * Returns a session id, or null when the credentials are refused.
	 */
	String authenticate(String user, String password);

	RepositoryDirEntry getRoot(Session session)
			throws RepositoryAuthentificationException, InvalidRevisionException, NonExistingResourceException;

	/**
	 * Lists the entries below uri at the revision, with "-1" for the newest.
	 */
	RepositoryDirEntry[] getDirEntries(Session session, URI uri, String revision)
			throws RepositoryAuthentificationException, InvalidRevisionException, NonExistingResourceException;

	RepositoryDirEntry getInfo(Session session, URI uri, String revision)
			throws RepositoryAuthentificationException, InvalidRevisionException, NonExistingResourceException;

	/**
	 * Unlike the other lookups it declares no InvalidRevisionException. Besides returning false,
	 * it can throw NonExistingResourceException.
	 */
	boolean exists(Session session, URI uri, String revision)
			throws RepositoryAuthentificationException, NonExistingResourceException;

	/**
	 * Returns "OK" when the folder was created.
	 */
	String createDir(Session session, URI uri, String message) throws RepositoryAuthentificationException;

	void delete(Session session, URI uri, String message)
			throws RepositoryAuthentificationException, LockedException, NonExistingResourceException;

	/**
	 * Declared failures are a rejected value and a locked target, besides authentication.
	 */
	void checkInFile(Session session, URI uri, File file, String message)
			throws RepositoryAuthentificationException, InvalidValueException, LockedException;

	/**
	 * The returned stream is the caller's to close.
	 */
	InputStream checkOutFile(Session session, URI uri, String revision)
			throws RepositoryAuthentificationException, NonExistingResourceException, IOException;

	/**
	 * Loads the newest content of the resource's URI into the resource.
	 */
	void checkOutModel(Session session, Resource resource, Map<?, ?> options)
			throws RepositoryAuthentificationException, NonExistingResourceException, IOException;

	void checkOutModelWithRevision(Session session, Resource resource, String revision, Map<?, ?> options)
			throws RepositoryAuthentificationException, NonExistingResourceException, IOException;

	/**
	 * Loads the resource at the revision, and into its resource set the repository models it
	 * references, at the same revision.
	 */
	void checkoutModelWithDependencies(Session session, Resource resource, String revision, Map<?, ?> options)
			throws RepositoryAuthentificationException, NonExistingResourceException, IOException;

	/**
	 * Saves the resource with the options into the repository at the resource's URI.
	 */
	void checkInModel(Session session, Resource resource, Map<?, ?> options, String message)
			throws RepositoryAuthentificationException, InvalidValueException, LockedException, IOException;

	/**
	 * Only the authentication failure is declared; no InvalidRevisionException for the revision
	 * bounds.
	 */
	RepositoryLogEntry[] getLogEntries(Session session, String[] paths, String startRevision, String endRevision,
			boolean changedPath, boolean strictNode, long limit, boolean includeMergedRevisions,
			String[] revisionProperties) throws RepositoryAuthentificationException;

	/**
	 * The returned entry also carries previousRevision, the revision before the one looked up.
	 */
	ExtendedRepositoryLogEntry getExtendedLogEntry(Session session, String revision,
			XMLGregorianCalendar revisionDate) throws RepositoryAuthentificationException, InvalidValueException;
}
