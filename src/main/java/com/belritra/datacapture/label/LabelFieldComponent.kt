/*
 * Presents a LabelField as a TrackedLabelComponent keyed by label ID, field name, text and barcode
 * data joined by hyphens; for example "7", "expiry" and "0425" with no barcode give
 * "7-expiry-0425-null".
 */
package com.belritra.datacapture.label

import com.belritra.datacapture.label.data.LabelField
import com.belritra.datacapture.label.internal.module.capture.ui.overlay.TrackedLabelComponent

internal class LabelFieldComponent(
    labelId: String,
    val labelField: LabelField,
) : TrackedLabelComponent("$labelId-${labelField.name}-${labelField.text}-${labelField.barcode?.data}")
