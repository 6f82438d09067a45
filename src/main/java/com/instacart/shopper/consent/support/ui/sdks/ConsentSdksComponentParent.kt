/*
 * Gives the activity, during `inject`, the factory whose app component builds its screen
 * dependencies.
 */
package com.instacart.shopper.consent.support.ui.sdks

import com.instacart.telvaren.v2.DaggerISAppComponent

interface ConsentSdksComponent {
  interface Parent {
    fun consentSdksComponentFactory(): DaggerISAppComponent.ConsentSdksComponent_f0dc74f6Factory
  }
}
