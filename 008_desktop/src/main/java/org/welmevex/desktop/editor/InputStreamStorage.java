/*
 * Read-only IStorage that exposes a caller-supplied file name and input stream, with no workspace
 * path.
 */
package org.welmevex.desktop.editor;

import java.io.InputStream;

import org.eclipse.core.resources.IStorage;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;

public class InputStreamStorage implements IStorage {

	private InputStream stream;
	private String fileName;
	
	public InputStreamStorage(final String fileName, final InputStream input) {
		
		this.stream = input;
		this.fileName = fileName;
	}
	
	@Override
	public InputStream getContents() throws CoreException {

		// Every call returns the one stream given to the constructor without reopening it, so a
		// second reader continues where the first stopped.
		return this.stream;
	}

	@Override
	public IPath getFullPath() {
	
		return null;
	}

	@Override
	public Object getAdapter(Class adapter) {
		
		return null;
	}

	@Override
	public String getName() {
		
		return this.fileName;
	}

	@Override
	public boolean isReadOnly() {
		
		return true;
	}
}
