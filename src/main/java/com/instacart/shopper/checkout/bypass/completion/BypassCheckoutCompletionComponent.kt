/*
 * Declares the accessor that the activity's inject calls to get its completion component object.
 */
package com.instacart.shopper.checkout.bypass.completion

import com.instacart.shopper.picking.preference.picker.PickedPreferencesRepoImpl

interface BypassCheckoutCompletionComponent {
    interface Parent {
        fun bypassCheckoutCompletionComponent(): PickedPreferencesRepoImpl
    }
}
