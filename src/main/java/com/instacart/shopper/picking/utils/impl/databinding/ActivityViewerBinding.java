/*
 * Wraps the views of the activity_viewer layout: two DesignTextView message fields and a zoomable
 * ImageViewTouch overlay. Callers get an instance either from inflate, which builds the layout
 * from R.layout.activity_viewer and may attach it, or from bind on a view tree that already
 * exists. Both paths end in bind, which resolves each child by id and hands the views to the
 * constructor. The instance only holds final references, so it stays tied to the one tree it was
 * bound to.
 */
package com.instacart.shopper.picking.utils.impl.databinding;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.picking.utils.impl.R;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public final class ActivityViewerBinding implements ViewBinding {
  public final ViewGroup rootView;

  public final DesignTextView viewerCommentTextview;

  public final DesignTextView viewerMessageTextview;

  public final ImageViewTouch viewerOverlayImageview;

  public ActivityViewerBinding(ViewGroup rootView, DesignTextView viewerCommentTextview,
      DesignTextView viewerMessageTextview, ImageViewTouch viewerOverlayImageview) {
    this.rootView = rootView;
    this.viewerCommentTextview = viewerCommentTextview;
    this.viewerMessageTextview = viewerMessageTextview;
    this.viewerOverlayImageview = viewerOverlayImageview;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static ActivityViewerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityViewerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, so the inflater uses parent only to build layout
        // params and the add happens explicitly below; with attachToParent true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.activity_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ActivityViewerBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.viewer_comment_textview;
            DesignTextView viewerCommentTextview = ViewBindings.findChildViewById(rootView, id);
            if (viewerCommentTextview == null) {
                break missingId;
            }
            id = R.id.viewer_message_textview;
            DesignTextView viewerMessageTextview = ViewBindings.findChildViewById(rootView, id);
            if (viewerMessageTextview == null) {
                break missingId;
            }
            id = R.id.viewer_overlay_imageview;
            ImageViewTouch viewerOverlayImageview = ViewBindings.findChildViewById(rootView, id);
            if (viewerOverlayImageview == null) {
                break missingId;
            }
            return new ActivityViewerBinding((ViewGroup) rootView, viewerCommentTextview, viewerMessageTextview, viewerOverlayImageview);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
