package org.welmevex.tools.diffmerge.merge;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * Posted after a merge and lists the resources the merge changed on the target side.
 */
public class ElementAlreadyMergedEvent {
		
	public static enum Direction {
		LEFT,
		RIGHT;
	}
	
	private final Resource[] resources;
	
	private final Direction direction;
	
	/**
	 * The resources array is kept as passed, not copied.
	 */
	public ElementAlreadyMergedEvent(final Direction targetDirection, final Resource... resources) {
		this.direction = targetDirection;
		this.resources = resources;
	}
	
	public Resource[] getResources() {
		return resources;
	}

	public Direction getTargetDirection() {
		return direction;
	}
	
}
