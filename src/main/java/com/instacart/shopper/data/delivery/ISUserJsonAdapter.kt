/*
 * Converts between JSON objects and ISUser instances through Moshi, with one delegate adapter per
 * property. Six tables share a single index order: the JSON names in options, the delegate
 * adapters, the placeholder args in fromJson, NAMES, JSON_NAMES and the parameter list of the
 * reflected constructor. toJson repeats that order with literal indices, so adding, removing or
 * reordering a property means editing all of these together. Reading fills args and clears one
 * mask bit per name seen, then hands both to the Kotlin defaults constructor, which uses the
 * property default wherever a bit is still set. Writing emits all 30 properties in the same order.
 */
package com.instacart.shopper.data.delivery

import com.instacart.shopper.moshi.adapter.FalseIfNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * The JSON adapter that Moshi's code generation makes for [ISUser] (generateAdapter = true):
 * the JSON names, qualifiers and nullability of its constructor properties; a property absent
 * from the JSON takes its Kotlin default through the defaults constructor.
 */
class ISUserJsonAdapter(moshi: Moshi) : JsonAdapter<ISUser>() {
    /**
     * selectName returns a name's position in this list, and that position is the index into
     * adapters, args, NAMES and JSON_NAMES. The strings must equal the JSON keys exactly, and
     * toJson writes the same literals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "first_name", "last_name", "description", "avatar_url", "birthday", "zip_code", "zone_id", "active_zone_id", "is_active", "is_developer", "is_guest", "is_vip", "role_mask", "communication_locale", "gender", "locale", "phone", "email", "is_receive_emails", "is_no_sms", "can_send_sms", "can_send_push", "order_call_enabled", "segment_number", "unique_id", "workflow_state", "limited_customer_engagement", "is_translation_enabled"
    )

    /** One adapter per property, in the order of [options]. */
    private val adapters: Array<JsonAdapter<Any?>> = arrayOf(
        adapter(moshi, Long::class.javaPrimitiveType!!, emptySet(), "id"),
        adapter(moshi, String::class.java, emptySet(), "namePII"),
        adapter(moshi, String::class.java, emptySet(), "firstName"),
        adapter(moshi, String::class.java, emptySet(), "lastNamePII"),
        adapter(moshi, String::class.java, emptySet(), "description"),
        adapter(moshi, String::class.java, emptySet(), "avatarUrl"),
        adapter(moshi, Date::class.java, emptySet(), "birthday"),
        adapter(moshi, String::class.java, emptySet(), "zipCode"),
        adapter(moshi, Long::class.javaPrimitiveType!!, emptySet(), "zoneId"),
        adapter(moshi, Long::class.javaPrimitiveType!!, emptySet(), "activeZoneId"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "isActive"),
        adapter(moshi, String::class.java, emptySet(), "isDeveloper"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "isGuest"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "isVip"),
        adapter(moshi, Int::class.javaPrimitiveType!!, emptySet(), "rolesMask"),
        adapter(moshi, String::class.java, emptySet(), "communicationLocale"),
        adapter(moshi, String::class.java, emptySet(), "gender"),
        adapter(moshi, String::class.java, emptySet(), "locale"),
        adapter(moshi, String::class.java, emptySet(), "phone"),
        adapter(moshi, String::class.java, emptySet(), "email"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "isReceiveEmails"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "isNoSms"),
        adapter(moshi, Boolean::class.javaObjectType, emptySet(), "canSendSms"),
        adapter(moshi, Boolean::class.javaObjectType, emptySet(), "canSendPush"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, setOf(FalseIfNull()), "orderCallEnabled"),
        adapter(moshi, Int::class.javaPrimitiveType!!, emptySet(), "segmentNumber"),
        adapter(moshi, String::class.java, emptySet(), "uniqueId"),
        adapter(moshi, String::class.java, emptySet(), "workflowState"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, setOf(FalseIfNull()), "isLimitedCustomerEngagement"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "isTranslationEnabled"),
    )

    /**
     * Resolved once, on the first fromJson call, and then reused; toJson never needs it. Its 30
     * property types must follow the args order. They are followed by one Int mask, because 30
     * properties fit in 32 bits, and by the marker type that Kotlin's synthetic defaults
     * constructor takes. If a type or position here disagrees with ISUser's constructor,
     * getDeclaredConstructor throws NoSuchMethodException when the lazy value is first read.
     */
    private val defaultsConstructor by lazy {
        ISUser::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Date::class.java,
            String::class.java,
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
    }

    /**
     * Reads one JSON object. Names may arrive in any order, and a repeated name keeps only its
     * last value because each read overwrites args[index].
     */
    override fun fromJson(reader: JsonReader): ISUser {
        // A property keeps its placeholder and its set mask bit until the JSON names it.
        val args = arrayOf<Any?>(
            0L,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            0L,
            0L,
            false,
            null,
            false,
            false,
            0,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            false,
            0,
            null,
            null,
            false,
            false,
        )
        // Every bit starts set (-1), which the defaults constructor reads as "use the default".
        // The placeholders in args are still 0L, 0 or false for primitive parameters, because
        // reflective newInstance cannot unbox a null into a Long, Int or Boolean parameter, even
        // one whose default will be used.
        val masks = IntArray(1) { -1 }
        reader.beginObject()
        while (reader.hasNext()) {
            // Yields -1 for any name not among the 30 in options.
            val index = reader.selectName(options)
            if (index == -1) {
                // Unknown name, skip it.
                reader.skipName()
                // An unmatched name is left unread by selectName, which is why skipName comes
                // first. skipValue then discards the whole value, including any nested object or
                // array, so unknown keys do not fail parsing.
                reader.skipValue()
                continue
            }
            // The delegate for this index consumes exactly one JSON value.
            val value = adapters[index].fromJson(reader)
            // Example: "is_vip": null gives index 13, which is in NON_NULL, so reading stops with
            // a JsonDataException naming isVip, is_vip and the reader's path. "can_send_sms": null
            // gives index 22, which is not listed, so the null is stored.
            if (value == null && index in NON_NULL) {
                throw Util.unexpectedNull(NAMES[index], JSON_NAMES[index], reader)
            }
            args[index] = value
            // Example: index 28 gives masks[0] (28 / 32 = 0) and clears bit 28. A null that passes
            // the check above also clears its bit, so the constructor receives that null instead
            // of the property's default.
            masks[index / 32] = masks[index / 32] and (1 shl (index % 32)).inv()
        }
        reader.endObject()
        // The spread passes the 30 args, then the mask as a boxed Int, then null for the marker
        // parameter. No name is required here: a property the JSON never named keeps its set bit
        // and takes its Kotlin default, including id.
        return defaultsConstructor.newInstance(*args, *masks.toTypedArray(), null)
    }

    override fun toJson(writer: JsonWriter, value: ISUser?) {
        // Only a non-null root can be written; nullSafe() wraps this adapter to handle null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is followed by adapters[i] for the same index, in options order. An entry
        // removed from options must also be removed here.
        writer.beginObject()
        writer.name("id")
        adapters[0].toJson(writer, value.id)
        writer.name("name")
        adapters[1].toJson(writer, value.namePII)
        writer.name("first_name")
        adapters[2].toJson(writer, value.firstName)
        writer.name("last_name")
        adapters[3].toJson(writer, value.lastNamePII)
        writer.name("description")
        adapters[4].toJson(writer, value.description)
        writer.name("avatar_url")
        adapters[5].toJson(writer, value.avatarUrl)
        writer.name("birthday")
        adapters[6].toJson(writer, value.birthday)
        writer.name("zip_code")
        adapters[7].toJson(writer, value.zipCode)
        writer.name("zone_id")
        adapters[8].toJson(writer, value.zoneId)
        writer.name("active_zone_id")
        adapters[9].toJson(writer, value.activeZoneId)
        writer.name("is_active")
        adapters[10].toJson(writer, value.isActive)
        writer.name("is_developer")
        adapters[11].toJson(writer, value.isDeveloper)
        writer.name("is_guest")
        adapters[12].toJson(writer, value.isGuest)
        writer.name("is_vip")
        adapters[13].toJson(writer, value.isVip)
        writer.name("role_mask")
        adapters[14].toJson(writer, value.rolesMask)
        writer.name("communication_locale")
        adapters[15].toJson(writer, value.communicationLocale)
        writer.name("gender")
        adapters[16].toJson(writer, value.gender)
        writer.name("locale")
        adapters[17].toJson(writer, value.locale)
        writer.name("phone")
        adapters[18].toJson(writer, value.phone)
        writer.name("email")
        adapters[19].toJson(writer, value.email)
        writer.name("is_receive_emails")
        adapters[20].toJson(writer, value.isReceiveEmails)
        writer.name("is_no_sms")
        adapters[21].toJson(writer, value.isNoSms)
        writer.name("can_send_sms")
        adapters[22].toJson(writer, value.canSendSms)
        writer.name("can_send_push")
        adapters[23].toJson(writer, value.canSendPush)
        writer.name("order_call_enabled")
        adapters[24].toJson(writer, value.orderCallEnabled)
        writer.name("segment_number")
        adapters[25].toJson(writer, value.segmentNumber)
        writer.name("unique_id")
        adapters[26].toJson(writer, value.uniqueId)
        writer.name("workflow_state")
        adapters[27].toJson(writer, value.workflowState)
        writer.name("limited_customer_engagement")
        adapters[28].toJson(writer, value.isLimitedCustomerEngagement)
        writer.name("is_translation_enabled")
        adapters[29].toJson(writer, value.isTranslationEnabled)
        writer.endObject()
    }

    /**
     * Fixed label showing which model this adapter converts.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ISUser)"

    private companion object {
        /**
         * Kotlin property names in options order, used only to name the property in unexpectedNull
         * errors.
         */
        val NAMES = arrayOf("id", "namePII", "firstName", "lastNamePII", "description", "avatarUrl", "birthday", "zipCode", "zoneId", "activeZoneId", "isActive", "isDeveloper", "isGuest", "isVip", "rolesMask", "communicationLocale", "gender", "locale", "phone", "email", "isReceiveEmails", "isNoSms", "canSendSms", "canSendPush", "orderCallEnabled", "segmentNumber", "uniqueId", "workflowState", "isLimitedCustomerEngagement", "isTranslationEnabled")
        val JSON_NAMES = arrayOf("id", "name", "first_name", "last_name", "description", "avatar_url", "birthday", "zip_code", "zone_id", "active_zone_id", "is_active", "is_developer", "is_guest", "is_vip", "role_mask", "communication_locale", "gender", "locale", "phone", "email", "is_receive_emails", "is_no_sms", "can_send_sms", "can_send_push", "order_call_enabled", "segment_number", "unique_id", "workflow_state", "limited_customer_engagement", "is_translation_enabled")
        /**
         * Indices of the primitive Long, Boolean and Int properties, which reject a JSON null.
         * This includes 24 and 28, which also carry FalseIfNull. Boxed canSendSms (22) and
         * canSendPush (23) are absent, so they accept null.
         */
        val NON_NULL = setOf(0, 8, 9, 10, 12, 13, 14, 20, 21, 24, 25, 28, 29)

        /**
         * Typed as JsonAdapter<Any?> so that delegates of different types fit one array. The name
         * is passed to Moshi as the field name it reports in its errors.
         */
        @Suppress("UNCHECKED_CAST")
        fun adapter(moshi: Moshi, type: java.lang.reflect.Type, qualifiers: Set<Annotation>, name: String) =
            moshi.adapter<Any?>(type, qualifiers, name)
    }
}
