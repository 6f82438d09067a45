/*
 * A single shared HttpException whose response has status 409 and the JSON body "{}".
 */
package com.instacart.shopper.core_job

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response

object FatalJobException : HttpException(
    Response.error<Any>(
        409,
        "{}".toResponseBody("application/json".toMediaTypeOrNull())
    )
)
