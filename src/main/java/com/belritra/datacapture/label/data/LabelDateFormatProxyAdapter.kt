/*
 * Answers the date-format proxy properties by reading them from the wrapped native object on each
 * call. Besides that object and the proxy cache, it holds no state.
 */
package com.belritra.datacapture.label.data

import com.belritra.datacapture.label.internal.module.capture.NativeLabelDateFormat
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.getGlobalProxyCache

internal class LabelDateFormatProxyAdapter(
  private val _NativeLabelDateFormat: NativeLabelDateFormat,
  internal val proxyCache: ProxyCache = getGlobalProxyCache()
) : LabelDateFormatProxy {

  override fun _impl(): NativeLabelDateFormat = _NativeLabelDateFormat

  override val acceptPartialDates: Boolean
    get() = _NativeLabelDateFormat.acceptPartialDates

  override val componentFormat: LabelDateComponentFormat
    get() = _NativeLabelDateFormat.componentFormat
}
