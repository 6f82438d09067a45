/*
 * Wraps an already-inflated report-issue view and binds its seven children: the add, change and
 * remove photo rows, the description input, the issue-items list, the photo preview and the report
 * prompt row. It has no inflate method, so callers must supply a root that is a ReportIssueView
 * holding every one of these ids. Apart from the public constructor, bind is the only way to get
 * an instance.
 */
package com.instacart.shopper.order.issues.impl.databinding;

import androidx.viewbinding.ViewBindings;
import com.instacart.shopper.order.issues.impl.R;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.inputs.Input;
import com.instacart.design.row.RowView;
import com.instacart.shopper.order.issues.ReportIssueView;

public final class ReportCustomerViewBinding implements ViewBinding {
    /**
     * The same object passed to bind, cast to ReportIssueView; getRoot returns it.
     */
    public final ReportIssueView rootView;
    public final RowView addPhoto;
    public final RowView changePhoto;
    public final Input descriptionInput;
    public final RecyclerView issueItemsRv;
    public final ImageView photoPreview;
    public final RowView removePhoto;
    public final RowView reportPrompt;

    /**
     * Stores the views as given without checks, so a direct call can hold nulls that bind would
     * reject.
     */
    public ReportCustomerViewBinding(ReportIssueView rootView, RowView addPhoto,
            RowView changePhoto, Input descriptionInput, RecyclerView issueItemsRv,
            ImageView photoPreview, RowView removePhoto, RowView reportPrompt) {
        this.rootView = rootView;
        this.addPhoto = addPhoto;
        this.changePhoto = changePhoto;
        this.descriptionInput = descriptionInput;
        this.issueItemsRv = issueItemsRv;
        this.photoPreview = photoPreview;
        this.removePhoto = removePhoto;
        this.reportPrompt = reportPrompt;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up each bound view by its id; a missing one throws NullPointerException naming its id.
     */
    public static ReportCustomerViewBinding bind(View rootView) {
        // Lookups run in the order written; if several children are missing, only the first is
        // reported. For example, with change_photo and remove_photo both absent, the break happens
        // after change_photo is stored in id, so the message names change_photo.
        int id = 0;
        missingId: {
            id = R.id.add_photo;
            RowView addPhoto = ViewBindings.findChildViewById(rootView, id);
            if (addPhoto == null) {
                break missingId;
            }
            id = R.id.change_photo;
            RowView changePhoto = ViewBindings.findChildViewById(rootView, id);
            if (changePhoto == null) {
                break missingId;
            }
            id = R.id.description_input;
            Input descriptionInput = ViewBindings.findChildViewById(rootView, id);
            if (descriptionInput == null) {
                break missingId;
            }
            id = R.id.issue_items_rv;
            RecyclerView issueItemsRv = ViewBindings.findChildViewById(rootView, id);
            if (issueItemsRv == null) {
                break missingId;
            }
            id = R.id.photo_preview;
            ImageView photoPreview = ViewBindings.findChildViewById(rootView, id);
            if (photoPreview == null) {
                break missingId;
            }
            id = R.id.remove_photo;
            RowView removePhoto = ViewBindings.findChildViewById(rootView, id);
            if (removePhoto == null) {
                break missingId;
            }
            id = R.id.report_prompt;
            RowView reportPrompt = ViewBindings.findChildViewById(rootView, id);
            if (reportPrompt == null) {
                break missingId;
            }
            // Reached only when all seven lookups succeed; a root of another class throws
            // ClassCastException at this cast.
            return new ReportCustomerViewBinding((ReportIssueView) rootView, addPhoto, changePhoto, descriptionInput, issueItemsRv, photoPreview, removePhoto, reportPrompt);
        }
        // getResourceName turns the stored id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
