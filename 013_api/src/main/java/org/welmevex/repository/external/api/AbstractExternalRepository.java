/*
 * Supplies the shared base for external repository implementations: initialize stores a
 * configuration that subclasses read through getConfigurationProperty and
 * getConfigurationStringProperty, which throw a configuration exception for keys that were never
 * set. createTempFile serializes an EMF resource to a temporary file. getInfo builds a
 * RepositoryDirEntry from an optional property map, using "n/a" for missing string values and null
 * for missing or non-Date dates. initialize must run before any configuration lookup, because the
 * lookups read the stored config field.
 */
package org.welmevex.repository.external.api;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.welmevex.dosgi.repository.descriptor.RepositoryDirEntry;
import org.welmevex.dosgi.repository.descriptor.RepositoryNodeKind;

public abstract class AbstractExternalRepository implements IExternalRepository {
	
	public static final String PROP_REPO_TYPE = "repoType";

	public static final String PROP_REPO_CLASS = "implementationClass";

	public static final String PROPERTY_NOT_AVAILABLE_LABEL = "n/a";

	public static final String PROPERTY_COMMIT_MESSAGE = "commitMessage";

	public static final String PROPERTY_LAST_AUTHOR = "lastAuthor";
	
	public static final String PROPERTY_REVISION = "revision";
	
	public static final String PROPERTY_NAME = "name";
	
	public static final String PROPERTY_CREATE_DATE = "createDate";
	
	public static final String PROPERTY_CHANGE_DATE = "changeDate";
	
	private final boolean initialized = false;

	/**
	 * Set only by initialize and null until then, so configuration lookups need initialize to have
	 * run first.
	 */
	protected ExternalRepositoryConfiguration config;

	/**
	 * Stores the configuration without checking it. Because the method is final, subclasses cannot
	 * add validation here, so missing keys only show up later when getConfigurationProperty is
	 * asked for them.
	 */
	public final void initialize(ExternalRepositoryConfiguration config)
			throws ExternalRepositoryConfigurationException {

		this.config = config;

	}

	protected Object getConfigurationProperty(String name)
			throws ExternalRepositoryConfigurationException {

		// A key counts as set once it has been stored, even if its stored value is null.
		if (config.isPropertySet(name)) {
			return config.getProperty(name);
		} else {
			throw new ExternalRepositoryConfigurationException("Configuration property "
					+ name + " not set.");
		}

	}

	protected String getConfigurationStringProperty(String name)
			throws ExternalRepositoryConfigurationException {

		return getConfigurationProperty(name).toString();

	}

	/**
	 * Creates a temp <code>File</code> from a <code>Resource</code>
	 */
	protected File createTempFile(Resource model) throws IOException {
		// deleteOnExit removes the file when the JVM exits, so callers can keep reading it for the
		// rest of the process without deleting it themselves.
		File tempFile = File.createTempFile("temp", ".welmevex");
		tempFile.deleteOnExit();
		// The stream is closed once the model is saved, also when saving throws.
		try (FileOutputStream out = new FileOutputStream(tempFile)) {
			model.save(out, Collections.EMPTY_MAP);
		}
		return tempFile;
	}
	public RepositoryDirEntry getInfo(URI uri) throws ExternalRepositoryException {
		// With no property map, every string field except the name becomes "n/a" and both dates
		// become null.
		return getInfo(uri, null);
	}

	public RepositoryDirEntry getInfo(URI uri, Map<String, Object> properties)
			throws ExternalRepositoryException {
		RepositoryDirEntry entry;

		entry = new RepositoryDirEntry();
		entry.setCommitMessage(getEntryStringProperty(properties, PROPERTY_COMMIT_MESSAGE));
		entry.setKind(RepositoryNodeKind.MODEL);
		entry.setLastAuthor(getEntryStringProperty(properties, PROPERTY_LAST_AUTHOR));
		// The name falls back to the last URI segment, so ".../models/a.welmevex" gives
		// "a.welmevex". If the URI has no segments, the fallback is null and the name becomes
		// "n/a".
		entry.setName(getEntryStringProperty(properties, PROPERTY_NAME, uri.lastSegment()));
		entry.setUri(uri.toString());
		entry.setSize(0L);
		entry.setRevision(getEntryStringProperty(properties, PROPERTY_REVISION));
		entry.setCreationDate(getEntryDateProperty(properties, PROPERTY_CREATE_DATE));
		entry.setChangeDate(getEntryDateProperty(properties, PROPERTY_CHANGE_DATE));
		
		return entry;
	}

	/**
	 * retrieves the property, checks if it is of <code>java.util.Date</code> and converts to an
	 * <code>XMLGregorianCalendar</code>
	 */
	private static XMLGregorianCalendar getEntryDateProperty(
			Map<String, Object> properties, String propName) {
		Object dateValue;
		dateValue = getEntryProperty(properties, propName, null);
		// A missing or null property comes back as the "n/a" string, which fails this check, so
		// the date is null.
		if (dateValue instanceof Date)
		{
			GregorianCalendar cal = new GregorianCalendar();
			cal.setTime((Date) dateValue);
			try {
				return DatatypeFactory.newInstance().newXMLGregorianCalendar(cal);
			} catch (DatatypeConfigurationException e) {
				e.printStackTrace();
				return null;
			}
		}else
		{
			return null;
		}

	}

	private static String getEntryStringProperty(Map<String, Object> properties,
			String propName) {
		return getEntryStringProperty(properties, propName, null);
	}
	private static String getEntryStringProperty(Map<String, Object> properties,
			String propName, String defaultValue) {
		return getEntryProperty(properties, propName, defaultValue).toString();
	}

	/**
	 * A missing map or a missing key returns the default, or "n/a" when there is no default. A key
	 * that is present with a null value returns "n/a" even when a default was given, so the result
	 * is never null.
	 */
	private static Object getEntryProperty(Map<String, Object> properties,
			String propName, String defaultValue) {
		if (properties == null 
				|| !properties.containsKey(propName)){
			if (defaultValue != null) 
				return defaultValue;
			else
				return PROPERTY_NOT_AVAILABLE_LABEL;
		}else if (properties.get(propName) == null){
			return PROPERTY_NOT_AVAILABLE_LABEL;
		}
		else
		{
			return properties.get(propName);
		}
	}
}
