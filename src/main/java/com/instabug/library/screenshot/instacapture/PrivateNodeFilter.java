/*
 * Matches a non-null node whose isPrivate() is true; the factory puts this filter in every
 * composite it builds.
 */
package com.instabug.library.screenshot.instacapture;

import com.instabug.library.interactionstracking.IBGUINode;

public final class PrivateNodeFilter implements NodeFilter {
    public static final PrivateNodeFilter INSTANCE = new PrivateNodeFilter();

    @Override // com.instabug.library.screenshot.instacapture.NodeFilter
    public final boolean matches(IBGUINode node) {
        return node != null && node.isPrivate();
    }
}
