/*
 * Builds a small user model in memory (two users, one group, and rules that each carry a pattern
 * and an integer mask), saves it as XMI to a temporary file, reloads it in a second resource set
 * and checks that names, passwords, rules and group membership survive the round trip. Membership
 * is set once from each side, and the assertions expect both links to be visible from both sides
 * after loading, as the same loaded objects. The package is registered under its namespace URI
 * before the reload so the parser can resolve the saved classes.
 */
package org.welmevex.model.user;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;
import java.nio.file.Path;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UserModelTest {

	/**
	 * Creates a Rule through the generated factory and sets both attributes; used for the user's
	 * rules and the group's rules alike.
	 */
	private static Rule rule(String pattern, int mask) {
		Rule rule = UserFactory.eINSTANCE.createRule();
		rule.setRule(pattern);
		rule.setMask(mask);
		return rule;
	}

	@Test
	void userModelSavedAndLoadedByNsUri(@TempDir Path dir) throws Exception {
		UserFactory factory = UserFactory.eINSTANCE;
		UserModel model = factory.createUserModel();
		User admin = factory.createUser();
		admin.setName("admin");
		admin.setPassword("secret");
		admin.getOwnedRule().add(rule(".*", 3));
		User guest = factory.createUser();
		guest.setName("guest");
		guest.setPassword("guest");
		UserGroup readers = factory.createUserGroup();
		readers.setName("readers");
		readers.getOwnedRule().add(rule("/models/.*", 1));
		// Admin joins through the group's user list, while guest joins below through its own group
		// list.
		readers.getUser().add(admin);
		guest.getUsergroups().add(readers);
		model.getOwnedUser().add(admin);
		model.getOwnedUser().add(guest);
		model.getOwnedUserGroup().add(readers);

		ResourceSet out = new ResourceSetImpl();
		// The "*" key maps every file extension to the XMI factory, so the ".user" file name needs
		// no factory of its own.
		out.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		URI uri = URI.createFileURI(new File(dir.toFile(), "users.user").getAbsolutePath());
		Resource resource = out.createResource(uri);
		resource.getContents().add(model);
		resource.save(null);

		// Changes the global package registry, which every other test in the same JVM shares.
		EPackage.Registry.INSTANCE.put(UserPackage.eNS_URI, UserPackage.eINSTANCE);
		ResourceSet in = new ResourceSetImpl();
		in.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		// A fresh resource set forces a real parse from disk instead of handing back the in-memory
		// resource held by out.
		UserModel loaded = (UserModel) in.getResource(uri, true).getContents().get(0);

		User loadedAdmin = loaded.getOwnedUser().get(0);
		User loadedGuest = loaded.getOwnedUser().get(1);
		UserGroup loadedReaders = loaded.getOwnedUserGroup().get(0);
		assertEquals("admin", loadedAdmin.getName());
		assertEquals("secret", loadedAdmin.getPassword());
		assertEquals("guest", loadedGuest.getName());
		assertEquals(".*", loadedAdmin.getOwnedRule().get(0).getRule());
		assertEquals(3, loadedAdmin.getOwnedRule().get(0).getMask());
		assertEquals("readers", loadedReaders.getName());
		assertEquals("/models/.*", loadedReaders.getOwnedRule().get(0).getRule());
		assertEquals(1, loadedReaders.getOwnedRule().get(0).getMask());
		// Expects admin before guest, the order in which each was linked to the group.
		assertEquals(2, loadedReaders.getUser().size());
		assertSame(loadedAdmin, loadedReaders.getUser().get(0));
		assertSame(loadedGuest, loadedReaders.getUser().get(1));
		assertSame(loadedReaders, loadedAdmin.getUsergroups().get(0));
		assertSame(loadedReaders, loadedGuest.getUsergroups().get(0));
	}
}
