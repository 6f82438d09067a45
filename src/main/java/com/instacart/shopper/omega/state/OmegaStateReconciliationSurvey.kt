/*
 * Models one OmegaState whose metadata describes a reconciliation survey: a list of issues, each
 * with a question, an optional item and a set of responses, plus an optional intro page and
 * delivery progress. Each class is read from JSON through Moshi-generated adapters and copied
 * across Android Parcels through a hand-written writeToParcel and CREATOR pair. The outer
 * writeToParcel writes its own fields and then hands the same Parcel to MetaReconciliationSurvey,
 * which passes it on to IntroPage, Issue, Item, ItemProperties and Response, so every nested value
 * lands in one flat stream. Each reader consumes that stream in exactly the order its writer
 * produced it, so any field added, removed or reordered in one method must change the same way in
 * its pair.
 */
package com.instacart.shopper.omega.state

import android.os.Parcel
import android.os.Parcelable
import com.instacart.shopper.moshi.adapter.DefaultValue
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.DeliveryProgress
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * The JSON properties fill the underscore-prefixed fields, which are then passed, in the order id,
 * type, meta, events, screen, to the OmegaState constructor.
 */
@JsonClass(generateAdapter = true)
data class OmegaStateReconciliationSurvey(
    @Json(name = "id") val _id: String,
    @Json(name = "type") val _type: OmegaState.Type,
    @Json(name = "screen") val _screen: OmegaState.Screen?,
    @Json(name = "events") val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
    @Json(name = "meta") val _meta: MetaReconciliationSurvey,
) : OmegaState<OmegaStateReconciliationSurvey.MetaReconciliationSurvey>(_id, _type, _meta, _events, _screen), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(_type.name)
        // A null screen writes only the flag 0 and no string; the reader sees 0 and skips the
        // string read, so the flag keeps both sides aligned.
        if (_screen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(_screen.name)
        }
        // Entries are written in the map's iteration order. A map with one key and two moves
        // writes 1, the key name, 2 and then both moves; an empty map writes just 0.
        parcel.writeInt(_events.size)
        _events.forEach {
            parcel.writeString(it.key.name)
            parcel.writeInt(it.value.size)
            it.value.forEach { move ->
                move.writeToParcel(parcel, flags)
            }
        }
        // Meta is written last, after every outer field, and createFromParcel reads it last as
        // well.
        _meta.writeToParcel(parcel, flags)
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors; each
     * nested class does the same.
     */
    override fun describeContents(): Int = 0

    /**
     * A companion named CREATOR compiles to a static field of that name, which is where Android
     * looks for a Parcelable's creator.
     */
    companion object CREATOR : Parcelable.Creator<OmegaStateReconciliationSurvey> {
        /**
         * Kotlin evaluates arguments left to right, so the constructor's argument order is also
         * the read order. A missing required string fails at !!, and an unknown enum name makes
         * valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): OmegaStateReconciliationSurvey {
            return OmegaStateReconciliationSurvey(
                parcel.readString()!!,
                parcel.readString()!!.let { OmegaState.Type.valueOf(it) },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readString()!!.let { OmegaState.Screen.valueOf(it) }
                },
                mutableMapOf<OmegaState.MoveType, List<OmegaState.Move>>().apply {
                    // The count written first decides how many key and list pairs are read.
                    // mutableMapOf keeps insertion order, so the rebuilt map iterates in the same
                    // order as the one that was written.
                    repeat(parcel.readInt()) {
                        val key = parcel.readString()!!.let { OmegaState.MoveType.valueOf(it) }
                        val value = mutableListOf<OmegaState.Move>().apply {
                            repeat(parcel.readInt()) {
                                // parcelableCreator looks up the Move class's creator; each move
                                // consumes its own share of the stream before the next read
                                // begins.
                                add(parcelableCreator<OmegaState.Move>().createFromParcel(parcel))
                            }
                        }
                        // The keys were written from a map, so each appears once and put never
                        // replaces an earlier list.
                        put(key, value)
                    }
                },
                MetaReconciliationSurvey.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Standard Parcelable array factory; every slot starts as null.
         */
        override fun newArray(size: Int): Array<OmegaStateReconciliationSurvey?> = arrayOfNulls(size)
    }

    /**
     * Every field has a default, so JSON that lacks a property yields an empty list or null
     * instead of failing. batchIds and orderDeliveryIds implement the OmegaMetaWithDeliveries
     * properties.
     */
    @JsonClass(generateAdapter = true)
    data class MetaReconciliationSurvey(
        @Json(name = "batch_ids") override val batchIds: List<Long> = emptyList(),
        @Json(name = "order_delivery_ids") override val orderDeliveryIds: List<Long> = emptyList(),
        @Json(name = "order_delivery_progress") val deliveryProgress: DeliveryProgress? = null,
        @Json(name = "intro_page") val introPage: IntroPage? = null,
        @Json(name = "issues") val issues: List<Issue> = emptyList(),
    ) : OmegaMeta, OmegaMetaWithDeliveries, Parcelable {
        /**
         * Layout: the batch id count and its longs, the delivery id count and its longs, a flag
         * and the delivery progress, a flag and the intro page, then the issue count and the
         * issues. For example, batchIds [7, 9] writes 2, 7, 9.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(batchIds.size)
            batchIds.forEach { parcel.writeLong(it) }
            parcel.writeInt(orderDeliveryIds.size)
            orderDeliveryIds.forEach { parcel.writeLong(it) }
            // This is the same 0/1 presence flag used for the outer screen; the reader checks it
            // before deciding whether to run a nested creator.
            if (deliveryProgress == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                deliveryProgress.writeToParcel(parcel, flags)
            }
            if (introPage == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                introPage.writeToParcel(parcel, flags)
            }
            parcel.writeInt(issues.size)
            issues.forEach { it.writeToParcel(parcel, flags) }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<MetaReconciliationSurvey> {
            /**
             * Each readInt count bounds a repeat loop. A count of 0 yields an empty list, which
             * matches the empty-list defaults used for JSON.
             */
            override fun createFromParcel(parcel: Parcel): MetaReconciliationSurvey {
                return MetaReconciliationSurvey(
                    mutableListOf<Long>().apply {
                        repeat(parcel.readInt()) {
                            add(parcel.readLong())
                        }
                    },
                    mutableListOf<Long>().apply {
                        repeat(parcel.readInt()) {
                            add(
                                parcel.readLong()
                            )
                        }
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Written through the instance's own writeToParcel and read back through
                        // the creator that parcelableCreator finds, so both sides rely on
                        // DeliveryProgress keeping one layout.
                        parcelableCreator<DeliveryProgress>().createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The intro page and the issues are read through the CREATOR companions
                        // declared below, which mirror their writeToParcel methods.
                        IntroPage.CREATOR.createFromParcel(parcel)
                    },
                    mutableListOf<Issue>().apply {
                        repeat(parcel.readInt()) {
                            add(Issue.CREATOR.createFromParcel(parcel))
                        }
                    }

                )
            }

            override fun newArray(size: Int): Array<MetaReconciliationSurvey?> = arrayOfNulls(size)
        }

        /**
         * One survey question. subtitle, shopperOrderItemId, item and responseFooter may be
         * absent; responseType is FREEFORM or RADIO, and responses lists the offered choices.
         */
        @JsonClass(generateAdapter = true)
        data class Issue(
            @Json(name = "type") val type: Type,
            @Json(name = "title") val title: String,
            @Json(name = "subtitle") val subtitle: String?,
            @Json(name = "question_title") val questionTitle: String,
            @Json(name = "shopper_order_item_id") val shopperOrderItemId: Long?,
            @Json(name = "item") val item: Item?,
            @Json(name = "response_type") val responseType: ResponseType,
            @Json(name = "responses") val responses: List<Response>,
            @Json(name = "response_footer") val responseFooter: String?,
        ) : Parcelable {
            /**
             * Layout: type name, title, subtitle, question title, a flag and the order item id, a
             * flag and the item, the response type name, the response count and the responses,
             * then the footer.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(type.name)
                parcel.writeString(title)
                // writeString accepts null and readString returns it as null, so nullable strings
                // need no presence flag, unlike the Long and Item fields.
                parcel.writeString(subtitle)
                parcel.writeString(questionTitle)
                // A Long has no null form in a parcel, so a flag comes first: an id of 42 writes 1
                // then 42, and null writes only 0.
                if (shopperOrderItemId == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(shopperOrderItemId)
                }
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
                parcel.writeString(responseType.name)
                parcel.writeInt(responses.size)
                responses.forEach { it.writeToParcel(parcel, flags) }
                // The footer is written last and read last with a plain readString, so a null
                // footer round-trips as null.
                parcel.writeString(responseFooter)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<Issue> {
                /**
                 * title and questionTitle are required and checked with !!, while subtitle and
                 * responseFooter are read without it and may be null.
                 */
                override fun createFromParcel(parcel: Parcel): Issue {
                    return Issue(
                        parcel.readString()!!.let { Type.valueOf(it) },
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            // The long is read only when the flag is non-zero, matching the
                            // writer, which skips the value for null.
                            parcel.readLong()
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            Item.CREATOR.createFromParcel(parcel)
                        },
                        parcel.readString()!!.let { ResponseType.valueOf(it) },
                        mutableListOf<Response>().apply {
                            repeat(parcel.readInt()) {
                                add(Response.CREATOR.createFromParcel(parcel))
                            }
                        },
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Issue?> = arrayOfNulls(size)
            }

            /**
             * The item an issue refers to; idType says which of the two ItemIdType id kinds the id
             * belongs to.
             */
            @JsonClass(generateAdapter = true)
            data class Item(
                @Json(name = "id") val id: Long,
                @Json(name = "id_type") val idType: ItemIdType,
                @Json(name = "properties") val properties: ItemProperties?,
            ) : Parcelable {
                /**
                 * Layout: id, idType name, then a flag and the properties when they are present.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeLong(id)
                    parcel.writeString(idType.name)
                    if (properties == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        properties.writeToParcel(parcel, flags)
                    }
                }

                override fun describeContents(): Int = 0

                companion object CREATOR : Parcelable.Creator<Item> {
                    /**
                     * The id is read first because it was written first; properties are rebuilt
                     * only when the flag is non-zero.
                     */
                    override fun createFromParcel(parcel: Parcel): Item {
                        return Item(
                            parcel.readLong(),
                            parcel.readString()!!.let { ItemIdType.valueOf(it) },
                            if (parcel.readInt() == 0) {
                                null
                            } else {
                                ItemProperties.CREATOR.createFromParcel(parcel)
                            }
                        )
                    }

                    override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
                }
            }

            /**
             * Display data for an item. The price is a Double and quantity is an optional Int;
             * displayName, costUnit and currency are required strings.
             */
            @JsonClass(generateAdapter = true)
            data class ItemProperties(
                @Json(name = "display_name") val displayName: String,
                @Json(name = "image_url") val imageUrl: String?,
                @Json(name = "cost_price_per_unit") val costPricePerUnit: Double,
                @Json(name = "cost_unit") val costUnit: String,
                @Json(name = "currency") val currency: String,
                @Json(name = "display_size") val displaySize: String?,
                @Json(name = "quantity") val quantity: Int?,
            ) : Parcelable {
                /**
                 * Four strings and a Double in field order, then a flag and the quantity; imageUrl
                 * and displaySize rely on writeString's null handling.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(displayName)
                    parcel.writeString(imageUrl)
                    parcel.writeDouble(costPricePerUnit)
                    parcel.writeString(costUnit)
                    parcel.writeString(currency)
                    parcel.writeString(displaySize)
                    // A quantity of 3 writes 1 then 3; null writes only 0 and the reader returns
                    // null without a second read.
                    if (quantity == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(quantity)
                    }
                }

                override fun describeContents(): Int = 0

                companion object CREATOR : Parcelable.Creator<ItemProperties> {
                    /**
                     * Required strings are checked with !!, while imageUrl and displaySize are
                     * read as plain, possibly null strings.
                     */
                    override fun createFromParcel(parcel: Parcel): ItemProperties {
                        return ItemProperties(
                            parcel.readString()!!,
                            parcel.readString(),
                            parcel.readDouble(),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString(),
                            if (parcel.readInt() == 0) {
                                null
                            } else {
                                parcel.readInt()
                            }
                        )
                    }

                    override fun newArray(size: Int): Array<ItemProperties?> = arrayOfNulls(size)
                }
            }

            /**
             * One answer choice: a reason enum, its text and whether it is a freeform answer.
             */
            @JsonClass(generateAdapter = true)
            data class Response(
                @Json(name = "reason_id") val reasonId: ReasonType,
                @Json(name = "text") val text: String,
                @Json(name = "is_freeform") val isFreeform: Boolean,
            ) : Parcelable {
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(reasonId.name)
                    parcel.writeString(text)
                    // The boolean goes in as an int, 1 for true and 0 for false; the reader treats
                    // any non-zero value as true.
                    parcel.writeInt(if (isFreeform) 1 else 0)
                }

                override fun describeContents(): Int = 0

                enum class ReasonType {
                    @DefaultValue
                    @Json(name = "reason_type_unknown")
                    REASON_TYPE_UNKNOWN,

                    @Json(name = "reason_type_customer_request")
                    REASON_TYPE_CUSTOMER_REQUEST,

                    @Json(name = "reason_type_checkout_error")
                    REASON_TYPE_CHECKOUT_ERROR,

                    @Json(name = "reason_type_other")
                    REASON_TYPE_OTHER,

                    @Json(name = "reason_type_bogo")
                    REASON_TYPE_BOGO
                }

                companion object CREATOR : Parcelable.Creator<Response> {
                    /**
                     * The reason enum is rebuilt by constant name, so a name no longer present in
                     * ReasonType makes valueOf throw.
                     */
                    override fun createFromParcel(parcel: Parcel): Response {
                        return Response(
                            parcel.readString()!!.let { ReasonType.valueOf(it) },
                            parcel.readString()!!,
                            parcel.readInt() != 0
                        )
                    }

                    override fun newArray(size: Int): Array<Response?> = arrayOfNulls(size)
                }
            }

            /**
             * Issue kinds; unlike ReasonType, none of these constants carries DefaultValue.
             */
            enum class Type {
                @Json(name = "issue_type_item_quantity")
                ISSUE_TYPE_ITEM_QUANTITY,

                @Json(name = "issue_type_new_item")
                ISSUE_TYPE_NEW_ITEM
            }

            /**
             * Tells which id space Item.id belongs to.
             */
            enum class ItemIdType {
                @Json(name = "shopper_order_item_id")
                SHOPPER_ORDER_ITEM_ID,

                @Json(name = "retailer_transaction_new_item_id")
                RETAILER_TRANSACTION_NEW_ITEM_ID
            }

            /**
             * Kind of answer the issue expects, FREEFORM or RADIO.
             */
            enum class ResponseType {
                @Json(name = "freeform")
                FREEFORM,

                @Json(name = "radio")
                RADIO
            }
        }

        /**
         * Opening page of the survey; all three strings are required.
         */
        @JsonClass(generateAdapter = true)
        data class IntroPage(
            @Json(name = "title") val title: String,
            @Json(name = "description") val description: String,
            @Json(name = "image") val image: String,
        ) : Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(title)
                parcel.writeString(description)
                parcel.writeString(image)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<IntroPage> {
                /**
                 * Reads the three strings in written order, and each fails at !! if a null was
                 * read.
                 */
                override fun createFromParcel(parcel: Parcel): IntroPage {
                    return IntroPage(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<IntroPage?> = arrayOfNulls(size)
            }
        }
    }
}
