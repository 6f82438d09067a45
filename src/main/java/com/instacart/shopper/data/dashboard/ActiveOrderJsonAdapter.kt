/*
 * Converts ActiveOrder to and from JSON through Moshi, handing each field to a sub-adapter fetched
 * once when the adapter is built. fromJson accepts keys in any order by matching them against
 * options, gathers every null or missing-field problem into one set, and throws a single
 * JsonDataException listing them all. Otherwise it builds ActiveOrder, using a bit mask to tell
 * which of five optional keys were absent so that their defaults can be filled in. toJson writes
 * all nine keys in a fixed order.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ActiveOrderJsonAdapter(moshi: Moshi) : JsonAdapter<ActiveOrder>() {
    /**
     * The position of each name here is the number selectName returns in fromJson, so reordering
     * these names means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "card_type", "title", "description_1", "description_2", "progress_bar", "issue", "icon",
        "labels", "detail_view_type")
    private val activeOrderCardTypeAdapter: JsonAdapter<ActiveOrderCardType> =
        moshi.adapter(ActiveOrderCardType::class.java, emptySet(), "cardType")
    /**
     * Shared by title and description_1, both of which must be non-null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")
    /**
     * Shared by description_2, issue and icon, all of which may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "description2")
    private val nullableDashboardProgressBarAdapter: JsonAdapter<DashboardProgressBar?> =
        moshi.adapter(DashboardProgressBar::class.java, emptySet(), "progressBar")
    /**
     * Reads labels as a list of strings; a JSON null for the whole list is recorded as an error in
     * fromJson rather than turned into an empty list.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, String::class.java), emptySet(), "labels")
    private val detailViewTypeAdapter: JsonAdapter<DetailViewType> =
        moshi.adapter(DetailViewType::class.java, emptySet(), "detailViewType")

    override fun fromJson(reader: JsonReader): ActiveOrder {
        // Errors pile up instead of being thrown at the first problem, so one exception reports
        // every bad field.
        var errors: Set<String?> = emptySet()
        var cardType1: ActiveOrderCardType? = null
        var title1: String? = null
        var description11: String? = null
        var description21: String? = null
        var progressBar1: DashboardProgressBar? = null
        var issue1: String? = null
        var icon1: String? = null
        var labels1: List<String?>? = null
        var detailViewType1: DetailViewType? = null
        // A cleared bit marks a defaulted property that was present in the JSON
        var mask0 = -1
        // These flags stop a required field that was explicitly null from also being reported as
        // missing after the loop.
        var cardTypeUnexpectedNull = false
        var titleUnexpectedNull = false
        var description1UnexpectedNull = false
        var rtn: ActiveOrder
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = activeOrderCardTypeAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("cardType", "card_type", reader).message
                        cardTypeUnexpectedNull = true
                    } else {
                        cardType1 = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader).message
                        titleUnexpectedNull = true
                    } else {
                        title1 = value
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("description1", "description_1", reader).message
                        description1UnexpectedNull = true
                    } else {
                        description11 = value
                    }
                }
                // description_2 has no mask bit, because leaving it absent and setting it to null
                // both end as null.
                3 -> description21 = nullableStringAdapter.fromJson(reader)
                4 -> {
                    progressBar1 = nullableDashboardProgressBarAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is a JSON null, so an explicit
                    // null is kept instead of being replaced by the default.
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    issue1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    icon1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("labels", "labels", reader).message
                    } else {
                        labels1 = value
                    }
                    // A null labels list still clears its bit, but the error recorded above makes
                    // the throw below fire before any ActiveOrder is built.
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    val value = detailViewTypeAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("detailViewType", "detail_view_type", reader).message
                    } else {
                        detailViewType1 = value
                    }
                    mask0 = mask0 and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // Required properties never seen at all become missing-property errors; for example, JSON
        // holding only title yields two messages, one for cardType and one for description1.
        if (!cardTypeUnexpectedNull && cardType1 == null) {
            errors = errors + Util.missingProperty("cardType", "card_type", reader).message
        }
        if (!titleUnexpectedNull && title1 == null) {
            errors = errors + Util.missingProperty("title", "title", reader).message
        }
        if (!description1UnexpectedNull && description11 == null) {
            errors = errors + Util.missingProperty("description1", "description_1", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -497 equals ~496, where 496 = 0x10|0x20|0x40|0x80|0x100, so this branch runs only when
        // all five optional keys appeared and every value comes straight from the JSON.
        if (mask0 == -497) {
            rtn = ActiveOrder(
                cardType = cardType1 as ActiveOrderCardType,
                title = title1!!,
                description1 = description11!!,
                description2 = description21,
                progressBar = progressBar1,
                issue = issue1,
                icon = icon1,
                labels = labels1 as List<String>,
                detailViewType = detailViewType1 as DetailViewType
            )
        } else {
            // Any key whose bit is still set was absent and gets its default. For example, JSON
            // lacking only icon leaves mask0 at -497 | 0x40 = -433, so icon becomes null and the
            // other fields keep their parsed values.
            rtn = ActiveOrder(
                cardType = cardType1 as ActiveOrderCardType,
                title = title1!!,
                description1 = description11!!,
                description2 = description21,
                progressBar = if ((mask0 and 0x10) != 0) null else progressBar1,
                issue = if ((mask0 and 0x20) != 0) null else issue1,
                icon = if ((mask0 and 0x40) != 0) null else icon1,
                labels = if ((mask0 and 0x80) != 0) emptyList() else labels1 as List<String>,
                detailViewType = if ((mask0 and 0x100) != 0) DetailViewType.DETAIL_VIEW_TYPE_DELIVERY_UNKNOWN
                    else detailViewType1 as DetailViewType
            )
        }
        return rtn
    }

    /**
     * Keys go out in the same order as options, and nullable values are passed to their adapters
     * unchanged.
     */
    override fun toJson(writer: JsonWriter, value: ActiveOrder?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card_type")
        activeOrderCardTypeAdapter.toJson(writer, value.cardType)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description_1")
        stringAdapter.toJson(writer, value.description1)
        writer.name("description_2")
        nullableStringAdapter.toJson(writer, value.description2)
        writer.name("progress_bar")
        nullableDashboardProgressBarAdapter.toJson(writer, value.progressBar)
        writer.name("issue")
        nullableStringAdapter.toJson(writer, value.issue)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.name("labels")
        listOfNullableEAdapter.toJson(writer, value.labels)
        writer.name("detail_view_type")
        detailViewTypeAdapter.toJson(writer, value.detailViewType)
        writer.endObject()
    }

    /**
     * Yields "GeneratedJsonAdapter(ActiveOrder)"; the 38 only sets the builder's starting
     * capacity.
     */
    override fun toString(): String {
        val builder = StringBuilder(38)
        builder.append("GeneratedJsonAdapter(")
        builder.append("ActiveOrder")
        builder.append(')')
        return builder.toString()
    }
}
