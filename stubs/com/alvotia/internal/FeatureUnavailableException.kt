// Stands in for the device-signal SDK's FeatureUnavailableException: a feature that takes no more work
// was asked for the named piece of work.
package com.alvotia.internal

class FeatureUnavailableException(val name: String) : DataException("Feature unavailable: $name")
