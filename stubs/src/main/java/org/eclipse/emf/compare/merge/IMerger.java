// Stands in for EMF Compare's IMerger, its Registry and RegistryImpl.
package org.eclipse.emf.compare.merge;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.Diff;

public interface IMerger {

	boolean isMergerFor(Diff target);

	/** Makes the right side like the left side for this difference. */
	void copyLeftToRight(Diff target, Monitor monitor);

	/** Makes the left side like the right side for this difference. */
	void copyRightToLeft(Diff target, Monitor monitor);

	Registry getRegistry();

	void setRegistry(Registry registry);

	interface Registry {

		IMerger getMerger(Diff target);

		void add(IMerger merger);
	}

	class RegistryImpl implements Registry {

		private final List<IMerger> mergers = new ArrayList<IMerger>();

		public static Registry createStandaloneInstance() {
			Registry registry = new RegistryImpl();
			registry.add(new AttributeChangeMerger());
			registry.add(new ReferenceChangeMerger());
			registry.add(new ResourceAttachmentChangeMerger());
			return registry;
		}

		@Override
		public IMerger getMerger(Diff target) {
			// The first added merger that accepts the diff wins here; EMF Compare picks the
			// highest-ranked one.
			return mergers.stream().filter(m -> m.isMergerFor(target)).findFirst().orElse(null);
		}

		@Override
		public void add(IMerger merger) {
			merger.setRegistry(this);
			mergers.add(merger);
		}
	}
}
