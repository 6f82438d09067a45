/*
 * Receipt record with a numeric id, a nullable image URL and two flags, localImage and illegible,
 * that default to false; it is Serializable, and TAG holds a fixed label.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ISPosReceipt(@param:Json(name = "id") val id: Long,

                        @param:Json(name = "image_url") val imageUrl: String?,

                        @param:Json(name = "local_image") val localImage: Boolean = false,

                        @param:Json(name = "illegible") val illegible: Boolean = false) : Serializable {
    companion object {
        const val TAG = "receipt-photo"
    }
}
