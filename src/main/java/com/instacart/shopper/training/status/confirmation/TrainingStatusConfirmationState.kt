/*
 * Screen state for the training status confirmation: consent text, checkbox and button values, and
 * whether loading is under way.
 */
package com.instacart.shopper.training.status.confirmation

import com.instacart.shopper.navigation.Route

data class TrainingStatusConfirmationState(
    val loading: Boolean,
    val title: String?,
    val description: String?,
    val checkboxText: String?,
    val checkboxChecked: Boolean,
    val buttonText: String?,
    val buttonEnabled: Boolean,
    val buttonRoute: Route.DeepLink?
) {

    /**
     * Starting state shows loading with no content, an unchecked box and a disabled button.
     */
    constructor() : this(
        loading = true,
        title = null,
        description = null,
        checkboxText = null,
        checkboxChecked = false,
        buttonText = null,
        buttonEnabled = false,
        buttonRoute = null
    )
}
