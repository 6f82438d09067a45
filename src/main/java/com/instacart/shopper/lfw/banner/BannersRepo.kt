/*
 * Lets callers pause and resume banner polling and turn a stream of BannerParams into a stream of
 * optional ISBanners.
 */
package com.instacart.shopper.lfw.banner

import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.core.Observable

interface BannersRepo {

    fun resumeBannersPolling()

    fun pauseBannersPolling()

    fun bannersStream(options: Observable<BannerParams>): Observable<ISOptional<ISBanners?>>

}
