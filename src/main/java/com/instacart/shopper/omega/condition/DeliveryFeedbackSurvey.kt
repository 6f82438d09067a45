/*
 * Models a delivery feedback answer as a thumbs sentiment, an optional block-customer choice and
 * the chosen responses, usable both as a Moshi JSON type and as an Android Parcelable. Parceling
 * is written by hand, so writeToParcel and each Creator must read fields in exactly the order they
 * were written. The outer survey passes each response to SelectedResponse's own writeToParcel and
 * CREATOR.
 */
package com.instacart.shopper.omega.condition

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryFeedbackSurvey(
    @Json(name = "sentiment")
    val sentiment: Sentiment,
    @Json(name = "should_block_customer")
    val shouldBlockCustomer: Boolean?,
    @Json(name = "selected_responses")
    val selectedResponses: List<SelectedResponse>
) : Parcelable {
    enum class Sentiment {
        @Json(name = "thumbs_up") THUMBS_UP,
        @Json(name = "thumbs_down") THUMBS_DOWN
    }

    override fun describeContents(): Int = 0
    /**
     * The nullable Boolean goes out as a presence flag followed by the value: true writes 1,1,
     * false writes 1,0 and null writes only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(sentiment.name)
        if (shouldBlockCustomer == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (shouldBlockCustomer) 1 else 0)
        }
        // The count comes before the items so the reader knows how many responses to read back.
        writeInt(selectedResponses.size)
        for (response in selectedResponses) {
            response.writeToParcel(this, flags)
        }
    }

    class Creator : Parcelable.Creator<DeliveryFeedbackSurvey> {
        override fun createFromParcel(source: Parcel): DeliveryFeedbackSurvey = source.run {
            // Sentiment travels as its constant name, so valueOf throws if the string matches no
            // constant.
            val sentiment = Sentiment.valueOf(readString()!!)
            val shouldBlockCustomer = when (readInt()) {
                0 -> null
                else -> readInt() != 0
            }
            val size = readInt()
            val selectedResponses = ArrayList<SelectedResponse>(size)
            repeat(size) {
                selectedResponses.add(SelectedResponse.CREATOR.createFromParcel(this))
            }
            DeliveryFeedbackSurvey(sentiment, shouldBlockCustomer, selectedResponses)
        }

        override fun newArray(size: Int): Array<DeliveryFeedbackSurvey?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryFeedbackSurvey> = Creator()
    }

    @JsonClass(generateAdapter = true)
    data class SelectedResponse(
        val id: String,
        val value: String?
    ) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            // writeString accepts null, so an absent value round-trips as null, while id is
            // asserted non-null on read.
            writeString(id)
            writeString(value)
        }

        class Creator : Parcelable.Creator<SelectedResponse> {
            override fun createFromParcel(source: Parcel): SelectedResponse {
                val id = source.readString()!!
                val value = source.readString()

                return SelectedResponse(id, value)
            }

            override fun newArray(size: Int): Array<SelectedResponse?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SelectedResponse> = Creator()
        }
    }
}
