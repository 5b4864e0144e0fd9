/*
 * Record of one history entry: revision, author, date, message, the changed paths and whether it
 * has children. All are final fields given to the constructor and only read afterwards.
 */
package org.welmevex.services.repository.server.impl;

import java.util.Date;
import java.util.Map;

import org.welmevex.services.repository.server.IWelmeVexRepositoryLogEntry;
import org.welmevex.services.repository.server.IWelmeVexRepositoryLogPath;

public class WelmeVexRepositoryLogEntryImpl implements IWelmeVexRepositoryLogEntry {

	/**
	 * Kept as passed in, so getChangedPaths returns the caller's own map and later changes to it
	 * show through.
	 */
	private final Map<String, IWelmeVexRepositoryLogPath> changedPaths;
	private final String revision;
	private final String author;
	private final Date date;
	private final String message;
	private final boolean hasChildren;

	public WelmeVexRepositoryLogEntryImpl(Map<String, IWelmeVexRepositoryLogPath> changedPaths, String revision, String author,
			Date date, String message, boolean hasChildren) {
		this.changedPaths = changedPaths;
		this.revision = revision;
		this.author = author;
		this.date = date;
		this.message = message;
		this.hasChildren = hasChildren;
	}

	public Map<String, IWelmeVexRepositoryLogPath> getChangedPaths() {
		return changedPaths;
	}

	public String getRevision() {
		return revision;
	}

	public String getAuthor() {
		return author;
	}

	public Date getDate() {
		return date;
	}

	public String getMessage() {
		return message;
	}

	public boolean hasChildren() {
		return hasChildren;
	}
}
