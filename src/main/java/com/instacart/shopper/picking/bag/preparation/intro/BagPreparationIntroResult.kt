/*
 * Models the screen's results as a sealed hierarchy, so a when over them can be exhaustive.
 * Loading has two shapes: one built from legacy batch, driver and meta data, and one from fetched
 * screen details. Effect can wrap only a Navigate effect, and Error allows a null throwable.
 */
package com.instacart.shopper.picking.bag.preparation.intro

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.omega.state.OmegaStatePrepareBags

sealed class BagPreparationIntroResult : MviResult(){
    data class LegacyScreenLoad(
        val batch: ISBatch,
        val driver: ISDriver,
        val meta: OmegaStatePrepareBags.MetaPrepareBags,
    ) : BagPreparationIntroResult()

    data class ScreenLoad(
        val bagPreparationIntroScreenDetails: BagPreparationIntroScreenDetails,
    ) : BagPreparationIntroResult()

    object ToggleInstructions : BagPreparationIntroResult()

    data class Effect(
        val effect: BagPreparationIntroEffect.Navigate,
    ) : BagPreparationIntroResult()

    data class Error(
        val throwable: Throwable?,
    ) : BagPreparationIntroResult()

    data class DeliveryFinished(val deliveryId: Long) : BagPreparationIntroResult()
}
