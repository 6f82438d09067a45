/*
 * Decides whether the sourced-images flow should open for an order item. A null item gives false
 * at once, as does an item that doesn't require sourced imagery or one that needs quantification
 * while quantifying. Otherwise it reads the item's completion setting, where unset means not
 * completed, and inverts it. A failed read also yields false, so the flow stays closed.
 */
package com.instacart.shopper.sourced.images

import com.instacart.shopper.dao.setting.OrderItemSettingsDao
import com.instacart.shopper.data.orderitem.ISOrderItem
import io.reactivex.rxjava3.core.Single

/**
 *
 * Determines whether we should open
 * {@link SourcedImagesActivity}
 */
class SourcedImagesNextActionUseCaseImpl(
    val sourcedImagesFlowCompletionRepo: SourcedImagesFlowCompletionRepoImpl,
) : SourcedImagesNextActionUseCase {

    override fun shouldShowSourcedImagesFlow(
        item: ISOrderItem?,
        quantifying: Boolean
    ): Single<Boolean> {
        return when {
            item == null -> {
                Single.just(false)
            }

            !item.requiresSourcedImagery -> {
                // No sourced images flow
                Single.just(false)
            }

            // When quantifying is false, shouldBeQuantified isn't called.
            quantifying && item.shouldBeQuantified() -> {
                Single.just(false)
            }

            else -> {
                // If the flow was completed previously then it isn't shown again
                sourcedImagesFlowCompletionRepo.settingsDao
                    .forId(orderItemId = item.id)
                    .get(OrderItemSettingsDao.HAS_COMPLETED_SOURCED_IMAGES_FLOW)
                    .map(HasCompletedSourcedImagesMapper)
                    .map(NotBooleanMapper)
                    .onErrorReturnItem(false)
            }
        }
    }
}
