package com.instabug.library.screenshot.instacapture

import android.graphics.Rect
import com.instabug.library.interactionstracking.IBGUINode

/**
 *
 * Class used to get the bounds of base the UI beneath IBG to be masked
 * The bound list will be used by [MaskingCallback]
 *
 * @param nodeFilter to specify which node should be included to get it bounds to be masked
 * */

internal class MaskingRectCollector(private val nodeFilter: NodeFilter, private val maskingLambda: MaskingLambda) {
    /**
     * A node accepted by the filter adds its own bounds and its children are not visited. IBG
     * components are skipped together with their whole subtree.
     */
    fun collectMaskingRects(
        ibgUINode: IBGUINode,
        maskingRectsMutableList: MutableList<Rect>,
        ignoredViewIds: IntArray
    ) {
        if (ibgUINode.isIBGComponent(ignoredViewIds)) {
            return
        }
        if (nodeFilter.matches(ibgUINode)) {
            // Nodes without bounds add nothing.
            ibgUINode.asRect()?.let(maskingRectsMutableList::add)
        } else {
            for (i in 0 until ibgUINode.childCount) {
                ibgUINode.getChildAt(i)?.let {
                    collectMaskingRects(it, maskingRectsMutableList, ignoredViewIds)
                }
            }
        }
    }
}
