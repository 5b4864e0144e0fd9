/*
 * A published service's name, location and startup date, bound by field access in that order, with
 * startupDate as xs:dateTime. The accessors add no checks, so any value, null included, passes
 * through unchanged.
 */
package org.welmevex.dosgi.repository.descriptor;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A service published by the server: its name, location and startup date.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "serviceStatus", propOrder = { "name", "location", "startupDate" })
public class ServiceStatus {

	protected String name;
	protected String location;
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar startupDate;

	public String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String value) {
		this.location = value;
	}

	public XMLGregorianCalendar getStartupDate() {
		return startupDate;
	}

	public void setStartupDate(XMLGregorianCalendar value) {
		this.startupDate = value;
	}

}
