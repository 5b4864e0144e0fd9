/*
 * Whether a repository path is a folder, a file, or of unknown kind.
 */
package org.welmevex.services.repository.server;

public enum WelmeVexNodeKind {
	DIR, FILE, UNKNOWN
}
