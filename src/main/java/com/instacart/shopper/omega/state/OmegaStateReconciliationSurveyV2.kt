/*
 * Holds one reconciliation survey state: a survey whose metadata carries batch and delivery IDs,
 * optional delivery progress and a list of issues, and each issue nests item sections, responses,
 * subreasons, education notes and comment settings. Moshi's generated adapters map each class to
 * and from JSON, and each class also writes itself to an Android Parcel by hand. Every
 * writeToParcel writes fields in a fixed order and delegates nested objects to their own
 * writeToParcel. The matching CREATOR reads the same sequence back in the same order, so any
 * change to one side must be made to the other. Nullable nested values get a 0/1 presence flag
 * before them, and lists and maps get their size before them.
 */
package com.instacart.shopper.omega.state

import android.os.Parcel
import android.os.Parcelable
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.DeliveryProgress
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * The JSON keys bind to underscore-prefixed properties, which go to the OmegaState constructor in
 * the order id, type, meta, events, screen. That is not this class's own parameter order, so
 * reordering either list needs care.
 */
@JsonClass(generateAdapter = true)
data class OmegaStateReconciliationSurveyV2(
    @Json(name = "id")
    val _id: String,
    @Json(name = "type")
    val _type: OmegaState.Type,
    @Json(name = "screen")
    val _screen: OmegaState.Screen?,
    @Json(name = "events")
    val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
    @Json(name = "meta")
    val _meta: MetaReconciliationSurveyV2
) : OmegaState<OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2>(
    _id,
    _type,
    _meta,
    _events,
    _screen
) {

    /**
     * Returning 0 declares that nothing written here needs special parcel handling such as file
     * descriptors; the same holds for every nested class below.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is id, the type's enum name, the screen flag and name, the event count, then each
     * move type's name, its move count and its moves, and finally the meta. Enums are written by
     * name because the CREATOR rebuilds them with valueOf, which throws if the name matches no
     * constant.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_id)
        dest.writeString(_type.name)
        // The screen is optional, so a 0 marks null and a 1 is followed by the name; the reader
        // checks this flag before reading any string.
        if (_screen == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(_screen.name)
        }
        // Entries are written in map iteration order. For example, two move types holding 3 and 0
        // moves write 2, nameA, 3, three moves, nameB, 0.
        dest.writeInt(_events.size)
        for ((moveType, moves) in _events) {
            dest.writeString(moveType.name)
            dest.writeInt(moves.size)
            for (move in moves) {
                // Each Move writes its own fields; the outer CREATOR reads them back through
                // parcelableCreator for OmegaState.Move, so both sides must agree on the Move
                // layout.
                move.writeToParcel(dest, flags)
            }
        }
        // The meta goes last because the CREATOR builds it from whatever remains after the events
        // map has been consumed.
        _meta.writeToParcel(dest, flags)
    }

    /**
     * The defaults let the JSON omit any field, giving empty ID lists, no progress, no orientation
     * and no issues. The two ID lists fulfil the OmegaMetaWithDeliveries contract.
     */
    @JsonClass(generateAdapter = true)
    data class MetaReconciliationSurveyV2(
        @Json(name = "batch_ids")
        override val batchIds: List<Long> = emptyList(),
        @Json(name = "order_delivery_ids")
        override val orderDeliveryIds: List<Long> = emptyList(),
        @Json(name = "order_delivery_progress")
        val deliveryProgress: DeliveryProgress? = null,
        @Json(name = "orientation_id")
        val orientationId: String? = null,
        @Json(name = "issues")
        val issues: List<Issue> = emptyList()
    ) : OmegaMeta, OmegaMetaWithDeliveries {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The layout is the batch ID count and longs, the delivery ID count and longs, the
         * progress flag and body, the orientation string, then the issue count and issues. The
         * CREATOR in this class's companion mirrors it.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(batchIds.size)
            for (batchId in batchIds) {
                dest.writeLong(batchId)
            }
            dest.writeInt(orderDeliveryIds.size)
            for (orderDeliveryId in orderDeliveryIds) {
                dest.writeLong(orderDeliveryId)
            }
            // Delivery progress is the only nested value here read back through parcelableCreator
            // instead of a hand-written CREATOR, but it uses the same 0/1 presence flag.
            if (deliveryProgress == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                deliveryProgress.writeToParcel(dest, flags)
            }
            // No flag is needed for orientationId because Parcel.writeString accepts null and
            // readString returns it again.
            dest.writeString(orientationId)
            dest.writeInt(issues.size)
            for (issue in issues) {
                issue.writeToParcel(dest, flags)
            }
        }

        /**
         * One survey question: it shows item sections, asks questionTitle, offers responses and
         * labels its submit button. Its CREATOR sits in the companion at the end of this class,
         * after the nested types.
         */
        @JsonClass(generateAdapter = true)
        data class Issue(
            @Json(name = "type")
            val type: String,
            @Json(name = "title")
            val title: String,
            @Json(name = "item_sections")
            val itemSections: List<ItemSection>,
            @Json(name = "question_title")
            val questionTitle: String,
            @Json(name = "question_subtitle")
            val questionSubtitle: String?,
            @Json(name = "responses")
            val responses: List<Response>,
            @Json(name = "submit_label")
            val submitLabel: String
        ) : Parcelable {

            // True when the issue has exactly one response and that response is comment-only.
            val isFreeformOnly: Boolean by lazy {
                // This is a lazy delegate and not a constructor parameter, so it is left out of
                // data-class equals, copy and toString and is never parcelled. After a parcel
                // round trip it is computed again from the restored responses on first access. For
                // example, two responses give false even if both are comment-only.
                responses.size == 1 && responses.first().isCommentOnly
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Write order is type, title, section count and sections, questionTitle, the nullable
             * questionSubtitle as a plain string, response count and responses, then submitLabel.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(type)
                dest.writeString(title)
                dest.writeInt(itemSections.size)
                for (itemSection in itemSections) {
                    itemSection.writeToParcel(dest, flags)
                }
                dest.writeString(questionTitle)
                dest.writeString(questionSubtitle)
                dest.writeInt(responses.size)
                for (response in responses) {
                    response.writeToParcel(dest, flags)
                }
                dest.writeString(submitLabel)
            }

            /**
             * A labelled group of items shown within an issue.
             */
            @JsonClass(generateAdapter = true)
            data class ItemSection(
                @Json(name = "user_label")
                val userLabel: String,
                @Json(name = "items")
                val items: List<Item>
            ) : Parcelable {

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(userLabel)
                    dest.writeInt(items.size)
                    for (item in items) {
                        item.writeToParcel(dest, flags)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<ItemSection> = object : Parcelable.Creator<ItemSection> {
                        // The !! holds only for data written by writeToParcel above, where
                        // userLabel is non-null; any other parcel content here would throw.
                        override fun createFromParcel(parcel: Parcel) = ItemSection(
                            parcel.readString()!!,
                            mutableListOf<Item>().apply {
                                // The count is read before the items, so a written size of 0
                                // yields an empty list and nothing more is consumed.
                                repeat(parcel.readInt()) {
                                    add(
                                        Item.CREATOR.createFromParcel(parcel)
                                    )
                                }
                            }
                        )

                        override fun newArray(size: Int) = arrayOfNulls<ItemSection>(size)
                    }
                }
            }

            /**
             * An item is identified by a Long id together with its idType string, and may have
             * display properties.
             */
            @JsonClass(generateAdapter = true)
            data class Item(
                @Json(name = "id")
                val id: Long,
                @Json(name = "id_type")
                val idType: String,
                @Json(name = "properties")
                val properties: ItemProperties?,
            ) : Parcelable {

                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Properties are optional, so the id and idType come first, then a 0 for null or a
                 * 1 followed by the properties' own fields.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeLong(id)
                    dest.writeString(idType)

                    if (properties == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        properties.writeToParcel(dest, flags)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
                        // Kotlin evaluates constructor arguments left to right, so these reads
                        // consume the parcel in the same order writeToParcel produced it.
                        override fun createFromParcel(parcel: Parcel) = Item(
                            parcel.readLong(),
                            parcel.readString()!!,
                            (if (parcel.readInt() == 0) null else ItemProperties.CREATOR.createFromParcel(parcel))
                        )

                        override fun newArray(size: Int) = arrayOfNulls<Item>(size)
                    }
                }
            }

            /**
             * Display data for one item. Nullable strings go straight through writeString, while
             * the nullable quantity needs its own flag because a bare Int cannot carry null.
             */
            @JsonClass(generateAdapter = true)
            data class ItemProperties(
                @Json(name = "image_url")
                val imageUrl: String?,
                @Json(name = "display_name")
                val displayName: String,
                @Json(name = "cost_price_per_unit")
                val costPricePerUnit: Double,
                @Json(name = "cost_unit")
                val costUnit: String,
                @Json(name = "currency")
                val currency: String?,
                @Json(name = "display_size")
                val displaySize: String?,
                @Json(name = "quantity")
                val quantity: Int?
            ) : Parcelable {

                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * The order is image, name, price as a double, unit, currency, size, then quantity
                 * with its flag; the CREATOR reads the same seven values.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(imageUrl)
                    dest.writeString(displayName)
                    dest.writeDouble(costPricePerUnit)
                    dest.writeString(costUnit)
                    dest.writeString(currency)
                    dest.writeString(displaySize)

                    // For example, a null quantity writes just 0, while a quantity of 5 writes 1
                    // then 5. The reader takes the flag first and reads the second int only when
                    // the flag is non-zero.
                    if (quantity == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        dest.writeInt(quantity)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<ItemProperties> = object : Parcelable.Creator<ItemProperties> {
                        override fun createFromParcel(parcel: Parcel) = ItemProperties(
                            parcel.readString(),
                            parcel.readString()!!,
                            parcel.readDouble(),
                            parcel.readString()!!,
                            parcel.readString(),
                            parcel.readString(),
                            (if (parcel.readInt() == 0) null else parcel.readInt())
                        )

                        override fun newArray(size: Int) = arrayOfNulls<ItemProperties>(size)
                    }
                }
            }

            /**
             * One answer choice for an issue; choosing it can open a follow-up question built from
             * its subreasons.
             */
            @JsonClass(generateAdapter = true)
            data class Response(
                @Json(name = "reason_id")
                val reasonId: String,
                @Json(name = "text")
                val text: String,
                @Json(name = "subreason_question_title")
                val subreasonQuestionTitle: String?,
                @Json(name = "subreason_question_subtitle")
                val subreasonQuestionSubtitle: String?,
                @Json(name = "subreasons")
                val subreasons: List<Subreason>,
            ) : Parcelable {

                // True when the response has exactly one subreason and that subreason carries a comment.
                val isCommentOnly: Boolean by lazy {
                    // Like isFreeformOnly, this is lazy and not a constructor parameter, so it
                    // plays no part in equality or parcelling. A single subreason whose comment is
                    // null gives false.
                    subreasons.size == 1 && subreasons.first().comment != null
                }

                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * The two nullable subreason question strings go through writeString with no flag,
                 * and the subreason count comes before the subreasons themselves.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(reasonId)
                    dest.writeString(text)
                    dest.writeString(subreasonQuestionTitle)
                    dest.writeString(subreasonQuestionSubtitle)
                    dest.writeInt(subreasons.size)
                    for (subreason in subreasons) {
                        subreason.writeToParcel(dest, flags)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Response> = object : Parcelable.Creator<Response> {
                        override fun createFromParcel(parcel: Parcel) = Response(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString(),
                            parcel.readString(),
                            mutableListOf<Subreason>().apply {
                                repeat(parcel.readInt()) {
                                    add(
                                        Subreason.CREATOR.createFromParcel(parcel)
                                    )
                                }
                            }
                        )

                        override fun newArray(size: Int) = arrayOfNulls<Response>(size)
                    }
                }
            }

            /**
             * One follow-up option under a response; it may carry an education note, a comment
             * field, both or neither.
             */
            @JsonClass(generateAdapter = true)
            data class Subreason(
                @Json(name = "option_id")
                val optionId: String,
                @Json(name = "label")
                val label: String,
                @Json(name = "education")
                val education: Education?,
                @Json(name = "comment")
                val comment: Comment?
            ) : Parcelable {

                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Each optional value has its own flag. For example, no education and a comment
                 * writes 0, then 1, then the comment's hint and two ints.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(optionId)
                    dest.writeString(label)
                    if (education == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        education.writeToParcel(dest, flags)
                    }
                    if (comment == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        comment.writeToParcel(dest, flags)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Subreason> = object : Parcelable.Creator<Subreason> {
                        // The education flag and body are consumed before the comment flag is
                        // read, matching the write order; swapping these two arguments would
                        // misread the parcel.
                        override fun createFromParcel(parcel: Parcel) = Subreason(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            (if (parcel.readInt() == 0) null else Education.CREATOR.createFromParcel(parcel)),
                            (if (parcel.readInt() == 0) null else Comment.CREATOR.createFromParcel(parcel))
                        )

                        override fun newArray(size: Int) = arrayOfNulls<Subreason>(size)
                    }
                }
            }

            /**
             * An optional informational note: the icon may be null, but the message is required
             * and read back with !!.
             */
            @JsonClass(generateAdapter = true)
            data class Education(
                @Json(name = "icon")
                val icon: String?,
                @Json(name = "message")
                val message: String
            ) : Parcelable {

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(icon)
                    dest.writeString(message)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Education> = object : Parcelable.Creator<Education> {
                        override fun createFromParcel(parcel: Parcel) = Education(
                            parcel.readString(),
                            parcel.readString()!!
                        )

                        override fun newArray(size: Int) = arrayOfNulls<Education>(size)
                    }
                }
            }

            /**
             * Settings for a free-text answer: its hint, whether it spans several lines and
             * whether it must be filled in.
             */
            @JsonClass(generateAdapter = true)
            data class Comment(
                @Json(name = "hint")
                val hint: String,
                @Json(name = "is_multiline")
                val isMultiline: Boolean,
                @Json(name = "is_required")
                val isRequired: Boolean
            ) : Parcelable {

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(hint)
                    // Booleans are stored as the ints 1 and 0; the reader treats any non-zero
                    // value as true.
                    dest.writeInt(if (isMultiline) 1 else 0)
                    dest.writeInt(if (isRequired) 1 else 0)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Comment> = object : Parcelable.Creator<Comment> {
                        override fun createFromParcel(parcel: Parcel) = Comment(
                            parcel.readString()!!,
                            parcel.readInt() != 0,
                            parcel.readInt() != 0
                        )

                        override fun newArray(size: Int) = arrayOfNulls<Comment>(size)
                    }
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Issue> = object : Parcelable.Creator<Issue> {
                    // This mirrors Issue.writeToParcel. Sections and responses are rebuilt by
                    // reading each count and then calling the child CREATOR that many times.
                    override fun createFromParcel(parcel: Parcel) = Issue(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        mutableListOf<ItemSection>().apply {
                            repeat(parcel.readInt()) {
                                add(
                                    ItemSection.CREATOR.createFromParcel(parcel)
                                )
                            }
                        },
                        parcel.readString()!!,
                        parcel.readString(),
                        mutableListOf<Response>().apply {
                            repeat(parcel.readInt()) {
                                add(
                                    Response.CREATOR.createFromParcel(parcel)
                                )
                            }
                        },
                        parcel.readString()!!
                    )

                    override fun newArray(size: Int) = arrayOfNulls<Issue>(size)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MetaReconciliationSurveyV2> = object : Parcelable.Creator<MetaReconciliationSurveyV2> {
                // The two ID lists share one shape, a count followed by that many longs, and are
                // read in the order batch IDs then delivery IDs.
                override fun createFromParcel(parcel: Parcel) = MetaReconciliationSurveyV2(
                    mutableListOf<Long>().apply {
                        repeat(parcel.readInt()) {
                            add(
                                parcel.readLong()
                            )
                        }
                    },
                    mutableListOf<Long>().apply {
                        repeat(parcel.readInt()) {
                            add(
                                parcel.readLong()
                            )
                        }
                    },
                    (if (parcel.readInt() == 0) null else parcelableCreator<DeliveryProgress>().createFromParcel(parcel)),
                    parcel.readString(),
                    mutableListOf<Issue>().apply {
                        repeat(parcel.readInt()) {
                            add(
                                Issue.CREATOR.createFromParcel(parcel)
                            )
                        }
                    }
                )

                override fun newArray(size: Int) = arrayOfNulls<MetaReconciliationSurveyV2>(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OmegaStateReconciliationSurveyV2> =
            object : Parcelable.Creator<OmegaStateReconciliationSurveyV2> {
                // Type and screen are rebuilt with valueOf from their stored names; the screen
                // name is read only when its flag is non-zero.
                override fun createFromParcel(parcel: Parcel) = OmegaStateReconciliationSurveyV2(
                    parcel.readString()!!,
                    OmegaState.Type.valueOf(parcel.readString()!!),
                    (if (parcel.readInt() == 0) null else OmegaState.Screen.valueOf(parcel.readString()!!)),
                    mutableMapOf<OmegaState.MoveType, List<OmegaState.Move>>().apply {
                        repeat(parcel.readInt()) {
                            put(
                                OmegaState.MoveType.valueOf(parcel.readString()!!),
                                mutableListOf<OmegaState.Move>().apply {
                                    repeat(parcel.readInt()) {
                                        add(
                                            parcelableCreator<OmegaState.Move>().createFromParcel(parcel)
                                        )
                                    }
                                }
                            )
                        }
                    },
                    MetaReconciliationSurveyV2.CREATOR.createFromParcel(parcel)
                )

                // newArray only allocates an array of nulls of the requested size for the
                // Parcelable framework; here and in each nested class it performs no reads.
                override fun newArray(size: Int) = arrayOfNulls<OmegaStateReconciliationSurveyV2>(size)
            }
    }
}
