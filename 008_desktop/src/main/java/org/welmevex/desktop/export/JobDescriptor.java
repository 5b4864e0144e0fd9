/*
 * Export job data: the repository entries and the revision to export, plus an ID that stays 0
 * until JobRegistry.addJob sets it.
 */
package org.welmevex.desktop.export;

import java.util.Set;

import org.welmevex.dosgi.repository.descriptor.RepositoryDirEntry;

public class JobDescriptor {

	/**
	 * Kept as passed in; the descriptor neither copies nor checks the set.
	 */
	private Set<RepositoryDirEntry> entries;
	
	private String revision;
	
	private int id;

	public JobDescriptor(final Set<RepositoryDirEntry> entries, final String revision) {
		
		this.entries = entries;
		this.revision = revision;
	}

	public Set<RepositoryDirEntry> getEntries() {
		
		return this.entries;
	}

	public String getRevision() {
		
		return this.revision;
	}

	public int getID() {
		
		return this.id;
	}

	public void setID(int id) {
		
		this.id = id;
	}
}
