// Stands in for the device-signal SDK's ReportEntryKeys: the JSON keys of a report entry. The SDK
// hides them; these are placeholders made from the field names.
package com.alvotia.internal

object ReportEntryKeys {
    const val idKey = "ReportEntryKeys.idKey"
    const val valueKey = "ReportEntryKeys.valueKey"
    const val itemsKey = "ReportEntryKeys.itemsKey"
}
