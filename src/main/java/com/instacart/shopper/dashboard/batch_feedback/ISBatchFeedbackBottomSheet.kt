/*
 * Builds a bottom-sheet dialog that lists feedback rows through FeedbackRowsAdapter, with inset
 * dividers between them. The layout is inflated and set as content before the list is configured.
 * The adapter starts empty, and its rows field is where entries are supplied.
 */
package com.instacart.shopper.dashboard.batch_feedback

import android.graphics.drawable.InsetDrawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.instacart.design.R as DesignR
import com.instacart.shopper.dashboard.impl.databinding.ViewBottomsheetBatchFeedbackBinding
import com.telvaren.coreui.R as CoreUiR
import com.telvaren.coreui.views.ItemDecorationDivider
import com.telvaren.coreui.views.ItemDecorationEndOffset
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ISBatchFeedbackBottomSheet(activity: FragmentActivity) : BottomSheetDialog(
    activity,
    CoreUiR.style.ISTransparentBottomSheet
) {

  internal val rowsAdapter = FeedbackRowsAdapter().apply { rows = emptyList() }
  private val disposables = CompositeDisposable()
  internal val binding = { ViewBottomsheetBatchFeedbackBinding.inflate(layoutInflater) }()

  init {

    setContentView(binding.root)

    val divider = AppCompatResources.getDrawable(context, CoreUiR.drawable.divider)
    // The same horizontal padding insets the divider at start and end, so dividers stop short of
    // the sheet's edges.
    val padding = binding.bottomsheetBatchFeedbackRecyclerView.resources.getDimensionPixelSize(DesignR.dimen.ds_space_20pt)
    val insetDivider = InsetDrawable(divider, padding, 0, padding, 0)

    binding.bottomsheetBatchFeedbackRecyclerView.run {
      addItemDecoration(ItemDecorationDivider().also { it.mDivider = insetDivider })
      addItemDecoration(ItemDecorationEndOffset(insetDivider))
      adapter = rowsAdapter
    }

    // Outside taps and the back press are both disabled, which leaves the close button as the
    // dialog's own way to dismiss.
    setCanceledOnTouchOutside(false)
    setCancelable(false)

    binding.bottomsheetBatchFeedbackClose.setOnClickListener { dismiss() }
    setOnDismissListener { disposables.dispose() }
  }
}
