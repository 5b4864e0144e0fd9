/*
 * Unchecked exception signalling a failed merge or unusable merge input.
 */
package org.welmevex.tools.diffmerge.merge;

public class MergeException extends RuntimeException {

	private static final long serialVersionUID = -3704078391003910205L;

	public MergeException(String msg){
		super(msg);
	}
	
}
