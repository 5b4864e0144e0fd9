package org.welmevex.services.repository.server.git;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.eclipse.emf.common.util.URI;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;
import org.welmevex.core.lib.configuration.WelmeVexConfiguration;
import org.welmevex.repositorynotification.RepositoryNotification;
import org.welmevex.services.repository.server.IWelmeVexRepository;
import org.welmevex.services.repository.server.IWelmeVexSession;
import org.welmevex.services.repository.server.common.WelmeVexAccessManager;

/**
 * Creates the git repository from the configuration, seeds it with the user model shipped beside
 * the configuration file when it has none, and registers it as the {@link IWelmeVexRepository}
 * service. Created and updated models go to the {@link RepositoryNotification} service while one runs.
 */
public class Activator implements BundleActivator {

	/** The seed user model, a file beside the configuration file. */
	public static final String SEED_USER_MODEL_FILE = "WelmeVex.user";

	private ServiceRegistration<IWelmeVexRepository> registration;

	private ServiceTracker<RepositoryNotification, RepositoryNotification> notificationTracker;

	/**
	 * Without a repository nothing is tracked or registered, and stop copes with the null fields.
	 * The tracker opens before registration, so a running notification service is set before
	 * clients get the repository.
	 */
	public void start(BundleContext context) throws Exception {
		final GitWelmeVexRepository repository = createSeededRepository();
		if (repository == null) {
			System.err.println("Warning: no git repository configured; the repository service is not started.");
			return;
		}
		notificationTracker = new ServiceTracker<RepositoryNotification, RepositoryNotification>(context, RepositoryNotification.class, null) {
			@Override
			public RepositoryNotification addingService(ServiceReference<RepositoryNotification> reference) {
				RepositoryNotification notification = super.addingService(reference);
				repository.setRepositoryNotification(notification);
				return notification;
			}

			@Override
			public void removedService(ServiceReference<RepositoryNotification> reference, RepositoryNotification service) {
				super.removedService(reference, service);
				// The removed service is already out of the tracker here, so the repository gets
				// another tracked notification service, or null when none is left.
				repository.setRepositoryNotification(getService());
			}
		};
		notificationTracker.open();
		registration = context.registerService(IWelmeVexRepository.class, repository, null);
	}

	public void stop(BundleContext context) throws Exception {
		// Unregistering first stops new clients before closing the tracker, which clears the
		// repository's notification service.
		if (registration != null) {
			registration.unregister();
			registration = null;
		}
		if (notificationTracker != null) {
			notificationTracker.close();
			notificationTracker = null;
		}
	}

	/**
	 * The configured repository (created when missing), holding a user model; null when none is configured.
	 */
	static GitWelmeVexRepository createSeededRepository() throws Exception {
		GitWelmeVexRepository repository = (GitWelmeVexRepository) new WelmeVexGitRepositoryFactory().createWelmeVexRepository(true);
		if (repository != null) {
			final String gitUserName = WelmeVexConfiguration.getLocationProperty("gitRepositoryLocation", "GitUserName").getValue();
			final String gitUserEmail = WelmeVexConfiguration.getLocationProperty("gitRepositoryLocation", "GitUserEmail").getValue();
			// The seed commit's session answers only "username" and "email", with the configured
			// git identity. Every other key gives null.
			seedUserModel(repository, new File(WelmeVexConfiguration.getAbsoluteConfigFilePath(SEED_USER_MODEL_FILE)),
					key -> "username".equals(key) ? gitUserName : "email".equals(key) ? gitUserEmail : null);
		}
		return repository;
	}

	/**
	 * Commits the seed as the repository's user model when the repository has none.
	 */
	static void seedUserModel(GitWelmeVexRepository repository, File seed, IWelmeVexSession session) throws Exception {
		URI userModelURI = URI.createURI(WelmeVexAccessManager.USER_MODEL_URI);
		// An existing user model is never overwritten, even when the seed file has changed.
		if (repository._internalExists(session, userModelURI, "-1")) {
			return;
		}
		// A missing seed only warns, and the repository still starts.
		if (!seed.isFile()) {
			System.err.println("Warning: the repository has no user model and there is no seed at " + seed.getPath());
			return;
		}
		try (InputStream content = new FileInputStream(seed)) {
			repository.internalSaveFile(session, userModelURI, content, "Initial user model", 1, null);
		}
	}
}
