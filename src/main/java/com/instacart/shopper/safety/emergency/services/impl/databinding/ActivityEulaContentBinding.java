/*
 * Gives typed access to the views of a layout showing a title, a block of content text, an accept
 * footer button and a top navigation bar. inflate builds the view tree and delegates to bind. bind
 * looks up the four children in order, throws on the first one absent, and otherwise passes them
 * and the root to the constructor. getRoot hands back that root.
 */
package com.instacart.shopper.safety.emergency.services.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.safety.emergency.services.impl.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.view.DesignTextView;

public final class ActivityEulaContentBinding implements ViewBinding {
  /**
   * Inflated root, cast from View in bind; it is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FooterButton btnAccept;

  @NonNull
  public final DesignTextView eulaContent;

  @NonNull
  public final DesignTextView eulaTitle;

  @NonNull
  public final TopNavigationLayout toolbar;

  public ActivityEulaContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FooterButton btnAccept, @NonNull DesignTextView eulaContent,
      @NonNull DesignTextView eulaTitle, @NonNull TopNavigationLayout toolbar) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.eulaContent = eulaContent;
    this.eulaTitle = eulaTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    public static ActivityEulaContentBinding inflate(LayoutInflater inflater) {
        // Convenience overload with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static ActivityEulaContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params without adding
        // the view twice when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_eula_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityEulaContentBinding bind(View rootView) {
        // Tracks the current lookup's id so the exception below can name whichever view was
        // absent.
        int id = 0;
        // Any break lands after the block, at the throw; only a full run reaches the return.
        missingId: {
            id = R.id.btn_accept;
            FooterButton btnAccept = ViewBindings.findChildViewById(rootView, id);
            if (btnAccept == null) {
                break missingId;
            }
            id = R.id.eula_content;
            DesignTextView eulaContent = ViewBindings.findChildViewById(rootView, id);
            if (eulaContent == null) {
                break missingId;
            }
            id = R.id.eula_title;
            DesignTextView eulaTitle = ViewBindings.findChildViewById(rootView, id);
            if (eulaTitle == null) {
                break missingId;
            }
            id = R.id.toolbar;
            TopNavigationLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Throws ClassCastException if the root view is not a ConstraintLayout.
            return new ActivityEulaContentBinding((ConstraintLayout) rootView, btnAccept, eulaContent, eulaTitle, toolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
