/*
 * Holds a training status payload: title and description strings, two optional step-section
 * titles, three optional lists of TrainingStatusCard and an optional TrainingStatusButton, each
 * bound to a snake_case JSON key. It is Parcelable, and its extra mask constructor lets the Moshi
 * adapter fill in defaults for keys missing from the input.
 */
package com.instacart.shopper.training

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Title and description default to empty strings and every other field to null. In the mask
 * constructor the low eight bits follow declaration order, from 0x1 for title to 0x80 for items,
 * and higher bits are ignored. When bit 0x1 or 0x2 is clear, the cast requires a non-null title or
 * description. Example: mask 0xFE keeps title and gives the other seven fields their defaults.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class TrainingStatusContent(
    @Json(name = "title") val title: String = "",
    @Json(name = "description") val description: String = "",
    @Json(name = "remaining_steps_title") val remainingStepsTitle: String? = null,
    @Json(name = "completed_steps_title") val completedStepsTitle: String? = null,
    @Json(name = "remaining_steps") val remainingSteps: List<TrainingStatusCard>? = null,
    @Json(name = "completed_steps") val completedSteps: List<TrainingStatusCard>? = null,
    @Json(name = "button") val button: TrainingStatusButton? = null,
    @Json(name = "items") val items:  List<TrainingStatusCard>? = null
) : Parcelable {

    // Every bit set in mask makes the matching field take its default value.
    constructor(
        title: String?,
        description: String?,
        remainingStepsTitle: String?,
        completedStepsTitle: String?,
        remainingSteps: List<TrainingStatusCard>?,
        completedSteps: List<TrainingStatusCard>?,
        button: TrainingStatusButton?,
        items: List<TrainingStatusCard>?,
        mask: Int
    ) : this(
        if ((mask and 0x1) != 0) "" else title as String,
        if ((mask and 0x2) != 0) "" else description as String,
        if ((mask and 0x4) != 0) null else remainingStepsTitle,
        if ((mask and 0x8) != 0) null else completedStepsTitle,
        if ((mask and 0x10) != 0) null else remainingSteps,
        if ((mask and 0x20) != 0) null else completedSteps,
        if ((mask and 0x40) != 0) null else button,
        if ((mask and 0x80) != 0) null else items
    )
}
