/*
 * Deletes the in-store files directory when the shopper moves forward from a picking screen, so
 * image-match photos kept there do not outlive picking. The observer is called on each target
 * change and returns a Completable that does the deletion on the IO scheduler, or completes at
 * once for any other move.
 */
package com.instacart.shopper.picking.photo

import com.instacart.shopper.file.utils.DirectoryType
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_photoimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.OmegaLifecycleObserver
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.OmegaTarget
import com.instacart.shopper.omega.action.OmegaAction
import io.reactivex.rxjava3.core.Completable

class PickingCleanupObserver(
    private val pickingImage: PickingImageImpl
) : OmegaLifecycleObserver {

    override fun onTargetChange(
        type: OmegaState.MoveType,
        previousTarget: OmegaTarget,
        newTarget: OmegaTarget,
        actions: List<OmegaAction>
    ): Completable {
        // Both conditions must hold: the previous screen was Picking or RxPicking, and the move is
        // NEXT. A move back, or leaving any other screen, skips cleanup.
        if (previousTarget.screen in listOf(OmegaState.Screen.Picking, OmegaState.Screen.RxPicking) && type == OmegaState.MoveType.NEXT) {
            // The boolean from deleteRecursively is dropped by ignoreElement. doOnError only logs,
            // so a lookup or delete error still reaches whoever subscribes.
            return pickingImage.fileHelper.getDirectory(DirectoryType.Files, "in_store")
                .subscribeOn(pickingImage.ioScheduler)
                .map { root -> root.deleteRecursively() }
                .doOnError { e ->
                    // Log through the owning team's logger when one is registered
                    val team = Codeowner_sharedshopper_picking_photoimpl.CODEOWNER
                    val logger: Logger = if (team != null) {
                        teamTimberLoggers[team]!!
                    } else {
                        TimberLogger
                    }
                    logger.e(e, "Failed to clean up in store directory")
                }
                .ignoreElement()
        }
        return Completable.complete()
    }
}
