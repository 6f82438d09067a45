/*
 * Builds OkHttp multipart and plain-text request bodies: a file becomes a form part labelled
 * image/jpeg, and a nullable string becomes a text/plain body.
 */
package com.instacart.shopper.network

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun File.toImagePart(fileKey: String): MultipartBody.Part {
  val fileBody = asRequestBody("image/jpeg".toMediaTypeOrNull())
  // The part's filename is the file's own name, sent under the form field fileKey.
  return MultipartBody.Part.createFormData(fileKey, name, fileBody)
}

fun String?.toRequestBody(): RequestBody {
  // Null is sent as an empty text body rather than omitted.
  return (this ?: "").toRequestBody("text/plain".toMediaTypeOrNull())
}
