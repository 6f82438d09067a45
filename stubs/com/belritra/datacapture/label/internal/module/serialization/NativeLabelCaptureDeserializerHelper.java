// Stand-in for the scanning SDK's native deserializer helper (a class of its native bridge).
package com.belritra.datacapture.label.internal.module.serialization;

public abstract class NativeLabelCaptureDeserializerHelper {
}
