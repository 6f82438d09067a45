/*
 * Holds a Factory implementation that adds no members.
 */
package com.instacart.shopper.picking.utils

class ImageMagnifyListenerImpl {
    class FactoryImpl : ImageMagnifyListener.Factory
}
