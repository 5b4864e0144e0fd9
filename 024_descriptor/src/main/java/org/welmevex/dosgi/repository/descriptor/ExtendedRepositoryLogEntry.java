/*
 * Adds previousRevision after the inherited revision, date, author and message. Field access makes
 * the field name the XML element name, so it must match propOrder.
 */
package org.welmevex.dosgi.repository.descriptor;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A log entry that also names the revision before it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "extendedRepositoryLogEntry", propOrder = { "previousRevision" })
public class ExtendedRepositoryLogEntry extends RepositoryLogEntry {

	protected String previousRevision;

	public String getPreviousRevision() {
		return previousRevision;
	}

	public void setPreviousRevision(String value) {
		this.previousRevision = value;
	}

}
