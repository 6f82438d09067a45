/*
 * Public wrapper for a native label date format. A caller either passes a component format and a
 * partial-date flag, which builds a new native object, or hands over an existing native object.
 * Both paths end in the second constructor, which creates the adapter that answers every property.
 */
package com.belritra.datacapture.label.data

import com.belritra.datacapture.core.internal.sdk.annotations.Mockable
import com.belritra.datacapture.label.internal.module.capture.NativeLabelDateFormat
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction

@Mockable
class LabelDateFormat : LabelDateFormatProxy {

  private val adapter: LabelDateFormatProxyAdapter

  constructor(
    componentFormat: LabelDateComponentFormat,
    acceptPartialDates: Boolean
  ) : this(
    NativeLabelDateFormat(
      componentFormat,
      acceptPartialDates
    )
  )

  /**
   * The adapter field has no initializer, so every constructor must reach this one to assign it.
   */
  constructor(impl: NativeLabelDateFormat) {
    this.adapter = LabelDateFormatProxyAdapter(impl)
  }

  @NativeImpl
  override fun _impl(): NativeLabelDateFormat = adapter._impl()

  @get:ProxyFunction(property = "acceptPartialDates")
  override val acceptPartialDates: Boolean
    get() = adapter.acceptPartialDates

  @get:ProxyFunction(property = "componentFormat")
  override val componentFormat: LabelDateComponentFormat
    get() = adapter.componentFormat
}
