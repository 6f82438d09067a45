/*
 * Answers label-field proxy calls from the wrapped native field. Plain properties and toJson read
 * straight through. asDate and getBarcode turn the optional native date and barcode into public
 * wrappers by way of the proxy cache.
 */
package com.belritra.datacapture.label.data

import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.barcode.internal.sdk.data.NativeBarcode
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.label.internal.module.data.NativeLabelDateResult
import com.belritra.datacapture.label.internal.module.data.NativeLabelField
import com.belritra.datacapture.tools.internal.sdk.ProxyCache
import com.belritra.datacapture.tools.internal.sdk.getGlobalProxyCache

internal class LabelFieldProxyAdapter(
  private val _NativeLabelField: NativeLabelField,
  internal val proxyCache: ProxyCache = getGlobalProxyCache()
) : LabelFieldProxy {

  override fun _impl(): NativeLabelField = _NativeLabelField

  /**
   * Returns null when the native field carries no date. Otherwise the cache is queried under
   * NativeLabelDateResult and the native date, with a lambda that builds a LabelDateResult when
   * one is needed.
   */
  override fun asDate() : LabelDateResult? {
    return _NativeLabelField.date?.let { date ->
      proxyCache.getOrPut(NativeLabelDateResult::class, null, date) { LabelDateResult(date) }
    }
  }

  /**
   * Follows the same pattern as asDate, keyed under NativeBarcode and building a Barcode around
   * the native barcode.
   */
  override fun getBarcode() : Barcode? {
    return _NativeLabelField.barcode?.let { barcode ->
      proxyCache.getOrPut(NativeBarcode::class, null, barcode) { Barcode(barcode) }
    }
  }

  override val name: String get() = _NativeLabelField.name

  override val predictedLocation: Quadrilateral get() = _NativeLabelField.predictedLocation

  override val state: LabelFieldState get() = _NativeLabelField.state

  override val text: String? get() = _NativeLabelField.text

  override val type: LabelFieldType get() = _NativeLabelField.type

  override val isRequired: Boolean get() = _NativeLabelField.isRequired

  override fun toJson(): String = _NativeLabelField.toJson()
}
