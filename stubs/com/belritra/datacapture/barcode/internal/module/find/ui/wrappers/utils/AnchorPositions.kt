// Stand-in for the scanning SDK's torch anchor table of the find view: the anchors a torch control may
// take in portrait, each with the anchor it takes once the screen turns to landscape (portrait top to
// the left).
package com.belritra.datacapture.barcode.internal.module.find.ui.wrappers.utils

import com.belritra.datacapture.core.common.geometry.Anchor

internal object AnchorPositions {
    val positions: Map<Anchor, Anchor> = mapOf(
        Anchor.TOP_LEFT to Anchor.BOTTOM_LEFT,
        Anchor.TOP_CENTER to Anchor.CENTER_LEFT,
        Anchor.TOP_RIGHT to Anchor.TOP_LEFT,
        Anchor.CENTER_LEFT to Anchor.BOTTOM_CENTER,
        Anchor.BOTTOM_LEFT to Anchor.BOTTOM_RIGHT,
    )
}
