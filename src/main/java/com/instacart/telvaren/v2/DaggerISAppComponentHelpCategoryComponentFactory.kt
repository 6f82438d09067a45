package com.instacart.telvaren.v2

/**
 * Keeps only a reference to the app component.
 */
class DaggerISAppComponentHelpCategoryComponentFactory(iSAppComponentImpl:
    DaggerISAppComponentISAppComponentImpl) {
  val iSAppComponentImpl: DaggerISAppComponentISAppComponentImpl

  init {
    this.iSAppComponentImpl = iSAppComponentImpl
  }
}
