package com.belritra.datacapture.label.ui.overlay.validation

import com.belritra.datacapture.label.data.LabelField

/**
 * Callback for labels that complete the validation flow.
 */
interface LabelCaptureValidationFlowListener {

    /**
     * Triggers after a label was successfully validated.
     *
     * @param fields the list of fields for the successfully validated label.
     */
    fun onValidationFlowLabelCaptured(fields: List<LabelField>)
}
