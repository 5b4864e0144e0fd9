/*
 * Merges several icon providers into one: providers sit in a deque, and a lookup asks each in turn
 * until one returns an image.
 */
package org.welmevex.tools.diffmerge.ui;

import java.util.ArrayDeque;
import java.util.Deque;

import org.eclipse.swt.graphics.Image;
import org.welmevex.tools.diffmerge.ui.icon.IconProvider;

class IconProviderQueue implements IconProvider {

    private final Deque<IconProvider> providers = new ArrayDeque<IconProvider>();

    IconProviderQueue addIconProvider(final IconProvider provider) {
        // addFirst puts the newest provider at the head, so it is asked before every earlier one.
        providers.addFirst(provider);
        return this;
    }

    @Override
    public Image getIconForModelElement(final Object modelElement) {
        // Stays null when no provider is registered or every provider returns null.
        Image image = null;
        for (final IconProvider provider : providers) {
            image = provider.getIconForModelElement(modelElement);
            if (image != null) {
                break;
            }
        }
        return image;
    }
}
