/*
 * Parent lets an enclosing component hand out ConfirmHandoffPinEntryComponent_6cee2087Factory, the
 * factory for this component.
 */
package com.instacart.shopper.delivery.confirm.handoff.pin.entry

import com.instacart.telvaren.v2.DaggerISAppComponent.ConfirmHandoffPinEntryComponent_6cee2087Factory

interface ConfirmHandoffPinEntryComponent {

    interface Parent {
        fun confirmHandoffPinEntryComponent(): ConfirmHandoffPinEntryComponent_6cee2087Factory
    }

}
