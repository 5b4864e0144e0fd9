package org.welmevex.tools.diffmerge.compare;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.regex.Pattern;

import org.eclipse.emf.compare.EMFCompare;
import org.eclipse.emf.compare.diff.DiffBuilder;
import org.eclipse.emf.compare.diff.IDiffEngine;
import org.eclipse.emf.compare.match.IMatchEngine;
import org.eclipse.emf.compare.postprocessor.BasicPostProcessorDescriptorImpl;
import org.eclipse.emf.compare.postprocessor.IPostProcessor;
import org.eclipse.emf.compare.postprocessor.PostProcessorDescriptorRegistryImpl;
import org.welmevex.tools.diffmerge.match.MatchInspector;
import org.welmevex.tools.diffmerge.match.Matcher;
import org.welmevex.tools.diffmerge2.joint.EventBusParticipant;
import org.welmevex.tools.modelbusexplorer.blackboard.WelmeVexEventBus;

/**
 * Builds an EMFCompare per comparison around the one diff engine created at construction;
 * the diff engine is exposed as an event handler so filter updates reach it.
 */
class ComparatorBuilder implements EventBusParticipant {

	private final Matcher matcher;

	private IDiffEngine diffEngine;
	
	private final Collection<MatchInspector> inspectors;
	
	ComparatorBuilder(final Matcher matcher, Collection<MatchInspector> inspectors){
		this.inspectors = inspectors;
		this.matcher = matcher;
		createNewDiffEngine();
	}
	
	EMFCompare getComparator(){
		// Built per comparison, so the matcher's current mode is used.
		return createDefaultComparator(matcher);
	}

	private EMFCompare createDefaultComparator(final Matcher matcher) {
		IMatchEngine.Factory.Registry matchEngineRegistry = matcher
				.getMatchEngineFactoryRegistry();

		IPostProcessor.Descriptor.Registry registry = createProcessorRegistry();

		return EMFCompare.builder()
				.setPostProcessorRegistry(registry)
				.setDiffEngine(diffEngine)
				.setMatchEngineFactoryRegistry(matchEngineRegistry)
				.build();
	}

	private IPostProcessor.Descriptor.Registry createProcessorRegistry() {
		PostProcessorDescriptorRegistryImpl registry = new PostProcessorDescriptorRegistryImpl();
		// One post-processor per inspector, keyed by the inspector's class name, so two inspectors
		// of the same class leave only the last registered.
		for (MatchInspector inspector : inspectors) {
			IPostProcessor postProcessor = new MatchInspectorPostProcessor(inspector);
			String uri = inspector.getNamespaceURI();
			// A null URI would fail in Pattern.compile; failing here names the offending inspector
			// class instead.
			if (uri == null) {
				throw new RuntimeException("No namespace URI defined in "
						+ inspector.getClass().getName());
			}
			// The namespace URI is used as a regular expression, so characters such as '.' match
			// any character.
			Pattern namespaceURI = Pattern.compile(inspector.getNamespaceURI());
			IPostProcessor.Descriptor descriptor = new BasicPostProcessorDescriptorImpl(
					postProcessor, namespaceURI, null);
			registry.put(inspector.getClass().getName(), descriptor);
		}
		return registry;
	}

	private void createNewDiffEngine() {
		this.diffEngine = new DiffModelDiffEngine(new DiffBuilder());
	}

	@Override
	public Collection<Object> getAllEventHandlers() {
		// Returns the diff engine as well as this builder, so filter events reach the engine that
		// the comparator actually uses, and the matcher's handlers, so mode switches reach it.
		Collection<Object> handlers = Lists.newArrayList(this.diffEngine, this);
		handlers.addAll(matcher.getAllEventHandlers());
		return handlers;
	}

	@Override
	public WelmeVexEventBus getEventBus() {
		// This participant only contributes handlers; it holds no bus of its own.
		throw new UnsupportedOperationException();
	}

	public void setEventBus(WelmeVexEventBus eventBus) {
		throw new UnsupportedOperationException();
	}

}
