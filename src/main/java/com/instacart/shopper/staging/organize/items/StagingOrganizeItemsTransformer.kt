package com.instacart.shopper.staging.organize.items

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.bag.staging.core.BagStagingButton
import com.instacart.shopper.bag.staging.core.BagStagingNavigation
import com.instacart.shopper.bag.staging.core.BagStagingNavigatorImpl
import com.instacart.shopper.bag.staging.navigation.BagStagingSingleOrderParams

/**
 * Properties stay public so the back and next handlers can read the navigator and deliveryId.
 */
class StagingOrganizeItemsTransformer(
    val singleOrderParams: BagStagingSingleOrderParams,
    val bagStagingNavigator: BagStagingNavigatorImpl,
) {

    /**
     * The next button shows the button's text and loading flag; a tap sends its navigation to
     * this consumer.
     */
    fun ((StagingOrganizeItemsEvent) -> Unit).createNextButtonSpec(button: BagStagingButton): ButtonSpec =
        ButtonSpec(
            text = ValueText(button.text),
            onClick = StagingOrganizeItemsTransformerNextButtonAction(button, this, this@StagingOrganizeItemsTransformer),
            loading = button.isLoading,
            type = ButtonType.Primary,
        )

    /**
     * A back tap sends the previous step's navigation to this consumer.
     */
    fun ((StagingOrganizeItemsEvent) -> Unit).createBackNavigationHandler(prevNavigation: BagStagingNavigation): () -> Unit =
        StagingOrganizeItemsTransformerBackNavigationHandler(this, prevNavigation, this@StagingOrganizeItemsTransformer)
}
