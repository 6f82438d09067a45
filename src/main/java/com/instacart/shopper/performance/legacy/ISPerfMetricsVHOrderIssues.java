/*
 * View holder for an order-issues row whose public fields the constructor leaves null, so the code
 * creating it must assign each one. eventReceiver is what ISPerfMetricsOrderIssuesClickListener
 * reads at click time.
 */
package com.instacart.shopper.performance.legacy;

import com.instacart.shopper.picking.utils.ISEventReceiver;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.view.ViewKt;
import androidx.recyclerview.widget.RecyclerView;

import com.instacart.shopper.ext.StringExt;

public final class ISPerfMetricsVHOrderIssues extends RecyclerView.ViewHolder {

  public Space btnOffsetView;

  public TextView titleView;

  public TextView subTitleView;

  public TextView numericTitleView;

  public ImageView iconView;

  public Button btnView;

  public LinearLayout orderIssuesView;

  public LayoutInflater inflater;

  public ISEventReceiver<ISPerfMetricsRoutingEvent> eventReceiver;

  public ISPerfMetricsVHOrderIssues(View itemView) {
    super(itemView);
  }

  /**
   * Shows textView only for non-null, non-empty text and returns that visibility. A hidden view is
   * set GONE and keeps its old text; for example, "" gives GONE and false.
   */
  public static boolean showOrHideText(TextView textView, String text) {
    boolean isVisible = StringExt.isNotEmptyNorNull(text);
    ViewKt.setVisible(textView, isVisible);
    if (isVisible) {
      textView.setText(text);
    }
    return isVisible;
  }
}
