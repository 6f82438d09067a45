/*
 * Parent contract that the activity's inject uses to reach the component whose client builds its
 * view model.
 */
package com.instacart.shopper.delivering.customer.mia.tounattended

import com.instacart.shopper.beta_program.BetaProgramRouletteImpl

interface CustomerMiaToUnattendedComponent {
    interface Parent {
        fun customerMiaToUnattendedComponent(): BetaProgramRouletteImpl
    }
}
