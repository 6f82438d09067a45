/*
 * On close, stores the banner id as seen and then signals the repo's promo completion relay.
 */
package com.instacart.shopper.progress.tracker

import com.instacart.shopper.earnings.endpoint.models.PromoCompletionBanner

internal class PromoCompletionBannerAction(
    private val repo: ProgressTrackerRepoImpl,
    private val banner: PromoCompletionBanner
): Function0<Unit> {

    override fun invoke() {
        repo.promoCompletionSettings.setSeenPromo(banner.id)
        repo.checkPromoCompletions.accept(Unit)
    }
}
