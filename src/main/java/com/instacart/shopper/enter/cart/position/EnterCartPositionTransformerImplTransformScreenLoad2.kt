package com.instacart.shopper.enter.cart.position

// Input handler that ignores every change.
private object EnterCartPositionTransformerImplTransformScreenLoad2 : Function1<String, Unit> {
  /**
   * As an object, one shared instance serves every caller with no allocation per use.
   */
  override operator fun invoke(text: String) {

  }
}
