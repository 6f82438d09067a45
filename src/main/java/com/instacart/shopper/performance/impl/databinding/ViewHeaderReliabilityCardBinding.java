/*
 * Binds the view_header_reliability_card layout, a ConstraintLayout root holding a points bar, a
 * title and a subtitle. This inflate always inflates into and attaches to an
 * ISReliabilityCardView. It then runs the same three lookups inline against the new root instead
 * of calling bind. bind offers those lookups for a root that already exists.
 */
package com.instacart.shopper.performance.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.design.view.DesignTextView;
import com.instacart.shopper.performance.impl.R;
import com.instacart.shopper.performance.reliability.view.ui.ISReliabilityCardView;
import com.telvaren.coreui.views.ISPointsBarView;

public final class ViewHeaderReliabilityCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ISPointsBarView reliabilityProgress;

  public final DesignTextView subtitle;

  public final DesignTextView title;

  public ViewHeaderReliabilityCardBinding(ConstraintLayout rootView,
      ISPointsBarView reliabilityProgress, DesignTextView subtitle, DesignTextView title) {
    this.rootView = rootView;
    this.reliabilityProgress = reliabilityProgress;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewHeaderReliabilityCardBinding inflate(LayoutInflater inflater,
      ISReliabilityCardView parent) {
    // Passing parent gives the inflater a parent for the root's layout params, while attachToRoot
    // false keeps the returned view as the layout root. addView then attaches it unconditionally,
    // so parent must not be null.
    View root = inflater.inflate(R.layout.view_header_reliability_card, parent, false);
    // Attachment happens before the lookups, so if one fails the inflated view is already in
    // parent when the exception is thrown.
    parent.addView(root);
    // Left unassigned here; every path to a break assigns it first, which satisfies Java's
    // definite assignment rule.
    int id;
    missingId: {
      id = R.id.reliability_progress;
      ISPointsBarView reliabilityProgress = ViewBindings.findChildViewById(root, id);
      if (reliabilityProgress == null) {
        break missingId;
      }

      id = R.id.subtitle;
      DesignTextView subtitle = ViewBindings.findChildViewById(root, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      DesignTextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      return new ViewHeaderReliabilityCardBinding((ConstraintLayout) root, reliabilityProgress,
          subtitle, title);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ViewHeaderReliabilityCardBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.reliability_progress;
            ISPointsBarView reliabilityProgress = ViewBindings.findChildViewById(rootView, id);
            if (reliabilityProgress == null) {
                break missingId;
            }
            id = R.id.subtitle;
            DesignTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.title;
            DesignTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new ViewHeaderReliabilityCardBinding((ConstraintLayout) rootView, reliabilityProgress, subtitle, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
