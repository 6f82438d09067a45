/*
 * Holds a digital-scale API instance in a public property and adds no behavior of its own.
 */
package com.instacart.shopper.checkout.shop2bag

class QRUtilImpl(val digitalScaleApi: Shop2BagDigitalScaleApiImpl)
