/*
 * Declares the Retrofit calls for shopper communications: fetching communications for a batch,
 * fetching a topic's chat log, posting a chat message with an optional image, and marking one
 * message read. Every response except the read marker is wrapped in ISResultData; that call only
 * signals completion.
 */
package com.instacart.shopper.communication

import com.instacart.shopper.data.communication.ISRawChat
import com.instacart.shopper.data.communication.ISRawSentChatMessage
import com.instacart.shopper.data.communication.RawCommunication
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

interface ISCommunicationEndpoint {
    @GET("/communications.json")
    fun getCommunications(@Query("batch_id") batchId: Long?): Single<ISResultData<RawCommunication?>>

    @GET("/chat_logs.json")
    fun getChatMessages(@Query("topic_type") topicType: String?, @Query("topic_id") topicId: Long): Observable<ISResultData<ISRawChat?>>

    /**
     * Sent as multipart: each map entry becomes a named part, and a null image part is left out of
     * the request.
     */
    @Multipart
    @POST("/chat_messages.json")
    fun sendChatMessage(@PartMap args: MutableMap<String, RequestBody>, @Part image: MultipartBody.Part?): Single<ISResultData<ISRawSentChatMessage?>>

    /**
     * The message id fills the {id} path segment.
     */
    @PUT("/messages/{id}.json")
    fun markMessageRead(@Path("id") messageId: Long): Completable

}
