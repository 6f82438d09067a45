/*
 * View holder for a separator row that keeps no view references beyond the item view.
 */
package com.instacart.shopper.performance.legacy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ISPerfMetricsVHSeparator extends RecyclerView.ViewHolder {

  public ISPerfMetricsVHSeparator(View itemView) {
    super(itemView);
  }

}
