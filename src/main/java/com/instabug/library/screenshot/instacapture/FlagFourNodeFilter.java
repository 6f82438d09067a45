/*
 * Matches a non-null node whose type has bit 4 set, so type 6 (4+2) matches and type 3 (2+1) does
 * not.
 */
package com.instabug.library.screenshot.instacapture;

import com.instabug.library.interactionstracking.IBGUINode;

public final class FlagFourNodeFilter implements NodeFilter {
    public static final FlagFourNodeFilter INSTANCE = new FlagFourNodeFilter();

    @Override // com.instabug.library.screenshot.instacapture.NodeFilter
    public final boolean matches(IBGUINode node) {
        return node != null && (node.getType() & 4) != 0;
    }
}
