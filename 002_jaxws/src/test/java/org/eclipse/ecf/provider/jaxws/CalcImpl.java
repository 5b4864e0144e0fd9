/*
 * Implements the test calculator service; count reads the whole attachment stream one byte at a
 * time.
 */
package org.eclipse.ecf.provider.jaxws;

import java.io.IOException;
import java.io.InputStream;

import javax.activation.DataHandler;
import javax.jws.WebService;

@WebService(endpointInterface = "org.eclipse.ecf.provider.jaxws.Calc")
public class CalcImpl implements Calc {

	@Override
	public int add(int a, int b) {
		return a + b;
	}

	@Override
	public long count(DataHandler data) {
		long n = 0;
		try (InputStream in = data.getInputStream()) {
			while (in.read() >= 0) {
				n++;
			}
		} catch (IOException e) {
			// Wraps the checked IOException because the interface method declares none.
			throw new RuntimeException(e);
		}
		return n;
	}
}
