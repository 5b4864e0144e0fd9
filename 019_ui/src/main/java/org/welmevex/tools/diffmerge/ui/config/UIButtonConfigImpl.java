/*
 * Keeps the visibility of six buttons in one `UIButtonUpdateEvent` that is built once per
 * instance. Each show or hide call flips one flag on it and returns `this`. `update()` then posts
 * that same event object on the event bus. The bus must be set through `setEventBus` or
 * `setWelmeVexEventBus` before `update()` is called.
 */
package org.welmevex.tools.diffmerge.ui.config;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.Collection;

import org.welmevex.tools.diffmerge2.joint.config.AbstractConfig;
import org.welmevex.tools.modelbusexplorer.blackboard.WelmeVexEventBus;

public class UIButtonConfigImpl extends AbstractConfig implements UIButtonConfig {

    private WelmeVexEventBus eventBus;
    /**
     * Every button starts visible. All six flags are `true`, so the constructor's unusual argument
     * order (commit, ok, update, cancel, solve, merge) does not matter here yet. Reordering these
     * literals would need that order checked.
     */
    private final UIButtonUpdateEvent event = new UIButtonUpdateEvent(getConfigID(), true, true, true, true, true, true);

    /**
     * Writes the same field as `setEventBus`, so either setter prepares this config for
     * `update()`.
     */
    protected void setWelmeVexEventBus(WelmeVexEventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public UIButtonConfig showCommitButton() {
        this.event.setCommit(true);
        return this;
    }

    @Override
    public UIButtonConfig hideCommitButton() {
        this.event.setCommit(false);
        return this;
    }

    @Override
    public UIButtonConfig showUpdateButton() {
        this.event.setUpdate(true);
        return this;
    }

    @Override
    public UIButtonConfig hideUpdateButton() {
        this.event.setUpdate(false);
        return this;
    }

    @Override
    public UIButtonConfig showCancelButton() {
        this.event.setCancel(true);
        return this;
    }

    @Override
    public UIButtonConfig hideCancelButton() {
        this.event.setCancel(false);
        return this;
    }

    @Override
    public UIButtonConfig showOkButton() {
        this.event.setOk(true);
        return this;
    }

    @Override
    public UIButtonConfig hideOkButton() {
        this.event.setOk(false);
        return this;
    }

    @Override
    public Collection<Object> getAllEventHandlers() {
        // no event subscribers here; return an empty list
        return Lists.newArrayListWithCapacity(0);
    }

    public WelmeVexEventBus getEventBus() {
        return this.eventBus;
    }

    @Override
    public void setEventBus(WelmeVexEventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void update() {
        // With no bus set, this throws a `NullPointerException` before anything is posted.
        Preconditions.checkNotNull(this.eventBus);
        // Posts the same mutable instance each time. A show or hide call made after posting
        // changes the object that subscribers already received.
        this.eventBus.post(this.event);
    }

    @Override
    public UIButtonConfig showMergeButton() {
        this.event.setMerge(true);
        return this;
    }

    @Override
    public UIButtonConfig hideMergeButton() {
        this.event.setMerge(false);
        return this;
    }

    @Override
    public UIButtonConfig showSolveButton() {
        this.event.setSolve(true);
        return this;
    }

    @Override
    public UIButtonConfig hideSolveButton() {
        this.event.setSolve(false);
        return this;
    }

    @Override
    public UIButtonConfig closeAfterCommitButtonPressed(boolean closeUi) {
        return null;
    }

    @Override
    public UIButtonConfig closeAfterUpdateButtonPressed(boolean closeUi) {
        return null;
    }

}
