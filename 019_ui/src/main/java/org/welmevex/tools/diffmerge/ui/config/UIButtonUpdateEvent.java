/*
 * Carries the button state from a button config to its subscribers. There are six visibility
 * flags, two close-after-press flags and the immutable ID of the config that sent the event.
 * Senders change the flags through the setters between posts. Readers use the `is…` getters.
 */
package org.welmevex.tools.diffmerge.ui.config;

import com.google.common.base.Preconditions;

public class UIButtonUpdateEvent {

    private boolean commit;
    private boolean update;
    private boolean cancel;
    private boolean ok;
    private boolean merge;
    private boolean solve;

    /**
     * Not set by the constructor, so both start `false` and change only through `setCloseOnCommit`
     * and `setCloseOnUpdate`.
     */
    private boolean closeOnCommit;
    private boolean closeOnUpdate;
    private final String configID;

    /**
     * The parameter order (commit, ok, update, cancel, solve, merge) differs from the field order.
     * Callers must pass the values positionally in this order.
     */
    public UIButtonUpdateEvent(String configID, boolean commit, boolean ok, boolean update, boolean cancel, boolean solve, boolean merge) {
        // A `null` ID throws a `NullPointerException`, so `getConfigID()` never returns `null`.
        this.configID = Preconditions.checkNotNull(configID);
        this.commit = commit;
        this.update = update;
        this.cancel = cancel;
        this.ok = ok;
        this.solve = solve;
        this.merge = merge;
    }

    public boolean isCommit() {
        return this.commit;
    }

    public boolean isUpdate() {
        return this.update;
    }

    public boolean isCancel() {
        return this.cancel;
    }

    public void setCommit(boolean commit) {
        this.commit = commit;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public String getConfigID() {
        return this.configID;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public boolean isOk() {
        return this.ok;
    }

    public void setMerge(boolean merge) {
        this.merge = merge;
    }

    public boolean isMerge() {
        return this.merge;
    }

    public void setSolve(boolean solve) {
        this.solve = solve;
    }

    public boolean isSolve() {
        return this.solve;
    }

    public boolean isCloseOnCommit() {
        return this.closeOnCommit;
    }

    public boolean isCloseOnUpdate() {
        return this.closeOnUpdate;
    }

    public void setCloseOnCommit(boolean closeOnCommit) {
        this.closeOnCommit = closeOnCommit;
    }

    public void setCloseOnUpdate(boolean closeOnUpdate) {
        this.closeOnUpdate = closeOnUpdate;
    }

}
