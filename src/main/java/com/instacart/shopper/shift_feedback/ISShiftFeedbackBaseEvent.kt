/*
 * Events a screen posts upward: a chosen rating, a free-text comment on submit, or the checked
 * category identifiers.
 */
package com.instacart.shopper.shift_feedback

sealed class ISShiftFeedbackBaseEvent {
    data class ISShiftRatingEvent(val shiftRating: ISShiftRating) : ISShiftFeedbackBaseEvent()
    data class ISShiftFeedbackSubmitEvent(val comment: String) : ISShiftFeedbackBaseEvent()
    data class ISShiftFeedbackRatingCategoryEvent(val ratingCategories: ArrayList<String?>) : ISShiftFeedbackBaseEvent()
}
