// Stands in for the device-signal SDK's PendingResult: a result handed to the SDK that waits for the
// next collection.
package com.alvotia.internal

class PendingResult(val value: Any?)
