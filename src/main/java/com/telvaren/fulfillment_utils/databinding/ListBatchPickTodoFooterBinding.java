package com.telvaren.fulfillment_utils.databinding;

import com.telvaren.fulfillment_utils.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.design.view.DesignTextView;

/**
 * Binding for the batch pick to-do footer: a LinearLayout root holding one button and two text
 * views, one for instructions and one for offline state.
 */
public final class ListBatchPickTodoFooterBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final Button listBatchPickFooterButton;

    public final DesignTextView listBatchPickFooterInstructionTextview;

    public final DesignTextView listBatchPickFooterOfflineTextview;

    /**
     * All four fields are final and set only here, so a binding never changes which views it
     * points to.
     */
    public ListBatchPickTodoFooterBinding(LinearLayout rootView, Button listBatchPickFooterButton, DesignTextView listBatchPickFooterInstructionTextview, DesignTextView listBatchPickFooterOfflineTextview) {
        this.rootView = rootView;
        this.listBatchPickFooterButton = listBatchPickFooterButton;
        this.listBatchPickFooterInstructionTextview = listBatchPickFooterInstructionTextview;
        this.listBatchPickFooterOfflineTextview = listBatchPickFooterOfflineTextview;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static ListBatchPickTodoFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBatchPickTodoFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_batch_pick_todo_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBatchPickTodoFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_batch_pick_footer_button;
      Button listBatchPickFooterButton = ViewBindings.findChildViewById(rootView, id);
      if (listBatchPickFooterButton == null) {
        break missingId;
      }
      id = R.id.list_batch_pick_footer_instruction_textview;
      DesignTextView listBatchPickFooterInstructionTextview = ViewBindings.findChildViewById(rootView, id);
      if (listBatchPickFooterInstructionTextview == null) {
        break missingId;
      }
      id = R.id.list_batch_pick_footer_offline_textview;
      DesignTextView listBatchPickFooterOfflineTextview = ViewBindings.findChildViewById(rootView, id);
      if (listBatchPickFooterOfflineTextview == null) {
        break missingId;
      }
      return new ListBatchPickTodoFooterBinding((LinearLayout) rootView, listBatchPickFooterButton, listBatchPickFooterInstructionTextview, listBatchPickFooterOfflineTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
