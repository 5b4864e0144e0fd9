/*
 * Unchecked exception carrying a message and a cause; the private constructor means instances come
 * only from the static factory.
 */
package org.welmevex.tools.diffmerge.exceptionhandler;

@Deprecated
public class DiffMergeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private DiffMergeException(final String msg, final Throwable t) {
		super(msg, t);
	}

	public static DiffMergeException newCommonDiffMergeException(
			String message, Throwable t) {
		return new DiffMergeException(message, t);
	}

}
