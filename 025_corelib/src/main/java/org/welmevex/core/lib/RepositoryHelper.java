/*
 * Implements the client interface by forwarding each call to the repository web service from
 * WelmeVexCoreLib, turning EMF URIs into strings and result lists into arrays. Models travel as
 * files. checkInModel saves the resource to a temporary file and checks that file in, and the
 * check-out methods load the resource from the streamed file content.
 * checkoutModelWithDependencies then collects the unresolved references of the loaded model and
 * checks out each referenced model that exists at the same revision into the same resource set,
 * recursing through their references.
 */
package org.welmevex.core.lib;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;
import org.welmevex.dosgi.repository.descriptor.ExtendedRepositoryLogEntry;
import org.welmevex.dosgi.repository.descriptor.InvalidRevisionException;
import org.welmevex.dosgi.repository.descriptor.InvalidValueException;
import org.welmevex.dosgi.repository.descriptor.LockedException;
import org.welmevex.dosgi.repository.descriptor.NonExistingResourceException;
import org.welmevex.dosgi.repository.descriptor.RepositoryAuthentificationException;
import org.welmevex.dosgi.repository.descriptor.RepositoryDirEntry;
import org.welmevex.dosgi.repository.descriptor.RepositoryLogEntry;
import org.welmevex.dosgi.repository.descriptor.RepositoryRuntimeException;
import org.welmevex.dosgi.repository.descriptor.Session;

/**
 * Repository helper calling the repository web service imported by {@link WelmeVexCoreLib}.
 * Models travel as files: a model is saved to and loaded from the file at its resource URI.
 */
class RepositoryHelper implements IRepositoryHelper {

	/**
	 * getRoot asks the service for this URI at revision "-1", the newest.
	 */
	private static final String ROOT_URI = "http:/";

	/**
	 * Fetched from WelmeVexCoreLib on every call rather than kept in a field.
	 */
	private IWelmeVexRepositoryService service() {
		return WelmeVexCoreLib.getRepositoryService();
	}

	public String authenticate(String user, String password) {
		return service().authenticate(user, password);
	}

	public RepositoryDirEntry getRoot(Session session)
			throws RepositoryAuthentificationException, InvalidRevisionException, NonExistingResourceException {
		return service().getInfo(session, ROOT_URI, "-1");
	}

	public RepositoryDirEntry[] getDirEntries(Session session, URI uri, String revision)
			throws RepositoryAuthentificationException, InvalidRevisionException, NonExistingResourceException {
		// A zero-length array lets toArray size the result; an empty list gives an empty array.
		return service().getDirEntries(session, uri.toString(), revision).toArray(new RepositoryDirEntry[0]);
	}

	public RepositoryDirEntry getInfo(Session session, URI uri, String revision)
			throws RepositoryAuthentificationException, InvalidRevisionException, NonExistingResourceException {
		return service().getInfo(session, uri.toString(), revision);
	}

	public boolean exists(Session session, URI uri, String revision)
			throws RepositoryAuthentificationException, NonExistingResourceException {
		return service().exists(session, uri.toString(), revision);
	}

	public String createDir(Session session, URI uri, String message) throws RepositoryAuthentificationException {
		return service().createDir(session, uri.toString(), message);
	}

	public void delete(Session session, URI uri, String message)
			throws RepositoryAuthentificationException, LockedException, NonExistingResourceException {
		service().delete(session, uri.toString(), message);
	}

	public void checkInFile(Session session, URI uri, File file, String message)
			throws RepositoryAuthentificationException, InvalidValueException, LockedException {
		// FileDataSource reads the file only when the content is sent, so the file must exist
		// during this call. The revision the service returns is dropped.
		service().checkInFile(session, uri.toString(), new DataHandler(new FileDataSource(file)), message);
	}

	public InputStream checkOutFile(Session session, URI uri, String revision)
			throws RepositoryAuthentificationException, NonExistingResourceException, IOException {
		// The caller owns the returned stream and must close it, as checkOutModelWithRevision
		// does.
		return service().checkOutFile(session, uri.toString(), revision).getInputStream();
	}

	public void checkOutModel(Session session, Resource resource, Map<?, ?> options)
			throws RepositoryAuthentificationException, NonExistingResourceException, IOException {
		checkOutModelWithRevision(session, resource, "-1", options);
	}

	public void checkOutModelWithRevision(Session session, Resource resource, String revision, Map<?, ?> options)
			throws RepositoryAuthentificationException, NonExistingResourceException, IOException {
		// The resource's own URI names the repository item to fetch.
		InputStream content = checkOutFile(session, resource.getURI(), revision);
		try {
			resource.load(content, options);
		} finally {
			// Closed in finally so a failing load does not leave the stream open.
			content.close();
		}
	}

	public void checkoutModelWithDependencies(Session session, Resource resource, String revision, Map<?, ?> options)
			throws RepositoryAuthentificationException, NonExistingResourceException, IOException {
		// Loading the root first creates the proxies that the dependency walk below reads.
		checkOutModelWithRevision(session, resource, revision, options);
		// Each model the resource refers to (a reference not resolved yet) that is in the repository
		// is loaded at the same revision, and so on for its own references.
		ResourceSet resourceSet = resource.getResourceSet();
		for (URI uri : getReferencedResourceURIs(resource)) {
			// Loading is off in getResource, so a URI already in the set is skipped without a
			// remote call. createResource adds the new resource to the set before recursing, so a
			// model pointing back is not fetched again. For example, a proxy to b.xmi#//x leads to
			// b.xmi being created and checked out at the same revision, if it exists there.
			if (resourceSet.getResource(uri, false) == null && exists(session, uri, revision)) {
				checkoutModelWithDependencies(session, resourceSet.createResource(uri), revision, options);
			}
		}
	}

	/**
	 * The URIs of the resources that proxies in the resource point to; derived references are
	 * skipped, as reading them would resolve the proxies.
	 */
	private static Set<URI> getReferencedResourceURIs(Resource resource) {
		// Insertion order is kept and duplicates dropped, so each referenced resource is checked
		// once per model.
		Set<URI> result = new LinkedHashSet<URI>();
		for (Iterator<EObject> contents = resource.getAllContents(); contents.hasNext();) {
			EObject eObject = contents.next();
			for (EReference reference : eObject.eClass().getEAllReferences()) {
				if (reference.isContainment() || reference.isContainer() || reference.isDerived()) {
					continue;
				}
				// With resolve set to false, proxies come back as proxies instead of loading their
				// targets.
				Object value = eObject.eGet(reference, false);
				// basicList gives the many-valued list without resolving proxies. A single value
				// is wrapped so both cases share one loop, and the null check below skips an unset
				// one.
				for (Object target : reference.isMany() ? ((InternalEList<?>) value).basicList() : Collections.singletonList(value)) {
					if (target != null && ((EObject) target).eIsProxy()) {
						// Dropping the fragment leaves the resource URI; b.xmi#//x becomes b.xmi.
						result.add(EcoreUtil.getURI((EObject) target).trimFragment());
					}
				}
			}
		}
		return result;
	}

	public void checkInModel(Session session, Resource resource, Map<?, ?> options, String message)
			throws RepositoryAuthentificationException, InvalidValueException, LockedException, IOException {
		File file = File.createTempFile("model", ".tmp");
		try {
			OutputStream out = new FileOutputStream(file);
			try {
				resource.save(out, options);
			} finally {
				// Closed before the check-in so all saved bytes are in the file when it is read.
				out.close();
			}
			checkInFile(session, resource.getURI(), file, message);
		} finally {
			// Deleted in finally, after checkInFile has sent the content, whether the save or the
			// check-in failed or not.
			file.delete();
		}
	}

	public RepositoryLogEntry[] getLogEntries(Session session, String[] paths, String startRevision,
			String endRevision, boolean changedPath, boolean strictNode, long limit, boolean includeMergedRevisions,
			String[] revisionProperties) throws RepositoryAuthentificationException {
		try {
			// paths and revisionProperties must be non-null, since Arrays.asList does not accept
			// null; an empty array gives an empty list.
			return service().getLogEntries(session, Arrays.asList(paths), startRevision, endRevision, changedPath,
					strictNode, limit, includeMergedRevisions, Arrays.asList(revisionProperties))
					.toArray(new RepositoryLogEntry[0]);
		} catch (InvalidValueException e) {
			// The client interface does not declare InvalidValueException, so it is rethrown
			// unchecked with its message and cause.
			throw new RepositoryRuntimeException(e.getMessage(), e);
		}
	}

	public ExtendedRepositoryLogEntry getExtendedLogEntry(Session session, String revision,
			XMLGregorianCalendar revisionDate) throws RepositoryAuthentificationException, InvalidValueException {
		return service().getExtendedLogEntry(session, revision, revisionDate);
	}
}
