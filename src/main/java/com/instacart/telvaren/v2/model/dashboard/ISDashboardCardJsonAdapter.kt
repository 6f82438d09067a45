/*
 * Reads and writes ISDashboardCard as a JSON object with snake_case keys, handing each property's
 * value to a Moshi adapter that is obtained once at construction. fromJson matches each key to its
 * position in options, keeps the value in a local variable and clears that property's bit in an
 * int mask. The mask then decides whether to call the card constructor directly or to call the
 * defaults constructor found by reflection, a lookup that is cached in constructorRef. The type
 * property is outside the mask and is set on the finished card only when its key appeared. toJson
 * writes every key, including type, in one fixed order.
 */
package com.instacart.telvaren.v2.model.dashboard

import com.instacart.shopper.data.dashboard.ISDashboardCardData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON Serializer/Deserializer to translate between json payload and Kotlin object
 */
class ISDashboardCardJsonAdapter(moshi: Moshi) : JsonAdapter<ISDashboardCard>() {
    /**
     * The position of each name is the index that selectName returns in fromJson, so the when
     * branches and the mask bits depend on this order. Index i, up to 24, maps to bit 1 shl i, and
     * index 25 (type) has no bit. Adding or reordering a name means renumbering both the branches
     * and the bits.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
            "identifier",
            "icon_url",
            "icon_fa",
            "icon_key",
            "title",
            "title_color",
            "title_template",
            "card_name",
            "detail_text",
            "detail_color",
            "detail_style",
            "image_type",
            "background_image_key",
            "background_color",
            "buttons",
            "button_text",
            "data",
            "url",
            "confirm",
            "optional",
            "endpoint",
            "endpoint_server",
            "endpoint_method",
            "dismissable_id",
            "dismissable_params",
            "type")

    /**
     * One String adapter serves every string property in both directions. The last argument is the
     * field name Moshi reports if no adapter can be found, and here it is just the first string
     * property.
     */
    val nullableStringAdapter = moshi.adapter<String?>(String::class.java, kotlin.collections.emptySet(),
            "identifier")

    /**
     * Buttons are read as an array, matching the card's Array<CardButton>.
     */
    val nullableArrayOfNullableTAdapter = moshi.adapter<Array<CardButton>?>(
            Util.GenericArrayTypeImpl(CardButton::class.java), kotlin.collections.emptySet(), "buttons")

    /**
     * The nested data object goes to whatever adapter this Moshi instance has for
     * ISDashboardCardData.
     */
    val nullableISDashboardCardDataAdapter = moshi.adapter<ISDashboardCardData?>(ISDashboardCardData::class.java, kotlin.collections.emptySet(),
            "data")

    /**
     * Values for the endpoint_server key come from the adapter Moshi resolves for EndpointServer.
     */
    val nullableEndpointServerAdapter = moshi.adapter<EndpointServer?>(EndpointServer::class.java, kotlin.collections.emptySet(),
            "endpointServer")

    /**
     * The dismissable parameter values stay untyped, so their shape is whatever the JSON holds.
     */
    val nullableMapOfNullableKNullableVAdapter = moshi.adapter<Map<String, Any>?>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), kotlin.collections.emptySet(),
            "dismissableParams")

    /**
     * Used for the type key, which fromJson handles outside the mask and toJson writes last.
     */
    val nullableCardTypeAdapter = moshi.adapter<CardType?>(CardType::class.java, kotlin.collections.emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<ISDashboardCard>? = null

    /**
     * Builds a card from one JSON object. Keys may come in any order, a repeated key overwrites
     * the earlier value, and unknown keys are skipped. An explicit JSON null still clears the
     * property's bit, so that property gets null instead of its constructor default.
     */
    override fun fromJson(reader: JsonReader): ISDashboardCard {
        var identifier: String? = null
        var iconUrl: String? = null
        var iconFa: String? = null
        var iconKey: String? = null
        var title: String? = null
        var titleColor: String? = null
        var titleTemplate: String? = null
        var cardName: String? = null
        var detailText: String? = null
        var detailColor: String? = null
        var detailStyle: String? = null
        var imageType: String? = null
        var backgroundImageKey: String? = null
        var backgroundColor: String? = null
        var buttons: Array<CardButton>? = null
        var buttonText: String? = null
        var data: ISDashboardCardData? = null
        var url: String? = null
        var confirm: String? = null
        var optional: String? = null
        var endpoint: String? = null
        var endpointServer: EndpointServer? = null
        var endpointMethod: String? = null
        var dismissableId: String? = null
        var dismissableParams: Map<String, Any>? = null
        var type: CardType? = null
        // Records whether the type key was present at all, because type is set after construction
        // and must otherwise keep the value the constructor gave it.
        var hasType = false
        // Starts with all 32 bits set, and a set bit among the low 25 means that property was not
        // read and should take its default. For example, a payload holding only title and url
        // clears bits 4 and 17, which leaves 0xFFFDFFEF.
        var mask0 = 0.inv()
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not one of
            // them.
            when (reader.selectName(options)) {
                0 -> {
                    // Each branch reads its value and clears the bit whose position equals the
                    // branch index, here bit 0.
                    identifier = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    iconUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    iconFa = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    iconKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    titleColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    titleTemplate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    cardName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    detailText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    detailColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    detailStyle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    imageType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    backgroundImageKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    backgroundColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    buttons = nullableArrayOfNullableTAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    buttonText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    data = nullableISDashboardCardDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    confirm = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    optional = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    endpoint = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    endpointServer = nullableEndpointServerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    endpointMethod = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    dismissableId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    dismissableParams = nullableMapOfNullableKNullableVAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    // Not tracked in mask0, because type is not a constructor argument here, so
                    // its presence is recorded in hasType instead.
                    type = nullableCardTypeAdapter.fromJson(reader)
                    hasType = true
                }
                -1 -> {
                    // Both the name and its value must be consumed so the reader is positioned at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader is left just past this object for any
        // enclosing array or object being read.
        reader.endObject()
        // 0xfe000000 is the mask once all 25 low bits are cleared and the upper 7 are still set,
        // which means every constructor property was present. Only then is the ordinary
        // constructor called with every value.
        val localResult = if (mask0 == 0xfe000000.toInt()) {
            ISDashboardCard(
                    identifier,
                    iconUrl,
                    iconFa,
                    iconKey,
                    title,
                    titleColor,
                    titleTemplate,
                    cardName,
                    detailText,
                    detailColor,
                    detailStyle,
                    imageType,
                    backgroundImageKey,
                    backgroundColor,
                    buttons,
                    buttonText,
                    data,
                    url,
                    confirm,
                    optional,
                    endpoint,
                    endpointServer,
                    endpointMethod,
                    dismissableId,
                    dismissableParams
            )
        } else {
            // Properties absent from the payload take the constructor defaults via the synthetic defaults constructor
            val localConstructor = constructorRef ?: ISDashboardCard::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Array<CardButton?>::class.java,
                    String::class.java,
                    ISDashboardCardData::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    EndpointServer::class.java,
                    String::class.java,
                    String::class.java,
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Passes the read values in parameter order, then mask0 so the constructor substitutes
            // defaults wherever a bit is still set, then null for the marker parameter. In the
            // title-and-url example, mask0 of 0xFFFDFFEF keeps those two values and gives the
            // other 23 constructor properties their defaults.
            localConstructor.newInstance(
                    identifier,
                    iconUrl,
                    iconFa,
                    iconKey,
                    title,
                    titleColor,
                    titleTemplate,
                    cardName,
                    detailText,
                    detailColor,
                    detailStyle,
                    imageType,
                    backgroundImageKey,
                    backgroundColor,
                    buttons,
                    buttonText,
                    data,
                    url,
                    confirm,
                    optional,
                    endpoint,
                    endpointServer,
                    endpointMethod,
                    dismissableId,
                    dismissableParams,
                    mask0,
                    null
            )
        }
        // Runs after either construction path. When the key was present, even with a null value,
        // type is overwritten; otherwise the card keeps what the constructor gave it.
        if (hasType) localResult.type = type
        return localResult
    }

    /**
     * Writes all 26 keys in a fixed order, whichever keys were present when the card was read,
     * each through the same adapter fromJson uses. A null card is rejected with
     * KotlinNullPointerException instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ISDashboardCard?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        nullableStringAdapter.toJson(writer, value.identifier)
        writer.name("icon_url")
        nullableStringAdapter.toJson(writer, value.iconUrl)
        writer.name("icon_fa")
        nullableStringAdapter.toJson(writer, value.iconFa)
        writer.name("icon_key")
        nullableStringAdapter.toJson(writer, value.iconKey)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("title_color")
        nullableStringAdapter.toJson(writer, value.titleColor)
        writer.name("title_template")
        nullableStringAdapter.toJson(writer, value.titleTemplate)
        writer.name("card_name")
        nullableStringAdapter.toJson(writer, value.cardName)
        writer.name("detail_text")
        nullableStringAdapter.toJson(writer, value.detailText)
        writer.name("detail_color")
        nullableStringAdapter.toJson(writer, value.detailColor)
        writer.name("detail_style")
        nullableStringAdapter.toJson(writer, value.detailStyle)
        writer.name("image_type")
        nullableStringAdapter.toJson(writer, value.imageType)
        writer.name("background_image_key")
        nullableStringAdapter.toJson(writer, value.backgroundImageKey)
        writer.name("background_color")
        nullableStringAdapter.toJson(writer, value.backgroundColor)
        writer.name("buttons")
        nullableArrayOfNullableTAdapter.toJson(writer, value.buttons)
        writer.name("button_text")
        nullableStringAdapter.toJson(writer, value.buttonText)
        writer.name("data")
        nullableISDashboardCardDataAdapter.toJson(writer, value.data)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("confirm")
        nullableStringAdapter.toJson(writer, value.confirm)
        writer.name("optional")
        nullableStringAdapter.toJson(writer, value.optional)
        writer.name("endpoint")
        nullableStringAdapter.toJson(writer, value.endpoint)
        writer.name("endpoint_server")
        nullableEndpointServerAdapter.toJson(writer, value.endpointServer)
        writer.name("endpoint_method")
        nullableStringAdapter.toJson(writer, value.endpointMethod)
        writer.name("dismissable_id")
        nullableStringAdapter.toJson(writer, value.dismissableId)
        writer.name("dismissable_params")
        nullableMapOfNullableKNullableVAdapter.toJson(writer, value.dismissableParams)
        writer.name("type")
        nullableCardTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * Text shown when this adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ISDashboardCard)"
    }
}
