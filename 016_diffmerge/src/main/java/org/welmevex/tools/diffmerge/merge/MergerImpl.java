/*
 * Entry point that merges an element of the current DiffModel while recording which resources the
 * merge modified. setDiffModel must run first: it builds the changes tracker from the model's
 * sides and hands the model to both inner mergers. Each merge checks that the element belongs to
 * the model and picks the conflict-ignoring or conflict-skipping merger. It brackets the merge
 * with startTracking and stopTracking, then posts an ElementAlreadyMergedEvent naming the target
 * side and the changed resources.
 */
package org.welmevex.tools.diffmerge.merge;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Set;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.welmevex.tools.diffmerge.model.AbstractDiffElement;
import org.welmevex.tools.diffmerge.model.DiffModel;
import org.welmevex.tools.diffmerge.model.DiffModelElement;
import org.welmevex.tools.diffmerge2.joint.SimpleParticipant;
import org.welmevex.tools.modelbusexplorer.blackboard.WelmeVexEventBus;

public class MergerImpl extends SimpleParticipant implements Merger {

	private final BasicMerger basicMerger;
	private final NonConflictMerger nonConflictMerger;
	/** The diff/merge named as the sender of this merger's events. */
	private final Object sender;
	
	private ChangesTracker tracker;
	private DiffModel model;
	
	private final Set<Object> eventHandlers;
	

	public MergerImpl(WelmeVexEventBus eventBus, Object sender) {
		super(eventBus);
		this.sender = sender;
		eventHandlers = Sets.newHashSet();
		basicMerger = new BasicMerger();
		nonConflictMerger = new NonConflictMerger();
		initEventHandlers();
	}

	private void initEventHandlers() {
		eventHandlers.add(basicMerger);
		eventHandlers.add(nonConflictMerger);
	}
	
	/**
	 * The tracker kind follows the left side, either ResourceSet or Resource. The right side is
	 * cast to the same kind, so mismatched sides fail with ClassCastException, and any other left
	 * side raises RuntimeException.
	 */
	protected ChangesTracker createChangesTracker(DiffModel model){
		ChangesTracker tracker;
		Notifier leftSide = model.getLeftSide();
		if(leftSide instanceof ResourceSet){
			tracker = new ResourceSetChangesTracker(
					(ResourceSet) leftSide,
					(ResourceSet) model.getRightSide());
		} else if(leftSide instanceof Resource){
			tracker = new ResourceChangesTracker(
					(Resource) leftSide,
					(Resource) model.getRightSide());
		} else {
			throw new RuntimeException(
					String.format(
							"Unsupported source: %s",
							leftSide.getClass().getName()));
		}
		return tracker;
	}
	
	@Override
	public Optional<DiffModel> mergeFromRightToLeft(DiffModelElement element, boolean ignoreConflicts) {
		// An element outside the current model yields absent, with no tracking, merging or event.
		if( !elementIsInModel(element) ){
			return Optional.absent();
		}
		tracker.startTracking();
		AbstractDiffModelElementMerger merger = getMergerForConflictHandling(ignoreConflicts);
		DiffModel model = merger.mergeFromRightToLeft(element);
		tracker.stopTracking();
		// A right-to-left merge changes the left side, so the event names LEFT as target.
		getEventBus().post(
				new ElementAlreadyMergedEvent(sender,
						ElementAlreadyMergedEvent.Direction.LEFT,
						tracker.getChangedResources()));
		return Optional.of(model);
	}

	/**
	 * true selects BasicMerger, which copies conflicting diffs too; false selects
	 * NonConflictMerger, which skips them.
	 */
	private AbstractDiffModelElementMerger getMergerForConflictHandling(final boolean ignoreConflicts) {
		if( ignoreConflicts ){
			return basicMerger;
		} else {
			return nonConflictMerger;
		}
	}
	
	/**
	 * The model itself counts as contained; diff elements are looked up among all diff elements,
	 * and other elements among all sub elements.
	 */
	private boolean elementIsInModel(DiffModelElement element) {
		if(element.equals(getDiffModel())){
			return true;
		}
		if (element instanceof AbstractDiffElement) {
			return getDiffModel().getAllDiffElements().contains(element);
		} else {
			return getDiffModel().getAllSubElements().contains(element);
		}
	}

	@Override
	public Optional<DiffModel> mergeFromLeftToRight(DiffModelElement element, boolean ignoreConflicts) {
		if( ! elementIsInModel( element ) ){
			return Optional.absent();
		}
		tracker.startTracking();
		AbstractDiffModelElementMerger merger = getMergerForConflictHandling(ignoreConflicts);
		DiffModel model = merger.mergeFromLeftToRight( element );
		tracker.stopTracking();
		getEventBus().post(
				new ElementAlreadyMergedEvent(sender,
						ElementAlreadyMergedEvent.Direction.RIGHT,
						tracker.getChangedResources()));
		return Optional.of(model);
	}
	
	@Override
	public void setDiffModel( DiffModel model ) {
		this.model = model;
		// Throws MergeException if a tracked resource is already modified, because the trackers
		// refuse such resources.
		this.tracker = createChangesTracker(model);
		basicMerger.setModel( model );
		nonConflictMerger.setModel( model );
	}
	
	private DiffModel getDiffModel(){
		return Preconditions.checkNotNull( model, "No model set!!!" );
	}

	@Override
	public Collection<Object> getAllEventHandlers() {
		return eventHandlers;
	}

}
