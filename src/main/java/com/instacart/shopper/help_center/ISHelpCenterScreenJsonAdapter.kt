/*
 * Converts ISHelpCenterScreen to and from JSON through Moshi, delegating each property to an
 * adapter obtained from the Moshi instance. fromJson reads the object in one pass and skips
 * unknown keys. A null for content, categories, popular_search_terms or show_support_icon is
 * recorded as an error, and all errors are thrown together. Keys that never appear are not errors:
 * a bit mask records which keys were seen, and each absent property takes the default the data
 * class declares. message and support accept null. toJson writes all six keys in a fixed order.
 */
package com.instacart.shopper.help_center

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ISHelpCenterScreenJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ISHelpCenterScreen>() {
    /**
     * The position of each name here is the index selectName returns, and the when branches below
     * depend on that order.
     */
    val options: JsonReader.Options = JsonReader.Options.of("content", "message", "categories", "popular_search_terms", "support", "show_support_icon")
    val helpCenterContentAdapter: JsonAdapter<HelpCenterContent> = moshi.adapter<HelpCenterContent>(HelpCenterContent::class.java, emptySet(), "content")
    val nullableHelpCenterMessageAdapter: JsonAdapter<HelpCenterMessage?> = moshi.adapter<HelpCenterMessage?>(HelpCenterMessage::class.java, emptySet(), "message")
    val listOfNullableEAdapter: JsonAdapter<List<ISHelpCenterCategory>> = moshi.adapter<List<ISHelpCenterCategory>>(
        Types.newParameterizedType(List::class.java, ISHelpCenterCategory::class.java), emptySet(), "categories")
    /**
     * Unlike the categories adapter, this one reads a list of plain strings for
     * popular_search_terms.
     */
    val listOfNullableEAdapter1: JsonAdapter<List<String>> = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "popularSearchTerms")
    val nullableHelpCenterSupportAdapter: JsonAdapter<HelpCenterSupport?> = moshi.adapter<HelpCenterSupport?>(HelpCenterSupport::class.java, emptySet(), "support")
    /**
     * Obtained for the primitive boolean type, matching the non-null Boolean property.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "showSupportIcon")

    override fun fromJson(reader: JsonReader): ISHelpCenterScreen {
        // Problems are collected and reported together once the object has been read
        var errors: Set<String?> = emptySet()
        var content: HelpCenterContent? = null
        var message: HelpCenterMessage? = null
        var categories: List<ISHelpCenterCategory>? = null
        var popularSearchTerms: List<String>? = null
        var support: HelpCenterSupport? = null
        // Starts at the data class default; a value read from the JSON overwrites it.
        var showSupportIcon = false
        // Cleared bits mark properties that were present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Each branch below clears the mask bit for its property: content 1, message 2,
            // categories 4, popular_search_terms 8, support 16, show_support_icon 32.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = helpCenterContentAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("content", "content", reader).message
                    } else {
                        content = value
                    }
                    mask = mask and -2
                }
                1 -> {
                    // A null message is stored as is, since the property is nullable, so no error
                    // is recorded.
                    message = nullableHelpCenterMessageAdapter.fromJson(reader)

                    mask = mask and -3
                }
                2 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("categories", "categories", reader).message
                    } else {
                        categories = value
                    }
                    mask = mask and -5
                }
                3 -> {
                    val value = listOfNullableEAdapter1.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull(
                            "popularSearchTerms",
                            "popular_search_terms",
                            reader
                        ).message
                    } else {
                        popularSearchTerms = value
                    }
                    mask = mask and -9
                }
                4 -> {
                    // As with message, a null support value is accepted without an error.
                    support = nullableHelpCenterSupportAdapter.fromJson(reader)
                    mask = mask and -17
                }
                5 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("showSupportIcon", "show_support_icon", reader).message
                    } else {
                        showSupportIcon = value
                    }
                    mask = mask and -33
                }
            }
        }
        reader.endObject()

        // Thrown before any defaults are chosen, so a present but null required value never
        // reaches the non-null assertions below.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // -64 is -1 with all six low bits cleared, meaning every key appeared, so the parsed
        // values are used directly.
        return if (mask == -64) {
            ISHelpCenterScreen(content!!, message, categories!!, popularSearchTerms!!, support, showSupportIcon)
        } else {
            // A set bit means the key never appeared. For JSON holding only categories, the mask
            // is -1 and -5, which is -5. Every property except categories then takes its default:
            // HelpCenterContent(), null message, empty search terms, null support and false.
            val contentBit = mask and 1
            // content!! holds here because a cleared bit means content appeared, and a null
            // content would have thrown at the errors check.
            val contentOrDefault = if (contentBit != 0) HelpCenterContent() else content!!

            val messageOrDefault: HelpCenterMessage?
            if ((mask and 2) != 0) {
                messageOrDefault = null
            } else {
                messageOrDefault = message
            }

            val categoriesBit = mask and 4
            val categoriesOrDefault: List<ISHelpCenterCategory>
            if (categoriesBit != 0) {
                categoriesOrDefault = emptyList()
            } else {
                categoriesOrDefault = categories!!
            }

            val popularSearchTermsBit = mask and 8
            val popularSearchTermsOrDefault: List<String>
            if (popularSearchTermsBit != 0) {
                popularSearchTermsOrDefault = emptyList()
            } else {
                popularSearchTermsOrDefault = popularSearchTerms!!
            }

            val supportOrDefault: HelpCenterSupport?
            if ((mask and 16) != 0) {
                supportOrDefault = null
            } else {
                supportOrDefault = support
            }

            val showSupportIconOrDefault: Boolean
            if ((mask and 32) != 0) {
                showSupportIconOrDefault = false
            } else {
                showSupportIconOrDefault = showSupportIcon
            }

            ISHelpCenterScreen(contentOrDefault, messageOrDefault, categoriesOrDefault, popularSearchTermsOrDefault, supportOrDefault, showSupportIconOrDefault)
        }
    }

    /**
     * Rejects a null screen; callers that need null handling wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ISHelpCenterScreen?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("content")
            helpCenterContentAdapter.toJson(writer, value.content)
            writer.name("message")
            nullableHelpCenterMessageAdapter.toJson(writer, value.message)
            writer.name("categories")
            listOfNullableEAdapter.toJson(writer, value.categories)
            writer.name("popular_search_terms")
            listOfNullableEAdapter1.toJson(writer, value.popularSearchTerms)
            writer.name("support")
            nullableHelpCenterSupportAdapter.toJson(writer, value.support)
            writer.name("show_support_icon")
            booleanAdapter.toJson(writer, value.showSupportIcon)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ISHelpCenterScreen)"
    }
}
