/*
 * Collects the UI settings in one reusable `UIConfigUpdateEvent` plus an editing flag, and holds a
 * nested button config. `update()` first turns the current mode into commit and update button
 * visibility and pushes the button config. It then posts the UI event and a fresh properties event
 * on its own bus. Both this config's bus and the button config's bus must be set before
 * `update()`, because the button config checks for its bus.
 */
package org.welmevex.tools.diffmerge.ui.config;

import com.google.common.collect.Sets;

import java.util.Collection;

import org.welmevex.tools.diffmerge.ui.properties.PropertiesConfigEvent;
import org.welmevex.tools.diffmerge2.joint.config.AbstractConfig;
import org.welmevex.tools.modelbusexplorer.blackboard.WelmeVexEventBus;

public class UIConfigImpl extends AbstractConfig implements UIConfig {

    /**
     * The default icon path. It is also passed to the event in the constructor, so both start with
     * the same value.
     */
    private String iconPath = "/org/welmevex/tools/diffmerge/gui/icons/UML";
    private UIButtonConfig buttonConfig;
    private final UIConfigUpdateEvent event;
    private WelmeVexEventBus eventBus;
    private boolean propertyEditingEnabled = true;

    public UIConfigImpl() {
        // The button config is created without a bus. Its `update()`, called from this class's
        // `update()`, throws until someone sets that bus.
        this.buttonConfig = new UIButtonConfigImpl();
        this.event = new UIConfigUpdateEvent(getConfigID(), UIConfig.DiffMergeMode.SYNCHRONIZE, this.iconPath);
    }

    @Override
    public String getIconPath() {
        return this.iconPath;
    }

    @Override
    public UIButtonConfig getButtonConfig() {
        return this.buttonConfig;
    }

    @Override
    public UIConfig setButtonConfig(UIButtonConfig uiConfig) {
        // A `null` argument makes the next `update()` fail when it calls `getButtonConfig()`.
        this.buttonConfig = uiConfig;
        return this;
    }

    @Override
    public UIConfig setCommitMode() {
        this.event.setMode(UIConfig.DiffMergeMode.COMMIT);
        return this;
    }

    @Override
    public UIConfig setUpdateMode() {
        this.event.setMode(UIConfig.DiffMergeMode.UPDATE);
        return this;
    }

    @Override
    public UIConfig setSynchronizeMode() {
        this.event.setMode(UIConfig.DiffMergeMode.SYNCHRONIZE);
        return this;
    }

    @Override
    public UIConfig setNoActionMode() {
        this.event.setMode(UIConfig.DiffMergeMode.NONE);
        return this;
    }

    @Override
    public void update() {
        // Only the commit and update buttons follow the mode; the other button flags keep their
        // earlier values. For example, UPDATE hides commit and shows update, SYNCHRONIZE shows
        // both, and NONE hides both.
        switch (this.event.getMode()) {
        case UPDATE:
            getButtonConfig().hideCommitButton().showUpdateButton().update();
            break;
        case COMMIT:
            getButtonConfig().hideUpdateButton().showCommitButton().update();
            break;
        case SYNCHRONIZE:
            getButtonConfig().showCommitButton().showUpdateButton().update();
            break;
        default:
            getButtonConfig().hideCommitButton().hideUpdateButton().update();
            break;
        }
        // Posted after the button update, so button subscribers run first. If no bus was set, this
        // line throws a `NullPointerException` after the button event has already been posted.
        this.eventBus.post(this.event);
        // A new properties event is built on every call, carrying the current editing flag.
        this.eventBus.post(new PropertiesConfigEvent(this.propertyEditingEnabled));
    }

    @Override
    public UIConfig setModelIconsPath(String pathToModelIcons) {
        this.iconPath = pathToModelIcons;
        // Both the field and the event are updated, so `getIconPath()` and subscribers see the
        // same path.
        this.event.setIconPath(pathToModelIcons);
        return this;
    }

    @Override
    public Collection<Object> getAllEventHandlers() {
        return Sets.newHashSet();
    }

    public WelmeVexEventBus getEventBus() {
        return this.eventBus;
    }

    @Override
    public void setEventBus(WelmeVexEventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public UIConfig setModelName(String name) {
        this.event.setModelName(name);
        return this;
    }

    @Override
    public UIConfig setEditingSupportEnabled(boolean value) {
        // Only takes effect at the next `update()`, which sends it in the properties event.
        this.propertyEditingEnabled = value;
        return this;
    }
}
