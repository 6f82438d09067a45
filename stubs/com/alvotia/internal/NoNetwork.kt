// Stands in for the device-signal SDK's NoNetwork: the network state of a device that is offline.
package com.alvotia.internal

object NoNetwork
