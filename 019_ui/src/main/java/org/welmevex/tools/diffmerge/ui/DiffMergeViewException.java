/*
 * Unchecked exception for misuse of a diff-merge view, carrying a message.
 */
package org.welmevex.tools.diffmerge.ui;

public class DiffMergeViewException extends RuntimeException {

	private static final long serialVersionUID = -3440271771855391363L;

	public DiffMergeViewException(String msg) {
		super(msg);
	}

}
