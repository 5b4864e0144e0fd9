/*
 * Identifies one revision of a repository file by its URI and revision string. getInputStream
 * checks that revision out through the core library's repository helper, using the current user
 * session.
 */
package org.welmevex.desktop.model;

import java.io.InputStream;

import org.eclipse.emf.common.util.URI;
import org.welmevex.core.lib.WelmeVexCoreLib;
import org.welmevex.desktop.auth.api.UserSessionHelper;
import org.welmevex.dosgi.repository.descriptor.Session;

public class RemoteFileDescriptor {
	private URI fileURI;
	private String revision;
	
	public RemoteFileDescriptor(URI fileURI, String revision) {
		this.fileURI = fileURI;
		this.revision = revision;
	}

	public String getFileName() {
		// Uses the last path segment as the file name. A URI with no segments falls back to its
		// host.
		if (fileURI.segmentCount() > 0)
			return fileURI.lastSegment();
		else
			return fileURI.host();
	}

	public URI getURI() {
		return fileURI;
	}
	
	public String getRevision() {
		return revision;
	}
	
	public InputStream getInputStream() {
		Session session = UserSessionHelper.getInstance().getSession();
		// Without a session this throws "Login required". Checkout failures are wrapped in a
		// RuntimeException.
		if (session == null)
			throw new RuntimeException("Login required");
		try {
			return WelmeVexCoreLib.getRepositoryHelper().checkOutFile(session, this.getURI(), this.getRevision());
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
