// Stands in for EMF Compare's Comparison: the root of one comparison's matches, differences and conflicts.
package org.eclipse.emf.compare;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.resource.Resource;

public class Comparison extends MinimalEObjectImpl {

	private final EList<Match> matches = new Match.Children(this);

	private final EList<Conflict> conflicts = new BasicEList<Conflict>();

	/** Paired resources, each as {left, right, origin}. */
	private final List<Resource[]> matchedResources = new ArrayList<Resource[]>();

	private boolean threeWay;

	private Map<EObject, Match> index;

	public EList<Match> getMatches() {
		return matches;
	}

	public EList<Conflict> getConflicts() {
		return conflicts;
	}

	/**
	 * The pairs are Resource arrays here, whereas EMF Compare's Comparison lists MatchResource
	 * objects.
	 */
	public List<Resource[]> getMatchedResources() {
		return matchedResources;
	}

	public boolean isThreeWay() {
		return threeWay;
	}

	public void setThreeWay(boolean threeWay) {
		this.threeWay = threeWay;
	}

	/** Every match, parents before their submatches. */
	public List<Match> getAllMatches() {
		List<Match> result = new ArrayList<Match>();
		for (int i = 0; i < matches.size(); i++) {
			result.add(matches.get(i));
			result.addAll(matches.get(i).getAllSubmatches());
		}
		return result;
	}

	/** Every difference, match by match in tree order. */
	public EList<Diff> getDifferences() {
		EList<Diff> result = new BasicEList<Diff>();
		for (Match match : getAllMatches()) {
			result.addAll(match.getDifferences());
		}
		return result;
	}

	/** The match holding the given element on any side, or null. */
	public Match getMatch(EObject element) {
		if (index == null) {
			index = new HashMap<EObject, Match>();
			for (Match match : getAllMatches()) {
				for (int side = 0; side < 3; side++) {
					put(match.get(side), match);
				}
			}
		}
		return index.get(element);
	}

	void put(EObject element, Match match) {
		if (index != null && element != null) {
			index.put(element, match);
		}
	}

	void reindex() {
		index = null;
	}
}
