/*
 * Tests the diff and merge engine built by DiffMergeBuilder on small in-memory library models. The
 * test metamodel is a dynamic Ecore package with Named, Book and Library. Each library resource
 * gives its objects XMI IDs, so by default matching follows those IDs. The IDiffMerge is created
 * lazily per test, and a recorder registered on the running event bus collects every posted event;
 * both are torn down after each test. Results are compared through summary(), which turns each
 * difference into a sorted "kind feature source" string.
 */
package org.welmevex.tools.diffmerge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.compare.AttributeChange;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Conflict;
import org.eclipse.emf.compare.DifferenceKind;
import org.eclipse.emf.compare.DifferenceSource;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.welmevex.tools.diffmerge.filter.DiffMergeFilter;
import org.welmevex.tools.diffmerge.match.MatchInspector;
import org.welmevex.tools.diffmerge.match.MatcherBuilder;
import org.welmevex.tools.diffmerge.model.DiffElement;
import org.welmevex.tools.diffmerge.model.DiffModel;
import org.welmevex.tools.diffmerge.model.DiffModelBuilder;
import org.welmevex.tools.diffmerge.model.DiffModelElement;
import org.welmevex.tools.diffmerge.model.identifier.DefaultIdentifier;
import org.welmevex.tools.diffmerge2.joint.event.DiffModelChangedEvent;
import org.welmevex.tools.diffmerge2.joint.event.LeftModelChangedEvent;
import org.welmevex.tools.diffmerge2.joint.event.MergeDiffModelElementEvent;
import org.welmevex.tools.diffmerge2.joint.event.RightModelChangedEvent;
import org.welmevex.tools.modelbusexplorer.blackboard.EventBusProvider;
import org.welmevex.tools.modelbusexplorer.blackboard.WelmeVexEventBus;
import org.welmevex.tools.modelbusexplorer.blackboard.listener.Handler;

class DiffMergeTest {

	/**
	 * The static fields run in order: PKG must exist before eClass adds classifiers to it, and the
	 * classes before their features.
	 */
	private static final EcoreFactory F = EcoreFactory.eINSTANCE;
	private static final EPackage PKG = F.createEPackage();
	private static final EClass NAMED = eClass("Named"), BOOK = eClass("Book", NAMED), LIB = eClass("Library", NAMED);
	/**
	 * An upper bound of 1 makes name single-valued, and -1 makes tags, books and related
	 * many-valued.
	 */
	private static final EAttribute NAME = feature(NAMED, F.createEAttribute(), "name", EcorePackage.Literals.ESTRING, 1);
	private static final EAttribute TAGS = feature(LIB, F.createEAttribute(), "tags", EcorePackage.Literals.ESTRING, -1);
	private static final EReference BOOKS = feature(LIB, F.createEReference(), "books", BOOK, -1);
	private static final EReference RELATED = feature(BOOK, F.createEReference(), "related", BOOK, -1);

	static {
		// Runs after the field initializers above, so books is a containment before any instance
		// is built.
		PKG.setNsURI("http://welmevex.test/lib");
		BOOKS.setContainment(true);
	}

	/**
	 * The running bus instance is shared, so the recorder must be taken off after each test or
	 * later tests would record into this list.
	 */
	private final WelmeVexEventBus bus = EventBusProvider.getRunningEventBusInstance();
	private final DiffMergeBuilder builder = DiffMergeBuilder.builder().setWelmeVexEventBus(bus);
	private final List<Object> events = new ArrayList<Object>();
	/**
	 * The handler takes Object, so it receives every posted event type, as the event class list in
	 * the first test shows.
	 */
	private final Object recorder = new Object() {
		@Handler
		public void on(Object event) {
			events.add(event);
		}
	};
	/**
	 * Created lazily by diffMerge(), so a test can configure the builder first, as
	 * matchInspectorsOfTheComparedPackageAreCalledInOrder does.
	 */
	private IDiffMerge diffMerge;

	@BeforeEach
	void register() {
		bus.register(recorder);
	}

	@AfterEach
	void unregister() {
		bus.unregister(recorder);
		// Only destroyed when a test created one.
		if (diffMerge != null) {
			builder.destroyDiffMerge(diffMerge);
		}
	}

	@Test
	void twoWayCompareFindsEachChangeAndPostsTheModels() {
		XMIResource[] m = twoWay();
		DiffModel model = diffMerge().compare(m[0], m[1]);
		// The five differences are: name lib to library, tag c added, Hamlet added, Emma removed,
		// and the related link added. A two-way compare reports every difference with source Left.
		assertEquals(List.of("Add books Left", "Add related Left", "Add tags Left", "Change name Left",
				"Remove books Left"), summary(model));
		// A compare posts the left model, then the right, then the resulting diff model, in that
		// order.
		assertEquals(List.of(LeftModelChangedEvent.class, RightModelChangedEvent.class, DiffModelChangedEvent.class),
				events.stream().map(Object::getClass).collect(Collectors.toList()));
		assertSame(model, ((DiffModelChangedEvent) events.get(2)).getDiffModel());
	}

	@Test
	void mergeAllLeftToRightLeavesNoDifference() {
		XMIResource[] m = twoWay();
		List<Resource> changed = new ArrayList<Resource>();
		diffMerge().addDiffMergeListener(new DiffMergeListener() {
			public void onMergeFromLeftToRight(IDiffMerge diffMerge, Resource... resources) {
				changed.addAll(Arrays.asList(resources));
			}

			public void onMergeFromRightToLeft(IDiffMerge diffMerge, Resource... resources) {
			}
		});
		// true merges every element; the listener is told of the right resource once.
		diffMerge.mergeElementToRight(diffMerge.compare(m[0], m[1]), true);
		assertEquals(List.of(m[1]), changed);
		EObject hamlet = m[1].getEObject("B3");
		// Hamlet and Dune now relate to each other on the right, so both directions of the link
		// were carried over.
		assertEquals(List.of(m[1].getEObject("B1")), hamlet.eGet(RELATED));
		assertEquals(List.of(hamlet), m[1].getEObject("B1").eGet(RELATED));
		m[1].setModified(false);
		assertEquals(List.of(), summary(diffMerge.compare(m[0], m[1])));
		// These Ecore resources have no XMI IDs, and Book extends Item only on the left.
		XMIResource[] e = { ecore("mem:/left/m.ecore", true), ecore("mem:/right/m.ecore", false) };
		DiffModel model = diffMerge.compare(e[0], e[1]);
		assertEquals(List.of("Add eSuperTypes Left"), summary(model));
		diffMerge.mergeElementToRight(model, true);
		// After the merge, the supertype points to the right model's Item, not the left one.
		assertEquals(List.of(e[1].getEObject("//Item")), ((EClass) e[1].getEObject("//Book")).getESuperTypes());
	}

	@Test
	void mergeEventOnTheBusMergesOneElementRightToLeft() {
		XMIResource[] m = twoWay();
		DiffModel model = diffMerge().compare(m[0], m[1]);
		// Posting the event with false merges only the name difference from right to left: the
		// name goes back to lib while the tags stay a, b, c.
		bus.post(new MergeDiffModelElementEvent(find(model, NAME), false));
		assertEquals("lib", m[0].getEObject("L1").eGet(NAME));
		assertEquals(List.of("a", "b", "c"), m[0].getEObject("L1").eGet(TAGS));
		DiffModel after = ((DiffModelChangedEvent) events.get(events.size() - 1)).getDiffModel();
		// The last event is the refreshed diff model, which has four differences once the name is
		// merged.
		assertEquals(4, after.getAllDiffElements().size());
	}

	@Test
	void mergingAReferenceCreatesItsTargetFirst() {
		XMIResource[] m = twoWay();
		DiffModel model = diffMerge().compare(m[0], m[1]);
		// Merging only the related link needs Hamlet on the right, so Hamlet is created there
		// first. It is placed at the left model's index 1, between Dune and Emma.
		diffMerge.mergeElementToRight(find(model, RELATED), false);
		EObject hamlet = m[1].getEObject("B3");
		assertEquals("Hamlet", hamlet.eGet(NAME));
		assertEquals(List.of(hamlet), m[1].getEObject("B1").eGet(RELATED));
		assertEquals(List.of("Dune", "Hamlet", "Emma"), names(m[1]));
	}

	@Test
	void threeWayFindsConflictsAndNonConflictMergeSkipsThem() {
		XMIResource[] m = threeWay();
		// threeWay returns left, right and origin, so m[2] passed in the middle is the origin.
		DiffModel model = diffMerge().compare(m[0], m[2], m[1]);
		assertEquals(List.of("Change name Left", "Change name Right", "Remove books Right"), summary(model));
		// Left's rename of Emma conflicts with right's deletion of Emma.
		assertEquals(List.of("Change name Left", "Remove books Right"), summary(model.getConflictingElements()));
		// false merges only non-conflicting changes: Dune R comes over from the right, while the
		// library name and Emma L stay as they were on the left.
		diffMerge.mergeElementToLeft(model, false);
		assertEquals("left", m[0].getEObject("L1").eGet(NAME));
		assertEquals(List.of("Dune R", "Emma L"), names(m[0]));
		m = threeWay();
		model = diffMerge.compare(m[0], m[2], m[1]);
		DiffElement rename = find(model.getConflictingElements().toList(), NAME);
		// Merging a conflicting element with false changes nothing; with true it is applied, the
		// library becomes right, and the element leaves the model.
		diffMerge.mergeElementToLeft(rename, false);
		assertEquals(List.of("Dune", "Emma L"), names(m[0]));
		diffMerge.mergeElementToLeft(rename, true);
		assertEquals("right", m[0].getEObject("L1").eGet(NAME));
		assertEquals(List.of("Change name Right", "Remove books Right"), summary(model));
	}

	@Test
	void filterChoicesAndOrderingChangesReachTheEngine() {
		DiffMergeFilter filter = diffMerge().getDiffMergeFilter();
		// The tags differ only in order, b,a versus a,b, which is reported as a move.
		XMIResource left = library("mem:/left/lib.xmi", "lib", "b,a", "B1=Dune");
		assertEquals(List.of("Move tags Left"),
				summary(diffMerge.compare(left, library("mem:/right/lib.xmi", "lib", "a,b", "B1=Dune"))));
		// Each filter change takes effect only after update().
		filter.ignoreOrderingChanges(true).update();
		assertEquals(List.of(), summary(diffMerge.compare(left, library("mem:/right/lib.xmi", "lib", "a,b", "B1=Dune"))));
		XMIResource[] m = twoWay();
		filter.clear().ignoreAllAttributes(true).update();
		assertEquals(List.of("Add books Left", "Add related Left", "Remove books Left"), summary(diffMerge.compare(m[0], m[1])));
		filter.clear().ignoreAllReferences(true).update();
		assertEquals(List.of("Add tags Left", "Change name Left"), summary(diffMerge.compare(m[0], m[1])));
		filter.clear().ignoreAllBut(NAME).update();
		assertEquals(List.of("Change name Left"), summary(diffMerge.compare(m[0], m[1])));
		// With these two settings, name and tags differences are both dropped and only the
		// reference differences remain.
		filter.clear().ignoreAllButNames("name").ignoreAttributes(TAGS).update();
		assertEquals(List.of("Add books Left", "Add related Left", "Remove books Left"), summary(diffMerge.compare(m[0], m[1])));
		filter.clear().update();
		assertEquals(5, summary(diffMerge.compare(m[0], m[1])).size());
	}

	@Test
	void mergePreprocessorDecidesWhatIsMerged() {
		XMIResource[] m = twoWay();
		List<DiffElement> offered = new ArrayList<DiffElement>();
		// The preprocessor receives all five elements and returns only the name difference, so
		// only the name is merged and the tags stay a, b.
		diffMerge().getMergeConfig().setPreprocessor(elements -> {
			offered.addAll(elements.toList());
			return List.of(find(elements.toList(), NAME));
		}).update();
		diffMerge.mergeElementToRight(diffMerge.compare(m[0], m[1]), true);
		assertEquals(5, offered.size());
		assertEquals("library", m[1].getEObject("L1").eGet(NAME));
		assertEquals(List.of("a", "b"), m[1].getEObject("L1").eGet(TAGS));
	}

	@Test
	void matchInspectorsOfTheComparedPackageAreCalledInOrder() {
		List<String> calls = new ArrayList<String>();
		// The second inspector targets another namespace and records nothing; the anonymous
		// subclass gives it its own class.
		builder.setMatchInspector(new Inspector(PKG.getNsURI(), calls)).setMatchInspector(new Inspector("http://other", calls) {
		});
		XMIResource[] m = twoWay(), t = threeWay();
		diffMerge().compare(m[0], m[1]);
		diffMerge.compare(t[0], t[2], t[1]);
		// Only the inspector for PKG's namespace is called. It sees zero differences after
		// matching and five after diffing, and in the three-way compare it also sees two
		// conflicts.
		assertEquals(List.of("match 0", "diff 5", "match 0", "diff 5", "conflicts 2"), calls);
	}

	@Test
	void compareByStructureAfterTheSwitch() {
		ResourceSet left = new ResourceSetImpl(), right = new ResourceSetImpl();
		left.getResources().add(library("mem:/left/lib.xmi", "lib", "a", "X1=Dune"));
		right.getResources().add(library("mem:/right/lib.xmi", "lib", "a", "Y1=Dune 2"));
		// The IDs X1 and Y1 differ, so matching by ID sees an added and a removed book. Matching
		// by structure pairs them and sees only the name change, and switching back to IDs gives
		// the two differences again.
		assertEquals(List.of("Add books Left", "Remove books Left"), summary(diffMerge().compare(left, right)));
		diffMerge.getCompareConfig().compareElementByStructure().update();
		assertEquals(List.of("Change name Left"), summary(diffMerge.compare(left, right)));
		diffMerge.getCompareConfig().compareElementsByID().update();
		assertEquals(2, summary(diffMerge.compare(left, right)).size());
	}

	@Test
	void mergingATopLevelNodeTakesItOutOfTheModel() {
		XMIResource[] m = twoWay();
		DiffModel model = diffMerge().compare(m[0], m[1]);
		// Merging the first top-level node with true takes it out of the model, which then has no
		// top-level nodes left.
		diffMerge.mergeElementToRight(model.getSubElements().get(0), true);
		assertEquals(List.of(), model.getSubElements());
		m = threeWay();
		model = diffMerge.compare(m[0], m[2], m[1]);
		diffMerge.mergeElementToLeft(model.getSubElements().get(0), true);
		assertEquals(List.of(), model.getSubElements());
	}

	@Test
	void changeFromAnUnsetValueIsDescribed() {
		XMIResource left = library("mem:/left/lib.xmi", "lib", "a"), right = library("mem:/right/lib.xmi", "lib", "a");
		// Unsetting the left name leaves it null, which both descriptions below print as null.
		left.getContents().get(0).eUnset(NAME);
		DiffElement rename = find(diffMerge().compare(left, right), NAME);
		assertEquals("name changed from lib to null", rename.toString());
		assertEquals("Atrribute 'name' changed from \"lib\" to \"null\"", rename.getAllDiffElements().get(0).toString());
	}

	@Test
	void destroyTakesEveryHandlerOffTheBus() {
		Set<Object> registered = new HashSet<Object>();
		// A bus that only tracks registrations, so the test can check that destroy unregisters
		// everything that create registered.
		WelmeVexEventBus recording = new WelmeVexEventBus() {
			public void register(Object listener) {
				registered.add(listener);
			}

			public void unregister(Object listener) {
				registered.remove(listener);
			}

			public void unregister(Collection<Object> listeners) {
				registered.removeAll(listeners);
			}

			public void post(Object event) {
			}
		};
		builder.destroyDiffMerge(builder.createNewDiffMerge(new MatcherBuilder(new DefaultIdentifier()).build(), recording));
		assertEquals(Set.of(), registered);
	}

	/** A conflict between a deep match and a match whose only other difference is in its child. */
	@Test
	void skippedConflictDifferenceKeepsItsMatchAndRefusedRemovalsAreNotCounted() {
		// The comparison is built by hand. It has a match three levels deep and a second top-level
		// match with a child. The conflict joins the deep match's change and the second match's
		// change, and the child carries a change of its own.
		Comparison comparison = new Comparison();
		Match deep = match(match(match(comparison.getMatches()).getSubmatches()).getSubmatches());
		Match second = match(comparison.getMatches());
		Conflict conflict = new Conflict();
		change(deep).setConflict(conflict);
		change(second).setConflict(conflict);
		change(match(second.getSubmatches()));
		DiffModel model = DiffModelBuilder.createNewBuilder().createNewDiffModel(comparison, null, null);
		// The model holds two top-level difference elements for this comparison.
		assertEquals(2, model.getAllDiffElements().size());
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Output on System.err is captured during the removal, and the stream is restored in
		// finally even if the removal throws.
		System.setErr(new PrintStream(out));
		try {
			model.removeSubElement(model.getAllDiffElements().get(0));
		} finally {
			System.setErr(err);
		}
		// The removal must not print a "time removed" message.
		assertFalse(out.toString().contains("time removed"), out.toString());
	}

	/**
	 * Adds a new match between two fresh books with no origin to the given list and returns it, so
	 * calls can nest to build deeper matches.
	 */
	private static Match match(EList<Match> matches) {
		Match match = new Match(named(BOOK, "x"), named(BOOK, "y"), null);
		matches.add(match);
		return match;
	}

	/**
	 * Attaches a left-side CHANGE of name, with a null value, to the match.
	 */
	private static AttributeChange change(Match match) {
		AttributeChange change = new AttributeChange(match, DifferenceKind.CHANGE, DifferenceSource.LEFT, NAME, null);
		match.getDifferences().add(change);
		return change;
	}

	/**
	 * Builds the IDiffMerge on first use with an ID-based matcher and reuses it for the rest of
	 * the test.
	 */
	private IDiffMerge diffMerge() {
		if (diffMerge == null) {
			diffMerge = builder.createNewDiffMerge(new MatcherBuilder(new DefaultIdentifier()).build());
		}
		return diffMerge;
	}

	/** Left renames the library, adds a tag and Hamlet (related both ways with Dune) and drops Emma. */
	private static XMIResource[] twoWay() {
		XMIResource left = library("mem:/left/lib.xmi", "library", "a,b,c", "B1=Dune", "B3=Hamlet");
		relate(left, "B1", "B3");
		relate(left, "B3", "B1");
		return new XMIResource[] { left, library("mem:/right/lib.xmi", "lib", "a,b", "B1=Dune", "B2=Emma") };
	}

	/** Both rename the library; left renames Emma, which right deletes; right renames Dune. */
	private static XMIResource[] threeWay() {
		return new XMIResource[] { library("mem:/left/lib.xmi", "left", "a", "B1=Dune", "B2=Emma L"),
				library("mem:/right/lib.xmi", "right", "a", "B1=Dune R"),
				library("mem:/origin/lib.xmi", "lib", "a", "B1=Dune", "B2=Emma") };
	}

	@SuppressWarnings("unchecked")
	private static XMIResource library(String uri, String name, String tags, String... books) {
		XMIResource resource = new XMIResourceImpl(URI.createURI(uri));
		EObject library = named(LIB, name);
		resource.getContents().add(library);
		resource.setID(library, "L1");
		((List<Object>) library.eGet(TAGS)).addAll(Arrays.asList(tags.split(",")));
		for (String book : books) {
			EObject element = named(BOOK, book.split("=")[1]);
			((List<EObject>) library.eGet(BOOKS)).add(element);
			resource.setID(element, book.split("=")[0]);
		}
		return resource;
	}

	/** An Ecore model whose Book extends Item or not. */
	private static XMIResource ecore(String uri, boolean extend) {
		XMIResource resource = new XMIResourceImpl(URI.createURI(uri));
		EPackage root = F.createEPackage();
		EClass item = F.createEClass(), book = F.createEClass();
		item.setName("Item");
		book.setName("Book");
		root.getEClassifiers().addAll(List.of(item, book));
		if (extend) {
			book.getESuperTypes().add(item);
		}
		resource.getContents().add(root);
		return resource;
	}

	@SuppressWarnings("unchecked")
	private static void relate(Resource resource, String from, String to) {
		((List<EObject>) resource.getEObject(from).eGet(RELATED)).add(resource.getEObject(to));
	}

	private static EObject named(EClass eClass, String name) {
		// Instances come from the dynamic package's factory, so they are generic objects of the
		// test classes.
		EObject element = PKG.getEFactoryInstance().create(eClass);
		element.eSet(NAME, name);
		return element;
	}

	private static List<String> names(Resource resource) {
		return ((List<?>) resource.getContents().get(0).eGet(BOOKS)).stream().map(b -> ((EObject) b).eGet(NAME))
				.map(String::valueOf).collect(Collectors.toList());
	}

	private static List<String> summary(DiffModelElement model) {
		return summary(model.getAllDiffElements().toList());
	}

	private static List<String> summary(Iterable<DiffElement> elements) {
		List<String> result = new ArrayList<String>();
		elements.forEach(e -> result.add(e.getKind() + " " + e.getAffectedFeature().getName() + " " + e.getSource()));
		// Sorting makes the comparison ignore the order in which the engine lists differences.
		return result.stream().sorted().collect(Collectors.toList());
	}

	private static DiffElement find(DiffModelElement model, EStructuralFeature feature) {
		return find(model.getAllDiffElements().toList(), feature);
	}

	private static DiffElement find(List<DiffElement> elements, EStructuralFeature feature) {
		// Returns the first element whose affected feature is this exact feature; get() throws
		// NoSuchElementException if there is none.
		return elements.stream().filter(e -> e.getAffectedFeature() == feature).findFirst().get();
	}

	private static EClass eClass(String name, EClass... supers) {
		EClass eClass = F.createEClass();
		eClass.setName(name);
		eClass.getESuperTypes().addAll(Arrays.asList(supers));
		PKG.getEClassifiers().add(eClass);
		return eClass;
	}

	private static <T extends EStructuralFeature> T feature(EClass owner, T feature, String name, EClassifier type, int upper) {
		feature.setName(name);
		feature.setEType(type);
		feature.setUpperBound(upper);
		owner.getEStructuralFeatures().add(feature);
		return feature;
	}

	/**
	 * Records one line per callback with the difference or conflict count at that stage, into a
	 * list shared with the test.
	 */
	private static class Inspector implements MatchInspector {
		private final String nsURI;
		private final List<String> calls;

		Inspector(String nsURI, List<String> calls) {
			this.nsURI = nsURI;
			this.calls = calls;
		}

		public String getNamespaceURI() {
			return nsURI;
		}

		public void postMatchesFound(Comparison comparison, Monitor monitor) {
			calls.add("match " + comparison.getDifferences().size());
		}

		public void postDiffsFound(Comparison comparison, Monitor monitor) {
			calls.add("diff " + comparison.getDifferences().size());
		}

		public void postConflictsFound(Comparison comparison, Monitor monitor) {
			calls.add("conflicts " + comparison.getConflicts().size());
		}
	}
}
