/*
 * Checks that the external repository factory builds one repository for a configured location,
 * using an implementation class contributed through an extension point. The test writes a config
 * model with one location (root URI, type, username, blank password, exclude filter) to a
 * temporary XMI file and points the "welmevex.config" system property at it. It then installs a
 * standalone Eclipse extension registry as the default, adding the API's plugin.xml and a
 * generated one that contributes DemoRepository. All of this is prepared before getInstance is
 * first called; the created repository's configuration and the factory's URI lookup are checked,
 * then the registry is stopped and the property cleared.
 */
package org.welmevex.repository.external.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.welmevex.dosgi.repository.descriptor.DependenciesInfo;
import org.welmevex.repository.external.api.ExternalRepositoryConfiguration.FilterType;
import org.welmevex.repository.external.api.ExternalRepositoryConfiguration.LocationFilter;

import config.ConfigFactory;
import config.ConfigModel;
import config.ExternalLocation;
import config.Filter;
import config.LocationProperty;

class ExternalRepositoryFactoryTest {

	/**
	 * Does nothing; it exists so its class name can be contributed as implementationClass and
	 * recognised by instanceof. Being public and static, it has a public no-argument constructor
	 * and needs no enclosing instance.
	 */
	public static class DemoRepository extends AbstractExternalRepository {
		public boolean exists(URI uri) { return false; }
		public File getFile(URI uri) { return null; }
		public Resource getModel(URI uri) { return null; }
		public String saveModel(Resource model) { return null; }
		public boolean deleteModel(URI uri) { return false; }
		public DependenciesInfo getDependencies(URI uri) { return null; }
	}

	/**
	 * Adds one key/value property to the location; the keys used are "type", "username" and
	 * "password".
	 */
	private static void property(ExternalLocation location, String key, String value) {
		LocationProperty property = ConfigFactory.eINSTANCE.createLocationProperty();
		property.setKey(key);
		property.setValue(value);
		location.getProperty().add(property);
	}

	@Test
	void contributedRepositoryIsCreatedForTheConfiguredLocation(@TempDir Path dir) throws Exception {
		ConfigModel model = ConfigFactory.eINSTANCE.createConfigModel();
		ExternalLocation location = ConfigFactory.eINSTANCE.createExternalLocation();
		location.setName("ext");
		location.setLocation("http://127.0.0.1:9/ext");
		// The contributed repoType further down is "demo" in lower case, and the test still
		// expects a DemoRepository.
		property(location, "type", "Demo");
		property(location, "username", "ann");
		// A single space; the PROP_PASSWORD check below expects such a blank value not to count as
		// set.
		property(location, "password", " ");
		Filter filter = ConfigFactory.eINSTANCE.createFilter();
		filter.setType(config.FilterType.EXCLUDE);
		filter.setValue(".*\\.tmp");
		location.getFilter().add(filter);
		model.getLocation().add(location);
		Resource resource = new XMIResourceImpl(URI.createFileURI(dir.resolve("welmevex.config").toString()));
		resource.getContents().add(model);
		resource.save(null);
		// The factory is expected to find the config file through this property, which the finally
		// block clears.
		System.setProperty("welmevex.config", dir.resolve("welmevex.config").toString());

		Object token = new Object();
		// The token guards the registry: the same object is needed to add contributions and to
		// stop it.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		// Made the default so code that calls RegistryFactory.getRegistry() gets this registry.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// Adds the API's plugin.xml, loaded from the test class path, under the API's contributor
		// name; the demo contribution below extends the point org.welmevex.externalrepository.
		registry.addContribution(getClass().getResourceAsStream("/plugin.xml"),
				ContributorFactorySimple.createContributor("org.welmevex.repository.external.api"), false, "api", null, token);
		// getName on a nested class yields the binary name with '$' before DemoRepository, which
		// is the form a class lookup by name needs.
		String demo = "<?xml version=\"1.0\"?><?eclipse version=\"3.4\"?><plugin><extension point=\"org.welmevex.externalrepository\">"
				+ "<repository repoType=\"demo\" implementationClass=\"" + DemoRepository.class.getName() + "\"/></extension></plugin>";
		registry.addContribution(new ByteArrayInputStream(demo.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("demo"), false, "demo", null, token);
		try {
			AbstractExternalRepository[] repositories = ExternalRepositoryFactory.getInstance().getAllRepositories();
			assertEquals(1, repositories.length);
			AbstractExternalRepository repository = repositories[0];
			assertTrue(repository instanceof DemoRepository);
			// The location's URI becomes the root URI property, and the "username" property
			// becomes PROP_USERNAME.
			assertEquals("http://127.0.0.1:9/ext", repository.config.getProperty(ExternalRepositoryConfiguration.PROP_ROOT_URI));
			assertEquals("ann", repository.config.getProperty(ExternalRepositoryConfiguration.PROP_USERNAME));
			assertTrue(!repository.config.isPropertySet(ExternalRepositoryConfiguration.PROP_PASSWORD));
			@SuppressWarnings("unchecked")
			List<LocationFilter> filters = (List<LocationFilter>) repository.config.getProperty(ExternalRepositoryConfiguration.PROP_LOCATION_FILTER);
			assertEquals(FilterType.Exclude, filters.get(0).getType());
			assertEquals(".*\\.tmp", filters.get(0).getValue());

			assertSame(repository, ExternalRepositoryFactory.getInstance().getRepository(URI.createURI("http://127.0.0.1:9/ext/a/m.xmi")));
			assertNull(ExternalRepositoryFactory.getInstance().getRepository(URI.createURI("http://127.0.0.1:8/other")));
		} finally {
			// Stops the registry and removes the property so later tests see neither.
			registry.stop(token);
			System.clearProperty("welmevex.config");
		}
	}
}
