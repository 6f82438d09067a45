/*
 * Pairs a help title with an event; the public constructor always sets the event to Load.
 */
package com.instacart.shopper.automate.picking.item.scale

import com.instacart.design.atoms.ResourceText

data class HelpAction internal constructor(
    val title: ResourceText,
    val event: PickItemScaleEvent,
) {
    constructor(
        title: ResourceText
    ) : this(
        title = title,
        event = PickItemScaleEvent.Load
    )
}
