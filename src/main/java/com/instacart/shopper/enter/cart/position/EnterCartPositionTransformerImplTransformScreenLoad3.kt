package com.instacart.shopper.enter.cart.position

// Action that does nothing.
private object EnterCartPositionTransformerImplTransformScreenLoad3 : Function0<Unit> {
  /**
   * As an object, one shared instance serves every caller with no allocation per use.
   */
  override operator fun invoke() {

  }
}
