/*
 * Holds the values of one repository directory entry, which the web service's toDirEntry copies
 * into a descriptor entry. The fields are protected and only name and url have setters, so the
 * other values are filled by subclasses or by code in this package.
 */
package org.welmevex.services.repository.server.impl;

import java.util.Date;

import org.welmevex.services.repository.server.IWelmeVexDirEntry;
import org.welmevex.services.repository.server.WelmeVexNodeKind;

public class WelmeVexDirEntryImpl implements IWelmeVexDirEntry {

	protected String repositoryLocation;
	protected String name;
	protected String revision;
	protected String lastAuthor;
	protected String commitMessage;
	protected String url;
	/**
	 * Stays null unless set, and toDirEntry then leaves the descriptor kind unset.
	 */
	protected WelmeVexNodeKind kind;
	protected long size;
	protected Date creationDate;

	public WelmeVexNodeKind getKind() {
		return kind;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRevision() {
		return revision;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getLastAuthor() {
		return lastAuthor;
	}

	public String getCommitMessage() {
		return commitMessage;
	}

	public long getSize() {
		return size;
	}

	public Date getCreationDate() {
		return creationDate;
	}
}
