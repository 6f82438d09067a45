package com.instacart.shopper.referrals

import io.reactivex.rxjava3.core.Single

/**
 * The referrals screens' access to the referrals endpoint: the history screen reads the endpoint's
 * response itself, the landing screen takes the referrals it holds.
 */
class ReferralsRepoApiImpl(val endpoint: ReferralsEndpoint) {

    fun getReferrals(): Single<Referrals> = endpoint.referrals().map(ReferralsDataExtractor)
}
