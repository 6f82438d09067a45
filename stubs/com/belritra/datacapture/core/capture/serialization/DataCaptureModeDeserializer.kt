// Stand-in for the scanning SDK's DataCaptureModeDeserializer: a deserializer of one capture mode.
package com.belritra.datacapture.core.capture.serialization

import com.belritra.datacapture.core.internal.module.serialization.NativeDataCaptureModeDeserializer

interface DataCaptureModeDeserializer {
    fun _modeDeserializerImpl(): NativeDataCaptureModeDeserializer
}
