/*
 * Inputs the intro view model accepts; the activity sends ScreenLoad after setting up content and
 * effect handling.
 */
package com.instacart.shopper.picking.product.verification.intro

import com.instacart.shopper.mvi.MviEvent

sealed class ProductVerificationIntroEvent : MviEvent() {
    class ScreenLoad : ProductVerificationIntroEvent()
    class TakePhoto : ProductVerificationIntroEvent()
    class DismissError : ProductVerificationIntroEvent()
}
