package org.welmevex.services.repository.server;

/**
 * A path changed by a revision, as listed by {@link IWelmeVexRepositoryLogEntry#getChangedPaths()}.
 */
public interface IWelmeVexRepositoryLogPath {
}
