/*
 * Parcelable survey question that pairs an id with its display title.
 */
package com.instacart.shopper.survey.sentiment_drivers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SentimentDriversQuestion(
    val id: String,
    val title: String,
): Parcelable
