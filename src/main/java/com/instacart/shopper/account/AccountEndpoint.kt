/*
 * Retrofit API that fetches the account tab sections with one GET and delivers the result once
 * through a Single.
 */
package com.instacart.shopper.account

import com.instacart.shopper.data.account.AccountLinkWrapper
import com.instacart.shopper.network.ISResultData

import io.reactivex.rxjava3.core.Single

import retrofit2.http.GET

interface AccountEndpoint {
    @GET("/driver/account_tab_sections")
    fun getAccountLinks(): Single<ISResultData<AccountLinkWrapper>>
}
