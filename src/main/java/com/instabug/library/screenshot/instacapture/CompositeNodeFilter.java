/*
 * Node filter that matches when any filter in its set does; an empty set matches nothing.
 */
package com.instabug.library.screenshot.instacapture;

import com.instabug.library.interactionstracking.IBGUINode;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class CompositeNodeFilter implements NodeFilter {
    public final Set filters;

    public CompositeNodeFilter(Set filters) {
        // Works on its own mutable copy, so later changes to the caller's set are not seen here.
        this.filters = CollectionsKt.toMutableSet(filters);
    }

    @Override // com.instabug.library.screenshot.instacapture.NodeFilter
    public final boolean matches(IBGUINode node) {
        Set set = this.filters;
        if (!(set instanceof Collection) || !set.isEmpty()) {
            Iterator it = set.iterator();
            while (it.hasNext()) {
                // Stops at the first matching filter, so later filters are not evaluated.
                if (((NodeFilter) it.next()).matches(node)) {
                    return true;
                }
            }
        }
        return false;
    }
}
