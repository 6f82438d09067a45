package com.instacart.telvaren;

/**
 * Holds attribute arrays and index constants for obtainStyledAttributes. The TypedArray it returns
 * holds values in the array's order, so each index names a slot. For example,
 * ISSurveyOptions_numOptions = 1 reads ISSurveyOptions[1], which is 2130969979, the same value as
 * R$attr.numOptions.
 */
public final class R$styleable {
    /**
     * Index 0 pairs with CompoundButton[0] (16843015), and indexes 1 to 3 pair with the next three
     * entries.
     */
    public static int CompoundButton_android_button = 0;
    public static int CompoundButton_buttonCompat = 1;
    public static int CompoundButton_buttonTint = 2;
    public static int CompoundButton_buttonTintMode = 3;
    public static int ISSurveyOptions_buttonLayout = 0;
    public static int ISSurveyOptions_numOptions = 1;
    public static int ISSurveyOptions_options = 2;
    public static int MarqetaActivationStep_deactivated_step_title = 0;
    public static int MarqetaActivationStep_step_activated = 1;
    public static int MarqetaActivationStep_step_completed = 2;
    public static int MarqetaActivationStep_step_layout = 3;
    public static int MarqetaActivationStep_step_number = 4;
    /**
     * Each array is in ascending ID order, as obtainStyledAttributes requires. Reordering or
     * inserting an element moves every later slot away from its index constant. Call recycle() on
     * each TypedArray after reading it.
     */
    public static int[] CompoundButton = {16843015, 2130968745, 2130968764, 2130968765};
    public static int[] ISSurveyOptions = {2130968751, 2130969979, 2130969990};
    public static int[] MarqetaActivationStep = {2130969029, 2130970247, 2130970248, 2130970249, 2130970250};

    /**
     * Never instantiated; read the fields statically.
     */
    private R$styleable() {
    }
}
