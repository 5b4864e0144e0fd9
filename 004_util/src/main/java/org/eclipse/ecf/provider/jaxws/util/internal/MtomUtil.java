/*
 * Maps the MTOM flag of JaxWsParams to an MTOMFeature. The enum creates exactly two feature
 * objects once, so every caller with the same flag receives the same shared instance.
 */
package org.eclipse.ecf.provider.jaxws.util.internal;

import javax.xml.ws.soap.MTOMFeature;

import org.eclipse.ecf.provider.jaxws.util.JaxWsParams;

public class MtomUtil {

	private enum MtomStatus {
		ON(new MTOMFeature(true)), OFF(new MTOMFeature(false));
		private final MTOMFeature feature;

		MtomStatus(MTOMFeature feature) {
			this.feature = feature;
		}

		public MTOMFeature get() {
			return feature;
		}
	}

	public static MTOMFeature getMTOMFeature(JaxWsParams params) {
		return (params.isMtomEnabled() ? MtomStatus.ON.get() : MtomStatus.OFF.get());
	}
}
