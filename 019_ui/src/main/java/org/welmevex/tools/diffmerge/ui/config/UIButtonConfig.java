/*
 * Declares a fluent setup for the diff-merge dialog's buttons: each show or hide call returns the
 * same config so calls can be chained. The choices are applied later through the `Config` and
 * `EventBusParticipant` contracts this type combines.
 */
package org.welmevex.tools.diffmerge.ui.config;

import org.welmevex.tools.diffmerge2.joint.EventBusParticipant;
import org.welmevex.tools.diffmerge2.joint.config.Config;

public interface UIButtonConfig extends EventBusParticipant, Config {

    /**
     * Takes a flag for whether the UI closes after the update button is pressed, and returns the
     * config for chaining.
     */
    UIButtonConfig closeAfterUpdateButtonPressed(boolean closeUi);

    UIButtonConfig closeAfterCommitButtonPressed(boolean closeUi);

    UIButtonConfig showCommitButton();

    UIButtonConfig hideCommitButton();

    UIButtonConfig showUpdateButton();

    UIButtonConfig hideUpdateButton();

    UIButtonConfig showCancelButton();

    UIButtonConfig hideCancelButton();

    UIButtonConfig showOkButton();

    UIButtonConfig hideOkButton();

    UIButtonConfig showMergeButton();

    UIButtonConfig hideMergeButton();

    UIButtonConfig showSolveButton();

    UIButtonConfig hideSolveButton();
}
