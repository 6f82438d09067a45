// Stands in for the device-signal SDK's ConnectivityChange: the kind of state change posted when the
// device goes online or offline.
package com.alvotia.internal

object ConnectivityChange
