/*
 * Carries the settings for the sentiment drivers survey screen between components through a
 * hand-written Parcelable. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel must read them back in exactly that order. The questions are stored as
 * a count followed by each question's own parcel data.
 */
package com.instacart.shopper.survey.sentiment_drivers

import android.os.Parcel
import android.os.Parcelable
import instacart.fulfillment.public_apis.shopper_surveys.v2.SurveyResponse
import kotlinx.parcelize.parcelableCreator

data class SentimentDriversData(
    val parentSurveyResponse: SurveyResponse,
    val surveyId: Long,
    val title: String,
    val questions: ArrayList<SentimentDriversQuestion>,
    val commentButtonText: String,
    val commentBoxHint: String,
    val submitButtonText: String,
): Parcelable {

    class Creator : Parcelable.Creator<SentimentDriversData> {

        override fun createFromParcel(parcel: Parcel): SentimentDriversData {
            // The enum is stored by its name. valueOf throws if the name matches no constant, and
            // the !! throws if a null string was read.
            val parentSurveyResponse = SurveyResponse.valueOf(parcel.readString()!!)
            val surveyId = parcel.readLong()
            val title = parcel.readString()!!
            // The count written before the questions tells the reader how many question entries
            // follow, for example 3 means three reads of question data before commentButtonText.
            val size = parcel.readInt()
            val questions = ArrayList<SentimentDriversQuestion>(size)
            repeat(size) {
                // Each question is read by the Parcelable creator that kotlinx.parcelize provides
                // for SentimentDriversQuestion, matching the writeToParcel call on each question.
                questions.add(parcelableCreator<SentimentDriversQuestion>().createFromParcel(parcel))
            }
            val commentButtonText = parcel.readString()!!
            val commentBoxHint = parcel.readString()!!
            val submitButtonText = parcel.readString()!!
            return SentimentDriversData(parentSurveyResponse, surveyId, title, questions, commentButtonText, commentBoxHint, submitButtonText)
        }

        override fun newArray(size: Int): Array<SentimentDriversData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parentSurveyResponse.name)
        parcel.writeLong(surveyId)
        parcel.writeString(title)
        parcel.writeInt(questions.size)
        questions.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(commentButtonText)
        parcel.writeString(commentBoxHint)
        parcel.writeString(submitButtonText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SentimentDriversData> = Creator()
    }
}
