/*
 * Declares the fluent top-level UI setup: the diff-merge mode, the model icon path, the model
 * name, editing support and a nested button config. Like the button config, it is applied by
 * calling `update()` once its event bus is set.
 */
package org.welmevex.tools.diffmerge.ui.config;

import org.welmevex.tools.diffmerge2.joint.EventBusParticipant;
import org.welmevex.tools.diffmerge2.joint.config.Config;

public interface UIConfig extends Config, EventBusParticipant {

    /**
     * `NONE` is the no-action mode. The implementation handles it with its default branch, which
     * hides both commit and update.
     */
    static enum DiffMergeMode {
        UPDATE, COMMIT, SYNCHRONIZE, NONE;
    }

    UIConfig setSynchronizeMode();

    UIConfig setUpdateMode();

    UIConfig setCommitMode();

    UIConfig setNoActionMode();

    @Deprecated
    String getIconPath();

    UIButtonConfig getButtonConfig();

    UIConfig setButtonConfig(UIButtonConfig buttonConfig);

    UIConfig setModelIconsPath(String pathToModelIcons);

    UIConfig setModelName(String name);

    UIConfig setEditingSupportEnabled(boolean value);

}
