/*
 * Declares no members; the controller hands an instance to StatusAwareBarcodeEpoxyModel.
 */
package com.instacart.shopper.checkout.barcode

interface BarcodeTimerApi
