/*
 * Editor input that wraps a RemoteFileDescriptor. Its name, tooltip and stream come from the
 * descriptor, and getFileContent reads the whole stream into a string. Equality and hash code use
 * only the URI string, so inputs for the same file at different revisions are equal.
 */
package org.welmevex.desktop.model;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

public class RemoteFileEditorInput implements IEditorInput {
	/**
	 * Returned when the descriptor is null or reading fails.
	 */
	private static final String FILE_CONTENT_NOT_AVAILABLE = "n/a";
	private RemoteFileDescriptor fileDescriptor;
	
	public RemoteFileEditorInput(RemoteFileDescriptor fileDescriptor) {
		super();
		this.fileDescriptor = fileDescriptor;
	}
	
	@Override
	public Object getAdapter(Class adapter) {
		return null;
	}

	@Override
	public boolean exists() {
		return true;
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	@Override
	public String getName() {
		return fileDescriptor.getFileName();
	}
	
	public URI getURI() {
		return fileDescriptor.getURI();
	}
	
	public String getRevision() {
		return fileDescriptor.getRevision();
	}
	
	@Override
	public IPersistableElement getPersistable() {
		return null;
	}

	@Override
	public String getToolTipText() {
		return fileDescriptor.getURI().toString() + " [" + fileDescriptor.getRevision() + "]";
	}

	public InputStream getInputStream() {
		return fileDescriptor.getInputStream();
	}
	
	public String getFileContent() {
		if (fileDescriptor == null)
			return FILE_CONTENT_NOT_AVAILABLE;
		else {
	        StringBuilder stringBuilder = new StringBuilder();
	        String line = null;
	        
	        // Every line gets "\n" appended, so line endings become "\n" and non-empty content
	        // always ends with one. Decoding uses the platform default charset.
	        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(getInputStream()))) {
				while ((line = bufferedReader.readLine()) != null)
				    stringBuilder.append(line + "\n");
			} catch (IOException e) {
				e.printStackTrace();
				// Only IOException is caught here. A RuntimeException from getInputStream, such as
				// a missing login, reaches the caller.
				return FILE_CONTENT_NOT_AVAILABLE;
			}
			return stringBuilder.toString();			
		}
	}
	
	@Override
	public boolean equals(Object other) {
        if (!(other instanceof RemoteFileEditorInput))
            return false;
        return getURI().toString().equals(((RemoteFileEditorInput)other).getURI().toString());
	}

	@Override
	public int hashCode() {
		// Hashes the URI string, matching equals.
		return getURI().toString().hashCode();
	}
}
