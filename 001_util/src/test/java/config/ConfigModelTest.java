/*
 * Builds a small configuration model in memory, saves it as an XMI file in a temporary directory,
 * then reads it back through a fresh resource set and checks that names, locations, ordered
 * properties, the subtype of the second location and its filter all survive the round trip. Each
 * resource set comes from resourceSet, which maps every file extension to the XMI factory and
 * registers the config package under its namespace URI so that the loader can resolve the stored
 * types.
 */
package config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.io.File;
import java.nio.file.Path;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigModelTest {

	private static ResourceSet resourceSet() {
		ResourceSet set = new ResourceSetImpl();
		// The "*" key makes the XMI factory handle any file extension, including ".config".
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		set.getPackageRegistry().put(ConfigPackage.eNS_URI, ConfigPackage.eINSTANCE);
		return set;
	}

	/**
	 * Shared helper that returns a new key and value pair ready to add to a location's property
	 * list.
	 */
	private static LocationProperty property(String key, String value) {
		LocationProperty property = ConfigFactory.eINSTANCE.createLocationProperty();
		property.setKey(key);
		property.setValue(value);
		return property;
	}

	@Test
	void configFileSavedAndLoadedBack(@TempDir Path dir) throws Exception {
		ConfigFactory factory = ConfigFactory.eINSTANCE;
		ConfigModel model = factory.createConfigModel();
		model.setName("welmevex");
		Location git = factory.createLocation();
		git.setName("gitRepositoryLocation");
		git.setLocation("file:/tmp/repo");
		git.getProperty().add(property("GitUserName", "admin"));
		git.getProperty().add(property("GitUserEmail", "admin@localhost"));
		ExternalLocation external = factory.createExternalLocation();
		external.setName("external");
		external.setLocation("http://127.0.0.1:9000/oslc");
		external.getProperty().add(property("type", "oslc"));
		Filter filter = factory.createFilter();
		filter.setType(FilterType.EXCLUDE);
		filter.setValue(".*\\.tmp");
		external.getFilter().add(filter);
		model.getLocation().add(git);
		model.getLocation().add(external);

		URI uri = URI.createFileURI(new File(dir.toFile(), "welmevex.config").getAbsolutePath());
		Resource out = resourceSet().createResource(uri);
		out.getContents().add(model);
		out.save(null);

		// A second, separate resource set is used so that the model is read from the file and not
		// taken from objects still held by the first set.
		ConfigModel loaded = (ConfigModel) resourceSet().getResource(uri, true).getContents().get(0);
		assertEquals("welmevex", loaded.getName());
		assertEquals(2, loaded.getLocation().size());
		Location loadedGit = loaded.getLocation().get(0);
		assertEquals("gitRepositoryLocation", loadedGit.getName());
		assertEquals("file:/tmp/repo", loadedGit.getLocation());
		// Index 1 checks that property order is kept: GitUserEmail was added second.
		assertEquals("GitUserEmail", loadedGit.getProperty().get(1).getKey());
		assertEquals("admin@localhost", loadedGit.getProperty().get(1).getValue());
		// assertInstanceOf checks that the second location came back as ExternalLocation rather
		// than its supertype, and returns it already cast.
		ExternalLocation loadedExternal = assertInstanceOf(ExternalLocation.class, loaded.getLocation().get(1));
		assertEquals("oslc", loadedExternal.getProperty().get(0).getValue());
		Filter loadedFilter = loadedExternal.getFilter().get(0);
		// Checks the literal form of the enum, which the assertion expects to be "exclude" for
		// FilterType.EXCLUDE.
		assertEquals("exclude", loadedFilter.getType().getLiteral());
		assertEquals(".*\\.tmp", loadedFilter.getValue());
	}
}
