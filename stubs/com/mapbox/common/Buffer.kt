// Stand-in for the maps SDK's com.mapbox.common.Buffer: a buffer over a DataRef.
package com.mapbox.common

import com.mapbox.bindgen.DataRef

class Buffer(val data: DataRef)
