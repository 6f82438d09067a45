/*
 * Converts ISCard to and from a JSON object, passing each property to a sub-adapter that Moshi
 * supplies once at construction. fromJson matches each key against a fixed name table and records
 * which properties appeared in a bit mask. It gathers null-value errors for non-null properties
 * and throws them together. Only then does it build the card, filling absent properties with their
 * defaults. toJson writes the eight keys in a fixed order and never touches virtualCardState, so a
 * round trip resets that state to NOT_PROVISIONED.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ISCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ISCard>() {
    /**
     * selectName returns the position in this list, and fromJson's cases 0 to 7 depend on that
     * order, so reordering names means renumbering those cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "active", "last_four", "name_on_card", "status", "token_reference_ids", "card_error",
        "additional_information")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isActive")

    /**
     * Shared by lastFour and cardholderName, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "lastFour")

    private val nullableStatusAdapter: JsonAdapter<Status?> = moshi.adapter(Status::class.java,
        emptySet(), "status")

    /**
     * Elements are typed as boxed String, so the list is built with the object type.
     */
    private val nullableListOfNullableEAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.javaObjectType),
            emptySet(), "tokenReferenceIds")

    private val nullableCardErrorAdapter: JsonAdapter<CardError?> =
        moshi.adapter(CardError::class.java, emptySet(), "cardError")

    private val nullableAdditionalInformationAdapter: JsonAdapter<AdditionalInformation?> =
        moshi.adapter(AdditionalInformation::class.java, emptySet(), "additionalInformation")

    override fun toString(): String = "GeneratedJsonAdapter(ISCard)"

    /**
     * If a key appears twice, the later value overwrites the earlier one, but a null message
     * already recorded for it still causes the throw.
     */
    override fun fromJson(reader: JsonReader): ISCard {
        // Messages for non-null properties that were read as null; thrown together after parsing.
        var localMissingProperties: Set<String?> = emptySet()
        var id_: Long? = null
        var isActive: Boolean? = null
        var lastFour: String? = null
        var cardholderName: String? = null
        var status: Status? = null
        var tokenReferenceIds: List<String>? = null
        var cardError: CardError? = null
        var additionalInformation: AdditionalInformation? = null
        // A set bit means the property was absent and takes its default value.
        var localBitCache: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the options table are dropped together with their values, so
                    // extra server fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val value = longAdapter.fromJson(reader)
                    // A JSON null for a non-null property is only recorded here, so parsing
                    // continues and all such errors can be reported at once.
                    if (value == null) {
                        localMissingProperties = localMissingProperties +
                            Util.unexpectedNull("id", "id", reader).message
                    } else {
                        id_ = value
                    }
                    // For example, input containing only "id":5 turns the mask from all ones into
                    // ...11110, so id takes 5 and isActive, whose bit 2 is still set, falls back
                    // to false.
                    localBitCache = localBitCache and 1.inv()
                }

                1 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        localMissingProperties = localMissingProperties +
                            Util.unexpectedNull("isActive", "active", reader).message
                    } else {
                        isActive = value
                    }
                    localBitCache = localBitCache and 2.inv()
                }

                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        localMissingProperties = localMissingProperties +
                            Util.unexpectedNull("lastFour", "last_four", reader).message
                    } else {
                        lastFour = value
                    }
                    localBitCache = localBitCache and 8.inv()
                }

                3 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        localMissingProperties = localMissingProperties +
                            Util.unexpectedNull("cardholderName", "name_on_card", reader).message
                    } else {
                        cardholderName = value
                    }
                    localBitCache = localBitCache and 16.inv()
                }

                4 -> {
                    // For nullable properties an explicit null and an absent key both end as null,
                    // so clearing the bit does not change the result.
                    status = nullableStatusAdapter.fromJson(reader)
                    localBitCache = localBitCache and 32.inv()
                }

                5 -> {
                    tokenReferenceIds = nullableListOfNullableEAdapter.fromJson(reader)
                    localBitCache = localBitCache and 64.inv()
                }

                6 -> {
                    cardError = nullableCardErrorAdapter.fromJson(reader)
                    localBitCache = localBitCache and 128.inv()
                }

                7 -> {
                    additionalInformation = nullableAdditionalInformationAdapter.fromJson(reader)
                    localBitCache = localBitCache and 256.inv()
                }
            }
        }
        reader.endObject()

        // The throw comes after endObject, so the whole object has already been consumed before
        // the error reaches the caller.
        if (localMissingProperties.isNotEmpty()) {
            throw JsonDataException(localMissingProperties.joinToString("\n"))
        }
        return ISCard(
            id = if (localBitCache and 1 != 0) {
                -1L
            } else {
                // Cannot fail here: a cleared bit means a value was either assigned or a null
                // message was recorded, and any recorded message has already thrown above.
                id_!!
            },
            isActive = if (localBitCache and 2 != 0) {
                false
            } else {
                isActive!!
            },
            virtualCardState = ISCard.VirtualCardState.NOT_PROVISIONED,
            lastFour = if (localBitCache and 8 != 0) {
                ""
            } else {
                lastFour!!
            },
            cardholderName = if (localBitCache and 16 != 0) {
                ""
            } else {
                cardholderName!!
            },
            status = status,
            tokenReferenceIds = tokenReferenceIds,
            cardError = cardError,
            additionalInformation = additionalInformation,
        )
    }

    override fun toJson(writer: JsonWriter, value: ISCard?) {
        // A null card cannot be written directly; a caller must wrap this adapter with nullSafe to
        // allow it.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Absent keys are not checked for; every property is written from the card as it stands,
        // so defaults such as -1 and "" appear in the output.
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("active")
        booleanAdapter.toJson(writer, value.isActive)
        writer.name("last_four")
        stringAdapter.toJson(writer, value.lastFour)
        writer.name("name_on_card")
        stringAdapter.toJson(writer, value.cardholderName)
        writer.name("status")
        nullableStatusAdapter.toJson(writer, value.status)
        writer.name("token_reference_ids")
        nullableListOfNullableEAdapter.toJson(writer, value.tokenReferenceIds)
        writer.name("card_error")
        nullableCardErrorAdapter.toJson(writer, value.cardError)
        writer.name("additional_information")
        nullableAdditionalInformationAdapter.toJson(writer, value.additionalInformation)
        writer.endObject()
    }
}
