package com.instacart.shopper.picking.reportissue.impl;

/**
 * View ids for the report issue screen; holder of static ints only.
 */
public final class R$id {
    public static int is_reportIssueDescription_edit = 2131363696;
    public static int is_reportIssueRadio_button = 2131363697;
    public static int is_reportIssueRadio_text = 2131363698;
    public static int is_reportIssue_button = 2131363699;
    public static int is_reportIssue_recycler = 2131363700;
    public static int is_reportIssue_toolbar = 2131363701;

    private R$id() {
    }
}
