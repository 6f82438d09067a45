/*
 * Maps a contact dispatch click event to its result, carrying the event's sheet delegate across
 * unchanged.
 */
package com.instacart.shopper.toolbar.compose

import io.reactivex.rxjava3.functions.Function

internal object ContactDispatchClickMapper : Function<TopNavEvent.ContactDispatchClick, TopNavResult.ContactDispatchClick> {
    override fun apply(t: TopNavEvent.ContactDispatchClick): TopNavResult.ContactDispatchClick {
        return TopNavResult.ContactDispatchClick(t.sheetDelegate)
    }
}
