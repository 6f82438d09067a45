/*
 * Results the confirmation view model emits and folds into state: loaded consent screen content, a
 * new checkbox value, or the route to open after the button press.
 */
package com.instacart.shopper.training.status.confirmation

import com.instacart.shopper.navigation.Route

sealed class TrainingStatusConfirmationResult {

    data class LoadResult(
        val title: String?,
        val description: String?,
        val checkboxText: String?,
        val buttonEnabled: Boolean = false,
        val buttonText: String?,
        val buttonRoute: Route.DeepLink?,
        val checkboxChecked: Boolean = false
    ) : TrainingStatusConfirmationResult() {

        /**
         * No-argument form leaves all text and the route null and both flags false.
         */
        constructor() : this(null, null, null, false, null, null, false)
    }

    data class ClickCheckboxResult(
        val checked: Boolean
    ) : TrainingStatusConfirmationResult()

    data class ClickButtonResult(
        val route: Route.DeepLink
    ) : TrainingStatusConfirmationResult()
}
