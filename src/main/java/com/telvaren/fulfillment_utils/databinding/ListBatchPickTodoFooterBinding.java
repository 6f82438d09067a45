package com.telvaren.fulfillment_utils.databinding;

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
}
