/*
 * Parent gives the upload worker access to the app component's factory, from which inject pulls
 * its dependencies.
 */
package com.instacart.shopper.sourced.images.worker

import com.instacart.telvaren.v2.DaggerISAppComponent

interface SourcedImagesWorkerComponent {
  interface Parent {
    fun sourcedImagesWorkerComponentFactory(): DaggerISAppComponent.SourcedImagesWorkerComponentFactory
  }
}
