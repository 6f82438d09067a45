/*
 * Holds two chat message templates, each a list of CompositeTextPart; both default to empty lists
 * when not supplied, and the object can be parcelled.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import com.instacart.shopper.data.text.CompositeTextPart
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ChatTemplates(
    val foundPreferredOptionMessage: List<CompositeTextPart> = emptyList(),
    val didNotFindPreferredOptionMessage: List<CompositeTextPart> = emptyList(),
) : Parcelable
