/*
 * Adds to DiffModelElement a three-way flag, a match call, and the left and right notifiers.
 */
package org.welmevex.tools.diffmerge.model;

import org.eclipse.emf.common.notify.Notifier;

public interface DiffModel extends DiffModelElement {

	public boolean isThreeWay();

	public boolean match();

	public Notifier getLeftSide();

	public Notifier getRightSide();
}
