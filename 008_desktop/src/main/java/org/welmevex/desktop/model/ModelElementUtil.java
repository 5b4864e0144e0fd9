/*
 * Builds short text labels for EMF objects by reflection. The label uses the object's "name" value
 * when it has one, otherwise up to three simple feature values, and falls back to toString when
 * nothing is found.
 */
package org.welmevex.desktop.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class ModelElementUtil {
	private static final int LABEL_FEATURE_COUNT = 3;
	public static final int MAX_LABEL_LENGTH = 50;
	
	/**
	 * Reflectively build label for models.
	 * 
	 * Uses the "name" feature if present, otherwise up to three simple
	 * feature values.
	 */
	public static String getElementLabelReflectively(EObject element, boolean includeType) {
		String label = null;
		// With includeType, the label starts with the class name and a space, for example "Task ".
		if (includeType)
			label = element.eClass().getName() + " ";
		else
			label = "";

		boolean nameFeatureUsed = false;
		EStructuralFeature nameFeature = element.eClass().getEStructuralFeature("name");
		if (nameFeature != null) {
			Object nameValue = element.eGet(nameFeature);
			// A null name falls through to the feature-value label below.
			if (nameValue != null) {
				label += nameValue;
				nameFeatureUsed = true;
			}
		}

		if (! nameFeatureUsed)
		{
			List<EStructuralFeature> features = element.eClass().getEAllStructuralFeatures();
			int featureCount = 0;
			List<String> featureValues  = new ArrayList<String>();
			for (EStructuralFeature feature : features) {
				// Only features that were actually used are counted, so null or reference values
				// do not use up the three slots.
				if (featureCount >= LABEL_FEATURE_COUNT)
					break;
				Object featureValue = element.eGet(feature);
				// Skips null values, references to other objects and multi-valued features, whose
				// values are lists. For example, "id" 7 and "title" "Foo" give "id: 7, title:
				// Foo".
				if (featureValue != null
						&& !(featureValue instanceof EObject)
						&& !(featureValue instanceof List)) {
					featureValues.add(feature.getName() + ": " + _processLabel(featureValue.toString(), true));
					featureCount++;
				}
				
			}
			if (! featureValues.isEmpty()) {
				label += joinStringCollection(featureValues, ", ");
			}
		}
		
		// The label is empty only when includeType is false and nothing was found.
		if (label.equals(""))
			return element.toString();
		else
			return label;
	}
	
	public static String joinStringCollection(final Collection<String> col, final String delimiter) {
	    return joinStringArray(col.toArray(new String[col.size()]), delimiter);
	}
	
	public static String joinStringArray(final String[] array, final String delimiter) {
		StringBuilder sb = new StringBuilder();
	    for (int i = 0; i < array.length; i++) {
	        sb.append(array[i]);
	        // The delimiter goes only between items, so an empty array gives "" and a single item
	        // gets no delimiter.
	        if (i < array.length - 1)
	            sb.append(delimiter);
	    }
	    return sb.toString();
	}
	
	private static String _processLabel(String label, boolean shorten) {
		if (! shorten)
			return label;
		else
		{
			// A 60-character value becomes its first 50 characters plus "...", 53 characters in
			// all.
			if (label.length() > MAX_LABEL_LENGTH)
				return label.substring(0, MAX_LABEL_LENGTH).concat("...");
			else
				return label;
		}
	}
}
