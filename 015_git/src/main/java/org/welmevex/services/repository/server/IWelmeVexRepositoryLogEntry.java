/*
 * One revision in a repository log: its id, author, date and message, plus changed paths keyed by
 * string.
 */
package org.welmevex.services.repository.server;

import java.util.Date;
import java.util.Map;

public interface IWelmeVexRepositoryLogEntry {

	Map<String, IWelmeVexRepositoryLogPath> getChangedPaths();

	String getRevision();

	String getAuthor();

	Date getDate();

	String getMessage();

	boolean hasChildren();
}
