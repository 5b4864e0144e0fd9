package org.welmevex.services.repository.server;

/**
 * The caller of a repository operation; keys read are "id", "username", "password" and "email".
 */
public interface IWelmeVexSession {

	/**
	 * Read with "username" and "id" when models are reported to listeners.
	 */
	String getValueForKey(String key);
}
