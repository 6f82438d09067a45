// Stands in for the device-signal SDK's MockDetectionSignals: whether a location's coordinates or
// mock flag did not stick, and whether a test provider could be added (null when unknown).
package com.alvotia.internal

data class MockDetectionSignals(val locationMocked: Boolean, val testProviderAdded: Boolean?)
