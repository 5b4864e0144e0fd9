/*
 * Keeps the local, remote and optional ancestor inputs of one comparison, runs that comparison
 * through the IDiffMerge given at construction and caches the resulting DiffModel for
 * getDiffModel. Inputs come either from the setters or from a single ResourceContainer. compare()
 * chooses a three-way comparison when an ancestor is set and a two-way one otherwise, while
 * compareResourceContainer() also requires that a container was set. Registered DiffMergeViews
 * follow the controller's synchronize mode. Client listeners are reached through a
 * DiffMergeListenerWrapper that the constructor attaches to the diff merge.
 */
package org.welmevex.tools.diffmerge.controller.impl;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Set;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.resource.Resource;
import org.welmevex.tools.diffmerge.IDiffMerge;
import org.welmevex.tools.diffmerge.IDiffMergeListener;
import org.welmevex.tools.diffmerge.config.IDiffMergeConfig;
import org.welmevex.tools.diffmerge.controller.IDiffMergeController;
import org.welmevex.tools.diffmerge.engine.DiffMergeChangeListener;
import org.welmevex.tools.diffmerge.engine.DiffMergeEngine;
import org.welmevex.tools.diffmerge.filter.IDiffModelFilter;
import org.welmevex.tools.diffmerge.model.DiffModel;
import org.welmevex.tools.diffmerge.resources.ResourceContainer;
import org.welmevex.tools.diffmerge.synchronize.SynchronizeMode;
import org.welmevex.tools.diffmerge.ui.DiffMergeView;
import org.welmevex.tools.modelbusexplorer.logging.Logger;
import org.welmevex.tools.modelbusexplorer.logging.LoggerFactory;

public class DiffMergeControllerImpl implements IDiffMergeController, DiffMergeChangeListener {

	private static final Logger LOG = LoggerFactory.getLogger(DiffMergeControllerImpl.class); 
	
	private final IDiffMerge diffMerge;
	private final IDiffModelFilter filter;
	private final DiffMergeListenerWrapper listenerWrapper;
	/**
	 * Result of the most recent compare or compareResourceContainer call; null until one of them
	 * has run.
	 */
	private DiffModel model; 
	private final DiffMergeEngine engine;
	private DiffMergeControllerKind kind = DiffMergeControllerKind.MATCH; // MATCH unless set explicitly
	private String localName;
	private String remoteName;
	private boolean containerAdded; // whether a ResourceContainer has been set
	
	// informations about the origin, local and remote Notifiers 
	private Notifier localInput;
	private Notifier remoteInput;
	/**
	 * When non-null, compare runs a three-way comparison; setAncestorModelResource(null) returns
	 * it to two-way.
	 */
	private Notifier originInput;

	/**
	 * Views that follow setSynchronizeMode; as a hash set, adding the same view twice has no
	 * effect and iteration order is unspecified.
	 */
	private final Set<DiffMergeView> views = Sets.newHashSet();
	
	private final IDiffMergeConfig config;
	
	public DiffMergeControllerImpl(final IDiffMerge diffmerge,
		    					   final IDiffModelFilter filter,
		    					   final DiffMergeEngine engine,
		    					   IDiffMergeConfig config) {
		this.diffMerge = diffmerge;
        this.filter = filter;
        this.engine = engine;
        // The wrapper is attached to the diff merge here, so its merge events reach listeners that
        // are added later through addDiffMergeListener.
        this.listenerWrapper = initListenerWrapper(diffmerge);
        this.config = config;
	}

	private DiffMergeListenerWrapper initListenerWrapper(final IDiffMerge diffmerge) {
		DiffMergeListenerWrapper diffMergeListenerWrapper = new DiffMergeListenerWrapper(this, diffmerge);
		diffmerge.addDiffMergeListener(diffMergeListenerWrapper);
		
		return diffMergeListenerWrapper;
	}
	
	@Override
	public IDiffModelFilter getDiffModelFilter() {
		return filter;
	}
	
	@Override
	public void setLocalModelResource(final Resource localResource) {
		setLocalModelResource(localResource, "Local model");
	}
	
	@Override
	public void setRemoteModelResource(final Resource remoteResource) {
		setRemoteModelResource(remoteResource, "Remote model");
	}

	@Override
	public void setAncestorModelResource(final Resource ancestorResource) {
		this.originInput = ancestorResource;
	}

	@Override
	public void addDiffMergeListener(final IDiffMergeListener iDiffMergeListener) {
		this.listenerWrapper.addListener(iDiffMergeListener);
	}
	
	public DiffMergeListenerWrapper getListenerWrapper() {
	    return this.listenerWrapper;
	}

	@Override
	public boolean compare() {
		// Either path throws NullPointerException through Preconditions if the local or remote
		// input, or the ancestor in the three-way case, is null, and the previous model is then
		// left in place.
		if (this.originInput != null)	{			
			model = compareThreeResources(localInput, originInput, remoteInput);
		} else {
			model = compareTwoResources(localInput, remoteInput);
		}
		
		// Only the match() flag is returned; the full model stays available from getDiffModel.
		return model.match();
	}
	
    private DiffModel compareTwoResources(final Notifier left, final Notifier right) {
		Preconditions.checkNotNull(left);
		Preconditions.checkNotNull(right);
		
		return diffMerge.compare(left, right);
	}
	
    private DiffModel compareThreeResources(final Notifier left, final Notifier origin, final Notifier right) {
		Preconditions.checkNotNull(left);
		Preconditions.checkNotNull(origin);
		Preconditions.checkNotNull(right);
		
		return diffMerge.compare(left, origin, right);
	}

	public IDiffMerge getDiffMerge() {
		return diffMerge;
	}

	@Override
	public DiffMergeEngine getEngine() {
		return engine;
	}
	
	@Override	
	public DiffMergeControllerKind getDiffMergeControllerKind() {
		return this.kind;
	}
	
	@Override
	public void setDiffMergeControllerKind(DiffMergeControllerKind kind) {	
		this.kind = kind;	
	}

	@Override
	public void setLocalModelResource(final Resource resource, final String name) {
		this.localInput = resource;
		this.localName = name;
	}

	@Override
	public void setRemoteModelResource(final Resource resource, final String name) {
		this.remoteInput = resource;
		this.remoteName = name;
	}

	@Override
	public String getModelName() {
		// Falls back from the local name to the remote name and then to the fixed "Model"; for
		// example, if only setRemoteModelResource(r) was called, the result is "Remote model",
		// because the one-argument setters supply default names.
		String name = this.localName;
		if (name == null) {
			name = this.remoteName;
		}
		if (name == null) {
			name = "Model";
		}
		
		return name;
	}

	@Override
	public void setSynchronizeMode(final SynchronizeMode mode) {
		// A null mode throws NullPointerException from the switch; modes other than Commit and
		// Update leave the views unchanged.
		switch(mode) {
		case Commit:
			setCommitModeInViews();
			break;
		case Update:
			setUpdateModeInViews();
			break;
		default:
			break;
		}		
	}

	private void setUpdateModeInViews() {
		for (DiffMergeView view : this.views) {
			// Each view's config is switched first, and update() then applies the change.
			view.getConfig().setUpdateMode().update();
		}		
	}

	private void setCommitModeInViews() {
		for (DiffMergeView view : this.views) {
			view.getConfig().setCommitMode().update();
		}		
	}

	@Override
	@Deprecated
	public Resource getLocalModelResource() {
		// Returns null when the local input is unset or is any Notifier other than a Resource.
		if (this.localInput instanceof Resource) {
			return (Resource) this.localInput;
		}
		
		return null;
	}
	
	@Override
	public ResourceContainer getResourceModelContainers() {
		throw new RuntimeException("ResourceContainers are no longer supported");
	}

	@Override
	public Notifier getLocalModelResourceSet() {
	    return this.localInput;
	}
	
	@Override
	public Notifier getRemoteModelResourceSet() {
	    return this.remoteInput;
	}

	@Override
	public void setModelName(final String name) {
		// Overwrites the local name, so this name takes precedence over the remote name in
		// getModelName.
		this.localName = name;
	}

	@Override
	public void setResourceModelContainers(final ResourceContainer... container) {
		this.containerAdded = true;
		// Exactly one container is accepted; its left, ancestor and right inputs replace the
		// local, origin and remote inputs, so a container without an ancestor makes later
		// comparisons two-way.
		if(container.length==1) {
			this.localInput = container[0].getLeftInput();
			this.originInput = container[0].getAncestorInput();
			this.remoteInput = container[0].getRightInput();
		} else {
			throw new RuntimeException("Please pass only 1 container which contains your local, " +
					"ancestor and remote ResoruceSets");
		}
	}

	@Override
	public boolean compareResourceContainer() {
		// Throws unless setResourceModelContainers has been called; unlike compare, this path
		// hands the inputs to the diff merge without null checks.
		if (this.containerAdded) {
			if (this.originInput != null)	{			
				model = diffMerge.compare(localInput, originInput, remoteInput);
			} else {
				model = diffMerge.compare(localInput, remoteInput);
			}
			return model.match();
		} 
		throw new RuntimeException("ResourceContainer not set!");
	}
	
	@Override
	public DiffModel getDiffModel() {
		return model;
	}

	@Override
	public IDiffMerge getActiveDiffMerge() {
		return this.diffMerge;
	}

	@Override
	public void addDiffMergeView(final DiffMergeView view) {
		this.views.add(view);
	}

	@Override
	public IDiffMergeConfig getConfig() {
		return this.config;
	}

	/**
	 * Switches between comparing elements by structure (ignoring XMI ID changes)
	 * and comparing them by ID.
	 * 
	 * @param value 
	 */
	@Override
	public void ignoreXMIIDChanged(final boolean value) {
		if(value) {
			this.diffMerge.getCompareConfig().compareElementByStructure().update();
		} else {
			this.diffMerge.getCompareConfig().compareElementsByID().update();
		}
	}

    @Override
    public Collection<DiffMergeView> getDiffMergeViews() {
        // Returns an immutable snapshot, so callers cannot change the registered set and later
        // addDiffMergeView calls are not reflected in it.
        return ImmutableSet.copyOf(this.views);
    }
}
