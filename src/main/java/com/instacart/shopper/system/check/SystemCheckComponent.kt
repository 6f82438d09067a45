/*
 * Parent components implement Parent to hand out the system check component's factory.
 */
package com.instacart.shopper.system.check

import com.instacart.telvaren.v2.DaggerISAppComponent

interface SystemCheckComponent {

  interface Parent {
    fun systemCheckComponentFactory(): DaggerISAppComponent.SystemCheckComponent_541d9df8Factory
  }
}
