package org.welmevex.tools.diffmerge.merge;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * Posted after a merge and lists the resources the merge changed on the target side, with the
 * diff/merge that merged them.
 */
public class ElementAlreadyMergedEvent {
		
	public static enum Direction {
		LEFT,
		RIGHT;
	}
	
	private final Resource[] resources;
	
	private final Direction direction;
	
	private final Object sender;
	
	/**
	 * The resources array is kept as passed, not copied.
	 */
	public ElementAlreadyMergedEvent(final Object sender, final Direction targetDirection, final Resource... resources) {
		this.sender = sender;
		this.direction = targetDirection;
		this.resources = resources;
	}
	
	public Resource[] getResources() {
		return resources;
	}

	public Direction getTargetDirection() {
		return direction;
	}

	public Object getSender() {
		return sender;
	}
	
}
