/*
 * Models a photo-taking task-platform state that is read from JSON through Moshi-generated
 * adapters keyed by the @Json names, and that can be sent through Android Parcels. The outer class
 * passes its id, type, meta and events to OmegaState, with
 * OmegaState.Screen.TaskPlatformTakePhotosStep as the screen argument. Each class writes its
 * fields in a fixed order, and its CREATOR reads them back in that same order. A nested object is
 * written inline by its own writeToParcel and read back at the same point by its own CREATOR.
 * Nullable objects carry a 0/1 marker int first, and lists and maps carry their count first.
 */
package com.instacart.shopper.omega.state.taskPlatform

import android.os.Parcel
import android.os.Parcelable

import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * The _screen value decoded from JSON is stored and parcelled here, but it is not the screen
 * handed to the OmegaState constructor.
 */
@JsonClass(generateAdapter = true)
data class OmegaStateTaskPlatformTakePhotos(
    @Json(name = "id") val _id: String,
    @Json(name = "type") val _type: OmegaState.Type,
    @Json(name = "screen") val _screen: OmegaState.Screen?,
    @Json(name = "events") val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
    @Json(name = "meta") val _meta: MetaTakePhotos
) : OmegaState<OmegaStateTaskPlatformTakePhotos.MetaTakePhotos>(_id, _type, _meta, _events, OmegaState.Screen.TaskPlatformTakePhotosStep) {

    /**
     * Holds the task payload for this state. Its parcel layout is defined by writeToParcel below,
     * and the companion CREATOR must read fields in exactly that sequence.
     */
    @JsonClass(generateAdapter = true)
    data class MetaTakePhotos(
        @Json(name = "batch_ids") override val batchIds: List<Long>,
        @Json(name = "order_delivery_ids") override val orderDeliveryIds: List<Long>,
        @Json(name = "partner_task_id") val partnerTaskId: Long,
        @Json(name = "partner_task_action_id") val partnerTaskActionId: Long,
        @Json(name = "business_entity_id") val businessEntityId: Long,
        @Json(name = "title") val title: String,
        @Json(name = "general_instructions") val generalInstructions: String,
        @Json(name = "prompt_to_confirmation_configuration") val promptToConfirmationConfiguration: PromptToConfirmationConfiguration?,
        @Json(name = "take_photo_title") val takePhotoTitle: String,
        @Json(name = "take_photo_instructions") val takePhotoInstructions: String,
        @Json(name = "confirm_take_photo_subtitle") val confirmTakePhotoSubtitle: String?,
        @Json(name = "image_configuration") val imageConfiguration: ImageConfiguration,
        @Json(name = "workflow_state_name") val workflowStateName: String?
    ) : OmegaMeta, OmegaMetaWithDeliveries {

        /**
         * When JSON omits a field, the generated adapter falls back to these Kotlin defaults. For
         * example, {} decodes to a 2000x2000 size, quality 0.8 and PORTRAIT.
         */
        @JsonClass(generateAdapter = true)
        data class ImageConfiguration(
            @Json(name = "size") val size: Size = Size(2000, 2000),
            @Json(name = "compression_quality") val compressionQuality: Float = 0.8f,
            @Json(name = "orientation") val orientation: Orientation = Orientation.PORTRAIT
        ) : Parcelable {
            /**
             * JSON uses the lowercase names given here. Parcels instead store the constant's name
             * (for example "PORTRAIT") and read it back with valueOf.
             */
            enum class Orientation {
                @Json(name = "landscape")
                LANDSCAPE,
                @Json(name = "portrait")
                PORTRAIT
            }

            /**
             * Returning 0 declares that the parcel holds no file descriptors. Every Parcelable in
             * this file does the same.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Layout is width int, height int, quality float, then orientation name. The CREATOR
             * below reads in this exact sequence.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                size.writeToParcel(parcel, flags)
                parcel.writeFloat(compressionQuality)
                parcel.writeString(orientation.name)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ImageConfiguration> = object : Parcelable.Creator<ImageConfiguration> {
                    override fun createFromParcel(parcel: Parcel): ImageConfiguration {
                        // Size.CREATOR consumes the two ints first, so the float read follows
                        // them. A null or unknown orientation string throws rather than falling
                        // back to the default.
                        return ImageConfiguration(Size.CREATOR.createFromParcel(parcel), parcel.readFloat(), Orientation.valueOf(parcel.readString()!!))
                    }

                    override fun newArray(size: Int): Array<ImageConfiguration?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        @JsonClass(generateAdapter = true)
        data class PromptToConfirmationConfiguration(
            @Json(name = "desired_photos_quantity") val desiredPhotosQuantity: Int,
            @Json(name = "title") val title: Title,
            @Json(name = "subtitle") val subtitle: String?,
            @Json(name = "secondary_button_text") val secondaryButtonText: String,
            @Json(name = "primary_button_text") val primaryButtonText: String
        ) : Parcelable {

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Layout is quantity int, then title's two strings inline, then subtitle, secondary
             * text and primary text.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(desiredPhotosQuantity)
                title.writeToParcel(parcel, flags)
                // writeString accepts null, so the subtitle needs no marker; readString returns it
                // as null again.
                parcel.writeString(subtitle)
                parcel.writeString(secondaryButtonText)
                parcel.writeString(primaryButtonText)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PromptToConfirmationConfiguration> = object : Parcelable.Creator<PromptToConfirmationConfiguration> {
                    override fun createFromParcel(parcel: Parcel): PromptToConfirmationConfiguration {
                        // Only subtitle is read without !!, because the other strings are non-null
                        // properties and a null there throws.
                        return PromptToConfirmationConfiguration(parcel.readInt(), Title.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString()!!, parcel.readString()!!)
                    }

                    override fun newArray(size: Int): Array<PromptToConfirmationConfiguration?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Pixel dimensions used by ImageConfiguration.
         */
        @JsonClass(generateAdapter = true)
        data class Size(
            @Json(name = "width") val width: Int,
            @Json(name = "height") val height: Int
        ) : Parcelable {

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Kotlin evaluates constructor arguments left to right, so the first readInt in the
             * CREATOR gets width and the second gets height, matching this order.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(width)
                parcel.writeInt(height)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Size> = object : Parcelable.Creator<Size> {
                    override fun createFromParcel(parcel: Parcel): Size {
                        return Size(parcel.readInt(), parcel.readInt())
                    }

                    override fun newArray(size: Int): Array<Size?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Holds both wordings of the confirmation title, chosen elsewhere by photo count. It is
         * parcelled as two non-null strings.
         */
        @JsonClass(generateAdapter = true)
        data class Title(
            @Json(name = "singular_text") val singularText: String,
            @Json(name = "plural_text") val pluralText: String
        ) : Parcelable {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(singularText)
                parcel.writeString(pluralText)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Title> = object : Parcelable.Creator<Title> {
                    override fun createFromParcel(parcel: Parcel): Title {
                        return Title(parcel.readString()!!, parcel.readString()!!)
                    }

                    override fun newArray(size: Int): Array<Title?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Reconstructs MetaTakePhotos from a parcel written by writeToParcel below. Any change to
         * one side must be made to the other, or later fields are read from the wrong offsets.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MetaTakePhotos> = object : Parcelable.Creator<MetaTakePhotos> {
                override fun createFromParcel(parcel: Parcel): MetaTakePhotos {
                    // Each id list is stored as a count followed by that many longs. For example,
                    // [7, 9] is written as int 2, long 7, long 9, so this loop runs twice.
                    val batchIds = mutableListOf<Long>().apply {
                        repeat(parcel.readInt()) {
                            add(parcel.readLong())
                        }
                    }
                    val orderDeliveryIds = mutableListOf<Long>().apply {
                        repeat(parcel.readInt()) {
                            add(parcel.readLong())
                        }
                    }
                    // Named arguments here are evaluated in the order written at the call site,
                    // not in declaration order. That is why listing them in writeToParcel's
                    // sequence reads each value from the right position.
                    return MetaTakePhotos(
                        batchIds = batchIds,
                        orderDeliveryIds = orderDeliveryIds,
                        partnerTaskId = parcel.readLong(),
                        partnerTaskActionId = parcel.readLong(),
                        businessEntityId = parcel.readLong(),
                        title = parcel.readString()!!,
                        generalInstructions = parcel.readString()!!,
                        promptToConfirmationConfiguration = if (parcel.readInt() == 0) null else PromptToConfirmationConfiguration.CREATOR.createFromParcel(parcel),
                        takePhotoTitle = parcel.readString()!!,
                        takePhotoInstructions = parcel.readString()!!,
                        confirmTakePhotoSubtitle = parcel.readString(),
                        imageConfiguration = ImageConfiguration.CREATOR.createFromParcel(parcel),
                        workflowStateName = parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<MetaTakePhotos?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the fields in the order the CREATOR expects: both counted id lists, three longs,
         * two strings, the optional configuration, two strings, the nullable subtitle, the image
         * configuration and the nullable workflow name.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(batchIds.size)
            batchIds.forEach { parcel.writeLong(it) }
            parcel.writeInt(orderDeliveryIds.size)
            orderDeliveryIds.forEach { parcel.writeLong(it) }
            parcel.writeLong(partnerTaskId)
            parcel.writeLong(partnerTaskActionId)
            parcel.writeLong(businessEntityId)
            parcel.writeString(title)
            parcel.writeString(generalInstructions)
            // The marker is needed because the nested object has no null encoding of its own.
            // Without it, the reader could not tell whether to parse a configuration.
            if (promptToConfirmationConfiguration == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                promptToConfirmationConfiguration.writeToParcel(parcel, flags)
            }
            parcel.writeString(takePhotoTitle)
            parcel.writeString(takePhotoInstructions)
            parcel.writeString(confirmTakePhotoSubtitle)
            // Always present, because imageConfiguration is non-null, so no marker is written.
            imageConfiguration.writeToParcel(parcel, flags)
            parcel.writeString(workflowStateName)
        }
    }

    /**
     * The outer layout is: id, type name, screen marker plus optional name, the events map, then
     * meta last.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(_type.name)
        if (_screen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(_screen.name)
        }
        // Events are written as the entry count, then for each entry the key name, the list size
        // and each move. For example, one key holding two moves gives int 1, key, int 2, move,
        // move.
        parcel.writeInt(_events.size)
        _events.forEach { (key, value) ->
            parcel.writeString(key.name)
            parcel.writeInt(value.size)
            value.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }
        // Meta comes last, so the CREATOR can parse it directly inside the constructor call after
        // the events are read.
        _meta.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OmegaStateTaskPlatformTakePhotos> = object : Parcelable.Creator<OmegaStateTaskPlatformTakePhotos> {
            override fun createFromParcel(parcel: Parcel): OmegaStateTaskPlatformTakePhotos {
                // A null id or type string fails here with a NullPointerException, since both are
                // non-null.
                val id = parcel.readString()!!
                val type = OmegaState.Type.valueOf(parcel.readString()!!)
                // The screen is read as a marker int and, only when it is non-zero, an enum name.
                val screen = if (parcel.readInt() == 0) null else OmegaState.Screen.valueOf(parcel.readString()!!)
                // mutableMapOf keeps insertion order, so the map is rebuilt in the same order its
                // entries were written.
                val events = mutableMapOf<OmegaState.MoveType, List<OmegaState.Move>>()
                repeat(parcel.readInt()) {
                    val key = OmegaState.MoveType.valueOf(parcel.readString()!!)
                    events[key] = mutableListOf<OmegaState.Move>().apply {
                        repeat(parcel.readInt()) {
                            // The kotlinx.parcelize parcelableCreator supplies Move's Parcelable
                            // creator. Each move is read back in the form Move.writeToParcel
                            // produced it.
                            add(parcelableCreator<OmegaState.Move>().createFromParcel(parcel))
                        }
                    }
                }
                // Arguments are evaluated left to right, so meta is parsed only after all event
                // entries have been read.
                return OmegaStateTaskPlatformTakePhotos(id, type, screen, events, MetaTakePhotos.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<OmegaStateTaskPlatformTakePhotos?> {
                return arrayOfNulls(size)
            }
        }
    }
}
