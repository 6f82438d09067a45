/*
 * Lists every input the transaction history flow accepts, as a sealed hierarchy of MviEvent.
 * Expanding, collapsing and loading a row's detail share the sealed parent TransactionClickEvent,
 * so those row taps can be matched as one group. The two invoice steps share InvoiceDownload.
 * Classes with fields compare, hash and print by value like data classes, while OnHelpPressed,
 * OnBackPressed and SetLoading have no fields and fall back to identity equality. One tap on a
 * collapsed row sends ExpandTransaction, LoadTransactionDetail and TrackExpandTransaction, in that
 * order.
 */
package com.instacart.shopper.earnings.transactions

import android.net.Uri
import com.instacart.shopper.earnings.transactions.model.ISTransactionHistoryListItem
import com.instacart.shopper.earnings.transactions.model.Status
import com.instacart.shopper.mvi.MviEvent

sealed class Event : MviEvent() {

  /**
   * Holds the same id and status as ExpandTransaction plus isInstantPayout. It is the last of the
   * three events a collapsed-row tap produces.
   */
  class TrackExpandTransaction(
    val id: Long,
    val status: Status,
    val isInstantPayout: Boolean
  ) : Event() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TrackExpandTransaction) return false

      if (id != other.id) return false
      if (status != other.status) return false
      if (isInstantPayout != other.isInstantPayout) return false

      return true
    }

    override fun hashCode(): Int {
      // Folds the three fields with the multiplier 31. For example, an id hash of 3, a status hash
      // of 5 and a false flag (1237) give (3*31+5)*31+1237 = 4275.
      var result = id.hashCode()
      result = 31 * result + status.hashCode()
      result = 31 * result + isInstantPayout.hashCode()
      return result
    }

    override fun toString(): String {
      return "TrackExpandTransaction(id=$id, status=$status, isInstantPayout=$isInstantPayout)"
    }
  }

  /**
   * Requests one page of transactions for a single status. Two requests for the same status and
   * page are equal.
   */
  class LoadTransactions(val status: Status, val page: Int) : Event() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LoadTransactions) return false

      if (status != other.status) return false
      if (page != other.page) return false

      return true
    }

    override fun hashCode(): Int {
      // With a status hash of 5 and page 2 this returns 5*31+2 = 157, since an Int's hash is its
      // own value.
      var result = status.hashCode()
      result = 31 * result + page.hashCode()
      return result
    }

    override fun toString(): String {
      return "LoadTransactions(status=$status, page=$page)"
    }
  }

  sealed class TransactionClickEvent : Event()

  class ExpandTransaction(val id: Long, val status: Status) : TransactionClickEvent() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ExpandTransaction) return false

      if (id != other.id) return false
      if (status != other.status) return false

      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + status.hashCode()
      return result
    }

    override fun toString(): String {
      return "ExpandTransaction(id=$id, status=$status)"
    }
  }

  class CollapseTransaction(val id: Long, val status: Status) : TransactionClickEvent() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CollapseTransaction) return false

      if (id != other.id) return false
      if (status != other.status) return false

      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + status.hashCode()
      return result
    }

    override fun toString(): String {
      return "CollapseTransaction(id=$id, status=$status)"
    }
  }

  /**
   * Carries the whole list item rather than just its id, so equality also depends on the item's
   * own equals.
   */
  class LoadTransactionDetail(
    val listItem: ISTransactionHistoryListItem,
    val status: Status
  ) : TransactionClickEvent() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LoadTransactionDetail) return false

      if (listItem != other.listItem) return false
      if (status != other.status) return false

      return true
    }

    override fun hashCode(): Int {
      var result = listItem.hashCode()
      result = 31 * result + status.hashCode()
      return result
    }

    override fun toString(): String {
      return "LoadTransactionDetail(listItem=$listItem, status=$status)"
    }
  }

  class OnHelpPressed() : Event()
  class OnBackPressed() : Event()
  class SetLoading() : Event()

  sealed class InvoiceDownload : Event() {
    /**
     * First invoice step: a footer tap supplies the transaction id and the footer's url.
     */
    class OnClick(val transactionId: Long, val url: String) : InvoiceDownload() {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnClick) return false

        if (transactionId != other.transactionId) return false
        if (url != other.url) return false

        return true
      }

      override fun hashCode(): Int {
        var result = transactionId.hashCode()
        result = 31 * result + url.hashCode()
        return result
      }

      override fun toString(): String {
        return "OnClick(transactionId=$transactionId, url=$url)"
      }
    }

    /**
     * Second invoice step. The destination may be null; a null destination hashes to 0 and equals
     * only another null destination.
     */
    class DownloadToLocation(val destination: Uri?) : InvoiceDownload() {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadToLocation) return false

        if (destination != other.destination) return false

        return true
      }

      override fun hashCode(): Int {
        return destination?.hashCode() ?: 0
      }

      override fun toString(): String {
        return "DownloadToLocation(destination=$destination)"
      }
    }
  }

  /**
   * Holds the tooltip title taken from a receipt row action, unlike Effect.LaunchTooltip, which
   * holds a url.
   */
  class LaunchTooltip(val title: String) : Event() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LaunchTooltip) return false

      if (title != other.title) return false

      return true
    }

    override fun hashCode(): Int {
      return title.hashCode()
    }

    override fun toString(): String {
      return "LaunchTooltip(title=$title)"
    }
  }

  /**
   * Sent for a receipt row's deep-link action, with the action's link as url.
   */
  class LaunchDeepLink(val url: String) : Event() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LaunchDeepLink) return false

      if (url != other.url) return false

      return true
    }

    override fun hashCode(): Int {
      return url.hashCode()
    }

    override fun toString(): String {
      return "LaunchDeepLink(url=$url)"
    }
  }
}
