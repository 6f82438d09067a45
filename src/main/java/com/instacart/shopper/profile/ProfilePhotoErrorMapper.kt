/*
 * Turns a failure of the profile-photo request into an Error state holding an empty packet. It
 * first logs a warning through the team's logger, or through the default Timber logger when no
 * team is set.
 */
package com.instacart.shopper.profile

import com.instacart.shopper.log.Codeowner_sharedshopper_profileimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

internal object ProfilePhotoErrorMapper : Function<Any, ISLce<ISProfileApi.LcePacketProfilePhoto>> {

  override fun apply(t: Any): ISLce<ISProfileApi.LcePacketProfilePhoto> {
    // Any argument that is not a Throwable makes this cast throw ClassCastException.
    val throwable = t as Throwable
    // Log through the owning team's logger when one is registered
    val team: Team? = Codeowner_sharedshopper_profileimpl.CODEOWNER
    val logger: Logger = if (team != null) {
      teamTimberLoggers[team]!!
    } else {
      TimberLogger.Companion
    }
    logger.w(throwable, "Something went wrong when creating profile photo")
    return ISLce.Error(ISProfileApi.LcePacketProfilePhoto())
  }
}
