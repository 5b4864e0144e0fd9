package org.welmevex.tools.diffmerge.ui.diff;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;

import java.util.List;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.welmevex.tools.diffmerge.model.DiffElement;
import org.welmevex.tools.diffmerge.model.DiffModel;
import org.welmevex.tools.diffmerge.model.DiffModelElement;
import org.welmevex.tools.diffmerge.model.collections.AbstractDiffList;
import org.welmevex.tools.diffmerge.model.collections.DiffCollection;

/**
 * Presents a compared pair whose sides match. The constructor copies the sides, the compared
 * elements, the origin element and the three-way flag from the given model. Every query for
 * structure returns nothing: there is no parent, the sub-element lists are empty, and the diff
 * collections are empty. match() always returns true, and the removal methods do nothing.
 */
class MatchingDiffModel implements DiffModel {
	private final Notifier leftSide;
	private final Notifier rightSide;
	private final EObject leftElement;
	private final EObject rightElement;
	private final Optional<EObject> originElement;

	/**
	 * asArray always yields a zero-length array.
	 */
	private final class DiffElementCollection extends AbstractDiffList<DiffElement> {

		private static final long serialVersionUID = 716411006876354787L;

		@Override
		protected DiffElement[] asArray() {
			return new DiffElement[0];
		}

	}

	/**
	 * One zero-capacity list, returned by both getSubElements and getAllSubElements.
	 */
	private final List<DiffModelElement> dummyChildren = Lists.newArrayListWithCapacity(0);
	/**
	 * One instance, returned by all three diff getters.
	 */
	private final DiffCollection<DiffElement> dummyDiffs = new DiffElementCollection();
	private final boolean threeWay;

	/**
	 * Reads each value once; no reference to the source model is kept.
	 */
	MatchingDiffModel(final DiffModel model) {
		this.leftSide = model.getLeftSide();
		this.rightSide = model.getRightSide();
		this.leftElement = model.getLeftElement();
		this.rightElement = model.getRightElement();
		this.originElement = model.getOriginElement();
		this.threeWay = model.isThreeWay();
	}

	public Optional<DiffModelElement> getParentElement() {
		return Optional.absent();
	}

	@Override
	public List<DiffModelElement> getSubElements() {
		return dummyChildren;
	}

	public List<DiffModelElement> getAllSubElements() {
		return dummyChildren;
	}

	/**
	 * Does nothing, because this model has no sub-elements.
	 */
	public void removeSubElement(final DiffModelElement element) {
		// nothing
	}

	public void removeConflictingSubElement(final DiffModelElement conflictingElement) {
		// nothing

	}

	@Override
	public EObject getLeftElement() {
		return this.leftElement;
	}

	@Override
	public Optional<EObject> getOriginElement() {
		return this.originElement;
	}

	@Override
	public EObject getRightElement() {
		return this.rightElement;
	}

	@Override
	public DiffCollection<DiffElement> getAllDiffElements() {
		return dummyDiffs;
	}

	public DiffCollection<DiffElement> getDiffElements() {
		return dummyDiffs;
	}

	public DiffCollection<DiffElement> getConflictingElements() {
		return dummyDiffs;
	}

	@Override
	public boolean isThreeWay() {
		return threeWay;
	}

	@Override
	public boolean match() {
		// DiffModelViewEventHandler checks this to wrap the model and to skip selecting a first
		// diff element.
		return true;
	}

	@Override
	public Notifier getLeftSide() {
		return leftSide;
	}

	@Override
	public Notifier getRightSide() {
		return rightSide;
	}
}
