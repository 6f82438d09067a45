/*
 * Lets an implementer supply the SplashComponent.Factory through a single method.
 */
package com.instacart.shopper.splash.screen

interface SplashComponentParent {
  fun splashComponent(): SplashComponent.Factory
}
