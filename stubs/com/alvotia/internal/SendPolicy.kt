// Stands in for the device-signal SDK's SendPolicy: the upload policy of one error report sent at once, by name. The
// SDK hides the name; this stand-in gives its own class name as a placeholder.
package com.alvotia.internal

object SendPolicy : AbstractNamedItem() {
    override fun getName(): String = "SendPolicy"
}
