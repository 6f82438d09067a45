// Stands in for the device-signal SDK's Init, one state of an SDK module.
package com.alvotia.internal

object Init : SdkState()
