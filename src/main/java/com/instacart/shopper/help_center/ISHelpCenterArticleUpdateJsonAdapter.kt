/*
 * Converts ISHelpCenterArticleUpdate to and from JSON through Moshi. fromJson reads the object in
 * one pass. It matches each key against options, hands the vote value to the vote adapter obtained
 * from the Moshi instance, and skips any other key. Only after the object closes does it throw one
 * JsonDataException joining every recorded problem. toJson writes the single "vote" key.
 */
package com.instacart.shopper.help_center

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ISHelpCenterArticleUpdateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ISHelpCenterArticleUpdate>() {
    val options: JsonReader.Options = JsonReader.Options.of("vote")
    val iSHelpArticleVoteAdapter: JsonAdapter<ISHelpArticleVote> =
        moshi.adapter<ISHelpArticleVote>(ISHelpArticleVote::class.java, emptySet(), "vote")

    override fun fromJson(reader: JsonReader): ISHelpCenterArticleUpdate {
        // Problems are collected and reported together once the object has been read
        var errors: Set<String?> = emptySet()
        var vote: ISHelpArticleVote? = null
        // Set once a null "vote" has been reported, so it is not reported as missing too
        var voteWasNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options (only 0, for "vote") or -1 for any other
            // key, whose name and value are then skipped so extra fields are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = iSHelpArticleVoteAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("vote", "vote", reader).message
                        voteWasNull = true
                    } else {
                        vote = value
                    }
                }
            }
        }
        reader.endObject()

        // A vote that never appeared is reported as missing; if it appeared only as null, that
        // error was already recorded above, so it is not added twice.
        if (!voteWasNull && vote == null) {
            errors = errors + Util.missingProperty("vote", "vote", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // By here vote is set, because a null or absent vote would have left an error and thrown
        // above.
        return ISHelpCenterArticleUpdate(vote!!)
    }

    override fun toJson(writer: JsonWriter, value: ISHelpCenterArticleUpdate?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("vote")
            iSHelpArticleVoteAdapter.toJson(writer, value.vote)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ISHelpCenterArticleUpdate)"
    }
}
