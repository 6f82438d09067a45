// Stands in for the device-signal SDK's ValuePair: two values that a source reports together.
package com.alvotia.internal

data class ValuePair(val first: Any?, val second: Any?)
