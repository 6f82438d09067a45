// Stands in for the device-signal SDK's EventFields: the JSON keys of an uploaded event's metadata.
// The SDK hides them; these are placeholders made from the field names.
package com.alvotia.internal

object EventFields {
    const val ACCOUNT_ID = "EventFields.ACCOUNT_ID"
    const val SESSION_ID = "EventFields.SESSION_ID"
    const val SDK_VERSION = "EventFields.SDK_VERSION"
    const val SENT_AT = "EventFields.SENT_AT"
}
