/*
 * Describes one repository item at a revision, as getRoot, getInfo and getDirEntries return it.
 * JAXB binds the fields directly in the listed propOrder, so the field names are the element names
 * and renaming one changes the XML. Only the property list has logic beyond plain getters and
 * setters.
 */
package org.welmevex.dosgi.repository.descriptor;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A folder, file or model of the repository at a revision.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "repositoryDirEntry", propOrder = { "uri", "name", "revision", "kind", "commitMessage",
		"lastAuthor", "size", "creationDate", "changeDate", "properties" })
public class RepositoryDirEntry {

	protected String uri;
	protected String name;
	protected String revision;
	protected RepositoryNodeKind kind;
	protected String commitMessage;
	protected String lastAuthor;
	// A primitive long, so an entry whose size was never set reads 0 instead of null.
	protected long size;
	// Bound as xs:dateTime; the binding test checks that a change date comes back equal after a
	// round trip.
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar creationDate;
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar changeDate;
	// Stays null until getProperties is first called. There is no setter, so callers add to the
	// returned list.
	protected List<Property> properties;

	public String getUri() {
		return uri;
	}

	public void setUri(String value) {
		this.uri = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
	}

	public String getRevision() {
		return revision;
	}

	public void setRevision(String value) {
		this.revision = value;
	}

	public RepositoryNodeKind getKind() {
		return kind;
	}

	public void setKind(RepositoryNodeKind value) {
		this.kind = value;
	}

	public String getCommitMessage() {
		return commitMessage;
	}

	public void setCommitMessage(String value) {
		this.commitMessage = value;
	}

	public String getLastAuthor() {
		return lastAuthor;
	}

	public void setLastAuthor(String value) {
		this.lastAuthor = value;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long value) {
		this.size = value;
	}

	public XMLGregorianCalendar getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(XMLGregorianCalendar value) {
		this.creationDate = value;
	}

	public XMLGregorianCalendar getChangeDate() {
		return changeDate;
	}

	public void setChangeDate(XMLGregorianCalendar value) {
		this.changeDate = value;
	}

	/**
	 * Returns the live list of properties.
	 */
	public List<Property> getProperties() {
		// Creating the list on first access lets callers add without a null check. Changes to the
		// returned list change this entry.
		if (properties == null) {
			properties = new ArrayList<Property>();
		}
		return this.properties;
	}

}
