package com.instacart.shopper.lfw.banner

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.functions.Function

/**
 * Wraps the data of a fetched result in an ISOptional. BannersRepoImpl applies it to each banners
 * response from its endpoint.
 */
internal object FetchBannersMapper : Function<ISResultData<ISBanners>, ISOptional<ISBanners?>> {
  override fun apply(res: ISResultData<ISBanners>): ISOptional<ISBanners?> {
    return ISOptional(value = res.data)
  }
}
