package com.instacart.shopper.picking.utils.impl.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.DesignTextView;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * Holds the viewer layout's views. Every field is set once in the constructor and never
 * reassigned.
 */
public final class ActivityViewerBinding implements ViewBinding {
  public final ViewGroup rootView;

  public final DesignTextView viewerCommentTextview;

  public final DesignTextView viewerMessageTextview;

  public final ImageViewTouch viewerOverlayImageview;

  /**
   * Takes views that were already found. It does no lookup, null check or cast itself.
   */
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
}
