package com.instacart.shopper.order.issues.impl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.inputs.Input;
import com.instacart.design.row.RowView;
import com.instacart.shopper.order.issues.ReportIssueView;

/**
 * Views of the report form, rooted at a ReportIssueView.
 */
public final class ReportCustomerViewBinding implements ViewBinding {
    public final ReportIssueView rootView;
    public final RowView addPhoto;
    public final RowView changePhoto;
    public final Input descriptionInput;
    public final ImageView photoPreview;
    public final RowView removePhoto;
    public final RowView reportPrompt;

    /**
     * Stores each view reference exactly as passed, with no null checks. Callers must keep this
     * parameter order, because addPhoto, changePhoto, removePhoto and reportPrompt share the
     * RowView type and a swap would still compile.
     */
    public ReportCustomerViewBinding(ReportIssueView rootView, RowView addPhoto,
            RowView changePhoto, Input descriptionInput, RecyclerView issueItemsRv,
            ImageView photoPreview, RowView removePhoto, RowView reportPrompt) {
        this.rootView = rootView;
        this.addPhoto = addPhoto;
        this.changePhoto = changePhoto;
        this.descriptionInput = descriptionInput;
        this.photoPreview = photoPreview;
        this.removePhoto = removePhoto;
        this.reportPrompt = reportPrompt;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
