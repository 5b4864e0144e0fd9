/*
 * Turns an EMF Compare Comparison into a tree of DiffModelElementImpl nodes, one per Match, under
 * a DiffModelImpl root. createNewDiffModel walks every Diff and finds or creates the node for its
 * Match through matchCache. It wraps the Diff in a typed diff element with its merger and a leaf.
 * It then links the node upward along the Match containment chain until it reaches an existing
 * node or the root. matchCache is shared by createParent and the upward walk so each Match gets
 * one node, and setModelIdentifier must be called before createNewDiffModel or a DefaultIdentifier
 * is used.
 */
package org.welmevex.tools.diffmerge.model;

import com.google.common.base.Optional;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.BasicMonitor;
import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.AttributeChange;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Conflict;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.ReferenceChange;
import org.eclipse.emf.compare.ResourceAttachmentChange;
import org.eclipse.emf.compare.merge.AbstractMerger;
import org.eclipse.emf.compare.merge.AttributeChangeMerger;
import org.eclipse.emf.compare.merge.IMerger;
import org.eclipse.emf.compare.merge.ReferenceChangeMerger;
import org.eclipse.emf.compare.merge.ResourceAttachmentChangeMerger;
import org.eclipse.emf.ecore.EObject;
import org.welmevex.tools.diffmerge.model.identifier.DefaultIdentifier;
import org.welmevex.tools.diffmerge.model.identifier.ModelIdentifier;

/**
 * Builds a {@link DiffModel} from a comparison.
 * 
 */
public class DiffModelBuilder {

	/**
	 * The only way to obtain a builder, since the constructor is private; each builder owns its
	 * own mergers and caches.
	 */
	public static DiffModelBuilder createNewBuilder() {
		return new DiffModelBuilder();
	}

	/**
	 * One merger per supported Diff type, handed with the shared monitor to every diff element of
	 * that type.
	 */
	private final AttributeChangeMerger attributeMerger = new AttributeChangeMerger();
	private final ReferenceChangeMerger referenceMerger = new ReferenceChangeMerger();
	private final AbstractMerger attachmentChangeMerger = new ResourceAttachmentChangeMerger();
	private final Monitor monitor = new BasicMonitor();
	/**
	 * Maps each Match to its single node so a Match met again reuses it; it is never cleared, so
	 * it lives as long as the builder.
	 */
	private final Map<Match, DiffModelElementImpl> matchCache = Maps.newHashMap();

	/**
	 * Root of the model being built, replaced at the start of each createNewDiffModel and used by
	 * addParentNodes to attach top-level nodes.
	 */
	private DiffModelImpl model;

	private ModelIdentifier identifier;

	private DiffModelBuilder() {
		// All three mergers are given the same standalone registry instance before any diff
		// element can use them.
		IMerger.Registry registry = IMerger.RegistryImpl.createStandaloneInstance();
		attributeMerger.setRegistry(registry);
		referenceMerger.setRegistry(registry);
		attachmentChangeMerger.setRegistry(registry);
	}

	public DiffModelBuilder setModelIdentifier(ModelIdentifier identifier) {
		this.identifier = identifier;
		return this;
	}

	/**
	 * Builds a bare root without touching the builder's model, caches or identifier.
	 */
	public DiffModel createEmptyDiffModel(boolean isThreeWay, Notifier left, Notifier right) {
		return new DiffModelImpl(isThreeWay, left, right);
	}

	/**
	 * Conflicts already represented in the current build; emptied at the end of createNewDiffModel
	 * so the next build starts fresh.
	 */
	private Set<Conflict> cachedConflicts = Sets.newHashSet();

	public DiffModel createNewDiffModel(Comparison comparison,
			Notifier left, Notifier right) {

		// A null identifier is replaced once and then kept for later builds on this builder.
		if (identifier == null)
			identifier = new DefaultIdentifier();

		model = new DiffModelImpl(comparison.isThreeWay(), left, right);

		for (Diff diff : comparison.getDifferences()) {
			Match match = diff.getMatch();
			DiffModelElementImpl parent;

			AbstractDiffElement diffElement;
			// For a conflicting Diff, only the first Diff met of that Conflict gets an element;
			// later Diffs of the same Conflict are skipped entirely. Example: d1 and d2 both in
			// conflict c, d1 is added, d2 finds c cached and continues.
			if (diff.getConflict() != null) {

				Conflict conflict = diff.getConflict();
				// add only once
				if (cachedConflicts.contains(conflict))
					continue;

				cachedConflicts.add(conflict);

				parent = createParent(match);
				diffElement = createDiffElement(parent, diff);
			} else {
				parent = createParent(match);
				diffElement = createDiffElement(parent, diff);
			}
			parent.addDiff(diffElement);

			// Runs even when the node already existed; repeats are harmless because addNode
			// ignores duplicates and parents are set only when absent.
			addParentNodes(parent);

		}// for each diff

		cachedConflicts.clear();
		return model;
	}

	/**
	 * Returns the cached node for match, creating and caching it on first use, so every diff of
	 * one Match lands in the same node.
	 */
	private DiffModelElementImpl createParent(Match match) {
		DiffModelElementImpl parent = matchCache.get(match);
		if (parent == null) {
			parent = new DiffModelElementImpl(match, identifier);
			if (matchCache.containsKey(match))
				throw new DiffModelException("Match allready chached!");

			matchCache.put(match, parent);
		}
		return parent;
	}

	/**
	 * Chooses element class, merger and leaf by the Diff's runtime type, and any other Diff
	 * subtype raises DiffModelException. A Diff in a conflict gets a ConflictLeaf instead of its
	 * type's leaf, so each element receives exactly one leaf.
	 */
	private AbstractDiffElement createDiffElement(DiffModelElement parent, Diff diff) {
		// create the diff element appropriate for the difference kind
		AbstractDiffElement diffElement;
		DiffElementLeaf leaf;
		if (diff instanceof AttributeChange) {
			diffElement = new AttributeDiffElement(parent, diff, attributeMerger, monitor);
			leaf = new AttributeLeaf(diffElement);
		} else if (diff instanceof ReferenceChange) {
			diffElement = new ReferenceDiffElement(parent, diff, referenceMerger, monitor);
			leaf = new ReferenceLeaf(diffElement);
		} else if (diff instanceof ResourceAttachmentChange) {
			diffElement = new ResourceAttachmentChangeDiffElement(parent, diff, attachmentChangeMerger, monitor);
			leaf = new AttachmentChangeLeaf(diffElement);
		} else {
			throw new DiffModelException("Unsupported type: " + diff.getClass().getName());
		}

		if (diff.getConflict() != null)
			leaf = new ConflictLeaf(diffElement);

		diffElement.addLeaf(leaf);
		return diffElement;
	}

	/**
	 * Path from the root node to the new diff element
	 * 
	 * @param childNode
	 *            the new parent element of a changed element inserted into the
	 *            path
	 */
	private void addParentNodes(DiffModelElementImpl childNode) {

		// A Match held directly by the Comparison is top-level, one inside another Match needs its
		// parent node found, and any other container leaves the node unlinked.
		Match childMatch = childNode.getMatch();
		EObject eContainer = childMatch.eContainer();

		if (eContainer instanceof Comparison) {
			// no more parent need to be found
			if (model.addNode(childNode))
				childNode.setParent(model);
			// A top-level match is its own root and goes straight into the model with the model as
			// its parent; addNode ignores it if it is already there.
			return;
		} else if (eContainer instanceof Match) {
			// parent element found
		} else {
			return;
		}

		Match parentMatch = (Match) childMatch.eContainer();
		DiffModelElementImpl parentNode = null;

		// Climbs until a cached ancestor node is found or the Match containers run out, creating
		// and linking a node per uncached ancestor. Example: Comparison > A > B > C with a diff on
		// C and nothing cached: node B is made with C under it, then node A with B under it; A
		// sits in the Comparison, so it gets the model as parent and is added after the loop.
		while (parentMatch != null) {
			parentNode = matchCache.get(parentMatch);
			if (parentNode == null) {
				// create new parent node
				parentNode = createNewParentNode(childNode, parentMatch);
				EObject container = parentMatch.eContainer();
				if (container instanceof Match) {
					// The node just created becomes the child for the next level up.
					parentMatch = (Match) parentMatch.eContainer();
					childNode = parentNode;
				} else {
					parentMatch = null;
					parentNode.setParent(model);
				}
			} else {
				// add parent node to existing parent
				addNodeToExistingParent(childNode, parentNode);
				return;
			}
		}
		// Reached only when the climb ended at a top-level Match, so parentNode is the topmost
		// newly created node.
		model.addNode(parentNode);
	}

	/**
	 * add the new parent node to the already existing parent node.
	 */
	private void addNodeToExistingParent(DiffModelElementImpl childNode,
			DiffModelElementImpl parentNode) {
		// addNode skips a child already present and the parent link is set only when missing,
		// because setParent throws once a parent exists; this lets the same child be linked again
		// without error.
		parentNode.addNode(childNode);

		Optional<DiffModelElement> parentElement = childNode.getParentElement();
		if (!parentElement.isPresent())
			childNode.setParent(parentNode);
	}

	/**
	 * Creates and caches the node for an uncached ancestor Match and puts childNode under it; the
	 * caller decides whether to climb further.
	 */
	private DiffModelElementImpl createNewParentNode(DiffModelElementImpl childNode,
			Match parentMatch) {
		DiffModelElementImpl parentNode;
		parentNode = new DiffModelElementImpl(parentMatch, identifier);
		matchCache.put(parentMatch, parentNode);
		addNodeToExistingParent(childNode, parentNode);
		return parentNode;
	}
}
