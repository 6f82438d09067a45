/*
 * Loads educational carousel data by wrapping a carousel type in a GetEducationalCarouselRequest
 * and calling the service API.
 */
package com.instacart.shopper.educational.carousel

import instacart.fulfillment.public_apis.educational_carousel.v1.EducationalCarouselServiceApi
import instacart.fulfillment.public_apis.educational_carousel.v1.GetEducationalCarouselRequest
import instacart.fulfillment.public_apis.educational_carousel.v1.GetEducationalCarouselResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class EducationalCarouselRepoImpl(
    private val api: EducationalCarouselServiceApi,
    private val ioCoroutineDispatcher: CoroutineDispatcher,
) {

    suspend fun getEducationalCarouselData(carouselType: String): GetEducationalCarouselResponse {
        // Switching to the injected dispatcher keeps the API call off the caller's thread. The
        // response or any exception passes through unchanged.
        return withContext(ioCoroutineDispatcher) {
            val request = GetEducationalCarouselRequest(
                carousel_type = carouselType
            )
            api.GetEducationalCarousel(request)
        }
    }
}
