/*
 * Test web service contract: integer addition and byte counting of a binary attachment.
 */
package org.eclipse.ecf.provider.jaxws;

import javax.activation.DataHandler;
import javax.jws.WebService;

@WebService
public interface Calc {

	int add(int a, int b);

	long count(DataHandler data);
}
