package org.welmevex.repository.external.api;

import java.io.File;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.welmevex.dosgi.repository.descriptor.DependenciesInfo;
import org.welmevex.dosgi.repository.descriptor.RepositoryDirEntry;

/**
 * Contract for an external model repository. Instances are created and initialized by the factory,
 * and all resources are addressed by EMF URIs.
 */
public interface IExternalRepository {
	
	/**
	 * Initializes the IExternalRepository. Has to be called first, before any
	 * other method.
	 * 
	 * @param config
	 *            The configuration for the IExternalRepository.
	 * @throws ExternalRepositoryConfigurationException
	 *             Gets thrown when the configuration is incomplete or broken.
	 */
	public void initialize(ExternalRepositoryConfiguration config)
			throws ExternalRepositoryConfigurationException;

	/**
	 * Determines if a given resource exists in the repository.
	 * 
	 * @param uri
	 *            URI of the resource.
	 * @return True if the resource exists in the repository.
	 * @throws ExternalRepositoryException
	 *             Gets thrown when the resource could not be found or the
	 *             URI was invalid.
	 */
	public boolean exists(URI uri) throws ExternalRepositoryException;

	/**
	 * Returns a <code>RepositoryDirEntry</code> for a given URI. This info
	 * object contains metadata for a resource.
	 * 
	 * @param uri
	 *            The URI of the resource to get the metadata information for.
	 * @return A <code>RepositoryDirEntry</code> that contains metadata
	 *         information for the given URI.
	 * @throws ExternalRepositoryException
	 *             Gets thrown when the resource could not be found or the
	 *             URI was invalid.
	 */
	public RepositoryDirEntry getInfo(URI uri) throws ExternalRepositoryException;

	/**
	 * Returns a <code>File</code> for a given URI. A <code>File</code>
	 * represents a resource on disk. A <code>File</code> should only be used
	 * to read the resource! To aquire a <code>File</code> the source file
	 * is downloaded from the external repository and stored in a temp file.
	 * 
	 * @param uri
	 *            The URI of the resource to get the <code>File</code> for.
	 * @return The <code>File</code> of the resource for the given URI.
	 * @throws ExternalRepositoryException
	 *             Gets thrown when the resource could not be found or the
	 *             URI was invalid.
	 */
	public File getFile(URI uri) throws ExternalRepositoryException ;

	/**
	 * Returns a <code>Resource</code> for a given URI. A <code>Resource</code>
	 * is a model that contains metadata and the model graph itself that is
	 * inside a stored inside a resource. After deserializing the
	 * <code>Resource</code> is returned from this method.
	 * 
	 * @param uri
	 *            URI of the resource to get the <code>Resource</code> for.
	 * @return The <code>Resource</code> of the resource for the given URI.
	 * @throws ExternalRepositoryException
	 *             Gets thrown when the resource could not be found or the
	 *             URI was invalid.
	 */
	public Resource getModel(URI uri) throws ExternalRepositoryException;

	/**
	 * Saves a given model. Saving is implicitly depening on the
	 * URI of the given model. The model's URI contains the location
	 * where to save and it's name.
	 * 
	 * @param model
	 *            The <code>Resource</code> to save.
	 * @return URI of the new resource.
	 * @throws ExternalRepositoryException
	 *             Gets thrown when the model could not be saved.
	 */
	public String saveModel(Resource model) throws ExternalRepositoryException;

	/**
	 * Deletes a resource for a given URI.
	 * 
	 * @param uri
	 *            URI of the resource that should be deleted.
	 * @return True if the resource was successfully deleted.
	 * @throws ExternalRepositoryException
	 *             Gets thrown when the resource could not be deleted.
	 */
	public boolean deleteModel(URI uri) throws ExternalRepositoryException;

	/**
	 * Returns a <code>DependenciesInfo</code> that contains all models
	 * which are referenced by the resource behind the given URI.
	 * 
	 * @param uri
	 *            URI of the resource to get the <code>DependenciesInfo</code>
	 *            for.
	 * @return A <code>DependenciesInfo</code> for the given URI.
	 * @throws ExternalRepositoryException
	 */
	public DependenciesInfo getDependencies(URI uri) throws ExternalRepositoryException;

}
