// Stand-in for the scanning SDK's LabelFieldProxy: the members of LabelField read from its native field.
package com.belritra.datacapture.label.data

import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.label.internal.module.data.NativeLabelField

interface LabelFieldProxy {
    fun _impl(): NativeLabelField

    fun asDate(): LabelDateResult?

    fun getBarcode(): Barcode?

    val name: String

    val predictedLocation: Quadrilateral

    val state: LabelFieldState

    val text: String?

    val type: LabelFieldType

    val isRequired: Boolean

    fun toJson(): String
}
