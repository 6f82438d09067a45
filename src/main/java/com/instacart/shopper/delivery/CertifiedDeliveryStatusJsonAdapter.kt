/*
 * Converts CertifiedDeliveryStatus to and from a JSON object with the keys fallback_title, rows,
 * state and waitingForSignatureTimerValue. Each value goes through a nullable Moshi adapter taken
 * from the Moshi instance when the adapter is built. fromJson reads keys in any order, skips
 * unknown ones and records in a bitmask which of the four keys appeared. When all four appear it
 * calls the constructor directly; otherwise it calls the Kotlin defaults constructor, found by
 * reflection and cached in constructorRef. toJson writes the same four names in a fixed order.
 */
package com.instacart.shopper.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CertifiedDeliveryStatusJsonAdapter(moshi: Moshi) : JsonAdapter<CertifiedDeliveryStatus>() {
    /**
     * The index order here must match the when branches in fromJson: selectName returns 0 for
     * fallback_title through 3 for waitingForSignatureTimerValue, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fallback_title", "rows", "state",
            "waitingForSignatureTimerValue")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "fallbackTitle")

    private val nullableListOfNullableEAdapter: JsonAdapter<List<CertifiedDeliveryRow>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CertifiedDeliveryRow::class.java), emptySet(),
            "rows")

    private val nullableCertifiedDeliveryStateAdapter: JsonAdapter<CertifiedDeliveryState?> =
            moshi.adapter(CertifiedDeliveryState::class.java, emptySet(), "state")

    /**
     * Long::class.javaObjectType asks Moshi for the boxed Long adapter, which accepts a JSON null
     * where a primitive long adapter would not.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "waitingForSignatureTimerValue")

    @Volatile
    private var constructorRef: Constructor<CertifiedDeliveryStatus>? = null

    override fun fromJson(reader: JsonReader): CertifiedDeliveryStatus {
        val errors: Set<JsonDataException> = emptySet()
        var fallbackTitle: String? = null
        var rows: List<CertifiedDeliveryRow>? = null
        var state: CertifiedDeliveryState? = null
        var waitingForSignatureTimerValue: Long? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fallbackTitle = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is JSON null, so an explicit
                    // null replaces the default instead of falling back to it; the same holds for
                    // the other three keys.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    rows = nullableListOfNullableEAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    state = nullableCertifiedDeliveryStateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    waitingForSignatureTimerValue = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -16 is -1 with its low four bits cleared, meaning every key was present. Example: JSON
        // holding only state gives -1 and not 4 = -5, so the reflective path below runs.
        if (mask0 == -16) {
            return CertifiedDeliveryStatus(
                    fallbackTitle = fallbackTitle,
                    rows = rows,
                    state = state,
                    waitingForSignatureTimerValue = waitingForSignatureTimerValue
            )
        }
        // Missing properties take their default values through the synthetic defaults constructor.
        val localConstructor: Constructor<CertifiedDeliveryStatus> = this.constructorRef
                ?: CertifiedDeliveryStatus::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                        CertifiedDeliveryState::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask's still-set bits tell the defaults constructor which parameters take their
        // declared defaults (bits 0, 1 and 3 in the state-only example), and the final null fills
        // the DefaultConstructorMarker slot.
        return localConstructor.newInstance(fallbackTitle, rows, state, waitingForSignatureTimerValue, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: CertifiedDeliveryStatus?) {
        if (value == null) {
            // Null containers are refused here; a caller that may pass null wraps this adapter
            // with nullSafe(), which handles null before this method runs.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Whether a null value is actually written under its name depends on the writer's
        // serializeNulls setting.
        writer.name("fallback_title")
        nullableStringAdapter.toJson(writer, value.fallbackTitle)
        writer.name("rows")
        nullableListOfNullableEAdapter.toJson(writer, value.rows)
        writer.name("state")
        nullableCertifiedDeliveryStateAdapter.toJson(writer, value.state)
        writer.name("waitingForSignatureTimerValue")
        nullableLongAdapter.toJson(writer, value.waitingForSignatureTimerValue)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CertifiedDeliveryStatus)"
}
