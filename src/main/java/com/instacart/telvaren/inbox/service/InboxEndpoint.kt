/*
 * Retrofit calls to the inbox server: paged message lists, one message by id, marking a message
 * read, and the next or full driver task list. Each call returns its result wrapped in
 * ISResultData on an RxJava Single, except markRead, which signals only completion.
 */
package com.instacart.telvaren.inbox.service

import com.instacart.telvaren.inbox.service.models.Message
import com.instacart.telvaren.inbox.service.models.Messages
import com.instacart.telvaren.inbox.service.models.Tasks
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface InboxEndpoint {

  /**
   * Both paging values go out as query parameters; page 2 with perPage 20 requests
   * /messages?page=2&per_page=20.
   */
  @GET("/messages")
  fun messages(
      @Query("page") pageNumber: Int,
      @Query("per_page") perPage: Int,
  ): Single<ISResultData<Messages>>

  @GET("/messages/{id}")
  fun message(@Path("id") messageId: Long): Single<ISResultData<Message>>

  @PUT("/messages/{id}")
  fun markRead(@Path("id") messageId: Long): Completable

  @GET("/driver/tasks/next")
  fun nextTask(): Single<ISResultData<Tasks>>

  @GET("/driver/tasks/all")
  fun allTasks(): Single<ISResultData<Tasks>>
}
