/*
 * Runs EMF Compare on two or three models and turns the result into a DiffModel tagged with the
 * model identifier given at construction. Both compare methods build a default scope and pass it
 * to createDiffModelForScope. That method gets a comparator from the ComparatorBuilder, runs it,
 * logs the number of differences, and hands the comparison with the scope's left and right to
 * DiffModelBuilder. Event handlers come from the builder, so filter and mode events reach the diff
 * engine and the matcher.
 */
package org.welmevex.tools.diffmerge.compare;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.EMFCompare;
import org.eclipse.emf.compare.scope.IComparisonScope;
import org.welmevex.tools.diffmerge.match.MatchInspector;
import org.welmevex.tools.diffmerge.match.Matcher;
import org.welmevex.tools.diffmerge.model.DiffModel;
import org.welmevex.tools.diffmerge.model.DiffModelBuilder;
import org.welmevex.tools.diffmerge.model.identifier.ModelIdentifier;
import org.welmevex.tools.diffmerge2.joint.EventBusParticipant;
import org.welmevex.tools.modelbusexplorer.blackboard.WelmeVexEventBus;
import org.welmevex.tools.modelbusexplorer.logging.Logger;
import org.welmevex.tools.modelbusexplorer.logging.LoggerFactory;

public class Comparer implements EventBusParticipant {

	private static final Logger LOG = LoggerFactory.getLogger(Comparer.class.getName());
	
	private final ComparatorBuilder comparatorBuilder;
	
	private final ModelIdentifier identifier;
	
	/**
	 * 
	 * @param matcher : provides configured engine
	 * @param modelIdentifier : provides ID of the current model (M1,M2 or M3)
	 * @param inspectors : inspectors registered as post processors
	 */
	public Comparer(final Matcher matcher, final ModelIdentifier modelIdentifier, final Collection<MatchInspector> inspectors) {
		this.identifier = modelIdentifier;
		this.comparatorBuilder = new ComparatorBuilder(matcher, inspectors);
	}

	public DiffModel compareThreeWay(final Notifier left, final Notifier origin, final Notifier right) {
		
		// EMF Compare takes the ancestor last, so the order here differs from this method's
		// parameter order of left, origin, right.
		IComparisonScope scope = EMFCompare.createDefaultScope(left, right, origin);
		return createDiffModelForScope(scope);
	}
	
	private DiffModel createDiffModelForScope(final IComparisonScope scope){
		
		// The diff engine inside the comparator is the one built with the ComparatorBuilder, so
		// filter state from earlier events still applies to this comparison.
		EMFCompare comparator = this.comparatorBuilder.getComparator();
		Comparison comparison = comparator.compare(scope);
		debug(comparison);
		// Only left and right go to the model builder, so a three-way origin is used only during
		// comparison.
		return DiffModelBuilder.createNewBuilder().setModelIdentifier(this.identifier).createNewDiffModel(comparison, scope.getLeft(), scope.getRight());
	}
	
	private void debug(final Comparison comparison) {
		EList<Diff> differences = comparison.getDifferences();
		LOG.debug(String.format("found %d differences", differences.size()));
	}

	public DiffModel compareTwoWay(final Notifier left, final Notifier right) {
		// With no origin, the scope's origin stays null and the comparison is two-way.
		IComparisonScope scope = EMFCompare.createDefaultScope(left, right);
		return createDiffModelForScope(scope);

	}

	@Override
	public Collection<Object> getAllEventHandlers() {
		return this.comparatorBuilder.getAllEventHandlers();
	}

	@Override
	public WelmeVexEventBus getEventBus() {
		throw new RuntimeException("Not supported");
	}

	public void setEventBus(final WelmeVexEventBus eventBus) {
		throw new RuntimeException("Not supported");		
	}

}
