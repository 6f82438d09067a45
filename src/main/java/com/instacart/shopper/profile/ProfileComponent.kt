/*
 * Lets a parent component give out the factory that builds the profile component.
 */
package com.instacart.shopper.profile

import com.instacart.telvaren.v2.DaggerISAppComponent.ProfileComponentFactory

interface ProfileComponent {
  interface Parent {
    fun profileComponent(): ProfileComponentFactory
  }
}
