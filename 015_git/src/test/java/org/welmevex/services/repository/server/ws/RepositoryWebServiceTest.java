/*
 * Publishes the repository web service at a loopback URL and tests it only through the
 * WelmeVexCoreLib helpers, the way a client would. A single class-wide setup does three things: it
 * picks a free port, commits a user model into a new Git repository as "seed", and writes a config
 * with two locations. The repositoryLocation entry holds the service URL and admin credentials,
 * and the gitRepositoryLocation entry holds the repository path and Git identity. The exporter is
 * then given a Git repository and activated. All tests share this service and repository, so each
 * test uses its own paths.
 */
package org.welmevex.services.repository.server.ws;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.jgit.api.Git;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.welmevex.core.lib.IRepositoryHelper;
import org.welmevex.core.lib.WelmeVexCoreLib;
import org.welmevex.core.lib.configuration.WelmeVexConfiguration;
import org.welmevex.core.lib.types.Status;
import org.welmevex.dosgi.repository.descriptor.Property;
import org.welmevex.dosgi.repository.descriptor.RepositoryAuthentificationException;
import org.welmevex.dosgi.repository.descriptor.RepositoryDirEntry;
import org.welmevex.dosgi.repository.descriptor.RepositoryLogEntry;
import org.welmevex.dosgi.repository.descriptor.RepositoryNodeKind;
import org.welmevex.dosgi.repository.descriptor.Session;
import org.welmevex.model.user.Rule;
import org.welmevex.model.user.User;
import org.welmevex.model.user.UserFactory;
import org.welmevex.model.user.UserModel;
import org.welmevex.services.repository.server.common.WelmeVexAccessManager;
import org.welmevex.services.repository.server.git.WelmeVexGitRepositoryFactory;

import config.ConfigFactory;
import config.ConfigModel;
import config.Location;
import config.LocationProperty;

/**
 * The repository web service published on a free loopback port, used through WelmeVexCoreLib.
 */
class RepositoryWebServiceTest {

	@TempDir
	static File tmp;

	/**
	 * Activated in publish and deactivated in stop.
	 */
	static RepositoryWebServiceExporter exporter;

	/**
	 * The service URL, which is also written into the config as repositoryLocation and compared
	 * with the reported status location.
	 */
	static String location;

	static final Session ADMIN = session("admin", "secret");

	static final IRepositoryHelper HELPER = WelmeVexCoreLib.getRepositoryHelper();

	@BeforeAll
	static void publish() throws Exception {
		// Port 0 lets the operating system pick a free port; the socket is closed at once so the
		// service can bind that port.
		try (ServerSocket socket = new ServerSocket(0)) {
			location = "http://127.0.0.1:" + socket.getLocalPort() + "/welmevex/repository";
		}
		File repo = new File(tmp, "repo");
		UserModel users = UserFactory.eINSTANCE.createUserModel();
		User admin = UserFactory.eINSTANCE.createUser();
		admin.setName("admin");
		admin.setPassword("secret");
		Rule rule = UserFactory.eINSTANCE.createRule();
		rule.setRule(".*");
		rule.setMask(3);
		admin.getOwnedRule().add(rule);
		users.getOwnedUser().add(admin);
		// The user model is written into the working tree and then committed, so it is existing
		// repository content when the service starts.
		save(users, new File(repo, "www.welmevex.org/system/model/WelmeVex.user"));
		// Every file is committed as "seed", which is why the oldest log entry in
		// filesFoldersAndHistory has that message.
		try (Git git = Git.init().setDirectory(repo).call()) {
			git.add().addFilepattern(".").call();
			git.commit().setMessage("seed").call();
		}
		ConfigModel config = ConfigFactory.eINSTANCE.createConfigModel();
		// The client side reads the service URL and credentials from this location, and the status
		// test expects this URL back.
		location(config, "repositoryLocation", location, "username", "admin", "password", "secret");
		location(config, "gitRepositoryLocation", URI.createFileURI(repo.getPath()).toString(), "GitUserName", "git",
				"GitUserEmail", "git@localhost");
		File configFile = new File(tmp, "welmevex.config");
		save(config, configFile);
		// The config property must be set before the repository is created and the exporter
		// activated.
		System.setProperty(WelmeVexConfiguration.CONFIG_FILE_PROPERTY, configFile.getPath());

		exporter = new RepositoryWebServiceExporter();
		exporter.setRepository(new WelmeVexGitRepositoryFactory().createWelmeVexRepository(false));
		exporter.activate();
	}

	@AfterAll
	static void stop() {
		exporter.deactivate();
		System.clearProperty(WelmeVexConfiguration.CONFIG_FILE_PROPERTY);
	}

	@Test
	void loginAndStatus() throws Exception {
		// authenticate returns null for a wrong password instead of throwing, unlike getStatus
		// below.
		assertNotNull(HELPER.authenticate("admin", "secret"));
		assertNull(HELPER.authenticate("admin", "wrong"));
		Status status = WelmeVexCoreLib.getServicesHelper().getStatus(ADMIN, true);
		assertEquals(location, status.getLocation());
		assertNotNull(status.getStartupDate());
		// Only one service is published, so the status has exactly one service entry, at the same
		// URL.
		assertEquals(1, status.getServiceStatus().size());
		assertEquals(location, status.getServiceStatus().get(0).getLocation());
		assertNotNull(status.getServiceStatus().get(0).getStartupDate());
		assertThrows(RepositoryAuthentificationException.class,
				() -> WelmeVexCoreLib.getServicesHelper().getStatus(session("admin", "wrong"), true));
		// The WSDL served at ?wsdl must contain a definitions element.
		assertTrue(new String(new java.net.URL(location + "?wsdl").openStream().readAllBytes()).contains("definitions"));
	}

	@Test
	void filesFoldersAndHistory() throws Exception {
		URI folder = URI.createURI("http://test/folder");
		URI file = folder.appendSegment("a.txt");
		assertEquals("OK", HELPER.createDir(ADMIN, folder, "folder"));
		HELPER.checkInFile(ADMIN, file, text("one"), "first");
		// The revision is read back with getInfo, because the check-in's own result is not used.
		String rev1 = HELPER.getInfo(ADMIN, file, "-1").getRevision();
		RepositoryDirEntry[] entries = HELPER.getDirEntries(ADMIN, folder, "-1");
		assertEquals(1, entries.length);
		assertEquals("a.txt", entries[0].getName());
		assertEquals(RepositoryNodeKind.FILE, entries[0].getKind());
		assertEquals(file.toString(), entries[0].getUri());
		assertEquals("one", read(HELPER.checkOutFile(ADMIN, file, "-1")));
		HELPER.checkInFile(ADMIN, file, text("two"), "second");
		String rev2 = HELPER.getInfo(ADMIN, file, "-1").getRevision();
		assertEquals("one", read(HELPER.checkOutFile(ADMIN, file, rev1)));
		assertEquals("two", read(HELPER.checkOutFile(ADMIN, file, "-1")));

		// the Manager's form: the item's history oldest first, the last entry the newest
		RepositoryLogEntry[] log = HELPER.getLogEntries(ADMIN, new String[] { file.toString() }, "1", "-1", true, false,
				1000L, true, new String[0]);
		assertArrayEquals(new String[] { rev1, rev2 }, Arrays.stream(log).map(RepositoryLogEntry::getRevision).toArray());
		assertEquals("second", log[1].getMessage());
		// An empty path array asks for the whole history, which starts with the seed commit and
		// ends with rev2.
		RepositoryLogEntry[] all = HELPER.getLogEntries(ADMIN, new String[0], "1", "-1", true, false, 1000L, true,
				new String[0]);
		assertEquals("seed", all[0].getMessage());
		assertEquals(rev2, all[all.length - 1].getRevision());
		// the repository's form: newest first
		assertEquals(rev2, HELPER.getLogEntries(ADMIN, new String[] { file.toString() }, "-1", null, true, false, 0L,
				true, new String[0])[0].getRevision());
		// Nothing was committed between rev1 and rev2, so rev1 is rev2's previous revision.
		assertEquals(rev1, HELPER.getExtendedLogEntry(ADMIN, rev2, null).getPreviousRevision());

		assertEquals(RepositoryNodeKind.DIR, HELPER.getRoot(ADMIN).getKind());
		HELPER.delete(ADMIN, file, "delete");
		assertFalse(HELPER.exists(ADMIN, file, "-1"));
		// After the delete the file is gone at head but still exists at rev2.
		assertTrue(HELPER.exists(ADMIN, file, rev2));
	}

	@Test
	void modelsAtRevisionsAndWithDependencies() throws Exception {
		// Class A in a.ecore extends B in b.ecore, so b is checked in first so that a's reference
		// to it can be resolved.
		ResourceSet resourceSet = resourceSet();
		Resource b = resourceSet.createResource(URI.createURI("http://test/models/b.ecore"));
		Resource a = resourceSet.createResource(URI.createURI("http://test/models/a.ecore"));
		EClass classB = eClass(b, "B");
		eClass(a, "A").getESuperTypes().add(classB);
		HELPER.checkInModel(ADMIN, b, Collections.emptyMap(), "b");
		HELPER.checkInModel(ADMIN, a, Collections.emptyMap(), "a");
		String rev1 = HELPER.getInfo(ADMIN, a.getURI(), "-1").getRevision();
		((EPackage) a.getContents().get(0)).getEClassifiers().get(0).setName("A2");
		HELPER.checkInModel(ADMIN, a, Collections.emptyMap(), "a2");

		assertEquals("A", checkOut(a.getURI(), rev1).getName());
		assertEquals("A2", checkOut(a.getURI(), "-1").getName());

		ResourceSet checkedOut = resourceSet();
		Resource model = checkedOut.createResource(a.getURI());
		// Loading with dependencies at rev1 pulls b.ecore into the same resource set. This gives
		// two resources, and A's supertype is resolved rather than left as a proxy. The supertype
		// lives in that set's resource for b.
		HELPER.checkoutModelWithDependencies(ADMIN, model, rev1, Collections.emptyMap());
		assertEquals(2, checkedOut.getResources().size());
		EClassifier superType = ((EClass) ((EPackage) model.getContents().get(0)).getEClassifiers().get(0))
				.getEGenericSuperTypes().get(0).getEClassifier();
		assertFalse(superType.eIsProxy());
		assertEquals("B", superType.getName());
		assertSame(checkedOut.getResource(b.getURI(), false), superType.eResource());
	}

	/**
	 * Uses a fresh resource set each time, so loads at different revisions never share resources.
	 */
	private static EClass checkOut(URI uri, String revision) throws Exception {
		Resource resource = resourceSet().createResource(uri);
		HELPER.checkOutModelWithRevision(ADMIN, resource, revision, Collections.emptyMap());
		return (EClass) ((EPackage) resource.getContents().get(0)).getEClassifiers().get(0);
	}

	private static EClass eClass(Resource resource, String name) {
		EPackage ePackage = EcoreFactory.eINSTANCE.createEPackage();
		ePackage.setName(name.toLowerCase());
		ePackage.setNsURI("http://test/" + name);
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(name);
		ePackage.getEClassifiers().add(eClass);
		resource.getContents().add(ePackage);
		return eClass;
	}

	private static ResourceSet resourceSet() {
		ResourceSet resourceSet = new ResourceSetImpl();
		// The "*" key maps every extension to XMI, so .ecore resources load and save as XMI.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return resourceSet;
	}

	/**
	 * The helper's checkInFile takes a File, so the content goes through a temporary file in tmp.
	 */
	private static File text(String content) throws Exception {
		File file = File.createTempFile("content", ".txt", tmp);
		Files.writeString(file.toPath(), content);
		return file;
	}

	private static String read(InputStream in) throws Exception {
		// The stream is closed after reading, whether or not the read succeeds.
		try (in) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static void save(org.eclipse.emf.ecore.EObject content, File file) throws Exception {
		Resource resource = new XMIResourceImpl(URI.createFileURI(file.getPath()));
		resource.getContents().add(content);
		resource.save(null);
	}

	/**
	 * keyValues alternates key and value; an odd count throws ArrayIndexOutOfBoundsException when
	 * the last key is read.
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

	/**
	 * Builds a transport session with the fixed id "test" and username and password properties,
	 * which the service checks on each call.
	 */
	static Session session(String user, String password) {
		Session session = new Session();
		session.setId("test");
		for (String[] keyValue : new String[][] { { "username", user }, { "password", password } }) {
			Property property = new Property();
			property.setKey(keyValue[0]);
			property.setValue(keyValue[1]);
			session.getProperties().add(property);
		}
		return session;
	}
}
