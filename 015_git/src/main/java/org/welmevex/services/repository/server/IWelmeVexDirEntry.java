/*
 * One item of a repository listing with its kind, revision and commit details; only name and URL
 * can be reset.
 */
package org.welmevex.services.repository.server;

import java.util.Date;

public interface IWelmeVexDirEntry {

	WelmeVexNodeKind getKind();

	String getName();

	void setName(String name);

	String getRevision();

	String getUrl();

	void setUrl(String url);

	String getLastAuthor();

	String getCommitMessage();

	long getSize();

	Date getCreationDate();
}
