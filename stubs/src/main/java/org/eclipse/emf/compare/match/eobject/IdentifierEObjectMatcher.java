// Stands in for EMF Compare's IdentifierEObjectMatcher: matches by identifier; null or duplicate ids go to the fallback.
package org.eclipse.emf.compare.match.eobject;

import com.google.common.base.Function;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.ecore.EObject;

public class IdentifierEObjectMatcher implements IEObjectMatcher {

	private final IEObjectMatcher delegateWhenNoID;

	private final Function<EObject, String> idComputation;

	public IdentifierEObjectMatcher(IEObjectMatcher delegateWhenNoID, Function<EObject, String> idComputation) {
		this.delegateWhenNoID = delegateWhenNoID;
		this.idComputation = idComputation;
	}

	@Override
	public void createMatches(Comparison comparison, Iterator<? extends EObject> leftEObjects,
			Iterator<? extends EObject> rightEObjects, Iterator<? extends EObject> originEObjects, Monitor monitor) {
		Map<String, EObject[]> byId = new LinkedHashMap<String, EObject[]>();
		List<Iterator<? extends EObject>> sides = List.of(leftEObjects, rightEObjects, originEObjects);
		List<List<EObject>> rest = List.of(new ArrayList<EObject>(), new ArrayList<EObject>(), new ArrayList<EObject>());
		for (int side = 0; side < 3; side++) {
			Set<String> seen = new HashSet<String>();
			for (Iterator<? extends EObject> it = sides.get(side); it.hasNext();) {
				EObject element = it.next();
				String id = idComputation.apply(element);
				if (id == null || !seen.add(id)) {
					rest.get(side).add(element);
				} else {
					byId.computeIfAbsent(id, k -> new EObject[3])[side] = element;
				}
			}
		}
		for (EObject[] elements : byId.values()) {
			comparison.getMatches().add(new Match(elements[0], elements[1], elements[2]));
		}
		// With no fallback matcher, elements without an identifier get no match at all here. EMF
		// Compare's matcher gives each of them a match that holds only its own side.
		if (delegateWhenNoID != null) {
			delegateWhenNoID.createMatches(comparison, rest.get(0).iterator(), rest.get(1).iterator(),
					rest.get(2).iterator(), monitor);
		}
	}
}
