// Stands in for the device-signal SDK's JsonKeys2: the JSON keys of a token record. The SDK hides
// them; these are placeholders made from the field names.
package com.alvotia.internal

object JsonKeys2 {
    const val TOKEN = "JsonKeys2.TOKEN"
    const val EXPIRY = "JsonKeys2.EXPIRY"
    const val STATUS = "JsonKeys2.STATUS"
}
