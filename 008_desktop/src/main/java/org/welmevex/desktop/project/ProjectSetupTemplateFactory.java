/*
 * A lazily created singleton that maps template names to IProjectSetup instances declared as
 * extensions of a fixed extension point. The map is filled on the first call to
 * getProjectSetupTemplates and reused after that. Only getInstance is synchronized.
 */
package org.welmevex.desktop.project;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.welmevex.desktop.project.api.IProjectSetup;

public class ProjectSetupTemplateFactory {
	private static ProjectSetupTemplateFactory _instance;
	private final static String extensionPointID = "org.welmevex.manager.project.template";
	/**
	 * Holds the extension list read most recently from the registry; each call to getExtensions
	 * overwrites it.
	 */
	private static IExtension[] extensions;
	private Map<String, IProjectSetup> setupTemplates;

	
	private ProjectSetupTemplateFactory() {
	}

	public static synchronized ProjectSetupTemplateFactory getInstance()
	{
		if (_instance == null) {
			_instance = new ProjectSetupTemplateFactory();
		}
		return _instance;
	}

	
	/**
	 * Returns null for a null or empty name and for any name that no extension declares.
	 */
	public IProjectSetup getProjectSetupTemplate(String templateName) {
		if ((templateName == null) || ("".equals(templateName))) {
			return null;
		}

		Map<String, IProjectSetup> templates = getProjectSetupTemplates();

		for (String currentTemplateName : templates.keySet()) {
			if (templateName.equals(currentTemplateName)) {
				return templates.get(currentTemplateName);
			}
		}
		
		return null;
	}
	
	public Map<String, IProjectSetup> getProjectSetupTemplates() {
		if (setupTemplates == null) {
			_createSetupTemplates();
		}
		
		return setupTemplates;
	}

	private static IExtension[] getExtensions() {
		IExtensionRegistry registry = RegistryFactory.getRegistry();

		IExtensionPoint extensionPoint = registry
				.getExtensionPoint(extensionPointID);

		extensions = extensionPoint.getExtensions();

		return extensions;
	}

	private void _createSetupTemplates() {
		setupTemplates = new HashMap<String, IProjectSetup>();

		// Each configuration element's setupClass attribute is instantiated, and elements whose
		// class is not an IProjectSetup are skipped. The stored object comes from a second
		// createExecutableExtension call, so the first instance serves only the type check. A
		// repeated name replaces the earlier entry.
		for (IExtension e : getExtensions()) {
			for (IConfigurationElement c : e.getConfigurationElements()) {
				try {
					Object exec = c.createExecutableExtension("setupClass");
					String templateName= c.getAttribute("name");

					if (exec instanceof IProjectSetup) {
						setupTemplates.put(templateName,
								(IProjectSetup) c
										.createExecutableExtension("setupClass"));
					} 
				} catch (Exception ex) {
					// Any creation failure is rethrown unchecked and stops filling the rest of the
					// map.
					throw new RuntimeException(ex);
				}
			}
		}
	}
}
