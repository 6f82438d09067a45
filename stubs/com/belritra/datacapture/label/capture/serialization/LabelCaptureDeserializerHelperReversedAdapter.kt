// Stand-in for the scanning SDK's LabelCaptureDeserializerHelperReversedAdapter: hands the helper to the
// native deserializer.
package com.belritra.datacapture.label.capture.serialization

import com.belritra.datacapture.label.internal.module.serialization.NativeLabelCaptureDeserializerHelper

class LabelCaptureDeserializerHelperReversedAdapter(val helper: LabelCaptureDeserializerHelper) :
    NativeLabelCaptureDeserializerHelper()
