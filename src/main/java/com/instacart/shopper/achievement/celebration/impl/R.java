package com.instacart.shopper.achievement.celebration.impl;

public final class R {
    private R() {
    }

    /**
     * String resource IDs, used as content descriptions for the celebration image and exit button.
     */
    public static final class string {
        	private string() {
        	}
        	public static int achievement_celebration_image_content_desc = 2131951659;
        	public static int achievement_celebration_exit_button_content_desc = 2131951658;
    }
}
