package com.instabug.library.sessionV3.ratingDialogDetection

/**
 * Contains detailed information about a rating dialog interaction session.
 *
 * @property endTimeStampMicros The timestamp when the rating interaction ended, in microseconds.
 * @property dialogDurationMicros The duration for which the rating dialog was displayed, in microseconds.
 * @property keyboardDurationMicros The duration for which the keyboard was shown during the interaction, may be null.
 */
data class RatingDialogData(
    val endTimeStampMicros: Long,
    val dialogDurationMicros: Long,
    val keyboardDurationMicros: Long?
)
