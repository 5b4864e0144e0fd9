/*
 * Seeds a file-based Git repository with a user model and writes a config file naming the web
 * service location and the Git location. It then publishes the repository web service and starts
 * the interaction Activator so that ResourceHandler and EObjectHandler run against it. The config
 * system property is set before Activator.start, which reads the username and password from that
 * configuration, and the Activator must be running before the handlers need its session. Teardown
 * stops the Activator and the exporter and clears the property.
 */
package org.welmevex.jaxws.interaction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.net.ServerSocket;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.Resource.Factory.Registry;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.jgit.api.Git;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.welmevex.core.lib.configuration.WelmeVexConfiguration;
import org.welmevex.model.user.Rule;
import org.welmevex.model.user.User;
import org.welmevex.model.user.UserFactory;
import org.welmevex.model.user.UserModel;
import org.welmevex.services.repository.server.git.WelmeVexGitRepositoryFactory;
import org.welmevex.services.repository.server.ws.RepositoryWebServiceExporter;

import config.ConfigFactory;
import config.ConfigModel;
import config.Location;
import config.LocationProperty;

/**
 * The handlers check models in and out of the repository web service published on a free
 * loopback port, with the session of the configured repository location.
 */
class HandlerTest {

	/**
	 * Because the field is static, JUnit supplies one temporary directory for the whole class; it
	 * holds the Git repository and the config file.
	 */
	@TempDir
	static File tmp;

	static RepositoryWebServiceExporter exporter;

	@BeforeAll
	static void publish() throws Exception {
		File repo = new File(tmp, "repo");
		UserModel users = UserFactory.eINSTANCE.createUserModel();
		User user = UserFactory.eINSTANCE.createUser();
		user.setName("service");
		user.setPassword("pw");
		Rule rule = UserFactory.eINSTANCE.createRule();
		// The service user gets a single rule whose pattern .* matches any string.
		rule.setRule(".*");
		rule.setMask(3);
		user.getOwnedRule().add(rule);
		users.getOwnedUser().add(user);
		// The user model is saved into the working tree before the seed commit, so that commit
		// contains it.
		save(users, new File(repo, "www.welmevex.org/system/model/WelmeVex.user"));
		try (Git git = Git.init().setDirectory(repo).call()) {
			git.add().addFilepattern(".").call();
			git.commit().setMessage("seed").call();
		}
		ConfigModel config = ConfigFactory.eINSTANCE.createConfigModel();
		// Binding port 0 lets the system pick a free port; the socket closes at the end of the try
		// block, so the service can bind that port later.
		try (ServerSocket socket = new ServerSocket(0)) {
			location(config, "repositoryLocation", "http://127.0.0.1:" + socket.getLocalPort() + "/repository",
					"username", "service", "password", "pw");
		}
		location(config, "gitRepositoryLocation", URI.createFileURI(repo.getPath()).toString(), "GitUserName", "git",
				"GitUserEmail", "git@localhost");
		File configFile = new File(tmp, "welmevex.config");
		save(config, configFile);
		System.setProperty(WelmeVexConfiguration.CONFIG_FILE_PROPERTY, configFile.getPath());
		exporter = new RepositoryWebServiceExporter();
		exporter.setRepository(new WelmeVexGitRepositoryFactory().createWelmeVexRepository(false));
		exporter.activate();
		new Activator().start(null);
		// Mapping the wildcard extension to the XMI factory lets resources with any extension,
		// such as .ecore, be loaded as XMI.
		Registry.INSTANCE.getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
	}

	@AfterAll
	static void stop() throws Exception {
		Activator.getInstance().stop(null);
		exporter.deactivate();
		System.clearProperty(WelmeVexConfiguration.CONFIG_FILE_PROPERTY);
	}

	@Test
	void handlersCheckModelsInAndOut() throws Exception {
		Resource resource = new XMIResourceImpl(URI.createURI("http://test/interaction/m.ecore"));
		EPackage ePackage = EcoreFactory.eINSTANCE.createEPackage();
		ePackage.setName("m");
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName("C");
		ePackage.getEClassifiers().add(eClass);
		resource.getContents().add(ePackage);

		ResourceHandler resourceHandler = new ResourceHandler();
		// The reference is the resource's own URI, and unmarshal returns a different Resource
		// instance with the same content.
		String reference = resourceHandler.marshal(resource);
		assertEquals("http://test/interaction/m.ecore", reference);
		Resource checkedOut = resourceHandler.unmarshal(reference);
		assertNotSame(resource, checkedOut);
		assertEquals("m", ((EPackage) checkedOut.getContents().get(0)).getName());

		// The class is renamed after the first check-in, so the EObject reference built at marshal
		// time carries the new name in its fragment, //D.
		eClass.setName("D");
		EObjectHandler eObjectHandler = new EObjectHandler();
		reference = eObjectHandler.marshal(eClass);
		assertEquals("http://test/interaction/m.ecore#//D", reference);
		assertEquals("D", ((EClass) eObjectHandler.unmarshal(reference)).getName());
		assertNull(eObjectHandler.marshal(null));
	}

	private static void save(EObject content, File file) throws Exception {
		Resource resource = new XMIResourceImpl(URI.createFileURI(file.getPath()));
		resource.getContents().add(content);
		resource.save(null);
	}

	/**
	 * keyValues alternates key and value, so its length must be even; an odd length reads past the
	 * end and throws ArrayIndexOutOfBoundsException.
	 */
	private static void location(ConfigModel config, String name, String value, String... keyValues) {
		Location location = ConfigFactory.eINSTANCE.createLocation();
		location.setName(name);
		location.setLocation(value);
		for (int i = 0; i < keyValues.length; i += 2) {
			LocationProperty property = ConfigFactory.eINSTANCE.createLocationProperty();
			property.setKey(keyValues[i]);
			property.setValue(keyValues[i + 1]);
			location.getProperty().add(property);
		}
		config.getLocation().add(location);
	}
}
