/*
 * Reads and writes an ISRawChat as a JSON object. The "chat_logs" array becomes the required
 * message list and the "customer" object becomes the optional customer. Reading walks the object's
 * names once and hands each known value to one of two delegate adapters obtained from the Moshi
 * instance at construction. Any other name is skipped together with its value. Problems with the
 * message list are gathered into a set and thrown as one JsonDataException, but only after the
 * whole object has been consumed.
 */
package com.instacart.shopper.data.communication

import com.instacart.shopper.data.delivery.ISUser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class ISRawChatJsonAdapter(moshi: Moshi) : JsonAdapter<ISRawChat?>() {
    /**
     * selectName returns 0 for "chat_logs" and 1 for "customer", and the when branches in fromJson
     * switch on those numbers, so this order and those branches must change together.
     */
    val options: JsonReader.Options = JsonReader.Options.of("chat_logs", "customer")

    val listOfNullableEAdapter: JsonAdapter<List<ISRawChatMessage>> =
        moshi.adapter<List<*>>(
            Types.newParameterizedType(List::class.java, ISRawChatMessage::class.java),
            emptySet<Annotation>(),
            "messages"
        ) as JsonAdapter<List<ISRawChatMessage>>

    val nullableISUserAdapter: JsonAdapter<ISUser?> = moshi.adapter(
        ISUser::class.java,
        emptySet<Annotation>(),
        "customer"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ISRawChat? {
        var messages: List<ISRawChatMessage>? = null
        // set once an explicit null was reported, so it is not also reported as missing
        var messagesWasNull = false
        var customer: ISUser? = null
        var errorKeys = setOf<String>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = listOfNullableEAdapter.fromJson(reader)
                    if (result == null) {
                        // A JSON null is recorded rather than thrown at once, so the reader still
                        // consumes the rest of the object before the error is raised.
                        errorKeys = errorKeys +
                            Util.unexpectedNull("messages", "chat_logs", reader).message.orEmpty()
                        messagesWasNull = true
                    } else {
                        messages = result
                    }
                }
                // customer may be null or absent; either way it stays null and no error is
                // recorded.
                1 -> customer = nullableISUserAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"customer":{}} with no chat_logs leaves messages null and the flag false, so a
        // missing-property error is added, while {"chat_logs":null} set the flag and is reported
        // only once.
        if (messages == null && !messagesWasNull) {
            errorKeys = errorKeys +
                Util.missingProperty("messages", "chat_logs", reader).message.orEmpty()
        }

        if (errorKeys.isNotEmpty()) {
            throw JsonDataException(errorKeys.joinToString("\n"))
        }

        // The !! cannot fail here, because an empty error set means a non-null list was read.
        return ISRawChat(messages!!, customer)
    }

    override fun toJson(writer: JsonWriter, value: ISRawChat?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written; a null customer is handed to its delegate rather than
        // omitted.
        writer.beginObject()
        writer.name("chat_logs")
        listOfNullableEAdapter.toJson(writer, value.messages)
        writer.name("customer")
        nullableISUserAdapter.toJson(writer, value.customer)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ISRawChat)"
    }

}
