/*
 * Exposes a SourcedImagesComponent.Factory through a single accessor method.
 */
package com.instacart.shopper.sourced.images

interface SourcedImagesComponentParent {
    fun sourcedImagesComponentFactory(): SourcedImagesComponent.Factory
}
