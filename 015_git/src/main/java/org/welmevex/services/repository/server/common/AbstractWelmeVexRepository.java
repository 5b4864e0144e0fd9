package org.welmevex.services.repository.server.common;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.welmevex.dosgi.repository.descriptor.ConstraintViolationException;
import org.welmevex.dosgi.repository.descriptor.InvalidRevisionException;
import org.welmevex.dosgi.repository.descriptor.InvalidValueException;
import org.welmevex.dosgi.repository.descriptor.LockedException;
import org.welmevex.dosgi.repository.descriptor.NonExistingResourceException;
import org.welmevex.dosgi.repository.descriptor.OptionsMap;
import org.welmevex.dosgi.repository.descriptor.RepositoryAuthentificationException;
import org.welmevex.dosgi.repository.descriptor.RepositoryRuntimeException;
import org.welmevex.dosgi.repository.descriptor.UnresolvedReferencesException;
import org.welmevex.repositorynotification.RepositoryNotification;
import org.welmevex.services.repository.server.IWelmeVexDirEntry;
import org.welmevex.services.repository.server.IWelmeVexExtendedRepositoryLogEntry;
import org.welmevex.services.repository.server.IWelmeVexRepository;
import org.welmevex.services.repository.server.IWelmeVexSession;

/**
 * The operations common to every repository; a back end supplies the storage through the abstract
 * hooks. Access is checked by {@link #accessManager}; created and updated models are handed to the
 * {@link RepositoryNotification} set, if any.
 */
public abstract class AbstractWelmeVexRepository implements IWelmeVexRepository {

	/**
	 * Created once in the constructor and final, so every check in this repository goes through
	 * the same manager.
	 */
	protected final WelmeVexAccessManager accessManager;

	/**
	 * Volatile, so a notifier set from one thread is seen by threads sending events; null means
	 * events are not sent.
	 */
	private volatile RepositoryNotification repositoryNotification;

	public AbstractWelmeVexRepository() {
		// The manager receives this before any subclass fields are set, so subclass hooks are not
		// ready while it is being built.
		accessManager = new WelmeVexAccessManager(this);
	}

	public void setRepositoryNotification(RepositoryNotification repositoryNotification) {
		this.repositoryNotification = repositoryNotification;
	}

	public List<IWelmeVexDirEntry> info(IWelmeVexSession session, URI uri, String revision)
			throws RepositoryAuthentificationException, InvalidRevisionException, RepositoryRuntimeException, NonExistingResourceException {
		List<IWelmeVexDirEntry> entries = new ArrayList<IWelmeVexDirEntry>();
		IWelmeVexDirEntry entry = infoFileSystem(session, uri, revision);
		// A null entry is skipped, so the list may be empty or hold only the link folder.
		if (entry != null) {
			entries.add(entry);
		}
		// a folder below a file's name lives beside it, in its link folder
		if (areSymbolicLinksEnabled()) {
			URI linkDirURI = getLinkDirURI(session, uri);
			// Existence is checked through the hook directly, without the access check that exists
			// performs.
			if (_internalExists(session, linkDirURI, revision)) {
				entries.add(infoFileSystem(session, linkDirURI, revision));
			}
		}
		return entries;
	}

	public boolean exists(IWelmeVexSession session, URI uri, String revision)
			throws RepositoryAuthentificationException, NonExistingResourceException {
		// Checks access with mode 1, the same value loadFile passes; a LockedException is wrapped
		// in the unchecked RepositoryRuntimeException, so only the declared exceptions escape.
		try { accessManager.checkAccessRights(session, uri, 1); } catch (LockedException e) { throw _createWrappedRepositoryRuntimeException(e); }
		return _internalExists(session, uri, revision);
	}

	public void loadFile(IWelmeVexSession session, URI fileUri, String revision, OutputStream content)
			throws RepositoryAuthentificationException, NonExistingResourceException {
		try { accessManager.checkAccessRights(session, fileUri, 1); } catch (LockedException e) { throw _createWrappedRepositoryRuntimeException(e); }
		if (!_internalExists(session, fileUri, revision)) {
			throw new NonExistingResourceException(fileUri.toString() + " does not exist at revision " + revision);
		}
		// The hook gets the URI as text, a fresh empty properties map and the link setting; the
		// long it returns is not used here.
		internalLoadFile(session, fileUri.toString(), revision, new HashMap<String, Object>(), content, areSymbolicLinksEnabled());
	}

	public String checkInModel(IWelmeVexSession session, URI modelUri, InputStream content, String logMessage, OptionsMap options)
			throws RepositoryAuthentificationException, InvalidValueException, RepositoryRuntimeException, LockedException,
			NonExistingResourceException, ConstraintViolationException, UnresolvedReferencesException {
		// Looks at the newest revision "-1": an existing model gets a new revision through
		// checkInFile, a missing one is created through createFile; both are left to subclasses.
		if (_internalExists(session, modelUri, "-1")) {
			return checkInFile(session, modelUri, content, logMessage, options);
		}
		return createFile(session, modelUri, content, logMessage, options);
	}

	public IWelmeVexExtendedRepositoryLogEntry getExtendedLogEntry(IWelmeVexSession session, String revision, Date revisionDate)
			throws RepositoryRuntimeException, RepositoryAuthentificationException, InvalidValueException, ConstraintViolationException {
		// The date is used only when no revision is given; with both null, the revision lookup
		// receives null.
		if (revision == null && revisionDate != null) {
			return _getExtendedLogEntryByDate(session, revisionDate.getTime());
		}
		return _getExtendedLogEntryByRevision(session, revision);
	}

	/**
	 * Storage hook for existence at a revision; exists, loadFile, info and checkInModel all rely
	 * on it.
	 */
	protected abstract boolean _internalExists(IWelmeVexSession session, URI uri, String revision)
			throws RepositoryAuthentificationException, NonExistingResourceException;

	/**
	 * Writes the file and commits it; mode 1 creates, 2 checks in.
	 * @return the new revision
	 */
	protected abstract String internalSaveFile(IWelmeVexSession session, URI uri, InputStream inStream, String logMessage, int mode, OptionsMap options);

	/**
	 * Called by loadFile with the URI as text and the result of areSymbolicLinksEnabled.
	 */
	protected abstract long internalLoadFile(IWelmeVexSession session, String filePath, String revision, Map<String, Object> properties,
			OutputStream content, boolean useSymLinks);

	/**
	 * getExtendedLogEntry passes the date as milliseconds since the epoch.
	 */
	protected abstract IWelmeVexExtendedRepositoryLogEntry _getExtendedLogEntryByDate(IWelmeVexSession session, long revisionDate)
			throws RepositoryRuntimeException, RepositoryAuthentificationException, InvalidValueException, ConstraintViolationException;

	protected abstract IWelmeVexExtendedRepositoryLogEntry _getExtendedLogEntryByRevision(IWelmeVexSession session, String revision)
			throws RepositoryRuntimeException, RepositoryAuthentificationException, InvalidValueException, ConstraintViolationException;

	protected abstract void control_SetModelFragmentProperties(IWelmeVexSession session, URI parentModelURI, URI childModelURI,
			URI fragmentURI, String logMessage);

	protected abstract void uncontrol_SetModelParentProperty(IWelmeVexSession session, URI parentModelURI, URI childModelURI,
			String logMessage);

	/**
	 * The result is returned, not thrown, so callers write throw; an existing
	 * RepositoryRuntimeException is passed back as is and never wrapped twice.
	 */
	protected RepositoryRuntimeException _createWrappedRepositoryRuntimeException(Exception e) {
		if (e instanceof RepositoryRuntimeException) {
			return (RepositoryRuntimeException) e;
		}
		return new RepositoryRuntimeException(e.getMessage(), e);
	}

	protected RepositoryRuntimeException _createWrappedRepositoryRuntimeException(String message) {
		return new RepositoryRuntimeException(message);
	}

	protected OptionsMap getDefaultOptionsMap() {
		return new OptionsMap();
	}

	/**
	 * A null options map reads as having no entries.
	 */
	protected Object getOption(OptionsMap options, String key) {
		return options == null ? null : options.get(key);
	}

	/**
	 * Non-string values become text through toString; a missing key gives null, not the text
	 * "null".
	 */
	protected String getOptionAsString(OptionsMap options, String key) {
		Object value = getOption(options, key);
		return value == null ? null : value.toString();
	}

	/**
	 * "revision=abc&x=y" as a map.
	 */
	protected Map<String, String> getQueryMap(String query) {
		// Splits on '&', then at the first '='; a parameter without '=' or with an empty key is
		// dropped, and a repeated key keeps its last value. Example: "revision=abc&=x&flag&a=b=c"
		// gives {revision=abc, a=b=c}; a null query gives an empty map.
		Map<String, String> queryMap = new HashMap<String, String>();
		if (query != null) {
			for (String parameter : query.split("&")) {
				int index = parameter.indexOf('=');
				if (index > 0) {
					queryMap.put(parameter.substring(0, index), parameter.substring(index + 1));
				}
			}
		}
		return queryMap;
	}

	/**
	 * Whether a file and a folder may share a name (the second one is stored beside it and linked).
	 */
	protected boolean areSymbolicLinksEnabled() {
		// Always on here; a subclass can override it to turn off the link-folder lookup in info
		// and the flag passed to internalLoadFile.
		return true;
	}

	protected URI getLinkDirURI(IWelmeVexSession session, URI uri) {
		return URI.createURI(uri.toString() + "_dir");
	}

	/**
	 * The repository URI of a path relative to the repository's root: "a/b" is "http://a/b".
	 */
	protected URI getRemoteURI(URI relativeURI) {
		String path = relativeURI.toString().replace("\\", "/");
		while (path.startsWith("/")) {
			path = path.substring(1);
		}
		return URI.createURI("http://" + path);
	}

	protected File _writeToTemporaryFile(InputStream inStream) throws IOException {
		// Each call makes a new file in the system temp directory; nothing here deletes it, so
		// that is left to the caller.
		File file = File.createTempFile("welmevex", ".tmp");
		// REPLACE_EXISTING is needed because createTempFile has already made the empty file;
		// without it the copy would throw FileAlreadyExistsException.
		Files.copy(inStream, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		// Closed only after a successful copy; if the copy throws, the stream stays open for the
		// caller.
		inStream.close();
		return file;
	}

	protected void notifyCreateModel(URI modelURI, IWelmeVexSession session) {
		// The volatile field is read once, so the null check and the call use the same notifier
		// even if it is replaced in between.
		RepositoryNotification notification = repositoryNotification;
		if (notification != null) {
			// The session's "id" value is sent as the session id, next to its "username".
			notification.createModel(modelURI.toString(), session.getValueForKey("username"), session.getValueForKey("id"));
		}
	}

	protected void notifyUpdateModel(URI modelURI, IWelmeVexSession session) {
		RepositoryNotification notification = repositoryNotification;
		if (notification != null) {
			notification.updateModel(modelURI.toString(), session.getValueForKey("username"), session.getValueForKey("id"));
		}
	}
}
