package com.instacart.shopper.shift.feedback.impl;

/**
 * View ids looked up by the feedback fragments. The fields are not final, so callers compare them
 * with if/else chains rather than switch cases.
 */
public final class R$id {
    public static int is_shiftFeedback_checkBoxes_submit = 2131363713;
    public static int is_shiftFeedback_checkBoxes_title = 2131363714;
    public static int is_shiftFeedback_complete = 2131363715;
    public static int is_shiftFeedback_layout = 2131363717;
    public static int shift_feedback_button_bad = 2131364777;
    public static int shift_feedback_button_great = 2131364778;
    public static int shift_feedback_button_ok = 2131364779;
    public static int shift_feedback_content = 2131364780;
    public static int shift_feedback_form_button = 2131364781;
    public static int shift_feedback_form_edittext = 2131364782;
    public static int shift_feedback_form_textview = 2131364783;
    public static int shift_feedback_title_textview = 2131364784;
    private R$id() {
    }
}
