/*
 * Retrofit API that tells the server the rating prompt was shown; the Completable carries no
 * response body.
 */
package com.instacart.shopper.app_ratings

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.POST

interface ISAppRatingEndpoint {
    @POST("/driver/app_review_prompts")
    fun reportRatingPromptSeen(): Completable
}
