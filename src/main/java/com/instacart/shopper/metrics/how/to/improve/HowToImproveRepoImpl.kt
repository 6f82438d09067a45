/*
 * Loads how-to-improve content from the lessons service on the supplied IO dispatcher and maps the
 * response into a HowToImprove, turning each action into a deeplink action.
 */
package com.instacart.shopper.metrics.how.to.improve

import com.instacart.shopper.metrics.toDeeplinkAction
import instacart.fulfillment.public_apis.shopper_metrics.lessons.v1.GetLessonsRequest
import instacart.fulfillment.public_apis.shopper_metrics.lessons.v1.LessonsServiceApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class HowToImproveRepoImpl(
    private val api: LessonsServiceApi,
    private val ioCoroutineDispatcher: CoroutineDispatcher,
) {
    suspend fun getHowToImprove(): HowToImprove  {
        return withContext(ioCoroutineDispatcher) {
            val response = api.GetLessons(GetLessonsRequest())

            HowToImprove(
                title = response.title,
                lessons = response.lessons.filter { it.action != null }.mapTo(ArrayList()) {
                    HowToImprove.Lesson(
                        title = it.title,
                        description = it.description,
                        image_url = it.image_url,
                        duration = it.duration,
                        action = it.action!!.toDeeplinkAction()
                    )
                },
                action = response.action?.toDeeplinkAction()
            )
        }
    }
}
