package com.instacart.telvaren;

/**
 * Custom attribute IDs. Each one also appears inside an R$styleable array: buttonLayout's
 * 2130968751 is ISSurveyOptions[0]. If the two ever differ, attribute lookups read the wrong slot.
 */
public final class R$attr {
    public static int buttonLayout = 2130968751;
    public static int deactivated_step_title = 2130969029;
    public static int foreground = 2130969261;
    public static int numOptions = 2130969979;
    public static int options = 2130969990;
    /**
     * The three step_ flags and step_layout sit at slots 1 to 3 of MarqetaActivationStep in
     * R$styleable.
     */
    public static int step_activated = 2130970247;
    public static int step_completed = 2130970248;
    public static int step_layout = 2130970249;
    public static int step_number = 2130970250;

    /**
     * Never instantiated; read the fields statically.
     */
    private R$attr() {
    }
}
