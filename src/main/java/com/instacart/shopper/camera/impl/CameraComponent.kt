/*
 * Lets a parent component supply the factory that builds camera components.
 */
package com.instacart.shopper.camera.impl

import com.instacart.telvaren.v2.DaggerISAppComponent

interface CameraComponent {

  interface Parent {
    fun cameraComponent(): DaggerISAppComponent.CameraComponentFactory
  }
}
