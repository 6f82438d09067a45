/*
 * Retrofit interface for chat template requests: templates for a topic, the intro settings
 * payload, and posting a custom greeting.
 */
package com.instacart.shopper.communication.chat.intro

import com.instacart.shopper.data.communication.ChatIntroSettingsPayload
import com.instacart.shopper.data.communication.ChatTemplatePayload
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ISChatTemplateEndpoint {

    @GET("/chat_templates/for_topic")
    fun getChatTemplates(@Query("topic_type") topicType: String, @Query("topic_id") topicId: Long): Single<ISResultData<ChatTemplatePayload>>

    @GET("/chat_templates")
    fun getChatIntros(): Single<ISResultData<ChatIntroSettingsPayload>>

    @POST("/chat_templates")
    fun setCustomGreeting(@Body params: Map<String, @JvmSuppressWildcards Any?>): Completable

}
