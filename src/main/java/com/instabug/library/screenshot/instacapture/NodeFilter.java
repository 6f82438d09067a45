/*
 * Predicate over UI nodes; CompositeNodeFilter ORs several of them together.
 */
package com.instabug.library.screenshot.instacapture;

import com.instabug.library.interactionstracking.IBGUINode;

public interface NodeFilter {
    boolean matches(IBGUINode node);
}
