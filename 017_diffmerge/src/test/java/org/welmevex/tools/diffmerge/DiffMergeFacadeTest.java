/*
 * These tests build small UML models in memory inside one shared resource set and make later
 * revisions by saving and reloading. They then drive the DiffMerge entry points: a controller that
 * compares, merges and closes, a builder that pairs each controller with an engine, and a headless
 * three-way merger. The listener is only checked through the ordered list of events it records.
 */
package org.welmevex.tools.diffmerge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.resource.UMLResource;
import org.junit.jupiter.api.Test;
import org.welmevex.tools.diffmerge.controller.IDiffMergeController;
import org.welmevex.tools.diffmerge.controller.impl.DiffMergeControllerImpl;
import org.welmevex.tools.diffmerge.engine.DiffMergeUMLEngine;
import org.welmevex.tools.diffmerge.merge.HeadlessMerger;
import org.welmevex.tools.diffmerge.model.DiffModel;
import org.welmevex.tools.diffmerge.ui.UIListener;

class DiffMergeFacadeTest {

	/**
	 * Every model and copy in this class is created in this one set, so originals and reloaded
	 * copies sit side by side and resolve through the same registries.
	 */
	private final ResourceSet set = new ResourceSetImpl();

	DiffMergeFacadeTest() {
		// as the Manager's CompareEditor does
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", UMLResource.Factory.INSTANCE);
		// Lets load in copy resolve the UML namespace of the saved bytes through this set's own
		// package registry.
		set.getPackageRegistry().put("http://www.eclipse.org/uml2/5.0.0/UML", UMLPackage.eINSTANCE);
	}

	private Resource model(String name, String... classes) {
		// The mem:/ URI is never written to disk; copy saves such a resource only into a byte
		// stream.
		Resource resource = set.createResource(URI.createURI("mem:/" + name + ".uml"));
		Model model = UMLFactory.eINSTANCE.createModel();
		model.setName("m");
		resource.getContents().add(model);
		for (String c : classes) {
			// The second argument false makes a non-abstract class.
			model.createOwnedClass(c, false);
		}
		return resource;
	}

	/** A copy keeping the element IDs, as a checked-out revision of the same model has. */
	private Resource copy(Resource source, String name) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		source.save(out, null);
		Resource resource = set.createResource(URI.createURI("mem:/" + name + ".uml"));
		resource.load(new ByteArrayInputStream(out.toByteArray()), null);
		return resource;
	}

	private static Model root(Resource resource) {
		// Assumes the Model is the first root, as model puts it there.
		return (Model) resource.getContents().get(0);
	}

	@Test
	void controllerGivesDiffModelAndListenerHearsMergeAndClose() throws IOException {
		Resource local = model("local", "A", "C", "D");
		Resource remote = copy(local, "remote");
		// The remote revision renames A to B, and the next line moves D under C, so the diff has
		// both a rename and a containment change.
		root(remote).getOwnedType("A").setName("B");
		((Class) root(remote).getOwnedType("C")).getNestedClassifiers().add((Class) root(remote).getOwnedType("D"));

		IDiffMergeController ctrl = DiffMerge.createNewControllerForDiffMergeEngine(new DiffMergeUMLEngine());
		final List<String> heard = new ArrayList<String>();
		IDiffMergeListener listener = new IDiffMergeListener() {
			public void onMergeLeft(IDiffMergeController c, Resource r) {
				heard.add("left");
			}

			public void onMergeRight(IDiffMergeController c, Resource r) {
				heard.add("right");
			}

			public void onClose(IDiffMergeController c, boolean ok) {
				heard.add("close:" + ok);
			}

			public void onUpdate(IDiffMergeController c, Resource... r) {
				// Records whether the event carries this controller and the local resource as its
				// first resource; the expected entry is update:true:true.
				heard.add("update:" + (c == ctrl) + ":" + (r.length > 0 && r[0] == local));
			}

			public void onCommit(IDiffMergeController c, Resource... r) {
				heard.add("commit");
			}
		};
		ctrl.addDiffMergeListener(listener);
		// a second controller on the same bus must not relay the first one's merges
		DiffMerge.createNewControllerForDiffMergeEngine(new DiffMergeUMLEngine()).addDiffMergeListener(listener);
		ctrl.setLocalModelResource(local);
		ctrl.setRemoteModelResource(remote);

		// The test expects false while the sides differ and true once the merge below has made
		// them match.
		assertFalse(ctrl.compare());
		DiffModel diff = ctrl.getDiffModel();
		assertNotNull(diff);
		assertSame(local, diff.getLeftSide());
		assertSame(remote, diff.getRightSide());
		assertFalse(diff.getAllDiffElements().isEmpty());

		// the Update button's merge: right into left (local)
		ctrl.getActiveDiffMerge().mergeElementToLeft(diff, true);
		assertNotNull(root(local).getOwnedType("B"));
		// Clears the modified flag the merge left on local before comparing again.
		local.setModified(false);
		assertTrue(ctrl.compare());

		// The cast reaches the UI listener wrapper so the OK and Cancel handlers can be fired
		// directly with null events.
		UIListener ui = ((DiffMergeControllerImpl) ctrl).getListenerWrapper();
		ui.onOkButtonClicked(null);
		ui.onCancelButtonClicked(null);
		// Exactly one update from the merge, then close:true for OK and close:false for Cancel. No
		// left, right or commit entries are expected, and no duplicates from the second controller
		// the listener also joined.
		assertEquals(List.of("update:true:true", "close:true", "close:false"), heard);
	}

	@Test
	void builderMatchesEachControllerWithItsOwnEngine() throws IOException {
		DiffMerge.ControllerBuilder builder = new DiffMerge.ControllerBuilder();
		builder.build(new DiffMergeUMLEngine());
		final List<EObject> identified = new ArrayList<EObject>();
		// The first build used a plain engine; this engine records every element passed to getID,
		// so a non-empty list shows the second controller uses its own engine.
		IDiffMergeController ctrl = builder.build(new DiffMergeUMLEngine() {
			@Override
			public String getID(EObject modelElement) {
				identified.add(modelElement);
				return super.getID(modelElement);
			}
		});
		Resource local = model("local3", "A");
		ctrl.setLocalModelResource(local);
		ctrl.setRemoteModelResource(copy(local, "remote3"));
		// The result of compare is ignored here; only the getID calls matter.
		ctrl.compare();
		assertFalse(identified.isEmpty());
	}

	@Test
	void headlessMergerMergesThreeWayIntoTheSideItsContractNames() throws IOException {
		IDiffMergeController ctrl = DiffMerge.createNewControllerForDiffMergeEngine(new DiffMergeUMLEngine());
		HeadlessMerger merger = DiffMerge.createNewHeadlessMerger(ctrl);

		// true: the remote change goes into the local model, which is returned
		Resource ancestor = model("ancestor", "A");
		Resource local = copy(ancestor, "local");
		Resource remote = copy(ancestor, "remote");
		root(remote).createOwnedClass("FromRemote", false);
		// With true, the merge should go into local and return it; remote keeps its two types, A
		// and FromRemote.
		assertSame(local, merger.mergeHeadless(local, ancestor, remote, Collections.<String, Object> emptyMap(), true));
		assertNotNull(root(local).getOwnedType("FromRemote"));
		assertEquals(2, root(remote).getOwnedTypes().size());

		// false: the local change goes into the remote model, which is returned
		ancestor = model("ancestor2", "A");
		local = copy(ancestor, "local2");
		remote = copy(ancestor, "remote2");
		root(local).createOwnedClass("FromLocal", false);
		assertSame(remote, merger.mergeHeadless(local, ancestor, remote, Collections.<String, Object> emptyMap(), false));
		assertNotNull(root(remote).getOwnedType("FromLocal"));
		assertEquals(2, root(local).getOwnedTypes().size());
	}
}
