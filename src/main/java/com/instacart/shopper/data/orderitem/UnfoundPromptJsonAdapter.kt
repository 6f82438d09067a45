/*
 * Converts UnfoundPrompt to and from a JSON object with two optional keys, handing each to a
 * nullable adapter from the given Moshi. Absent, null or repeated keys never fail: missing ones
 * decode as null, the last occurrence of a key wins, and unknown keys are skipped.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UnfoundPromptJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnfoundPrompt>() {
    /**
     * Index 0 is the recently-found prompt and 1 the balance-on-hand prompt, matching the when
     * branches in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("recentlyFoundPrompt", "balanceOnHandPrompt")

    val nullableRecentlyFoundPromptAdapter: JsonAdapter<RecentlyFoundPrompt?> =
        moshi.adapter(RecentlyFoundPrompt::class.java, emptySet(), "recentlyFoundPrompt")

    val nullableBalanceOnHandPromptAdapter: JsonAdapter<BalanceOnHandPrompt?> =
        moshi.adapter(BalanceOnHandPrompt::class.java, emptySet(), "balanceOnHandPrompt")

    override fun fromJson(reader: JsonReader): UnfoundPrompt? {
        var recentlyFoundPrompt: RecentlyFoundPrompt? = null
        var balanceOnHandPrompt: BalanceOnHandPrompt? = null

        var missingProperty: Set<String> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    recentlyFoundPrompt = nullableRecentlyFoundPromptAdapter.fromJson(reader)
                }

                1 -> {
                    balanceOnHandPrompt = nullableBalanceOnHandPromptAdapter.fromJson(reader)
                }

                -1 -> {
                    // Skipping both the name and its value leaves the reader on the next key when
                    // a field is not listed in options.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString(separator = "\n"))
        }
        return UnfoundPrompt(recentlyFoundPrompt, balanceOnHandPrompt)
    }

    /**
     * Both keys are named in fixed order, and each value, even null, goes to its adapter; a null
     * prompt itself throws instead of being written.
     */
    override fun toJson(writer: JsonWriter, prompt: UnfoundPrompt?) {
        if (prompt == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recentlyFoundPrompt")
        nullableRecentlyFoundPromptAdapter.toJson(writer, prompt.recentlyFoundPrompt)

        writer.name("balanceOnHandPrompt")
        nullableBalanceOnHandPromptAdapter.toJson(writer, prompt.balanceOnHandPrompt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"UnfoundPrompt"})"
}
