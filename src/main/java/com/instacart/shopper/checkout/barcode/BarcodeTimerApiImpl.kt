/*
 * Implements BarcodeTimerApi with an empty body, adding no behavior.
 */
package com.instacart.shopper.checkout.barcode

class BarcodeTimerApiImpl : BarcodeTimerApi
