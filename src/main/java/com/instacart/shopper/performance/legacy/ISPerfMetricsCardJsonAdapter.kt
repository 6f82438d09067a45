/*
 * Moshi adapter for ISPerfMetricsCard that hands each property to a child adapter, resolved once
 * from the Moshi instance when the adapter is built. fromJson walks the object, matches each key
 * by its index in a fixed option list, keeps values in locals and clears one mask bit per key
 * seen. It then builds the card through its constructor, so the card's init rule on action and URL
 * also applies to decoded data. toJson writes all thirteen keys in one fixed order, and the
 * adapter keeps no state between calls beyond its child adapters.
 */
package com.instacart.shopper.performance.legacy

import com.instacart.shopper.performance.model.ISReliabilityInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ISPerfMetricsCardJsonAdapter(moshi: Moshi) : JsonAdapter<ISPerfMetricsCard>()
{
    /**
     * A key's position in this list is the index that selectName returns, and the when branches in
     * fromJson depend on it. Inserting or reordering a key here shifts every later branch onto the
     * wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "size", "type",
        "detail_text", "image_type", "image_url", "rows", "url", "subtitle", "title",
        "leaderboard", "order_issues", "reliability_info")
    /**
     * Shared by all eight string properties of the card.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "actionName")
    private val nullableCardTypeAdapter: JsonAdapter<ISPerfMetricsCard.CardType> =
            moshi.adapter(ISPerfMetricsCard.CardType::class.java, emptySet(), "cardType")
    /**
     * Types.newParameterizedType describes List<ISPerfLineItem>, so Moshi resolves a list adapter
     * that decodes each element as ISPerfLineItem. The order-issues adapter below is built the
     * same way.
     */
    private val nullableListOfLineItemAdapter: JsonAdapter<List<ISPerfLineItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ISPerfLineItem::class.java),
                    emptySet(), "lineItems")
    private val nullableISPerfLeaderboardAdapter: JsonAdapter<ISPerfLeaderboard> =
            moshi.adapter(ISPerfLeaderboard::class.java, emptySet(), "leaderboard")
    private val nullableListOfOrderIssueAdapter: JsonAdapter<List<ISPerfOrderIssue>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ISPerfOrderIssue::class.java),
                    emptySet(), "orderIssues")
    private val nullableISReliabilityInfoAdapter: JsonAdapter<ISReliabilityInfo> =
            moshi.adapter(ISReliabilityInfo::class.java, emptySet(), "reliabilityInfo")

    override fun fromJson(reader: JsonReader): ISPerfMetricsCard? {
        val errors = emptySet<String>()
        var actionName: String? = null
        var cardSize: String? = null
        var cardType: ISPerfMetricsCard.CardType? = null
        var detailText: String? = null
        var imageType: String? = null
        var imageUrl: String? = null
        var lineItems: List<ISPerfLineItem>? = null
        var routingUrl: String? = null
        var subtitle: String? = null
        var title: String? = null
        var leaderboard: ISPerfLeaderboard? = null
        var orderIssues: List<ISPerfOrderIssue>? = null
        var reliabilityInfo: ISReliabilityInfo? = null

        // The mask starts with every bit set, and each recognized key clears its own bit, so a bit
        // still set after the loop means that key was absent. Only bits 0x40 (rows) and 0x800
        // (order_issues) are read. For input {"rows": null}, the rows bit is cleared and lineItems
        // stays null, while the untouched 0x800 bit turns orderIssues into an empty list.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the option index for a known key. For an unknown key it returns -1 and
            // leaves the name unread, which the last branch then consumes.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here yields null rather than an error, and a repeated key
                    // overwrites the earlier value.
                    actionName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    cardSize = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    cardType = nullableCardTypeAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    detailText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    imageType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    lineItems = nullableListOfLineItemAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    routingUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    leaderboard = nullableISPerfLeaderboardAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    orderIssues = nullableListOfOrderIssueAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    reliabilityInfo = nullableISReliabilityInfoAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the entire value, including nested arrays or objects, so
                    // the reader is positioned on the next name.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is left just past this object for the caller.
        reader.endObject()

        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Fields absent from the JSON fall back to the constructor defaults.
        return ISPerfMetricsCard(
                actionName = actionName,
                cardSize = cardSize,
                cardType = cardType,
                detailText = detailText,
                imageType = imageType,
                imageUrl = imageUrl,
                lineItems = if (mask.toInt() and 0x40 != 0) emptyList() else lineItems,
                routingUrl = routingUrl,
                subtitle = subtitle,
                title = title,
                leaderboard = leaderboard,
                orderIssues = if (mask.toInt() and 0x800 != 0) emptyList() else orderIssues,
                reliabilityInfo = reliabilityInfo
        )
    }

    override fun toJson(writer: JsonWriter, value: ISPerfMetricsCard?) {
        // Null cards are rejected here rather than written as JSON null; wrapping with nullSafe()
        // handles that case before this method is reached.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Every key is written even when its value is null, and whether a null pair actually
        // appears depends on the writer's serializeNulls setting. Keys follow the same order as
        // the option list.
        writer.name("action")
        nullableStringAdapter.toJson(writer, value.actionName)
        writer.name("size")
        nullableStringAdapter.toJson(writer, value.cardSize)
        writer.name("type")
        nullableCardTypeAdapter.toJson(writer, value.cardType)
        writer.name("detail_text")
        nullableStringAdapter.toJson(writer, value.detailText)
        writer.name("image_type")
        nullableStringAdapter.toJson(writer, value.imageType)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("rows")
        nullableListOfLineItemAdapter.toJson(writer, value.lineItems)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.routingUrl)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("leaderboard")
        nullableISPerfLeaderboardAdapter.toJson(writer, value.leaderboard)
        writer.name("order_issues")
        nullableListOfOrderIssueAdapter.toJson(writer, value.orderIssues)
        writer.name("reliability_info")
        nullableISReliabilityInfoAdapter.toJson(writer, value.reliabilityInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ISPerfMetricsCard)"
}
