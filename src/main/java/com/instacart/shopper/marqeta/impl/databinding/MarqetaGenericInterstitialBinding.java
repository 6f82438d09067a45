/*
 * Holds typed references to a generic interstitial layout: a toolbar, a scroll view, a title
 * section, a body row and a button view. Callers inflate the layout or pass an existing root to
 * bind. bind finds the five children by id in order and builds the instance only when all are
 * present; a missing one stops the lookup and throws NullPointerException naming it. The root is
 * cast to LinearLayout, so the layout's top element must be one.
 */
package com.instacart.shopper.marqeta.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.marqeta.impl.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.molecules.SectionView;
import com.instacart.design.organisms.TopNavigationLayout;
import com.instacart.design.row.RowView;

public final class MarqetaGenericInterstitialBinding implements ViewBinding {
  /**
   * The LinearLayout root handed to bind; getRoot returns it.
   */
  public final LinearLayout rootView;

  public final RowView interstitialBody;

  public final SectionView interstitialTitle;

  /**
   * Despite the plural in the id, this is a single Button, and bind fails unless the view found
   * under that id is a Button.
   */
  public final Button isInterstitialButtons;

  /**
   * Only the scroll view itself is held here; any views inside it other than those bound below are
   * reached through it.
   */
  public final NestedScrollView isInterstitialScrollView;

  public final TopNavigationLayout toolbar;

  public MarqetaGenericInterstitialBinding(LinearLayout rootView, RowView interstitialBody,
      SectionView interstitialTitle, Button isInterstitialButtons,
      NestedScrollView isInterstitialScrollView, TopNavigationLayout toolbar) {
    this.rootView = rootView;
    this.interstitialBody = interstitialBody;
    this.interstitialTitle = interstitialTitle;
    this.isInterstitialButtons = isInterstitialButtons;
    this.isInterstitialScrollView = isInterstitialScrollView;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    public static MarqetaGenericInterstitialBinding inflate(LayoutInflater inflater) {
        // A null parent and no attachment leave the root detached, without container layout
        // params.
        return inflate(inflater, null, false);
    }

    public static MarqetaGenericInterstitialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater only takes layout params from parent, and addView below does the attaching;
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.marqeta_generic_interstitial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static MarqetaGenericInterstitialBinding bind(View rootView) {
        // Reassigned before each of the five lookups, so after a break it names the first view not
        // found.
        int id = 0;
        missingId: {
            id = R.id.interstitial_body;
            RowView interstitialBody = ViewBindings.findChildViewById(rootView, id);
            if (interstitialBody == null) {
                break missingId;
            }
            id = R.id.interstitial_title;
            SectionView interstitialTitle = ViewBindings.findChildViewById(rootView, id);
            if (interstitialTitle == null) {
                break missingId;
            }
            id = R.id.is_interstitial_buttons;
            Button isInterstitialButtons = ViewBindings.findChildViewById(rootView, id);
            if (isInterstitialButtons == null) {
                break missingId;
            }
            // This id keeps its camelCase spelling from the layout, so renaming it there changes
            // the R field referenced here.
            id = R.id.is_interstitial_scrollView;
            NestedScrollView isInterstitialScrollView = ViewBindings.findChildViewById(rootView, id);
            if (isInterstitialScrollView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            TopNavigationLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // All five children were found; the cast requires a LinearLayout root.
            return new MarqetaGenericInterstitialBinding((LinearLayout) rootView, interstitialBody, interstitialTitle, isInterstitialButtons, isInterstitialScrollView, toolbar);
        }
        // getResourceName turns the failing int id into its package:type/name form for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
