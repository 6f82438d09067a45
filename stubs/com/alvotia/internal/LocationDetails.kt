// Stands in for the device-signal SDK's LocationDetails: what an inspection of a location found: its
// provider and whether it is marked as coming from a mock provider (null when that can't be read).
package com.alvotia.internal

data class LocationDetails(val provider: String?, val mock: Boolean?)
