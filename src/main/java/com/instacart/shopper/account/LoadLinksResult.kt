/*
 * An account result that wraps the loaded AccountLinkWrapper.
 */
package com.instacart.shopper.account

import com.instacart.shopper.data.account.AccountLinkWrapper

data class LoadLinksResult(
    val accountLinkWrapper: AccountLinkWrapper
) : AccountResult()
