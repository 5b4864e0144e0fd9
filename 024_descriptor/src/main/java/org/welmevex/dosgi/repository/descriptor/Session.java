package org.welmevex.dosgi.repository.descriptor;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A client session: its id and the properties (e.g. username, password) the repository reads.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "session", propOrder = { "id", "properties" })
public class Session {

	protected String id;
	// Filled through the list from getProperties; there is no setter.
	protected List<Property> properties;

	public String getId() {
		return id;
	}

	public void setId(String value) {
		this.id = value;
	}

	/**
	 * Returns the live list of properties.
	 */
	public List<Property> getProperties() {
		// Created on first access, so the getter never returns null.
		if (properties == null) {
			properties = new ArrayList<Property>();
		}
		return this.properties;
	}

}
