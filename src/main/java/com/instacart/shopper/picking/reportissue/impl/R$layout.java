package com.instacart.shopper.picking.reportissue.impl;

/**
 * Layout resource ids for the report issue screen and its rows.
 */
public final class R$layout {
    public static int activity_report_issue = 2131558526;
    public static int report_issue_row_description = 2131559184;
    public static int report_issue_row_radio = 2131559185;

    private R$layout() {
    }
}
