/*
 * One history entry: revision, date, author and message, bound by field access in that order.
 * XmlSeeAlso puts ExtendedRepositoryLogEntry into any JAXB context that knows this class. A
 * subclass instance written as this type therefore reads back as the subclass, as the binding test
 * shows.
 */
package org.welmevex.dosgi.repository.descriptor;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * One revision in the history of the repository.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "repositoryLogEntry", propOrder = { "revision", "date", "author", "message" })
@XmlSeeAlso({ ExtendedRepositoryLogEntry.class })
public class RepositoryLogEntry {

	protected String revision;
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar date;
	protected String author;
	protected String message;

	public String getRevision() {
		return revision;
	}

	public void setRevision(String value) {
		this.revision = value;
	}

	public XMLGregorianCalendar getDate() {
		return date;
	}

	public void setDate(XMLGregorianCalendar value) {
		this.date = value;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String value) {
		this.author = value;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String value) {
		this.message = value;
	}

}
