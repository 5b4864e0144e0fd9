/*
 * Tests the Git-backed repository end to end on a temporary folder. Before each test, a user model
 * is written under the seed file name that Activator defines, and a config file with a Git
 * location pointing at tmp/repo is written too. The config path is passed through a system
 * property, and Activator.createSeededRepository builds the repository from it; the property is
 * cleared after each test. Tests then act mostly through the ADMIN session and check content by
 * revision, directory listings, logs, copies, batch commits, deletes, file properties, access
 * rules and model notifications.
 */
package org.welmevex.services.repository.server.git;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.util.FileUtils;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.welmevex.core.lib.configuration.WelmeVexConfiguration;
import org.welmevex.dosgi.repository.descriptor.NonExistingResourceException;
import org.welmevex.dosgi.repository.descriptor.OptionsMap;
import org.welmevex.dosgi.repository.descriptor.PathFileContentMapEntry;
import org.welmevex.dosgi.repository.descriptor.RepositoryAuthentificationException;
import org.welmevex.model.user.Rule;
import org.welmevex.model.user.RuleElement;
import org.welmevex.model.user.User;
import org.welmevex.model.user.UserFactory;
import org.welmevex.model.user.UserGroup;
import org.welmevex.model.user.UserModel;
import org.welmevex.repositorynotification.RepositoryNotification;
import org.welmevex.services.repository.server.IWelmeVexDirEntry;
import org.welmevex.services.repository.server.IWelmeVexRepositoryLogEntry;
import org.welmevex.services.repository.server.IWelmeVexSession;
import org.welmevex.services.repository.server.WelmeVexNodeKind;
import org.welmevex.services.repository.server.common.WelmeVexAccessManager;

import config.ConfigFactory;
import config.ConfigModel;
import config.Location;
import config.LocationProperty;

class GitWelmeVexRepositoryTest {

	/**
	 * Admin matches the user with rule ".*" and mask 3 seeded below, so it can read and write
	 * every path used here.
	 */
	private static final IWelmeVexSession ADMIN = session("admin", "secret");

	private static final URI DIR = URI.createURI("http://test/folder");

	private static final URI FILE = DIR.appendSegment("a.txt");

	/**
	 * Fresh for every test, so each test starts from a new seed and an empty history besides it.
	 */
	@TempDir
	File tmp;

	private GitWelmeVexRepository repository;

	@BeforeEach
	void seededRepository() throws Exception {
		UserFactory factory = UserFactory.eINSTANCE;
		UserModel model = factory.createUserModel();
		UserGroup writers = factory.createUserGroup();
		writers.setName("writers");
		addRule(writers, ".*", 3);
		model.getOwnedUserGroup().add(writers);
		model.getOwnedUser().add(user("admin", "secret", ".*", 3));
		model.getOwnedUser().add(user("reader", "pw", ".*", 1));
		model.getOwnedUser().add(user("stranger", "pw", "http://elsewhere/.*", 3));
		User member = user("member", "pw", null, 0);
		member.getUsergroups().add(writers);
		model.getOwnedUser().add(member);
		// The user model must exist before createSeededRepository runs, because that call is what
		// puts it into the new repository.
		save(model, new File(tmp, Activator.SEED_USER_MODEL_FILE));

		ConfigModel config = ConfigFactory.eINSTANCE.createConfigModel();
		Location git = ConfigFactory.eINSTANCE.createLocation();
		git.setName("gitRepositoryLocation");
		// The repository lives in tmp/repo, which anExistingFolderWithoutGitGetsARepository relies
		// on when it deletes repo/.git.
		git.setLocation(URI.createFileURI(new File(tmp, "repo").getPath()).toString());
		git.getProperty().add(property("GitUserName", "welmevex"));
		git.getProperty().add(property("GitUserEmail", "welmevex@127.0.0.1"));
		config.getLocation().add(git);
		File configFile = new File(tmp, "welmevex.config");
		save(config, configFile);
		// The configuration is found through this property, so it is set before the repository is
		// created.
		System.setProperty(WelmeVexConfiguration.CONFIG_FILE_PROPERTY, configFile.getPath());
		repository = Activator.createSeededRepository();
	}

	@AfterEach
	void clearConfiguration() {
		// Clearing the property keeps a later test class from reading a config file in a deleted
		// temporary folder.
		System.clearProperty(WelmeVexConfiguration.CONFIG_FILE_PROPERTY);
	}

	@Test
	void jobsOfTheRepository() throws Exception {
		// The user model is the only seeded content, so its log counts seed commits.
		URI[] userModel = { URI.createURI(WelmeVexAccessManager.USER_MODEL_URI) };
		assertEquals("OK", repository.createDir(ADMIN, DIR, "folder", null));
		String rev1 = repository.createFile(ADMIN, FILE, text("one"), "create", null);
		// a restart keeps the content and does not seed again
		repository = Activator.createSeededRepository();
		// Exactly one entry means the restart found the existing seed commit and did not commit
		// the user model again.
		assertEquals(1, repository.getLogEntries(ADMIN, userModel, "-1", null, true, true, 0, true, null).length);
		OptionsMap options = new OptionsMap();
		options.put("Content-Type", "text/plain");
		// The Content-Type option is what filePropertiesAreReadAtTheirRevision later reads back as
		// MB_MimeType.
		String rev2 = repository.checkInFile(ADMIN, FILE, text("two"), "update", options);
		assertEquals("one", load(ADMIN, FILE, rev1));
		assertEquals("two", load(ADMIN, FILE, "-1"));
		// a later commit of another file in the folder is not the file's revision
		String rev3 = repository.createFile(ADMIN, DIR.appendSegment("other.txt"), text("x"), "other", null);

		// getDir returns the entry for the folder itself and fills this list with its children.
		List<IWelmeVexDirEntry> entries = new ArrayList<>();
		assertEquals(WelmeVexNodeKind.DIR, repository.getDir(ADMIN, DIR, "-1", true, entries).getKind());
		assertEquals(List.of("a.txt", "other.txt"), entries.stream().map(IWelmeVexDirEntry::getName).toList());
		// Each child's revision is the last commit that touched that child, so a.txt reports rev2
		// even though rev3 is newer.
		assertEquals(List.of(rev2, rev3), entries.stream().map(IWelmeVexDirEntry::getRevision).toList());
		IWelmeVexDirEntry info = repository.infoFileSystem(ADMIN, FILE, "-1");
		assertEquals(WelmeVexNodeKind.FILE, info.getKind());
		assertEquals(rev2, info.getRevision());
		assertEquals("admin", info.getLastAuthor());
		assertTrue(repository.exists(ADMIN, FILE, rev1));
		assertFalse(repository.exists(ADMIN, DIR.appendSegment("b.txt"), "-1"));

		// The log of one file is newest first and lists only commits that changed it, so rev3 and
		// the folder creation are absent.
		IWelmeVexRepositoryLogEntry[] log = repository.getLogEntries(ADMIN, new URI[] { FILE }, "-1", null, true, true, 0, true, null);
		assertArrayEquals(new String[] { rev2, rev1 }, Arrays.stream(log).map(IWelmeVexRepositoryLogEntry::getRevision).toArray());
		// "http:/" names the root, so this is the whole history with the newest commit, rev3, at
		// index 0.
		IWelmeVexRepositoryLogEntry[] all = repository.getLogEntries(ADMIN, new URI[] { URI.createURI("http:/") }, "-1", null, true, true, 0, true, null);
		assertEquals(rev3, all[0].getRevision());
		// The whole history runs rev3, rev2, rev1, …, so index 2 is rev1, the commit just before
		// rev2 in the whole history.
		assertEquals(all[2].getRevision(), repository.getExtendedLogEntry(ADMIN, rev2, null).getPreviousRevision());

		URI copyDir = URI.createURI("http://test/copy");
		// A revision query on the source URI copies the content as it was at rev1 ("one"), and the
		// copy keeps the name a.txt.
		repository.copy(ADMIN, new URI[] { URI.createURI(FILE + "?revision=" + rev1) }, copyDir, false, false, "copy");
		assertEquals("one", load(ADMIN, copyDir.appendSegment("a.txt"), "-1"));
		repository.createFile(ADMIN, DIR.appendSegment("sub").appendSegment("b.txt"), text("b"), "sub", null);
		// Copying a folder copies it recursively at head, so both a.txt ("two") and sub/b.txt show
		// up under copy/folder.
		repository.copy(ADMIN, new URI[] { DIR }, copyDir, false, false, "copy folder");
		assertEquals("two", load(ADMIN, copyDir.appendSegment("folder").appendSegment("a.txt"), "-1"));
		assertEquals("b", load(ADMIN, copyDir.appendSegment("folder").appendSegment("sub").appendSegment("b.txt"), "-1"));

		URI created = URI.createURI("http://test/batch/b.txt");
		// The arguments are the new entries, the changed entries and the folder path of the new
		// file, all in one commit with one message.
		repository.commit(ADMIN, List.of(entry(created, "b")), List.of(entry(FILE, "three")), List.of("http://test/batch"), null, "batch");
		assertEquals("b", load(ADMIN, created, "-1"));
		assertEquals("three", load(ADMIN, FILE, "-1"));

		// After the delete the file is gone at head, but its history stays readable at rev2.
		repository.delete(ADMIN, FILE, "delete", "-1");
		assertFalse(repository.exists(ADMIN, FILE, "-1"));
		assertEquals("two", load(ADMIN, FILE, rev2));
	}

	@Test
	void theRootIsAFolder() throws Exception {
		// The URI has a host but no path, which puts a file at the very top of the tree; the root
		// "http:/" must still report a directory.
		repository.createFile(ADMIN, URI.createURI("http://a.txt"), text("a"), "root file", null);
		assertEquals(WelmeVexNodeKind.DIR, repository.infoFileSystem(ADMIN, URI.createURI("http:/"), "-1").getKind());
	}

	@Test
	void filePropertiesAreReadAtTheirRevision() throws Exception {
		String rev1 = repository.createFile(ADMIN, FILE, text("one"), "create", null);
		OptionsMap options = new OptionsMap();
		options.put("Content-Type", "text/plain");
		repository.checkInFile(ADMIN, FILE, text("two"), "update", options);
		// The property lookup takes the path without a scheme.
		URI file = URI.createURI("test/folder/a.txt");
		assertEquals("text/plain", repository.getFileProperty(ADMIN, file, "MB_MimeType", "-1"));
		// At rev1 no Content-Type option had been given, so the property lookup returns null
		// there.
		assertNull(repository.getFileProperty(ADMIN, file, "MB_MimeType", rev1));
	}

	@Test
	void savedFilePropertiesAreReadBack() throws Exception {
		// The properties round trip through save and the line-split constructor; the pattern
		// accepts both LF and CRLF line ends. The empty value on a.txt must come back as an empty
		// string, not as a missing one.
		FileProperties properties = new FileProperties(new String[0]);
		properties.setFileProperty("a.txt", "x", "");
		properties.setFileProperty("b.txt", "x", " ");
		properties.setFileProperty("b.txt", "y", "2");
		ByteArrayOutputStream saved = new ByteArrayOutputStream();
		properties.save(saved);
		FileProperties read = new FileProperties(saved.toString().split("\\r?\\n"));
		assertEquals("", read.getFileProperty("a.txt", "x"));
		assertEquals("2", read.getFileProperty("b.txt", "y"));
	}

	@Test
	void anExistingFolderWithoutGitGetsARepository() throws Exception {
		// Only the .git folder is removed, so the working files remain and the repository must be
		// created over an existing, unversioned folder.
		FileUtils.delete(new File(tmp, "repo/.git"), FileUtils.RECURSIVE);
		repository = Activator.createSeededRepository();
		assertTrue(repository.exists(ADMIN, URI.createURI(WelmeVexAccessManager.USER_MODEL_URI), "-1"));
	}

	@Test
	void commitsMadeWithGitAreRead() throws Exception {
		try (Git git = Git.open(new File(tmp, "repo"))) {
			// The commit is made with JGit directly and has a distinct author and committer.
			RevCommit patch = git.commit().setMessage("patch").setAuthor("ann", "ann@x").setCommitter("bob", "bob@x").call();
			// The log reports the commit's author, not its committer.
			assertEquals("ann", repository.getLogEntries(ADMIN, new URI[] { URI.createURI("http:/") }, "-1", null, true, true, 0, true, null)[0].getAuthor());
			// Building an entry for a path that is absent from the commit throws
			// NonExistingResourceException.
			assertThrows(NonExistingResourceException.class, () -> new WelmeVexGitDirEntry("none.txt", git.getRepository(), patch));
		}
	}

	@Test
	void accessIsCheckedAgainstTheUserModel() throws Exception {
		repository.createFile(ADMIN, FILE, text("one"), "create", null);
		assertThrows(RepositoryAuthentificationException.class, () -> load(session("admin", "wrong"), FILE, "-1"));
		assertThrows(RepositoryAuthentificationException.class, () -> load(session("stranger", "pw"), FILE, "-1"));
		assertEquals("one", load(session("reader", "pw"), FILE, "-1"));
		assertThrows(RepositoryAuthentificationException.class,
				() -> repository.checkInFile(session("reader", "pw"), FILE, text("two"), "update", null));
		// Member's own rule list is empty, so this check-in succeeds only through the writers
		// group's mask.
		repository.checkInFile(session("member", "pw"), FILE, text("two"), "update", null);
		assertEquals("two", load(ADMIN, FILE, "-1"));
	}

	@Test
	void createdAndUpdatedModelsAreNotified() throws Exception {
		List<String> events = new ArrayList<>();
		// Records each callback as a string; delete events carry only the URI because this test
		// never deletes.
		repository.setRepositoryNotification(new RepositoryNotification() {
			public void createModel(String modelUri, String userName, String sessionID) {
				events.add("create " + modelUri + " " + userName + " " + sessionID);
			}

			public void updateModel(String modelUri, String userName, String sessionID) {
				events.add("update " + modelUri + " " + userName + " " + sessionID);
			}

			public void deleteModel(String modelUri, String userName, String sessionID) {
				events.add("delete " + modelUri);
			}
		});
		URI model = URI.createURI("http://test/models/m.xmi");
		repository.checkInModel(ADMIN, model, text("<m/>"), "create", null);
		repository.checkInModel(ADMIN, model, text("<m a=\"1\"/>"), "update", null);
		// The first check-in of a new URI is reported as create and the second as update;
		// "s-admin" comes from the session built by session().
		assertEquals(List.of("create " + model + " admin s-admin", "update " + model + " admin s-admin"), events);
	}

	private static IWelmeVexSession session(String username, String password) {
		// The session is a lookup function backed by an immutable map, so "id", "username" and
		// "password" resolve and any other key gives null. Map.of rejects null values, so a
		// password must be given.
		return Map.of("id", "s-" + username, "username", username, "password", password)::get;
	}

	private static void save(EObject root, File file) throws Exception {
		// Saves root as XMI at a file URI; used for both the user model and the config.
		Resource resource = new XMIResourceImpl(URI.createFileURI(file.getPath()));
		resource.getContents().add(root);
		resource.save(null);
	}

	private static LocationProperty property(String key, String value) {
		LocationProperty property = ConfigFactory.eINSTANCE.createLocationProperty();
		property.setKey(key);
		property.setValue(value);
		return property;
	}

	/**
	 * Passing a null rule leaves the user with no rule of its own, as used for member.
	 */
	private static User user(String name, String password, String rule, int mask) {
		User user = UserFactory.eINSTANCE.createUser();
		user.setName(name);
		user.setPassword(password);
		if (rule != null) {
			addRule(user, rule, mask);
		}
		return user;
	}

	private static void addRule(RuleElement element, String pattern, int mask) {
		Rule rule = UserFactory.eINSTANCE.createRule();
		rule.setRule(pattern);
		rule.setMask(mask);
		element.getOwnedRule().add(rule);
	}

	private static InputStream text(String text) {
		return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
	}

	private PathFileContentMapEntry entry(URI uri, String text) throws Exception {
		// Commit entries carry content as a DataHandler over a file, so the text is first written
		// to a temporary file inside tmp.
		File file = File.createTempFile("content", ".txt", tmp);
		Files.writeString(file.toPath(), text);
		PathFileContentMapEntry entry = new PathFileContentMapEntry();
		entry.setPath(uri.toString());
		entry.setFileContent(new DataHandler(new FileDataSource(file)));
		return entry;
	}

	/**
	 * loadFile writes the content into the stream, and the bytes are decoded as UTF-8, which
	 * matches how text() encoded them.
	 */
	private String load(IWelmeVexSession session, URI uri, String revision) throws Exception {
		ByteArrayOutputStream content = new ByteArrayOutputStream();
		repository.loadFile(session, uri, revision, content);
		return content.toString(StandardCharsets.UTF_8);
	}
}
