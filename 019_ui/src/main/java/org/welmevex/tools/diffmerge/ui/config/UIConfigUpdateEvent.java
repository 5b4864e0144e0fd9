/*
 * A mutable event object that `UIConfigImpl` reuses to send the mode, icon path and model name
 * together with the sender's config ID.
 */
package org.welmevex.tools.diffmerge.ui.config;

public class UIConfigUpdateEvent {

    private String path;
    private UIConfig.DiffMergeMode mode;
    private final String configID;
    /**
     * Stays `null` until `setModelName` is called. The constructor does not set it.
     */
    private String name;

    public UIConfigUpdateEvent(String configID, UIConfig.DiffMergeMode mode, String iconPath) {
        this.configID = configID;
        this.mode = mode;
        this.path = iconPath;
    }

    public String getIconPath() {
        return this.path;
    }

    /**
     * The mode and icon path setters are package-private, so only classes in this package can
     * change them. The model name can be set from anywhere.
     */
    void setIconPath(String path) {
        this.path = path;
    }

    public UIConfig.DiffMergeMode getMode() {
        return this.mode;
    }

    void setMode(UIConfig.DiffMergeMode mode) {
        this.mode = mode;
    }

    public String getConfigID() {
        return this.configID;
    }

    public void setModelName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
