/*
 * Retrofit interface that posts a survey response to a path built from the survey name, with a
 * string-keyed map as the body, and reports only completion or error.
 */
package com.instacart.shopper.survey

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ISShopperSurveyResponsesEndpoint {

  // POST /shopper_survey_responses/:survey_name
  @POST("/shopper_survey_responses/{survey_name}")
  fun postShopperSurveyResponse(
    @Path("survey_name") surveyName: String,
    @Body params: Map<String, @JvmSuppressWildcards Any>
  ): Completable

}
