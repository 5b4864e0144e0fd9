/*
 * Decides whether a repository session may reach a URI with the bits it asks for. Every check
 * first authenticates the session against the user model. getUserModel reads that model from the
 * repository on each call and parses it again only when its bytes changed. Access is then granted
 * by the first matching rule, trying the user's own rules before those of each of its groups in
 * turn. A session that fails authentication throws, so hasAccessRights returns false only for a
 * known user without a matching rule.
 */
package org.welmevex.services.repository.server.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.regex.Pattern;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.welmevex.dosgi.repository.descriptor.LockedException;
import org.welmevex.dosgi.repository.descriptor.NonExistingResourceException;
import org.welmevex.dosgi.repository.descriptor.RepositoryAuthentificationException;
import org.welmevex.model.user.Rule;
import org.welmevex.model.user.RuleElement;
import org.welmevex.model.user.User;
import org.welmevex.model.user.UserGroup;
import org.welmevex.model.user.UserModel;
import org.welmevex.model.user.UserPackage;
import org.welmevex.services.repository.server.IWelmeVexSession;

/**
 * Checks a session's rights against the user model kept in the repository: the session's
 * "username" and "password" must name a user, and a rule of the user or of one of its groups must
 * match the URI (a regular expression) with a mask holding the bits asked for (1 read, 2 write).
 */
public class WelmeVexAccessManager {

	public static final String USER_MODEL_URI = "http://www.welmevex.org/system/model/WelmeVex.user";

	/**
	 * Only used to word the denial message: any other mask, 3 included, is reported as write.
	 */
	private static final int READ = 1;

	private final AbstractWelmeVexRepository repository;

	/**
	 * Bytes of the user model last read. It is null at first, so the first read never equals it
	 * and is always parsed.
	 */
	private byte[] userModelContent;

	private UserModel userModel;

	public WelmeVexAccessManager(AbstractWelmeVexRepository repository) {
		this.repository = repository;
	}

	public boolean hasAccessRights(IWelmeVexSession session, URI uri, int mask) throws RepositoryAuthentificationException {
		User user = authenticate(session);
		String uriString = uri.trimQuery().toString();
		if (matches(user, uriString, mask)) {
			return true;
		}
		for (UserGroup group : user.getUsergroups()) {
			if (matches(group, uriString, mask)) {
				return true;
			}
		}
		return false;
	}

	public void checkAccessRights(IWelmeVexSession session, URI uri, int mask)
			throws RepositoryAuthentificationException, LockedException, NonExistingResourceException {
		if (!hasAccessRights(session, uri, mask)) {
			throw new RepositoryAuthentificationException("No " + (mask == READ ? "read" : "write") + " access to " + uri);
		}
	}

	/**
	 * Stops at the first URI without the right. An empty array passes without authenticating at
	 * all.
	 */
	public void checkAccessRights(IWelmeVexSession session, URI[] uris, int mask)
			throws RepositoryAuthentificationException, LockedException, NonExistingResourceException {
		for (URI uri : uris) {
			checkAccessRights(session, uri, mask);
		}
	}

	private boolean matches(RuleElement ruleElement, String uriString, int mask) {
		for (Rule rule : ruleElement.getOwnedRule()) {
			// Pattern.matches needs the expression to cover the whole URI string, not just a part
			// of it. Rules without an expression are skipped.
			if ((rule.getMask() & mask) == mask && rule.getRule() != null && Pattern.matches(rule.getRule(), uriString)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A null session or missing entries give null credentials and so fail. Among users sharing a
	 * name, the first in the model whose password also matches wins.
	 */
	private User authenticate(IWelmeVexSession session) throws RepositoryAuthentificationException {
		String username = session == null ? null : session.getValueForKey("username");
		String password = session == null ? null : session.getValueForKey("password");
		UserModel model = getUserModel();
		if (model != null && username != null) {
			for (User user : model.getOwnedUser()) {
				if (username.equals(user.getName()) && password != null && password.equals(user.getPassword())) {
					return user;
				}
			}
		}
		throw new RepositoryAuthentificationException("Authentication failed for user " + username);
	}

	/**
	 * The newest user model of the repository, read again when its content changed.
	 */
	private synchronized UserModel getUserModel() {
		ByteArrayOutputStream content = new ByteArrayOutputStream();
		// Read on every call with a null session and revision "-1", so changes to the stored model
		// take effect on the next check.
		repository.internalLoadFile(null, USER_MODEL_URI, "-1", new HashMap<String, Object>(), content, false);
		byte[] bytes = content.toByteArray();
		if (!Arrays.equals(bytes, userModelContent)) {
			// The bytes are recorded before parsing. Content that fails to load is therefore not
			// parsed again until it changes, and the model stays null meanwhile.
			userModelContent = bytes;
			userModel = null;
			// Empty content leaves the model null, so every authentication then fails.
			if (bytes.length > 0) {
				ResourceSet resourceSet = new ResourceSetImpl();
				// Registers the user package so the namespace in the XMI content resolves to the
				// user model classes.
				resourceSet.getPackageRegistry().put(UserPackage.eNS_URI, UserPackage.eINSTANCE);
				// The default extension maps every resource URI to the XMI factory, whatever its
				// own extension.
				resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put(Resource.Factory.Registry.DEFAULT_EXTENSION, new XMIResourceFactoryImpl());
				Resource resource = resourceSet.createResource(URI.createURI(USER_MODEL_URI));
				try {
					resource.load(new ByteArrayInputStream(bytes), null);
				} catch (IOException e) {
					throw repository._createWrappedRepositoryRuntimeException(e);
				}
				// A first root that is not a UserModel leaves the model null.
				if (!resource.getContents().isEmpty() && resource.getContents().get(0) instanceof UserModel) {
					userModel = (UserModel) resource.getContents().get(0);
				}
			}
		}
		return userModel;
	}
}
