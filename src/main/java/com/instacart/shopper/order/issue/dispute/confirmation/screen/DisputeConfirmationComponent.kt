/*
 * Lets a parent supply the component factory that the dispute confirmation activity reads during
 * injection.
 */
package com.instacart.shopper.order.issue.dispute.confirmation.screen

import com.instacart.telvaren.v2.DaggerISAppComponent

interface DisputeConfirmationComponent {
    interface Parent {
        fun disputeConfirmationComponent(): DaggerISAppComponent.DisputeConfirmationComponent_e446762eFactory
    }
}
