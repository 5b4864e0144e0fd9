/*
 * Serves the repository web service operations by forwarding each to the IWelmeVexRepository and
 * converting between descriptor and repository types. toSession wraps descriptor sessions as key
 * lookups, and string URIs are parsed with URI.createURI. Repository entries are copied into
 * descriptor entries, with dates turned into XML calendars. Checked repository exceptions that an
 * operation does not declare are rethrown as RepositoryRuntimeException with the same message and
 * cause. authenticate and getStatus check credentials themselves, through a WelmeVexAccessManager
 * built on the same repository.
 */
package org.welmevex.services.repository.server.ws;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.jws.WebService;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.emf.common.util.URI;
import org.welmevex.core.lib.IWelmeVexRepositoryService;
import org.welmevex.core.lib.types.Status;
import org.welmevex.dosgi.repository.descriptor.ConstraintViolationException;
import org.welmevex.dosgi.repository.descriptor.ExtendedRepositoryLogEntry;
import org.welmevex.dosgi.repository.descriptor.InvalidRevisionException;
import org.welmevex.dosgi.repository.descriptor.InvalidValueException;
import org.welmevex.dosgi.repository.descriptor.LockedException;
import org.welmevex.dosgi.repository.descriptor.NonExistingResourceException;
import org.welmevex.dosgi.repository.descriptor.OptionsMap;
import org.welmevex.dosgi.repository.descriptor.Property;
import org.welmevex.dosgi.repository.descriptor.RepositoryAuthentificationException;
import org.welmevex.dosgi.repository.descriptor.RepositoryDirEntry;
import org.welmevex.dosgi.repository.descriptor.RepositoryLogEntry;
import org.welmevex.dosgi.repository.descriptor.RepositoryNodeKind;
import org.welmevex.dosgi.repository.descriptor.RepositoryRuntimeException;
import org.welmevex.dosgi.repository.descriptor.ServiceStatus;
import org.welmevex.dosgi.repository.descriptor.Session;
import org.welmevex.dosgi.repository.descriptor.UnresolvedReferencesException;
import org.welmevex.services.repository.server.IWelmeVexDirEntry;
import org.welmevex.services.repository.server.IWelmeVexExtendedRepositoryLogEntry;
import org.welmevex.services.repository.server.IWelmeVexRepository;
import org.welmevex.services.repository.server.IWelmeVexRepositoryLogEntry;
import org.welmevex.services.repository.server.IWelmeVexSession;
import org.welmevex.services.repository.server.WelmeVexNodeKind;
import org.welmevex.services.repository.server.common.AbstractWelmeVexRepository;
import org.welmevex.services.repository.server.common.WelmeVexAccessManager;

/**
 * The repository web service on a WelmeVex repository: descriptor sessions become repository
 * sessions, repository entries become descriptor entries.
 */
@WebService(endpointInterface = "org.welmevex.core.lib.IWelmeVexRepositoryService",
		targetNamespace = "http://www.welmevex.org/repository")
public class WelmeVexRepositoryWebService implements IWelmeVexRepositoryService {

	/**
	 * Default target of history requests without paths, and the URI checked when only credentials
	 * matter.
	 */
	private static final URI ROOT_URI = URI.createURI("http:/");

	private static final DatatypeFactory DATATYPE_FACTORY;

	static {
		try {
			// Created once for all instances. A failure makes class initialization fail with the
			// RuntimeException.
			DATATYPE_FACTORY = DatatypeFactory.newInstance();
		} catch (DatatypeConfigurationException e) {
			throw new RuntimeException(e);
		}
	}

	private final IWelmeVexRepository repository;

	private final WelmeVexAccessManager accessManager;

	private final String location;

	private final Date startupDate;

	/**
	 * Shared with the exporter, which appends to it after this constructor returns, so getStatus
	 * lists the exports made by then.
	 */
	private final List<ServiceStatus> services;

	/**
	 * @param services the published services, as listed by the status; filled by the exporter
	 */
	public WelmeVexRepositoryWebService(IWelmeVexRepository repository, String location, Date startupDate,
			List<ServiceStatus> services) {
		this.repository = repository;
		// The cast requires the repository to be an AbstractWelmeVexRepository. Any other
		// implementation throws ClassCastException here.
		this.accessManager = new WelmeVexAccessManager((AbstractWelmeVexRepository) repository);
		this.location = location;
		this.startupDate = startupDate;
		this.services = services;
	}

	/**
	 * Builds a temporary session from the two credentials, and a null user or password gives a
	 * null value and fails. Success returns a fresh random UUID on each call, while failure
	 * returns null rather than throwing.
	 */
	public String authenticate(String user, String password) {
		Session session = new Session();
		for (String[] keyValue : new String[][] { { "username", user }, { "password", password } }) {
			Property property = new Property();
			property.setKey(keyValue[0]);
			property.setValue(keyValue[1]);
			session.getProperties().add(property);
		}
		try {
			checkAuthenticated(session);
		} catch (RepositoryAuthentificationException e) {
			return null;
		}
		return UUID.randomUUID().toString();
	}

	public RepositoryDirEntry getInfo(Session session, String uri, String revision)
			throws RepositoryAuthentificationException, InvalidRevisionException, NonExistingResourceException {
		List<IWelmeVexDirEntry> entries = repository.info(toSession(session), URI.createURI(uri), revision);
		// Only the first entry that info returns is converted, and an empty list gives null.
		return entries.isEmpty() ? null : toDirEntry(entries.get(0));
	}

	public List<RepositoryDirEntry> getDirEntries(Session session, String uri, String revision)
			throws RepositoryAuthentificationException, InvalidRevisionException, NonExistingResourceException {
		List<IWelmeVexDirEntry> entries = new ArrayList<IWelmeVexDirEntry>();
		repository.getDir(toSession(session), URI.createURI(uri), revision, true, entries);
		List<RepositoryDirEntry> result = new ArrayList<RepositoryDirEntry>();
		for (IWelmeVexDirEntry entry : entries) {
			result.add(toDirEntry(entry));
		}
		return result;
	}

	public boolean exists(Session session, String uri, String revision)
			throws RepositoryAuthentificationException, NonExistingResourceException {
		return repository.exists(toSession(session), URI.createURI(uri), revision);
	}

	public String createDir(Session session, String uri, String message) throws RepositoryAuthentificationException {
		return repository.createDir(toSession(session), URI.createURI(uri), message, new OptionsMap());
	}

	public void delete(Session session, String uri, String message)
			throws RepositoryAuthentificationException, LockedException, NonExistingResourceException {
		repository.delete(toSession(session), URI.createURI(uri), message, "-1");
	}

	public String checkInFile(Session session, String uri, DataHandler content, String message)
			throws RepositoryAuthentificationException, InvalidValueException, LockedException {
		try {
			// The stream is handed to the repository as it is. An IOException from getInputStream
			// is wrapped like the repository's own exceptions.
			return repository.checkInModel(toSession(session), URI.createURI(uri), content.getInputStream(), message,
					new OptionsMap());
		} catch (IOException | NonExistingResourceException | ConstraintViolationException
				| UnresolvedReferencesException e) {
			throw new RepositoryRuntimeException(e.getMessage(), e);
		}
	}

	public DataHandler checkOutFile(Session session, final String uri, String revision)
			throws RepositoryAuthentificationException, NonExistingResourceException {
		// The whole content is buffered in memory before the handler is built.
		final ByteArrayOutputStream content = new ByteArrayOutputStream();
		repository.loadFile(toSession(session), URI.createURI(uri), revision, content);
		return new DataHandler(new DataSource() {

			// Each call gives a new stream over a fresh copy of the bytes, so the content can be
			// read more than once.
			public InputStream getInputStream() {
				return new ByteArrayInputStream(content.toByteArray());
			}

			public OutputStream getOutputStream() throws IOException {
				throw new IOException("read only");
			}

			public String getContentType() {
				return "application/octet-stream";
			}

			public String getName() {
				return uri;
			}
		});
	}

	/**
	 * Takes both forms of a history request. The repository's own form names the newest revision
	 * first and answers newest first. The numbered form (a number as start revision, e.g. "1" to
	 * "-1") asks for the history up to the end revision and gets it oldest first. Without paths the
	 * whole repository's history is given.
	 */
	public List<RepositoryLogEntry> getLogEntries(Session session, List<String> paths, String startRevision,
			String endRevision, boolean changedPath, boolean strictNode, long limit, boolean includeMergedRevisions,
			List<String> revisionProperties) throws RepositoryAuthentificationException, InvalidValueException {
		// Without paths the history covers the whole repository through ROOT_URI. Given paths are
		// parsed in their order.
		URI[] targetPaths = { ROOT_URI };
		if (!paths.isEmpty()) {
			targetPaths = new URI[paths.size()];
			for (int i = 0; i < targetPaths.length; i++) {
				targetPaths[i] = URI.createURI(paths.get(i));
			}
		}
		// Only digits count, so "-1" or a revision id containing letters keeps the repository's
		// own form. Example: start "1" and end "-1" reach the repository as start "-1" and end
		// null, the "1" is not passed on, and the newest-first answer is reversed. Start "-1" and
		// end "1" pass unchanged and keep their order.
		boolean numbered = startRevision.matches("\\d+");
		IWelmeVexRepositoryLogEntry[] entries;
		try {
			entries = repository.getLogEntries(toSession(session), targetPaths, numbered ? endRevision : startRevision,
					numbered ? null : endRevision, changedPath, strictNode, limit, includeMergedRevisions,
					revisionProperties.toArray(new String[0]));
		} catch (ConstraintViolationException | UnresolvedReferencesException e) {
			throw new RepositoryRuntimeException(e.getMessage(), e);
		}
		List<RepositoryLogEntry> result = new ArrayList<RepositoryLogEntry>();
		for (IWelmeVexRepositoryLogEntry entry : entries) {
			result.add(fillLogEntry(new RepositoryLogEntry(), entry));
		}
		if (numbered) {
			Collections.reverse(result);
		}
		return result;
	}

	public ExtendedRepositoryLogEntry getExtendedLogEntry(Session session, String revision,
			XMLGregorianCalendar revisionDate) throws RepositoryAuthentificationException, InvalidValueException {
		IWelmeVexExtendedRepositoryLogEntry entry;
		try {
			// A null date is passed on as null. Otherwise the calendar is reduced to a Date
			// holding the same instant.
			entry = repository.getExtendedLogEntry(toSession(session), revision,
					revisionDate == null ? null : revisionDate.toGregorianCalendar().getTime());
		} catch (ConstraintViolationException e) {
			throw new RepositoryRuntimeException(e.getMessage(), e);
		}
		if (entry == null) {
			return null;
		}
		ExtendedRepositoryLogEntry result = fillLogEntry(new ExtendedRepositoryLogEntry(), entry);
		// Beyond the fields of fillLogEntry, only the previous revision is copied.
		result.setPreviousRevision(entry.getPreviousRevision());
		return result;
	}

	public Status getStatus(Session session, boolean includeServices) throws RepositoryAuthentificationException {
		// Authentication comes first, so a failing session gets the exception and no status.
		checkAuthenticated(session);
		Status status = new Status();
		status.setLocation(location);
		status.setStartupDate(toCalendar(startupDate));
		if (includeServices) {
			status.getServiceStatus().addAll(services);
		}
		return status;
	}

	/**
	 * Throws when the session's user name and password name no user of the repository.
	 */
	private void checkAuthenticated(Session session) throws RepositoryAuthentificationException {
		// the mask 0 asks for no right, so only the user's credentials are checked
		accessManager.hasAccessRights(toSession(session), ROOT_URI, 0);
	}

	/**
	 * A null session stays null, and the access manager then rejects it. The returned lookup
	 * answers "id" from the session id and any other key from the first property with that key, or
	 * null. It reads the session on every call rather than keeping a copy.
	 */
	private static IWelmeVexSession toSession(final Session session) {
		if (session == null) {
			return null;
		}
		return key -> {
			if ("id".equals(key)) {
				return session.getId();
			}
			for (Property property : session.getProperties()) {
				if (key.equals(property.getKey())) {
					return property.getValue();
				}
			}
			return null;
		};
	}

	/**
	 * Kinds other than DIR and FILE leave the descriptor kind unset.
	 */
	private static RepositoryDirEntry toDirEntry(IWelmeVexDirEntry entry) {
		RepositoryDirEntry result = new RepositoryDirEntry();
		result.setUri(entry.getUrl());
		result.setName(entry.getName());
		result.setRevision(entry.getRevision());
		if (entry.getKind() == WelmeVexNodeKind.DIR) {
			result.setKind(RepositoryNodeKind.DIR);
		} else if (entry.getKind() == WelmeVexNodeKind.FILE) {
			result.setKind(RepositoryNodeKind.FILE);
		}
		result.setCommitMessage(entry.getCommitMessage());
		result.setLastAuthor(entry.getLastAuthor());
		result.setSize(entry.getSize());
		// the date of the entry's revision
		result.setCreationDate(toCalendar(entry.getCreationDate()));
		// The change date is the same instant as the creation date.
		result.setChangeDate(toCalendar(entry.getCreationDate()));
		return result;
	}

	/**
	 * Returns the object it was given, typed as passed, so an ExtendedRepositoryLogEntry can be
	 * filled and then set further. Changed paths and children are not copied.
	 */
	private static <T extends RepositoryLogEntry> T fillLogEntry(T result, IWelmeVexRepositoryLogEntry entry) {
		result.setRevision(entry.getRevision());
		result.setDate(toCalendar(entry.getDate()));
		result.setAuthor(entry.getAuthor());
		result.setMessage(entry.getMessage());
		return result;
	}

	/**
	 * Null gives null. Otherwise the calendar takes the default time zone of the JVM, so the same
	 * instant can carry a different offset on another server.
	 */
	static XMLGregorianCalendar toCalendar(Date date) {
		if (date == null) {
			return null;
		}
		GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		return DATATYPE_FACTORY.newXMLGregorianCalendar(calendar);
	}
}
