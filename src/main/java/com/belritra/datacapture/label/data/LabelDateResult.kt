/*
 * Exposes the parts of a native label date result: day, month and year, each as a nullable number
 * and as a string. All of them are read from the native object on every access rather than through
 * the adapter.
 */
package com.belritra.datacapture.label.data

import com.belritra.datacapture.core.internal.sdk.annotations.Mockable
import com.belritra.datacapture.label.internal.module.data.NativeLabelDateResult
import com.belritra.datacapture.tools.internal.sdk.NativeImpl

@Mockable
class LabelDateResult(impl: NativeLabelDateResult) : LabelDateResultProxy {

  private val adapter: LabelDateResultProxyAdapter = LabelDateResultProxyAdapter(impl)

  @NativeImpl
  override fun _impl(): NativeLabelDateResult = adapter._impl()

  val day: Int?
    get() = _impl().day

  val dayString: String
    get() = _impl().dayStr

  val month: Int?
    get() = _impl().month

  val monthString: String
    get() = _impl().monthStr

  val year: Int?
    get() = _impl().year

  val yearString: String
    get() = _impl().yearStr
}
