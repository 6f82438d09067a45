package com.instacart.shopper.survey.sentiment_drivers

import androidx.activity.result.ActivityResultCaller

/**
 * onResult takes no arguments, so the caller learns only that the survey returned.
 */
interface SentimentDriversLauncher {
    fun bind(activity: ActivityResultCaller)

    /**
     * Launches the survey for [data]; [onResult] is the callback for its result.
     */
    fun launch(data: SentimentDriversData, onResult: () -> Unit)

    fun unbind()
}
