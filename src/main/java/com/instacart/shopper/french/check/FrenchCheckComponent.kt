/*
 * Lets a parent component supply FrenchCheckComponent_7aa4c902Factory through
 * frenchCheckComponent.
 */
package com.instacart.shopper.french.check

import com.instacart.telvaren.v2.DaggerISAppComponent.FrenchCheckComponent_7aa4c902Factory

interface FrenchCheckComponent {

  interface Parent {
    fun frenchCheckComponent(): FrenchCheckComponent_7aa4c902Factory
  }
}
