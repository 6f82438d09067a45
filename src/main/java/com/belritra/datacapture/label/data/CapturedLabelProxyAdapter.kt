/*
 * Implements the captured-label proxy interface by reading each value from the wrapped native
 * object at the moment it is asked for.
 */
package com.belritra.datacapture.label.data

import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.label.internal.module.data.NativeCapturedLabel
import com.belritra.datacapture.label.internal.sdk.LabelNativeTypeFactory
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.getGlobalProxyCache

internal class CapturedLabelProxyAdapter(
  private val _NativeCapturedLabel: NativeCapturedLabel,
  internal val proxyCache: ProxyCache = getGlobalProxyCache()
) : CapturedLabelProxy {

  /**
   * Returns the exact object passed to the constructor, which CapturedLabel uses for values
   * outside the proxy interface.
   */
  override fun _impl(): NativeCapturedLabel = _NativeCapturedLabel

  /**
   * Each read runs the factory conversion on the native field list again, since the adapter keeps
   * no copy.
   */
  override val fields: List<LabelField>
    get() = LabelNativeTypeFactory.convertLabelFields(_NativeCapturedLabel.fields)

  override val name: String
    get() = _NativeCapturedLabel.name

  override val predictedBounds: Quadrilateral
    get() = _NativeCapturedLabel.predictedBounds

  override val trackingId: Int
    get() = _NativeCapturedLabel.trackingId

  override val isComplete: Boolean
    get() = _NativeCapturedLabel.isComplete

  override fun toJson(): String = _NativeCapturedLabel.toJson()
}
