/*
 * Bridges events from one IDiffMerge and from the diff-merge views to the IDiffMergeListeners
 * registered through the controller. Merge events whose source does not equal the wrapped diff
 * merge are ignored. A left-to-right merge is reported as a commit and a right-to-left merge as an
 * update, each with the merged resources. OK and Cancel are reported as closing, while the Update,
 * Commit and view-closed callbacks only log.
 */
package org.welmevex.tools.diffmerge.controller.impl;

import com.google.common.collect.Sets;

import java.util.Set;

import org.eclipse.emf.ecore.resource.Resource;
import org.welmevex.tools.diffmerge.DiffMergeListener;
import org.welmevex.tools.diffmerge.IDiffMerge;
import org.welmevex.tools.diffmerge.IDiffMergeListener;
import org.welmevex.tools.diffmerge.controller.IDiffMergeController;
import org.welmevex.tools.diffmerge.ui.DiffMergeView;
import org.welmevex.tools.diffmerge.ui.UIListener;
import org.welmevex.tools.modelbusexplorer.logging.Logger;
import org.welmevex.tools.modelbusexplorer.logging.LoggerFactory;

class DiffMergeListenerWrapper implements UIListener, DiffMergeListener {

    private static final Logger LOG = LoggerFactory.getLogger(DiffMergeListenerWrapper.class.getName());

    /**
     * As a hash set, a listener registered twice is notified once, and the notification order is
     * unspecified.
     */
    private Set<IDiffMergeListener> listeners = Sets.newHashSet();

    private final IDiffMergeController controller;
    private final IDiffMerge source;

    DiffMergeListenerWrapper(final IDiffMergeController controller, final IDiffMerge source) {
        this.controller = controller;
        this.source = source;
    }

    void addListener(final IDiffMergeListener listener) {
        this.listeners.add(listener);
    }

    void removeListener(final IDiffMergeListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public void onMergeFromLeftToRight(final IDiffMerge source, final Resource... mergedResources) {
        // Compared by equality with the diff merge given at construction, so events from any other
        // IDiffMerge are dropped without notifying listeners.
        if (!this.source.equals(source)) {
            return;
        }
        LOG.debug("merge from left to right === commit");
        for (final IDiffMergeListener listener : this.listeners) {
            // Listeners receive the controller rather than the diff merge, together with the
            // merged resources as passed in.
            listener.onCommit(this.controller, mergedResources);
        }
    }

    @Override
    public void onMergeFromRightToLeft(final IDiffMerge source, final Resource... mergedResources) {
        if (!this.source.equals(source)) {
            return;
        }
        LOG.debug("merge from right to left === update");
        for (final IDiffMergeListener listener : this.listeners) {
            listener.onUpdate(this.controller, mergedResources);
        }
    }

    @Override
    public void onUpdateButtonClicked(final DiffMergeView source) {
        // No listener is notified here; commits and updates reach listeners only through the merge
        // callbacks above.
        LOG.debug("Update button pressed ");
    }

    @Override
    public void onCommitButtonClicked(final DiffMergeView source) {
       LOG.debug("Commit button pressed ");
    }

    @Override
    public void onViewClosed(final DiffMergeView source) {
       LOG.debug("View closed ");
    }

    @Override
    public void onCancelButtonClicked(final DiffMergeView source) {
        LOG.debug("Cancel button clicked");
        for (final IDiffMergeListener listener : this.listeners) {
            // Cancel closes with false and OK with true, so listeners can tell the two apart.
            listener.onClose(this.controller, false);
        }
    }

    @Override
    public void onOkButtonClicked(final DiffMergeView source) {
        LOG.debug("OK button clicked");
        for (final IDiffMergeListener listener : this.listeners) {
            listener.onClose(this.controller, true);
        }
    }
}
