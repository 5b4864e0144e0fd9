/*
 * Event carrying a new DiffModel; the constructor throws NullPointerException on null, so
 * getDiffModel never returns null.
 */
package org.welmevex.tools.diffmerge2.joint.event;

import com.google.common.base.Preconditions;

import org.welmevex.tools.diffmerge.model.DiffModel;

public class DiffModelChangedEvent {

	private DiffModel diffModel;

	public DiffModelChangedEvent (DiffModel model)
	{
		diffModel = Preconditions.checkNotNull(model);
	}

	public DiffModel getDiffModel() {
			return diffModel;
	}

}
