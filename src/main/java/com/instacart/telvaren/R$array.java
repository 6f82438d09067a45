package com.instacart.telvaren;

/**
 * Array resource IDs. Resolve them with calls such as Resources.getStringArray or
 * obtainTypedArray, chosen by the element type the resource declares.
 */
public final class R$array {
    public static int is_onboardingIntro = 2130903049;
    /**
     * The two region lists are separate resources with separate IDs. Choosing between them is up
     * to the caller.
     */
    public static int regions_canada = 2130903056;
    public static int regions_usa = 2130903057;

    /**
     * Never instantiated; read the fields statically.
     */
    private R$array() {
    }
}
