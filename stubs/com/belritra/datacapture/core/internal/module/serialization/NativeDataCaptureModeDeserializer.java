// Stand-in for the scanning SDK's native mode deserializer (a class of its native bridge).
package com.belritra.datacapture.core.internal.module.serialization;

public abstract class NativeDataCaptureModeDeserializer {
}
