package org.welmevex.tools.diffmerge;

import com.google.common.base.Optional;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.welmevex.tools.diffmerge.config.DiffMergeConfig;
import org.welmevex.tools.diffmerge.config.impl.DiffMergeConfigImpl;
import org.welmevex.tools.diffmerge.controller.IDiffMergeController;
import org.welmevex.tools.diffmerge.controller.impl.DiffMergeControllerImpl;
import org.welmevex.tools.diffmerge.engine.DiffMergeEngine;
import org.welmevex.tools.diffmerge.filter.impl.DiffModelFilterImpl;
import org.welmevex.tools.diffmerge.gui.IDiffMergeView;
import org.welmevex.tools.diffmerge.gui.impl.DiffMergeViewImpl;
import org.welmevex.tools.diffmerge.match.MatchInspector;
import org.welmevex.tools.diffmerge.match.Matcher;
import org.welmevex.tools.diffmerge.match.MatcherBuilder;
import org.welmevex.tools.diffmerge.merge.HeadlessMerger;
import org.welmevex.tools.diffmerge.merge.HeadlessMergerImpl;
import org.welmevex.tools.diffmerge.ui.DiffMergeView;
import org.welmevex.tools.diffmerge.ui.DiffMergeViewBuilder;
import org.welmevex.tools.diffmerge.ui.UIListener;
import org.welmevex.tools.modelbusexplorer.blackboard.WelmeVexEventBus;

/**
 * 
 * Helper class for initiating {@link IDiffMerge} model compare/merge module.
 * 
 */
@Deprecated
public class DiffMerge {

	/**
	 * Builds a controller from an engine; the match inspector and matcher are optional and fall
	 * back to defaults in build.
	 */
	public static class ControllerBuilder {
		private MatchInspector inspector;
		private Matcher matcher;
		private WelmeVexEventBus eventBus;

		public ControllerBuilder() {
		}

		public ControllerBuilder setMatchInspector(final MatchInspector inspector) {
			this.inspector = inspector;
			return this;
		}

		public ControllerBuilder setMatcher(final Matcher matcher) {
			this.matcher = matcher;
			return this;
		}

		public ControllerBuilder setWelmeVexEventBus(final WelmeVexEventBus eventBus) {
			this.eventBus = eventBus;
			return this;
		}

		/**
		 * Each call creates a new diff/merge, filter, config and controller; the controller is
		 * also registered as a change listener on the engine.
		 */
		public IDiffMergeController build(final DiffMergeEngine engine) {
			// A Diff/Merge controller will receive and handle events from other
			// objects
			DiffMergeBuilder builder = DiffMergeBuilder.builder();
			if (inspector != null) {
				builder.setMatchInspector(inspector);
			}
			// Without a bus of its own the diff/merge uses the running bus.
			if (eventBus != null) {
				builder.setWelmeVexEventBus(eventBus);
			}
			// Without a matcher set, each build makes a default one for its own engine.
			Matcher engineMatcher = matcher;
			if (engineMatcher == null) {
				engineMatcher = new MatcherBuilder(engine).build();
			}
			final IDiffMerge diffMerge = builder
					.setModelIdentifier(engine)
					.createNewDiffMerge(engineMatcher);
			// The filter wraps the filter owned by the new diff/merge, so both see the same filter
			// state.
			final DiffModelFilterImpl diffModelFilterImpl = new DiffModelFilterImpl(diffMerge.getDiffMergeFilter());
			final DiffMergeConfigImpl config = new DiffMergeConfigImpl();
			final DiffMergeControllerImpl controller = new DiffMergeControllerImpl(
					diffMerge, diffModelFilterImpl, engine, config);
						
			// Bind the Diff/Merge engine with the GUI components through a controller event listener  
			engine.addDiffMergeChangeListener(controller);
			return controller;
		}
	}

	/**
	 * Creates a new instance of a Diff/Merge controller.
	 * 
	 * @param engine
	 *            a wrapper for the skeleton {@link IDiffMerge} engine component
	 * @return a new instance of a controller.
	 */
	public static IDiffMergeController createNewControllerForDiffMergeEngine(
			final DiffMergeEngine engine) {
		return new ControllerBuilder().build(engine);
	}

	/**
	 * Creates a new instance of a Diff/Merge controller, using the given match
	 * inspector if one is present.
	 * 
	 * @param engine
	 *            a wrapper for the skeleton {@link IDiffMerge} engine component
	 * @param inspector
	 *            an optional {@link MatchInspector}
	 * @return a new instance of a controller.
	 */
	public static IDiffMergeController createNewControllerForDiffMergeEngine(
			final DiffMergeEngine engine, final Optional<MatchInspector> inspector) {
		// Passing null to the builder leaves the inspector unset, which build treats as no
		// inspector.
		MatchInspector insp = null;
		if (inspector.isPresent()) {
			insp = inspector.get();
		}
		return new ControllerBuilder().setMatchInspector(insp).build(engine);
	}

	/**
	 * Because the on screen comparison and choosing step needs proofs a new
	 * GUI, which communicate through the fired events with different
	 * {@link DiffMergeEngine}s. This method creates a new instance of an
	 * {@link IDiffMergeView} component, which is initialized with its default
	 * style bits.
	 * 
	 * @param ctrl
	 *            a {@link DiffMergeEngine} injected event handler, which
	 *            controls the interaction from/to other components.
	 * @param parent
	 *            the {@link Composite} parent of the new created
	 *            {@link DiffMergeView} component.
	 * @return a new view instance, which implements {@link IDiffMergeView}
	 *         interface.
	 */
	public static IDiffMergeView createNewDiffMergeView(
			final IDiffMergeController ctrl, final Composite parent) {

		return createNewDiffMergeViewWithStyle(ctrl, parent, SWT.NONE);
	}

	/**
	 * The controller must be a DiffMergeControllerImpl and its config a DiffMergeConfig, or the
	 * casts below throw ClassCastException.
	 */
	public static IDiffMergeView createNewDiffMergeViewWithStyle(
			final IDiffMergeController ctrl, final Composite parent,
			final int style) {
		// The icons path is read before the view exists so it can be set on the view config right
		// after creation.
		final DiffMergeEngine engine = ctrl.getEngine();
		final String pathToIcons = engine.getPathToIcons();
		// Create a new SWT view component on the bus of the controller's diff/merge
		final DiffMergeView view = DiffMergeViewBuilder.createNewBuilder(ctrl.getActiveDiffMerge().getEventBus())
				.createViewForParent(parent, style);
		/*
		 * Set the path to the icons used for representing the corresponding
		 * model element types
		 */
		view.getConfig().setModelIconsPath(pathToIcons).update();
		/*
		 * Add a diff/merge controller instance, which will receive events from
		 * the SWT GUI component and will notify them (if required)
		 */
		ctrl.addDiffMergeView(view);
		/*
		 * If a diff model finally got calculated add its root element to the
		 * view element, which will result on the display of the contents under
		 * the diff model.
		 */
		if (ctrl.getDiffModel() != null) {
			// Only a diff model that already exists is shown; a view made earlier gets no model
			// here.
			view.addDiffModel(ctrl.getDiffModel());
		}

		/*
		 * If model resources were already loaded add it to the view, which will
		 * make available editing functionality for the merge step
		 */
		if (ctrl.getLocalModelResourceSet() != null &&
				ctrl.getRemoteModelResourceSet() != null) {
			// Resources are added only when both local and remote sets are present; one alone is
			// ignored.
			view.addResources(ctrl.getLocalModelResourceSet(),
					ctrl.getRemoteModelResourceSet());
		}
		// The UI listener is attached last, after the model and resources are in place.
		final UIListener listener = ((DiffMergeControllerImpl) ctrl)
				.getListenerWrapper();
		view.addUIListener(listener);

		return new DiffMergeViewImpl(view,
				(DiffMergeConfig) ctrl.getConfig());
	}

	/**
	 * Creates a new instance of a {@link HeadlessMerger}, which can be
	 * used for executing the headless merge command task.
	 * 
	 * @param controller
	 *            the diff merge engines controller
	 * @return
	 *         the new instance of a {@link HeadlessMerger}, which can
	 *         be used for executing the headless merge command task.
	 */
	public static HeadlessMerger createNewHeadlessMerger(
			final IDiffMergeController controller) {
		// A fresh matcher built from the controller's engine; the controller is not used further.
		final Matcher matcher = new MatcherBuilder(
				controller.getEngine()).build();
		return createNewHeadlessMerger(controller, matcher);
	}

	public static HeadlessMerger createNewHeadlessMerger(
			final IDiffMergeController controller, final Matcher matcher) {
		// A headless merge fires no events, so a bus that drops every call is used.
		final WelmeVexEventBus eventBus = new NullEventBus();
		return new HeadlessMergerImpl(DiffMergeBuilder.builder()
				.createNewDiffMerge(matcher, eventBus));

	}

}
