package com.instacart.shopper.checkout.barcode.compliance.impl;

public final class R$string {
    public static int is_cant_scan_code = 2131953417;
    /**
     * Each scan_qr_code_sheet string has a _support counterpart, so a change to one text usually
     * needs a matching change to its pair.
     */
    public static int scan_qr_code_sheet_description = 2131955560;
    public static int scan_qr_code_sheet_description_support = 2131955561;
    public static int scan_qr_code_sheet_primary_button_text = 2131955562;
    public static int scan_qr_code_sheet_primary_button_text_support = 2131955563;
    public static int scan_qr_code_sheet_secondary_button_text = 2131955564;
    public static int scan_qr_code_sheet_secondary_button_text_support = 2131955565;
    public static int scan_qr_code_sheet_title = 2131955566;
    public static int scan_qr_code_sheet_title_support = 2131955567;
    public static int still_does_not_work = 2131955794;
    /**
     * Numbered detail and additional-detail strings, plus their expandable-row titles; code that
     * uses them should keep the numbered order.
     */
    public static int tax_suppression_compliance_additional_detail_1 = 2131956264;
    public static int tax_suppression_compliance_additional_detail_2 = 2131956265;
    public static int tax_suppression_compliance_additional_detail_expandable_row = 2131956266;
    public static int tax_suppression_compliance_detail_1 = 2131956267;
    public static int tax_suppression_compliance_detail_2 = 2131956268;
    public static int tax_suppression_compliance_detail_3 = 2131956269;
    public static int tax_suppression_compliance_detail_expandable_row = 2131956270;
    /**
     * The ge_ set mirrors the main detail strings and instruction, giving a separate wording for
     * the same step.
     */
    public static int tax_suppression_compliance_ge_detail_1 = 2131956271;
    public static int tax_suppression_compliance_ge_detail_2 = 2131956272;
    public static int tax_suppression_compliance_ge_detail_3 = 2131956273;
    public static int tax_suppression_compliance_ge_instruction = 2131956274;
    public static int tax_suppression_compliance_instruction = 2131956275;
    public static int tracking_card_compliance_title = 2131956629;

    /**
     * The private constructor keeps this holder of static IDs from being instantiated.
     */
    private R$string() {
    }
}
