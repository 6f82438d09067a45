// Stand-in for the scanning SDK's LabelField: one field read from a captured label.
package com.belritra.datacapture.label.data

import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.label.internal.module.data.NativeLabelField

class LabelField(impl: NativeLabelField) {
    private val adapter = LabelFieldProxyAdapter(impl)

    fun _impl(): NativeLabelField = adapter._impl()

    val name: String
        get() = adapter.name

    val type: LabelFieldType
        get() = adapter.type

    val state: LabelFieldState
        get() = adapter.state

    val isRequired: Boolean
        get() = adapter.isRequired

    val predictedLocation: Quadrilateral
        get() = adapter.predictedLocation

    val text: String?
        get() = adapter.text

    val barcode: Barcode?
        get() = adapter.getBarcode()

    fun asDate(): LabelDateResult? = adapter.asDate()

    fun toJson(): String = adapter.toJson()
}
