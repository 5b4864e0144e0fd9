package org.welmevex.tools.diffmerge.controller;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.resource.Resource;
import org.welmevex.tools.diffmerge.IDiffMerge;
import org.welmevex.tools.diffmerge.IDiffMergeListener;
import org.welmevex.tools.diffmerge.config.IDiffMergeConfig;
import org.welmevex.tools.diffmerge.engine.DiffMergeEngine;
import org.welmevex.tools.diffmerge.filter.IDiffModelFilter;
import org.welmevex.tools.diffmerge.model.DiffModel;
import org.welmevex.tools.diffmerge.resources.ResourceContainer;
import org.welmevex.tools.diffmerge.synchronize.SynchronizeMode;
import org.welmevex.tools.diffmerge.ui.DiffMergeView;

/**
 * Interface for providing information about the current state of an active DiffMerge
 *
 */
@Deprecated
public interface IDiffMergeController {
	
	/**
	 * Category of difference the user has selected; MATCH is the default.
	 */
	@Deprecated
	public enum DiffMergeControllerKind {ADDITION, CHANGE, CONFLICT, DELETION, MATCH, MOVE}; 

	/**
	 * Adds a listener to the controller that is notified about events of the active
	 * DiffMerge.
	 * 
	 * @param diffMergeListener 
	 */
	public void addDiffMergeListener(IDiffMergeListener diffMergeListener);
	
	/**
	 * Checks, wether the two models are completly identical.
	 * 
	 * @return true, if and only if the two models are identical
	 */
	public boolean compare();
	
	/**
	 * Checks, wether the two models are completly identical.
	 * It takes a ResourceContainer so you only have to call one method if you 
	 * want to use e.g. an local and authoritative content (origin)
	 * 
	 * @return true, if and only if the two models are identical
	 */
	public boolean compareResourceContainer();
	
	/**
	 * Get the diff merge.
	 * 
	 * @return the active diff merge
	 */
	public IDiffMerge getActiveDiffMerge();
	
	/**
	 * @return active configuration
	 */
	public IDiffMergeConfig getConfig();

	/**
	 * In the 3 way merge mode: this method determines the local selected differ category
	 * 
	 * @return the content Type of the differ 
	 */
	public DiffMergeControllerKind getDiffMergeControllerKind();
	
	/**
	 * Get model.
	 * 
	 * @return the result of the last comparison as {@link DiffModel}
	 */
	DiffModel getDiffModel();
	
	/**
	 * @return the diff model filter
	 */
	public IDiffModelFilter getDiffModelFilter();
	
	/**
	 * Provides information about the current configuration and state of the DiffMerge Engine
	 * 
	 * @return the diff merge engine
	 */
	public DiffMergeEngine getEngine();
	
	/**
	 * Retrieves the specified local resource.
	 * 
	 * @return the local model resource
	 */
	public Resource getLocalModelResource();
	
	/**
	 * Returns the local input as a plain Notifier, which may be a Resource, a ResourceSet or
	 * whatever a ResourceContainer supplied, so callers must not assume a ResourceSet.
	 */
	public Notifier getLocalModelResourceSet();
	/**
	 * Views registered through addDiffMergeView; the implementation returns a snapshot copy.
	 */
	public Collection<DiffMergeView> getDiffMergeViews();

	/**
	 * Get model name.
	 * 
	 * @return the name of the local resource or, if not set, the name of the remote resource
	 */
	public String getModelName();
	
	/**
	 * Retrieves the specified remote resource.
	 * 
	 * @return the remote model resource
	 */
	public Notifier getRemoteModelResourceSet();
	
	/**
	 * The implementation in this package always throws a RuntimeException here; read the inputs
	 * through the Notifier getters instead.
	 */
	public ResourceContainer getResourceModelContainers();
	
	/**
	 * Set the specified resource as the ancestor model (origin).  
	 * If this is called compare(local, origin, remote) is called.
	 * 
	 * @param ancestorResource
	 */	
	public void setAncestorModelResource(Resource ancestorResource);
	
	/**
	 * Set the differ category that getDiffMergeControllerKind reports.
	 */
	public void setDiffMergeControllerKind(DiffMergeControllerKind kind) ;

	/**
	 * Set the specified resource as the local model.
	 * 
	 * @param localResource
	 */
	public void setLocalModelResource(Resource localResource);
	
	/**
	 * Set the specified resource as the local model under the given name.
	 * 
	 * @param localResource
	 * @param name
	 */
	public void setLocalModelResource(Resource localResource, String name);

	/**
	 * Set the model name.
	 * 
	 * @param name
	 */
	public void setModelName(String name);

	/**
	 * Set the specified resource as the remote model.
	 * 
	 * @param remoteResource
	 */
	public void setRemoteModelResource(Resource remoteResource);
	 
	/**
	 * Set the specified resource as the remote model under the given name.
	 * 
	 * @param remoteResource
	 * @param name
	 */
	public void setRemoteModelResource(Resource remoteResource, String name);
	
	/**
	 * Exactly one container must be passed; its left, ancestor and right inputs replace the local,
	 * origin and remote models.
	 */
	public void setResourceModelContainers(ResourceContainer ... container);
	
	/**
	 * Passes the synchronize mode on to the registered views.
	 *
	 * @param syncMode
	 */
	public void setSynchronizeMode(SynchronizeMode syncMode);
	
	/**
	 * Register a view so that setSynchronizeMode reaches it; adding the same view twice has no
	 * effect.
	 */
	public void addDiffMergeView(DiffMergeView diffMergeGUI);
	
}
