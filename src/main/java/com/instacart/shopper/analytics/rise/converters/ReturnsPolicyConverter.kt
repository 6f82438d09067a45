/*
 * Builds the Rise return orientation started event from a returns orientation policy event. It
 * translates the name and action enums and attaches common properties that the caller has already
 * converted to CommonExternalProperties.
 */
package com.instacart.shopper.analytics.rise.converters

import com.instacart.shopper.analytics.rise.generated.events.CommonExternalProperties
import com.instacart.shopper.analytics.rise.generated.events.EventExternal
import com.instacart.shopper.analytics.rise.generated.events.EventReturnOrientationStartedV1
import com.instacart.shopper.analytics.rise.generated.events.PropReturnAction
import com.instacart.shopper.analytics.rise.generated.events.PropReturnOrientationName
import com.instacart.shopper.analytics.structured.StructuredEventReturnsOrientationPolicy

/**
 * Unlike the delivery and picking converters, this one receives the common properties already in
 * Rise form and hands them straight to envelope, so the caller does any conversion.
 */
fun StructuredEventReturnsOrientationPolicy.toRiseType(properties: CommonExternalProperties): EventExternal {
    return EventReturnOrientationStartedV1(
        batchId = this.batchId,
        returnOrientationName = when (this.name) {
            // Name and Action map one to one. A new value in either needs a matching Prop value
            // before this compiles.
            StructuredEventReturnsOrientationPolicy.Name.PHYSICAL_CARD -> PropReturnOrientationName.PHYSICAL_CARD
            StructuredEventReturnsOrientationPolicy.Name.NEW_RETURN -> PropReturnOrientationName.NEW_RETURN
        },
        returnAction = when (this.action) {
            // Each action keeps its name: APPEARED, ACCEPTED and CANCELLED become the
            // PropReturnAction values with the same names.
            StructuredEventReturnsOrientationPolicy.Action.APPEARED -> PropReturnAction.APPEARED
            StructuredEventReturnsOrientationPolicy.Action.ACCEPTED -> PropReturnAction.ACCEPTED
            StructuredEventReturnsOrientationPolicy.Action.CANCELLED -> PropReturnAction.CANCELLED
        },
    ).envelope(properties)
}
