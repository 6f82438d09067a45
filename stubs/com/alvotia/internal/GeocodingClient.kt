// Stand-in for the device-signal SDK's GeocodingClient: the context that the platform geocoder is
// made with.
package com.alvotia.internal

import android.content.Context

class GeocodingClient(val context: Context)
