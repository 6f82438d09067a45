// Stand-in for the maps SDK's com.mapbox.common.ReadStream: a stream read into a Buffer; read gives
// the number of bytes read, or an error message.
package com.mapbox.common

import com.mapbox.bindgen.Expected

interface ReadStream {
    val isExhausted: Boolean

    fun read(buffer: Buffer): Expected<String, Long>
}
