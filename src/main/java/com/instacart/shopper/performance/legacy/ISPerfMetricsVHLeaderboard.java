/*
 * Holds the views of a leaderboard row whose item view is itself a TableLayout, plus its title,
 * description and an inflater tied to the row's context.
 */
package com.instacart.shopper.performance.legacy;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.instacart.shopper.performance.impl.R;

public final class ISPerfMetricsVHLeaderboard extends RecyclerView.ViewHolder {

  public final TableLayout containerTableView;

  public final TextView titleView;

  public final TextView descriptionView;

  public final LayoutInflater inflater;

  public ISPerfMetricsVHLeaderboard(View itemView) {
    super(itemView);
    // Throws ClassCastException unless itemView is a TableLayout; the two findViewById lookups
    // below return null if their ids are absent.
    containerTableView = (TableLayout)itemView;
    titleView = containerTableView.findViewById(R.id.is_perfMetrics_title);
    descriptionView = containerTableView.findViewById(R.id.is_perfMetrics_description);
    inflater = LayoutInflater.from(containerTableView.getContext());
  }

}
