// Stands in for the device-signal SDK's verbose-logging switch (off unless a caller turns it on).
package com.alvotia.internal

import java.util.concurrent.atomic.AtomicBoolean

@JvmField
val verbose: AtomicBoolean = AtomicBoolean(false)
