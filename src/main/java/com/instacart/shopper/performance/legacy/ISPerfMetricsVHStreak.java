/*
 * View holder for a streak row that only stores views. The constructor assigns none of the public
 * fields, so each stays null until the code creating the holder sets it.
 */
package com.instacart.shopper.performance.legacy;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ISPerfMetricsVHStreak extends RecyclerView.ViewHolder {

  public TextView titleView;

  public TextView subTitleView;

  public TextView numericTitleView;

  public ImageView iconView;

  public LinearLayout streakContentHolder;

  public LayoutInflater inflater;

  public ISPerfMetricsVHStreak(View itemView) {
    super(itemView);
  }
}
