/*
 * Adds to a log entry the revision before it and that revision's date. Both are fixed at
 * construction, like the inherited values.
 */
package org.welmevex.services.repository.server.impl;

import java.util.Date;
import java.util.Map;

import org.welmevex.services.repository.server.IWelmeVexExtendedRepositoryLogEntry;
import org.welmevex.services.repository.server.IWelmeVexRepositoryLogPath;

public class WelmeVexExtendedRepositoryLogEntryImpl extends WelmeVexRepositoryLogEntryImpl implements IWelmeVexExtendedRepositoryLogEntry {

	private final String previousRevision;
	private final Date previousRevisionDate;

	/**
	 * Here the previous revision and its date sit between the date and the message. The superclass
	 * constructor takes the message right after the date.
	 */
	public WelmeVexExtendedRepositoryLogEntryImpl(Map<String, IWelmeVexRepositoryLogPath> changedPaths, String revision, String author,
			Date date, String previousRevision, Date previousRevisionDate, String message, boolean hasChildren) {
		super(changedPaths, revision, author, date, message, hasChildren);
		this.previousRevision = previousRevision;
		this.previousRevisionDate = previousRevisionDate;
	}

	public String getPreviousRevision() {
		return previousRevision;
	}

	public Date getPreviousRevisionDate() {
		return previousRevisionDate;
	}
}
