package com.instacart.telvaren.picking.commonmodels

// No-op action used as the default click callback.
internal object RowWithButtonsEpoxyModelOnBind1 : Function0<Unit> {
  /**
   * Invoking it has no side effects and always returns Unit.
   */
  override fun invoke() {
  }
}
