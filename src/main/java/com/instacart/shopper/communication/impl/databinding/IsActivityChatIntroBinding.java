/*
 * Binds the chat intro screen: a ConstraintLayout root holding a pills container, a button, a text
 * field, a progress bar, a recycler and a warning text. inflate inflates the layout and passes its
 * root to bind. bind looks up the six child views in a fixed order and builds the binding only if
 * every one is found; otherwise it throws before any binding exists. All fields are final and are
 * set once by the constructor.
 */
package com.instacart.shopper.communication.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.communication.impl.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.selectors.PillsContainer;
import com.instacart.design.view.DesignTextView;

public final class IsActivityChatIntroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PillsContainer chatIntroPills;

  @NonNull
  public final Button isChatIntroButton;

  @NonNull
  public final EditText isChatIntroEdit;

  @NonNull
  public final ProgressBar isChatIntroProgressBar;

  @NonNull
  public final RecyclerView isChatIntroRecycler;

  @NonNull
  public final DesignTextView isChatIntroWarning;

  public IsActivityChatIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull PillsContainer chatIntroPills, @NonNull Button isChatIntroButton,
      @NonNull EditText isChatIntroEdit, @NonNull ProgressBar isChatIntroProgressBar,
      @NonNull RecyclerView isChatIntroRecycler, @NonNull DesignTextView isChatIntroWarning) {
    this.rootView = rootView;
    this.chatIntroPills = chatIntroPills;
    this.isChatIntroButton = isChatIntroButton;
    this.isChatIntroEdit = isChatIntroEdit;
    this.isChatIntroProgressBar = isChatIntroProgressBar;
    this.isChatIntroRecycler = isChatIntroRecycler;
    this.isChatIntroWarning = isChatIntroWarning;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    /**
     * Inflates detached with no parent, so the caller must add the returned root to a view tree
     * itself.
     */
    public static IsActivityChatIntroBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IsActivityChatIntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so bind always receives the layout's own root; when
        // attachToParent is true, the root is added to parent by hand, so parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.is_activity_chat_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static IsActivityChatIntroBinding bind(View rootView) {
        // id is updated before each lookup, so when one fails it holds the id of the missing view;
        // the zero start value is overwritten before any break can happen.
        int id = 0;
        missingId: {
            // Lookups run in this order and stop at the first missing view, so when several are
            // absent only the first one's id is reported.
            id = R.id.chatIntro_pills;
            PillsContainer chatIntroPills = ViewBindings.findChildViewById(rootView, id);
            if (chatIntroPills == null) {
                break missingId;
            }
            id = R.id.is_chatIntro_button;
            Button isChatIntroButton = ViewBindings.findChildViewById(rootView, id);
            if (isChatIntroButton == null) {
                break missingId;
            }
            id = R.id.is_chatIntro_edit;
            EditText isChatIntroEdit = ViewBindings.findChildViewById(rootView, id);
            if (isChatIntroEdit == null) {
                break missingId;
            }
            id = R.id.is_chatIntro_progressBar;
            ProgressBar isChatIntroProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (isChatIntroProgressBar == null) {
                break missingId;
            }
            id = R.id.is_chatIntro_recycler;
            RecyclerView isChatIntroRecycler = ViewBindings.findChildViewById(rootView, id);
            if (isChatIntroRecycler == null) {
                break missingId;
            }
            id = R.id.is_chatIntro_warning;
            DesignTextView isChatIntroWarning = ViewBindings.findChildViewById(rootView, id);
            if (isChatIntroWarning == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout; a root of any other type throws
            // ClassCastException here.
            return new IsActivityChatIntroBinding((ConstraintLayout) rootView, chatIntroPills, isChatIntroButton, isChatIntroEdit, isChatIntroProgressBar, isChatIntroRecycler, isChatIntroWarning);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
