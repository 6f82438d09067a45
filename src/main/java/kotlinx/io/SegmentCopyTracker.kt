/*
 * Declares an abstract copy-tracking contract, and its companion writes a record to a JSON string
 * with date, success_count and fail_count keys and parses it back.
 */
package kotlinx.io

import com.instabug.library.networkDiagnostics.model.a
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

abstract class SegmentCopyTracker {
    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun toJson(record: a): String {
            val jsonObject = JSONObject()
            jsonObject.put("date", record.a().time)
            jsonObject.put("success_count", record.c())
            jsonObject.put("fail_count", record.b())
            return jsonObject.toString()
        }

        @JvmStatic
        fun fromJson(json: String): a = try {
            JSONObject(json).run {
                a(
                    Date(getLong("date")),
                    getInt("success_count"),
                    getInt("fail_count")
                )
            }
        } catch (e: JSONException) {
            // Malformed text or a missing key lands here, giving a record with both counts zero
            // instead of throwing.
            a(com.instabug.library.util.e.a.a(), 0, 0)
        }
    }

    abstract fun addCopy()

    abstract fun removeCopy(): Boolean

    abstract val shared: Boolean
}
