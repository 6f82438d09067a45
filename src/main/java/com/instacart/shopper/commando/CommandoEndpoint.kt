/*
 * Retrofit endpoint that fetches a CommandoResult from a full URL given at call time.
 */
package com.instacart.shopper.commando

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface CommandoEndpoint {

  @GET
  fun getCommandoResult(@Url path: String): Single<CommandoResult>
}
