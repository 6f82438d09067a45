// Stand-in for the scanning SDK's CapturedLabelProxy: the members of CapturedLabel read from its native
// label.
package com.belritra.datacapture.label.data

import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.label.internal.module.data.NativeCapturedLabel

interface CapturedLabelProxy {
    fun _impl(): NativeCapturedLabel

    val fields: List<LabelField>

    val name: String

    val predictedBounds: Quadrilateral

    val trackingId: Int

    val isComplete: Boolean

    fun toJson(): String
}
