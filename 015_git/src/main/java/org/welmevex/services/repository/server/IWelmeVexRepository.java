package org.welmevex.services.repository.server;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.welmevex.dosgi.repository.descriptor.ConstraintViolationException;
import org.welmevex.dosgi.repository.descriptor.InvalidRevisionException;
import org.welmevex.dosgi.repository.descriptor.InvalidValueException;
import org.welmevex.dosgi.repository.descriptor.LockedException;
import org.welmevex.dosgi.repository.descriptor.NonExistingResourceException;
import org.welmevex.dosgi.repository.descriptor.OptionsMap;
import org.welmevex.dosgi.repository.descriptor.PathFileContentMapEntry;
import org.welmevex.dosgi.repository.descriptor.RepositoryAuthentificationException;
import org.welmevex.dosgi.repository.descriptor.RepositoryRuntimeException;
import org.welmevex.dosgi.repository.descriptor.UnresolvedReferencesException;

/**
 * The model repository. URIs name repository items ("http://host/path" is stored at "host/path",
 * "http:/" is the root); revisions are strings and "-1" is the newest.
 */
public interface IWelmeVexRepository {

	/**
	 * Adds the entries of the folder at path to entries and returns the folder's own entry, or null
	 * when path is no folder.
	 */
	IWelmeVexDirEntry getDir(IWelmeVexSession session, URI path, String revision, boolean includeCommitMessages, Collection<IWelmeVexDirEntry> entries)
			throws RepositoryAuthentificationException, InvalidRevisionException, RepositoryRuntimeException, NonExistingResourceException;

	/**
	 * The entries at uri: the item itself and, where a file and a folder share the name, the other one.
	 */
	List<IWelmeVexDirEntry> info(IWelmeVexSession session, URI uri, String revision)
			throws RepositoryAuthentificationException, InvalidRevisionException, RepositoryRuntimeException, NonExistingResourceException;

	/**
	 * The single entry at uri, without the link-folder lookup that info adds. In
	 * AbstractWelmeVexRepository, info calls this for uri and for its "_dir" link folder, and
	 * skips a null result only for uri.
	 */
	IWelmeVexDirEntry infoFileSystem(IWelmeVexSession session, URI uri, String revision)
			throws RepositoryAuthentificationException, InvalidRevisionException, RepositoryRuntimeException, NonExistingResourceException;

	/**
	 * In AbstractWelmeVexRepository, access right 1 on uri is checked before the lookup. A
	 * LockedException from that check is thrown as RepositoryRuntimeException, since it isn't
	 * declared here.
	 */
	boolean exists(IWelmeVexSession session, URI uri, String revision)
			throws RepositoryAuthentificationException, NonExistingResourceException;

	/**
	 * Whether uri is a file, a folder or neither at revision. "-1" asks about the newest revision.
	 */
	WelmeVexNodeKind checkPathFileSystem(IWelmeVexSession session, URI uri, String revision)
			throws RepositoryAuthentificationException, RepositoryRuntimeException, NonExistingResourceException;

	/** @return "OK" */
	String createDir(IWelmeVexSession session, URI directoryUri, String logMessage, OptionsMap options)
			throws RepositoryAuthentificationException;

	/** @return the new revision */
	String createFile(IWelmeVexSession session, URI fileUri, InputStream initialFileContent, String logMessage, OptionsMap options)
			throws RepositoryAuthentificationException, RepositoryRuntimeException, InvalidValueException, ConstraintViolationException, UnresolvedReferencesException;

	/** @return the new revision */
	String checkInFile(IWelmeVexSession session, URI fileUri, InputStream fileContent, String logMessage, OptionsMap options)
			throws RepositoryAuthentificationException, InvalidValueException, RepositoryRuntimeException, LockedException;

	/**
	 * Writes the file's content at revision to content.
	 */
	void loadFile(IWelmeVexSession session, URI fileUri, String revision, OutputStream content)
			throws RepositoryAuthentificationException, NonExistingResourceException;

	/**
	 * Creates the model file at modelUri or checks in a new revision of it (the model's XMI as content).
	 * @return the new revision
	 */
	String checkInModel(IWelmeVexSession session, URI modelUri, InputStream content, String logMessage, OptionsMap options)
			throws RepositoryAuthentificationException, InvalidValueException, RepositoryRuntimeException, LockedException,
			NonExistingResourceException, ConstraintViolationException, UnresolvedReferencesException;

	/**
	 * Removes uri and commits the change with logMessage.
	 */
	void delete(IWelmeVexSession session, URI uri, String logMessage, String revision)
			throws RepositoryAuthentificationException, RepositoryRuntimeException, LockedException, NonExistingResourceException;

	/**
	 * Copies every source to destPath, or moves them when isMove. failWhenDstExists decides
	 * whether an existing destination is an error.
	 */
	void copy(IWelmeVexSession session, URI[] srcPaths, URI destPath, boolean isMove, boolean failWhenDstExists, String message)
			throws RepositoryAuthentificationException, RepositoryRuntimeException, NonExistingResourceException, InvalidValueException,
			ConstraintViolationException, UnresolvedReferencesException, InvalidRevisionException;

	/** @return "OK" */
	String commit(IWelmeVexSession session, List<PathFileContentMapEntry> createFileMap, List<PathFileContentMapEntry> checkInFileMap,
			List<String> folderPaths, List<String> deletionPaths, String logMessage)
			throws RepositoryAuthentificationException, InvalidValueException, RepositoryRuntimeException, LockedException, NonExistingResourceException;

	/**
	 * The revisions from startRevision back to endRevision (exclusive; null: to the first), newest first.
	 */
	IWelmeVexRepositoryLogEntry[] getLogEntries(IWelmeVexSession session, URI[] targetPaths, String startRevision, String endRevision,
			boolean changedPath, boolean strictNode, long limit, boolean includeMergedRevisions, String[] revisionProperties)
			throws RepositoryAuthentificationException, RepositoryRuntimeException, InvalidValueException, ConstraintViolationException,
			UnresolvedReferencesException;

	/**
	 * The log entry of revision (or, when revision is null, of the revision made at revisionDate) with its previous revision.
	 */
	IWelmeVexExtendedRepositoryLogEntry getExtendedLogEntry(IWelmeVexSession session, String revision, Date revisionDate)
			throws RepositoryRuntimeException, RepositoryAuthentificationException, InvalidValueException, ConstraintViolationException;
}
