/*
 * Turns a profile-photo result into a loading-state value. An IOException in the result gives
 * Error with an empty packet. Anything else, including other throwables, gives Content carrying
 * the returned photo, which may be null.
 */
package com.instacart.shopper.profile

import com.instacart.telvaren.v2.model.ISProfilePhoto
import com.instacart.shopper.network.ISResultData
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function
import java.io.IOException

internal object ProfilePhotoResultMapper : Function<Any, ISLce<ISProfileApi.LcePacketProfilePhoto>> {

  override fun apply(t: Any): ISLce<ISProfileApi.LcePacketProfilePhoto> {
    val resultData = t as ISResultData<*>

    return if (resultData.throwable is IOException) {
      ISLce.Error(ISProfileApi.LcePacketProfilePhoto())
    } else {
      val profilePhoto = resultData.data as ISProfilePhoto?
      ISLce.Content(
        ISProfileApi.LcePacketProfilePhoto(
          profilePhoto = profilePhoto
        )
      )
    }
  }
}
