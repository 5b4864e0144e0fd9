/*
 * JAXB-bound bean for the server status the repository service returns, read and written by field
 * with its elements in location, startupDate, serviceStatus order.
 */
package org.welmevex.core.lib.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

import org.welmevex.dosgi.repository.descriptor.ServiceStatus;

/**
 * Status of the WelmeVex server: its location, its startup date and the services it published.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "status", propOrder = { "location", "startupDate", "serviceStatus" })
public class Status {

	protected String location;

	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar startupDate;

	protected List<ServiceStatus> serviceStatus;

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public XMLGregorianCalendar getStartupDate() {
		return startupDate;
	}

	public void setStartupDate(XMLGregorianCalendar startupDate) {
		this.startupDate = startupDate;
	}

	// There is no setter: the list is created on first access and returned live, so callers and
	// JAXB add entries to it, and it is never null.
	public List<ServiceStatus> getServiceStatus() {
		if (serviceStatus == null) {
			serviceStatus = new ArrayList<ServiceStatus>();
		}
		return serviceStatus;
	}
}
