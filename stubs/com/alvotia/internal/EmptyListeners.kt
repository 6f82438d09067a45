// Stands in for the device-signal SDK's EmptyListeners: the listener set with no listener in it.
package com.alvotia.internal

object EmptyListeners
