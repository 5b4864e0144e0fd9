/*
 * Unchecked exception whose package-private constructor lets only this package create it.
 */
package org.welmevex.tools.diffmerge.model;

public class DiffModelException extends RuntimeException {

	private static final long serialVersionUID = 4699186003906729929L;

	DiffModelException(String msg) {
		super(msg);
	}

}
