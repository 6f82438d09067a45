// Stand-in for the scanning SDK's bitmap extension that encodes a bitmap as JPEG bytes.
package com.belritra.datacapture.core.internal.sdk.extensions

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

fun Bitmap.toJpeg(): ByteArray {
    val out = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.JPEG, 100, out)
    return out.toByteArray()
}
