/*
 * Wraps a native captured-label object for public use. Every proxy property and toJson pass
 * through a CapturedLabelProxyAdapter built around the same native object. Only
 * deltaTimeToPrediction skips the adapter: it reads the native object through _impl. No values are
 * stored here, so each read reaches the native side.
 */
package com.belritra.datacapture.label.data

import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.internal.sdk.annotations.Mockable
import com.belritra.datacapture.core.time.TimeInterval
import com.belritra.datacapture.label.internal.module.data.NativeCapturedLabel
import com.belritra.datacapture.tools.internal.sdk.NativeImpl
import com.belritra.datacapture.tools.internal.sdk.ProxyFunction

@Mockable
class CapturedLabel(impl: NativeCapturedLabel) : CapturedLabelProxy {

  /**
   * The adapter holds the only reference to the native object, and _impl fetches it back from
   * there.
   */
  private val adapter: CapturedLabelProxyAdapter = CapturedLabelProxyAdapter(impl)

  @NativeImpl
  override fun _impl(): NativeCapturedLabel = adapter._impl()

  /**
   * This property is not part of the proxy interface, and the raw native number is taken as
   * seconds.
   */
  val deltaTimeToPrediction: TimeInterval
    get() = TimeInterval.seconds(_impl().deltaTimeToPrediction)

  @get:ProxyFunction(nativeName = "getFields", property = "fields")
  override val fields: List<LabelField>
    get() = adapter.fields

  @get:ProxyFunction(property = "name")
  override val name: String
    get() = adapter.name

  @get:ProxyFunction(property = "predictedBounds")
  override val predictedBounds: Quadrilateral
    get() = adapter.predictedBounds

  @get:ProxyFunction(property = "trackingId")
  override val trackingId: Int
    get() = adapter.trackingId

  @get:ProxyFunction(property = "isComplete")
  override val isComplete: Boolean
    get() = adapter.isComplete

  @ProxyFunction(nativeName = "toJson")
  override fun toJson(): String = adapter.toJson()
}
