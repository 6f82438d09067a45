package com.instacart.telvaren.v2

import com.instacart.shopper.charts.formatter.Formatter

class DaggerISAppComponentHelpArticleComponentFactory : Formatter {
  // Holds either the value formatter function or the app component, depending on the constructor used.
  val iSAppComponentImpl: Any

  constructor(formatter: (Float) -> String) {
    this.iSAppComponentImpl = formatter
  }

  constructor(iSAppComponentImpl: DaggerISAppComponentISAppComponentImpl) {
    this.iSAppComponentImpl = iSAppComponentImpl
  }

  /**
   * The cast only succeeds when the instance was built with the (Float) -> String constructor.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun getFormattedValue(value: Float): String =
      (this.iSAppComponentImpl as (Float) -> String)(value)
}
