// Stands in for the device-signal SDK's Starting, one state of an SDK module.
package com.alvotia.internal

object Starting : SdkState()
