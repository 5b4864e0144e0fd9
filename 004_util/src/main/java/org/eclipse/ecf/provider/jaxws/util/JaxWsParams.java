package org.eclipse.ecf.provider.jaxws.util;

/**
 * Each setter returns this so calls can be chained. A null or blank string means "not set", and
 * values from annotations or derived defaults apply instead.
 */
public class JaxWsParams implements Cloneable {
	private String address = null;
	// wsdl
	private String wsdlLocation = null;
	private String wsdlServiceNs = null;
	private String wsdlServiceName = null;
	private String wsdlPortName = null;
	// MTOM
	private boolean mtomEnabled = false;
	/**
	 * When null or blank, ServerUtil chooses the SOAP 1.2 HTTP binding, with or without MTOM according to
	 * mtomEnabled.
	 */
	private String bindingId = null;
	// default to MAX_VALUE
	private int requestTimeout = Integer.MAX_VALUE;
	private int connectTimeout = Integer.MAX_VALUE;

	/**
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * @param address the address to set
	 */
	public JaxWsParams setAddress(String address) {
		this.address = address;
		return this;
	}

	/**
	 * @return the wsdlLocation
	 */
	public String getWsdlLocation() {
		return this.wsdlLocation;
	}

	/**
	 * @param wsdlLocation the wsdlLocation to set
	 */
	public JaxWsParams setWsdlLocation(String wsdlLocation) {
		this.wsdlLocation = wsdlLocation;
		return this;
	}

	/**
	 * @return the wsdlServiceNs
	 */
	public String getWsdlServiceNs() {
		return this.wsdlServiceNs;
	}

	/**
	 * @param wsdlServiceNs the wsdlServiceNs to set
	 */
	public JaxWsParams setWsdlServiceNs(String wsdlServiceNs) {
		this.wsdlServiceNs = wsdlServiceNs;
		return this;
	}

	/**
	 * @return the wsdlServiceName
	 */
	public String getWsdlServiceName() {
		return this.wsdlServiceName;
	}

	/**
	 * @param wsdlServiceName the wsdlServiceName to set
	 */
	public JaxWsParams setWsdlServiceName(String wsdlServiceName) {
		this.wsdlServiceName = wsdlServiceName;
		return this;
	}

	/**
	 * @return the wsdlPortName
	 */
	public String getWsdlPortName() {
		return this.wsdlPortName;
	}

	/**
	 * @param wsdlPortName the wsdlPortName to set
	 */
	public JaxWsParams setWsdlPortName(String wsdlPortName) {
		this.wsdlPortName = wsdlPortName;
		return this;
	}

	/**
	 * @return true if MTOM is enabled
	 */
	public boolean isMtomEnabled() {
		return this.mtomEnabled;
	}

	/**
	 * Enable/disable MTOM
	 *
	 * @param mtomEnabled true to enable MTOM
	 */
	public JaxWsParams setMtomEnabled(boolean mtomEnabled) {
		this.mtomEnabled = mtomEnabled;
		return this;
	}

	public JaxWsParams setBindingId(String bindingId) {
		this.bindingId = bindingId;
		return this;
	}

	public String getBindingId() {
		return this.bindingId;
	}

	public JaxWsParams setRequestTimeout(int timeout) {
		this.requestTimeout = timeout;
		return this;
	}

	public int getRequestTimeout() {
		return this.requestTimeout;
	}

	public int getConnectTimeout() {
		return this.connectTimeout;
	}

	public JaxWsParams setConnectTimeout(int connectTimeout) {
		this.connectTimeout = connectTimeout;
		return this;
	}

	@Override
	public JaxWsParams clone() {
		try {
			// Every field is a String, boolean or int, so the shallow copy shares no mutable
			// state.
			return (JaxWsParams) super.clone();
		} catch (CloneNotSupportedException e) {
			return null; // can never happen
		}
	}

}
