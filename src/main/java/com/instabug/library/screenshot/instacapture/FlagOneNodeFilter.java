/*
 * Matches a non-null node whose type has bit 1 set, so type 5 (4+1) matches and type 6 (4+2) does
 * not.
 */
package com.instabug.library.screenshot.instacapture;

import com.instabug.library.interactionstracking.IBGUINode;

public final class FlagOneNodeFilter implements NodeFilter {
    public static final FlagOneNodeFilter INSTANCE = new FlagOneNodeFilter();

    @Override // com.instabug.library.screenshot.instacapture.NodeFilter
    public final boolean matches(IBGUINode node) {
        return node != null && (node.getType() & 1) != 0;
    }
}
