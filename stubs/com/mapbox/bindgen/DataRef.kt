// Stand-in for the maps SDK's com.mapbox.bindgen.DataRef: a reference to a direct byte buffer.
package com.mapbox.bindgen

import java.nio.ByteBuffer

class DataRef(val buffer: ByteBuffer)
