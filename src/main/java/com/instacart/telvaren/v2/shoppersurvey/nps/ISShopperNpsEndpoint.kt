/*
 * Retrofit API for the NPS survey: a GET asking whether to show it, and a POST sending a result as
 * its JSON body.
 */
package com.instacart.telvaren.v2.shoppersurvey.nps

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ISShopperNpsEndpoint {

    @GET("/nps_responses/should_show_survey")
    fun hasSurvey(): Single<ISHasNpsSurveyResponse>

    @POST("/nps_responses")
    fun saveSurveyResult(@Body endpointPostBody: ISNpsSurveyResult): Completable
}
