/*
 * Matches a non-null node whose type has bit 2 set, so type 3 (2+1) matches and type 5 (4+1) does
 * not.
 */
package com.instabug.library.screenshot.instacapture;

import com.instabug.library.interactionstracking.IBGUINode;

public final class FlagTwoNodeFilter implements NodeFilter {
    public static final FlagTwoNodeFilter INSTANCE = new FlagTwoNodeFilter();

    @Override // com.instabug.library.screenshot.instacapture.NodeFilter
    public final boolean matches(IBGUINode node) {
        return node != null && (node.getType() & 2) != 0;
    }
}
