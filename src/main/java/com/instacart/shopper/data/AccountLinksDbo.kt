/*
 * Holds one stored row of account link sections with its creation time, plus the adapters that
 * convert its list and Date columns to and from stored values.
 */
package com.instacart.shopper.data

import com.instacart.shopper.dao.ISEpochToDateSqlDelightAdapter
import com.instacart.shopper.dao.ISListSqlDelightAdapter
import com.instacart.shopper.data.account.AccountLinkSection
import java.util.Date

data class AccountLinksDbo(
    val id: Long,
    val account_links: List<AccountLinkSection>,
    val created_at: Date
) {
    /**
     * trimMargin drops the blank first and last lines and the indent up to each bar, so output
     * starts at "AccountLinksDbo [".
     */
    override fun toString(): String = """
  |AccountLinksDbo [
  |  id: $id
  |  account_links: $account_links
  |  created_at: $created_at
  |]
  """.trimMargin()

    class Adapter(
        val account_linksAdapter: ISListSqlDelightAdapter<AccountLinkSection, List<AccountLinkSection>>,
        val created_atAdapter: ISEpochToDateSqlDelightAdapter
    )
}
