/*
 * Maps a survey-check response to its hasNpsSurvey flag, usable as an RxJava map function.
 */
package com.instacart.telvaren.v2.shoppersurvey.nps

import io.reactivex.rxjava3.functions.Function

object HasSurveyMapper : Function<ISHasNpsSurveyResponse, Boolean> {
    override fun apply(response: ISHasNpsSurveyResponse): Boolean = response.data.hasNpsSurvey
}
