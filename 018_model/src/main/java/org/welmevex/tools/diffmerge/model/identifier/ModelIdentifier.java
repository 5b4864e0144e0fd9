package org.welmevex.tools.diffmerge.model.identifier;

import org.eclipse.emf.ecore.EObject;

/**
 * Implementations to identify a model must implement this interface. On each
 * object, which should be identified the
 * {@link ModelIdentifier#getID(EObject)} method will be called. The
 * {@link ModelIdentifier#getName(EObject)} as well as the
 * {@link ModelIdentifier#getTypeOfElement(EObject)} should return readable
 * messages of the element.
 * 
 */
public interface ModelIdentifier {

	/**
	 * This method should return an identifier unique in the EModel for the
	 * elements of this resource.
	 * 
	 * @param modelElement
	 * @return An non localized String representation of the model element's ID
	 *         (which is unique within it's EModel)
	 */
	public abstract String getID(EObject modelElement);

	/**
	 * Returns a user displayed name if possible.
	 * 
	 * @return An non localized String representation of the element's name.
	 */
	public abstract String getName(EObject modelElement);

	/**
	 * Returns a readable type label for the element; the default implementation uses the EClass
	 * name.
	 */
	public abstract String getTypeOfElement(EObject modelElement);

}
