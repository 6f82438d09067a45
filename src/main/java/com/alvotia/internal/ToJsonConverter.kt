/*
 * Turns a ReportEntry into a JSONObject holding its id, its value and, when present, its items as
 * a JSON array in iteration order.
 */
package com.alvotia.internal

import org.json.JSONArray
import org.json.JSONObject

internal object ToJsonConverter : (ReportEntry) -> JSONObject {
    override fun invoke(entry: ReportEntry): JSONObject =
        JSONObject().apply {
            put(ReportEntryKeys.idKey, entry.id)
            // With org.json, putting a null value removes the key, so a null value leaves no value
            // key.
            put(ReportEntryKeys.valueKey, entry.value)
            val items = entry.items
            // Null items leave out the items key entirely, while an empty list writes an empty
            // array.
            if (items != null) {
                val jsonArray = JSONArray()
                for (item in items)
                    jsonArray.put(item)
                put(ReportEntryKeys.itemsKey, jsonArray)
            }
        }
}
