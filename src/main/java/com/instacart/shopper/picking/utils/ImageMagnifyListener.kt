/*
 * Interface with an empty nested Factory type and no methods.
 */
package com.instacart.shopper.picking.utils

interface ImageMagnifyListener {

    interface Factory
}
