package com.instacart.telvaren.v2

/**
 * Keeps only a reference to the app component.
 */
class DaggerISAppComponentHelpSearchComponentFactory(iSAppComponentImpl:
    DaggerISAppComponentISAppComponentImpl) {
  val iSAppComponentImpl: DaggerISAppComponentISAppComponentImpl

  init {
    this.iSAppComponentImpl = iSAppComponentImpl
  }
}
