/*
 * Defines the inputs the view model consumes: loaded details arriving, or a tap asking to contact
 * care.
 */
package com.instacart.shopper.returns.code.details

import com.instacart.shopper.mvi.MviEvent

sealed class ReturnsCodeDetailsEvent : MviEvent() {
    data class ScreenLoad(val details: ReturnsCodeDetailsImmutable) : ReturnsCodeDetailsEvent()
    class ContactCare : ReturnsCodeDetailsEvent()
}
