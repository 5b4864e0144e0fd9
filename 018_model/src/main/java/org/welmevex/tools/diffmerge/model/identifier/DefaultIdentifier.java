package org.welmevex.tools.diffmerge.model.identifier;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMIResource;

/**
 * The default identifier class.
 * <br>
 * <br>
 * This class provides functionality to identify a model element by its type as
 * well as by it's ID. If the element belongs to an XMI resource, the ID of the
 * resource is used. If the resource is no XMI resource a UUID will be
 * generated from {@link EcoreUtil#generateUUID()}.
 * <br>
 */
public class DefaultIdentifier implements ModelIdentifier {

	/**
	 * The default identifier provides following implementation:
	 * <ol>
	 * <li>try to cast the EResource of the modelElement to an XMIResource</li>
	 * <li>if the cast succeeded return the ID result of
	 * {@link XMIResource#getID(EObject)}</li>
	 * <li>if the cast did not succeeded generate a UUID using
	 * {@link EcoreUtil#generateUUID()}</li>
	 * </ol>
	 * 
	 */
	@Override
	public String getID(EObject modelElement) {
		String id;
		Resource eResource = modelElement.eResource();
		if (eResource instanceof XMIResource) {
			XMIResource xmiResource = (XMIResource) eResource;
			// The ID comes from the resource's own ID map, so it can be null when the element has
			// no assigned ID.
			id = xmiResource.getID(modelElement);
		} else
			id = EcoreUtil.generateUUID();
		return id;
	}

	/**
	 * This method retrieves the name of the element by calling the methods
	 * within, {@link #getNameFromNameFeature(EObject)},
	 * {@link #getNameFromAliasFeature(EObject)},
	 * {@link #getNameFromValueFeature(EObject)} and
	 * {@link #getNameFromLiteralFeature(EObject)}. If all these results return
	 * null then the name is taken from the value of the element's first
	 * reference, falling back to the simple class name of the element or of the
	 * value. If no name can be found this way, "<code><no name></code>" will be
	 * returned.
	 */
	@Override
	public String getName(EObject element) {
		// A null element yields an empty string rather than the "<no name>" placeholder.
		if (element == null)
			return "";
		String name = "<no name>";
		// The first non-null result wins: name, then alias, then value, then a literal's value.
		String tmpName = getNameFromNameFeature(element);// order is important
															// (element,
															// aliasfeature,
															// valuefeature)
		if (tmpName == null) {
			tmpName = getNameFromAliasFeature(element);
		}
		if (tmpName == null) {
			tmpName = getNameFromValueFeature(element);
		}
		if (tmpName == null) {
			tmpName = getNameFromLiteralFeature(element);
		}
		if (tmpName != null)
			return tmpName;
		
		// With no references to fall back on, the implementation class name is returned.
		if (element.eClass().getEReferences().size() < 1) {
			return element.getClass().getSimpleName();
		}
		
		// fall back to the value of the feature named like the first reference
		EReference eReference = element.eClass().getEReferences().get(0);
		// The feature's name is read reflectively through the EReference's own metaclass rather
		// than through a typed getter.
		EStructuralFeature refNameFeature = eReference.eClass().getEStructuralFeature("name");
		String refName = (String) eReference.eGet(refNameFeature);
		// The element is then searched for a feature with that same name; the first reference is
		// returned for any element that has references.
		EStructuralFeature importedFeature = element.eClass().getEStructuralFeature(refName);
		Object importedValue = null;
		EObject featureObj = null;
		EStructuralFeature featureObjNameFeature = null;

		// If the first reference holds a non-EObject value, such as a list for a many-valued
		// reference, the value's class name is returned.
		importedValue = element.eGet(importedFeature);
		if (importedValue == null)
			return element.getClass().getSimpleName();
		else if (importedValue instanceof EObject) {
			featureObj = (EObject) importedValue;
		} else
			return importedValue.getClass().getSimpleName();

		// The referenced object is named only by its own "name" feature, with no alias or value
		// fallback.
		featureObjNameFeature = featureObj.eClass().getEStructuralFeature("name");
		if (featureObjNameFeature == null)
			return "<no name>";
		name = (String) featureObj.eGet(featureObjNameFeature);
		if (name != null)
			return name;
		return "<no name>";
	}

	/**
	 * This method retrieves the name from a so-called literal feature.
	 * 
	 * @param element
	 * @return
	 */
	private String getNameFromLiteralFeature(EObject element) {
		// The check is made on the Java implementation class name, so "EnumLiteralImpl" matches
		// because the lowercased name contains "literal".
		String simpleClassName = element.getClass().getSimpleName().toLowerCase();
		if (simpleClassName.contains("literal")) {
			// A metaclass without a "value" feature gives no name here; the value fallback has
			// already run just before this in getName.
			EStructuralFeature feature = element.eClass().getEStructuralFeature("value");
			Object eGet = feature == null ? null : element.eGet(feature);
			if (eGet != null)
				return (String) eGet;
		}
		return null;
	}

	/**
	 * This method retrieves the name from a so-called value feature.
	 * 
	 * @param element
	 * @return
	 */
	private String getNameFromValueFeature(EObject element) {
		EStructuralFeature feature = element.eClass().getEStructuralFeature("value");
		if (feature != null) {
			Object eGet = element.eGet(feature);
			if (eGet != null)
				return eGet.toString();
		}
		return null;
	}

	/**
	 * This method retrieves the name from a so-called alias feature.
	 * 
	 * @param element
	 * @return
	 */
	private String getNameFromAliasFeature(EObject element) {
		EStructuralFeature feature = element.eClass().getEStructuralFeature("alias");
		if (feature != null) {
			Object eGet = element.eGet(feature);
			if (eGet != null)
				return (String) eGet;
		}
		return null;
	}

	/**
	 * This method retrieves the name from the name feature of the current
	 * EObject. When not capable to get a name via the name feature of the
	 * current EObject null will be returned.
	 * 
	 * @param element
	 * @return
	 */
	private String getNameFromNameFeature(EObject element) {
		String name = null;
		Object eGet = null;
		EStructuralFeature feature = element.eClass().getEStructuralFeature("name");
		if (feature != null) {
			eGet = element.eGet(feature);
			if (eGet != null)
				name = (String) eGet;
		}
		return name;
	}

	@Override
	public String getTypeOfElement(EObject modelElement) {
		// This is the metaclass name, not the Java implementation class name used by the getName
		// fallbacks.
		return modelElement.eClass().getName();
	}

}
