/*
 * Screen for editing a reimbursement amount: inject reads the section texts and starting amount
 * from the intent and builds the lifecycle observer, which the base activity gets through
 * lifecycleObserver(). Effects from the observer end the screen, returning the amount on save.
 */
package com.instacart.shopper.reimbursement.edit.requested.amount

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.reimbursement.api.ReimbursementEditSection
import com.telvaren.mvi.ISViewModelFactory

class ReimbursementEditAmountActivity : BaseActivity<ReimbursementEditAmountComponentParent>() {
  /**
   * Lateinit, so lifecycleObserver() throws if it is called before inject has assigned this.
   */
  lateinit var reimbursementEditAmountLifecycleObserver: ReimbursementEditAmountLifecycleObserver

  override fun inject(savedInstanceState: Bundle?, parent: ReimbursementEditAmountComponentParent) {
    parent.reimbursementEditAmountComponent()

    // If the section extra is missing, a section with empty texts is used so the screen still
    // builds.
    val section = intent.extras?.getParcelableCompat(
      "reimbursement_edit_data",
      ReimbursementEditSection::class.java
    ) ?: ReimbursementEditSection(
      title = "", subtitle = "", placeholderText = "", saveText = ""
    )

    // A missing or non-numeric extra gives -1; for example "250" gives 250, but "2.50" gives -1.
    val initialAmount = intent.getStringExtra("reimbursement_amount_input")?.toLongOrNull() ?: -1L

    reimbursementEditAmountLifecycleObserver = ReimbursementEditAmountLifecycleObserver(
      activity = this,
      reimbursementEditSection = section,
      initialAmount = initialAmount,
      reimbursementEditAmountVMFactory = ISViewModelFactory(
        DaggerISAppComponent.ReimbursementEditAmountComponentImpl.SwitchingProvider()
      )
    )
  }

  /**
   * Save hands the amount back to the form that started this screen; back closes it.
   */
  fun onViewEffect(viewEffect: ReimbursementEditAmountEffect) {
    when (viewEffect) {
      is ReimbursementEditAmountEffect.Save -> {
        // The amount goes back as a Long under this key, for the caller to read in its result
        // handler.
        setResult(RESULT_OK, Intent().putExtra("REIMBURSEMENT_SAVED_AMOUNT", viewEffect.value))
        finish()
      }
      is ReimbursementEditAmountEffect.Back -> finish()
    }
  }

  override fun lifecycleObserver(): LifecycleObserver {
    return reimbursementEditAmountLifecycleObserver
  }
}
