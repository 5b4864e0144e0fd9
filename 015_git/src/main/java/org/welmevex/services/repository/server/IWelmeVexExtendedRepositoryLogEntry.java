/*
 * A log entry that also gives the revision before it and that revision's date.
 */
package org.welmevex.services.repository.server;

import java.util.Date;

public interface IWelmeVexExtendedRepositoryLogEntry extends IWelmeVexRepositoryLogEntry {

	String getPreviousRevision();

	Date getPreviousRevisionDate();
}
