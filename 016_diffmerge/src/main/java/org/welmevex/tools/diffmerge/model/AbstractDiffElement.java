/*
 * Wraps one EMF Compare Diff together with its Match, the merger meant to apply it, a progress
 * Monitor and the parent DiffModelElement, and answers questions about that difference for the
 * diff model. The constructor checks that the merger accepts the diff, and subclasses use getDiff,
 * getMerger and getMonitor to carry out merges, since the merge methods here only throw. When one
 * affected element is needed, sides are read from the Match with left tried first, then right,
 * then origin. Child leaves are added to subDiffs through addLeaf and exposed by
 * getAllDiffElements.
 */
package org.welmevex.tools.diffmerge.model;

import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.AttributeChange;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.DifferenceKind;
import org.eclipse.emf.compare.DifferenceSource;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.ReferenceChange;
import org.eclipse.emf.compare.ResourceAttachmentChange;
import org.eclipse.emf.compare.merge.AbstractMerger;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.welmevex.tools.diffmerge.model.collections.DiffCollection;
import org.welmevex.tools.modelbusexplorer.logging.Logger;
import org.welmevex.tools.modelbusexplorer.logging.LoggerFactory;

public abstract class AbstractDiffElement implements DiffElement {

	private static final Logger LOG = LoggerFactory.getLogger(AbstractDiffModelElement.class.getName());

	private final Diff diff;

	private final Match match;

	/**
	 * Filled only through addLeaf and starts empty; getAllDiffElements returns this same live
	 * collection.
	 */
	private final DiffCollection<DiffElement> subDiffs = DiffElementCollection.createNewCollection();

	private final AbstractMerger merger;

	private final Monitor monitor;

	private final DiffModelElement parent;

	protected AbstractDiffElement(DiffModelElement parent, Diff diff, AbstractMerger merger, Monitor monitor) {
		this.diff = diff;
		// The Match is read once from the diff here, so a null diff fails with a
		// NullPointerException before any other field is set.
		this.match = diff.getMatch();
		this.monitor = monitor;
		// Must run after diff is assigned, because setMerger asks the merger whether it handles
		// that diff.
		this.merger = setMerger(merger);
		this.parent = parent;
	}

	/**
	 * Returns the merger unchanged when isMergerFor accepts the diff; otherwise construction fails
	 * with a DiffModelException naming both classes.
	 */
	private AbstractMerger setMerger(AbstractMerger merger) {
		if (merger.isMergerFor(diff)) {
			return merger;
		}
		throw new DiffModelException(String.format("Wrong merger of type: %s for Diff of type %s", merger.getClass()
				.getName(), diff.getClass().getName()));
	}

	@Override
	public EObject getLeftElement() {
		final EObject left = match.getLeft();
		checkElement(left);
		return left;
	}

	/**
	 * Only logs; a null element is still returned to the caller.
	 */
	private void checkElement(EObject element) {
		if (element == null) {
			LOG.error("There is no model element mapped on the left hand site of the DiffModel. Check your input resources.");
		}
	}

	@Override
	public EObject getRightElement() {
		final EObject right = match.getRight();
		checkElement(right);
		return right;
	}

	@Override
	public Optional<EObject> getOriginElement() {
		// The origin side can be null, so it is wrapped rather than checked.
		return Optional.fromNullable(match.getOrigin());
	}

	@Override
	public boolean isConflict() {

		if (diff.getConflict() != null) {
			return true;
		}
		return false;
	}

	@Override
	public DiffKind getKind() {
		// Maps each EMF Compare DifferenceKind onto DiffKind, with DELETE becoming Remove; any
		// other kind throws a DiffModelException.
		switch (diff.getKind()) {
		case ADD:
			return DiffKind.Add;
		case DELETE:
			return DiffKind.Remove;
		case CHANGE:
			return DiffKind.Change;
		case MOVE:
			return DiffKind.Move;
		default:
			throw new DiffModelException("Unsupported kind: " + diff.getKind());
		}
	}

	@Override
	public Optional<DiffModelElement> getParentElement() {
		// A missing parent fails here with a NullPointerException, so the returned Optional is
		// never absent.
		Preconditions.checkNotNull(this.parent);
		return Optional.of(parent);
	}

	@Override
	public EObject getAffectedModelElement() {
		// Tries left, then right, then origin: a match with a null left and a set right returns
		// the right element, after getLeftElement has logged an error.
		EObject element = getLeftElement();
		if (element == null) {
			element = getRightElement();
		}
		if (element == null) {
			final Optional<EObject> originElement = getOriginElement();
			if (originElement.isPresent()) {
				element = originElement.get();
			}
		}
		if (element == null) {
			throw new DiffModelException("No modelelement found");
		}
		return element;
	}

	@Override
	public String toString() {
		// Uses the same left, right, origin order as getAffectedModelElement but without logging,
		// and falls back to the diff's own text when all three are null.
		final Match match = this.diff.getMatch();
		EObject obj = match.getLeft();
		if (obj == null) {
			obj = match.getRight();
		}
		if (obj == null) {
			obj = match.getOrigin();
		}
		if (obj == null) {
			return this.diff.toString();
		}
		// Looks up a feature called "name" on the element's class; a null value still prints,
		// giving "changes in: null".
		final EStructuralFeature feature = obj.eClass().getEStructuralFeature("name");
		if (feature == null) {
			return "changens in <name feature not found>";
		}
		final Object name = obj.eGet(feature);
		return "changes in: " + name;
	}

	@Override
	public List<DiffModelElement> getSubElements() {
		// No sub elements at this level; a fresh empty list is returned on each call.
		return Lists.newArrayListWithCapacity(0);
	}

	@Override
	public List<DiffModelElement> getAllSubElements() {
		return getSubElements();
	}

	public void mergeFromLeftToRight() {
		throw new UnsupportedOperationException();
	}

	public void mergeFromRightToLeft() {
		throw new UnsupportedOperationException();
	}

	@Override
	public DiffCollection<DiffElement> getAllDiffElements() {
		return subDiffs;
	}

	public DiffCollection<DiffElement> getDiffElements() {
		return getAllDiffElements();
	}

	public Diff getDiff() {
		return diff;
	}

	public AbstractMerger getMerger() {
		return merger;
	}

	public Monitor getMonitor() {
		return monitor;
	}

	/**
	 * Package-private, so leaves are attached only from this package; returns the collection's add
	 * result.
	 */
	boolean addLeaf(DiffElement leaf) {
		return this.subDiffs.add(leaf);
	}

	@Override
	public DiffSource getSource() {
		// Any source other than RIGHT, including LEFT, maps to Left.
		switch (diff.getSource()) {
		case RIGHT:
			return DiffSource.Right;
		default:
			return DiffSource.Left;
		}
	}

	@Override
	public void removeSubElement(DiffModelElement element) {
		throw new UnsupportedOperationException("Not implemented");
	}

	@Override
	public void removeConflictingSubElement(DiffModelElement conflictingElement) {
		throw new UnsupportedOperationException("Not implemented");
	}

	@Override
	public DiffCollection<DiffElement> getConflictingElements() {
		// Holds this element when its diff belongs to a Conflict, otherwise stays empty; a new
		// collection is built on each call.
		final DiffCollection<DiffElement> conflicts = DiffElementCollection.createNewCollection();
		if (isConflict()) {
			conflicts.add(this);
		}
		return conflicts;
	}

	@Override
	public int hashCode() {
		// Combines the hash codes of all five fields, so a null match, merger, monitor or parent
		// throws here.
		return Objects.hashCode(this.diff.hashCode(), this.match.hashCode(), this.merger.hashCode(),
				this.monitor.hashCode(), this.parent.hashCode());
	}

	@Override
	public DiffType getDiffType() {
		// Any Diff that is none of these three types throws a DiffModelException.
		if (diff instanceof AttributeChange) {
			return DiffType.ATTRIBUTE_CHANGE;
		} else if (diff instanceof ReferenceChange) {
			return DiffType.REFERENCE_CHANGE;
		} else if (diff instanceof ResourceAttachmentChange) {
			return DiffType.RESOURCE_CHANGE;
		}
		throw new DiffModelException("Unknown type: " + diff.getClass().getName());
	}
}
