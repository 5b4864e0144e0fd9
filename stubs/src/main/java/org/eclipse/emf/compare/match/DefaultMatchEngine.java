// Stands in for EMF Compare's DefaultMatchEngine: pairs resources, matches their elements and nests each match under its container's.
package org.eclipse.emf.compare.match;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.match.eobject.IEObjectMatcher;
import org.eclipse.emf.compare.match.eobject.IdentifierEObjectMatcher;
import org.eclipse.emf.compare.match.resource.IResourceMatcher;
import org.eclipse.emf.compare.match.resource.StrategyResourceMatcher;
import org.eclipse.emf.compare.scope.IComparisonScope;
import org.eclipse.emf.compare.utils.UseIdentifiers;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMIResource;

public class DefaultMatchEngine implements IMatchEngine {

	private final IEObjectMatcher eObjectMatcher;

	private final IComparisonFactory comparisonFactory;

	public DefaultMatchEngine(IEObjectMatcher matcher, IComparisonFactory comparisonFactory) {
		this.eObjectMatcher = matcher;
		this.comparisonFactory = comparisonFactory;
	}

	/** By identifier (EcoreUtil.getID, else the XMI id) falling back to the place in the tree, or by place only. */
	public static IEObjectMatcher createDefaultEObjectMatcher(UseIdentifiers useIdentifiers) {
		// Elements without an identifier are matched here by their place in the tree. EMF Compare
		// falls back to a proximity matcher, which pairs elements by similarity, and with NEVER it
		// uses that proximity matcher alone rather than matching by place.
		IEObjectMatcher byPlace = new PlaceMatcher();
		if (useIdentifiers == UseIdentifiers.NEVER) {
			return byPlace;
		}
		return new IdentifierEObjectMatcher(byPlace, element -> {
			String id = EcoreUtil.getID(element);
			if (id == null && element.eResource() instanceof XMIResource) {
				id = ((XMIResource) element.eResource()).getID(element);
			}
			return id;
		});
	}

	protected IResourceMatcher createResourceMatcher() {
		return new StrategyResourceMatcher();
	}

	@Override
	public Comparison match(IComparisonScope scope, Monitor monitor) {
		Comparison comparison = comparisonFactory.createComparison();
		Notifier left = scope.getLeft(), right = scope.getRight(), origin = scope.getOrigin();
		comparison.setThreeWay(origin != null);
		if (left instanceof ResourceSet) {
			comparison.getMatchedResources().addAll(
					createResourceMatcher().createMappings(resources(left), resources(right), resources(origin)));
		} else if (left instanceof Resource) {
			comparison.getMatchedResources().add(new Resource[] { (Resource) left, (Resource) right, (Resource) origin });
		} else {
			eObjectMatcher.createMatches(comparison, contents(left), contents(right), contents(origin), monitor);
		}
		for (Resource[] resources : comparison.getMatchedResources()) {
			eObjectMatcher.createMatches(comparison, contents(resources[0]), contents(resources[1]),
					contents(resources[2]), monitor);
		}
		List<Match> matches = new ArrayList<Match>(comparison.getMatches());
		Map<EObject, Match> byElement = new HashMap<EObject, Match>();
		for (Match match : matches) {
			for (int side = 0; side < 3; side++) {
				byElement.put(match.get(side), match);
			}
		}
		byElement.remove(null);
		comparison.getMatches().clear();
		for (Match match : matches) {
			Match parent = null;
			for (int side = 0; side < 3 && parent == null; side++) {
				parent = match.get(side) == null ? null : byElement.get(match.get(side).eContainer());
			}
			(parent == null ? comparison.getMatches() : parent.getSubmatches()).add(match);
		}
		return comparison;
	}

	private static List<Resource> resources(Notifier notifier) {
		return notifier == null ? Collections.<Resource> emptyList() : ((ResourceSet) notifier).getResources();
	}

	private static Iterator<EObject> contents(Notifier notifier) {
		if (notifier instanceof Resource) {
			return ((Resource) notifier).getAllContents();
		}
		return notifier == null ? Collections.<EObject> emptyIterator()
				: EcoreUtil.<EObject> getAllContents(Collections.singleton(notifier), false);
	}

	/** Matches elements at the same place: root index or place under an already matched container, feature, index and EClass. */
	private static class PlaceMatcher implements IEObjectMatcher {

		@Override
		public void createMatches(Comparison comparison, Iterator<? extends EObject> left,
				Iterator<? extends EObject> right, Iterator<? extends EObject> origin, Monitor monitor) {
			Map<EObject, Integer> matched = new HashMap<EObject, Integer>();
			for (int i = 0; i < comparison.getMatches().size(); i++) {
				for (int side = 0; side < 3; side++) {
					matched.put(comparison.getMatches().get(i).get(side), i);
				}
			}
			matched.remove(null);
			Map<String, EObject[]> byPlace = new LinkedHashMap<String, EObject[]>();
			List<Iterator<? extends EObject>> sides = List.of(left, right, origin);
			for (int side = 0; side < 3; side++) {
				Map<EObject, String> places = new HashMap<EObject, String>();
				Set<EObject> seen = new HashSet<EObject>();
				int roots = 0;
				for (Iterator<? extends EObject> it = sides.get(side); it.hasNext();) {
					EObject element = it.next();
					EObject container = element.eContainer();
					String place = seen.contains(container) ? places.get(container) + '/' + segment(element)
							: matched.containsKey(container) ? "#" + matched.get(container) + '/' + segment(element)
									: String.valueOf(roots++);
					seen.add(element);
					places.put(element, place);
					byPlace.computeIfAbsent(place + ':' + element.eClass().getName(), k -> new EObject[3])[side] = element;
				}
			}
			for (EObject[] elements : byPlace.values()) {
				comparison.getMatches().add(new Match(elements[0], elements[1], elements[2]));
			}
		}

		private static String segment(EObject element) {
			EStructuralFeature feature = element.eContainingFeature();
			return feature.getName()
					+ (feature.isMany() ? "." + ((List<?>) element.eContainer().eGet(feature)).indexOf(element) : "");
		}
	}
}
