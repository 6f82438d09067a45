// Stands in for the device-signal SDK's ReportPolicy: the upload policy of a batch of stored error reports, by name. The
// SDK hides the name; this stand-in gives its own class name as a placeholder.
package com.alvotia.internal

object ReportPolicy : AbstractNamedItem() {
    override fun getName(): String = "ReportPolicy"
}
