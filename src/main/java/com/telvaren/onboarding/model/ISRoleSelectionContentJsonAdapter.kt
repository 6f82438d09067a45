/*
 * Reads and writes ISRoleSelectionContent. The keys fss and iss share one nested ISRoleContentData
 * adapter, and default_role uses a nullable string adapter. While reading, a bit mask records
 * which of fss and iss appeared, and the mask decides which of two constructor calls builds the
 * result. Unknown keys are skipped, and none of the three keys is required.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated Moshi adapter for [ISRoleSelectionContent].
 */
class ISRoleSelectionContentJsonAdapter(moshi: Moshi) : JsonAdapter<ISRoleSelectionContent>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("fss", "iss", "default_role")

    private val nullableISRoleContentDataAdapter: JsonAdapter<ISRoleContentData?> =
        moshi.adapter(ISRoleContentData::class.java, emptySet(), "fss")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "defaultRole")

    override fun fromJson(reader: JsonReader): ISRoleSelectionContent {
        val missingProps: Set<String> = emptySet()
        reader.beginObject()
        var fss: ISRoleContentData? = null
        var iss: ISRoleContentData? = null
        var defaultRole: String? = null
        // When both fss and iss are read, -1 loses bits 0 and 1 and becomes -4; default_role never
        // touches the mask.
        var mask = -1  // bits set to 0 when we see a name

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            val index = reader.selectName(options)
            when (index) {
                0 -> {
                    fss = nullableISRoleContentDataAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    iss = nullableISRoleContentDataAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    // Reading now as a String? since defaultRole is String
                    defaultRole = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (missingProps.isNotEmpty()) {
            throw JsonDataException(missingProps.joinToString("\n"))
        }

        // Example: a body with only fss gives -1 and ~1 = -2, which is not -4, so the second call
        // runs. It keeps fss because its bit is clear, and passes null for iss because its bit is
        // still set.
        return if (mask == -4) {
            ISRoleSelectionContent(
                fss, iss, defaultRole
            )
        } else {
            ISRoleSelectionContent(
                if ((mask and 0x00000001) == 0) fss else null,
                if ((mask and 0x00000002) == 0) iss else null,
                defaultRole
            )
        }
    }

    /**
     * Writes fss, iss and default_role in that order, and a null value is rejected.
     */
    override fun toJson(writer: JsonWriter, value: ISRoleSelectionContent?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("fss")
        nullableISRoleContentDataAdapter.toJson(writer, value.fss)

        writer.name("iss")
        nullableISRoleContentDataAdapter.toJson(writer, value.iss)

        writer.name("default_role")
        nullableStringAdapter.toJson(writer, value.defaultRole)

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ISRoleSelectionContent)"
}
