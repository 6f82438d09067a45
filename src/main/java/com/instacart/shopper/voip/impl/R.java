package com.instacart.shopper.voip.impl;

public final class R {
    private R() {
    }

    /**
     * Drawable IDs for the call screen; the button background has separate enabled and disabled IDs,
     * and none are compile-time constants.
     */
    public static final class drawable {
        public static int ic_close_white = 2131231941;

        public static int ic_end_call = 2131231954;

        public static int ic_mute = 2131231998;

        public static int ic_speaker = 2131232060;

        public static int ic_wifi_call = 2131232077;

        public static int voip_button_background_disabled = 2131232898;

        public static int voip_button_background_enabled = 2131232899;

        private drawable() {
        }
    }

    /**
     * View IDs for the call screen; each of the end call, mute and speaker buttons has a matching
     * label ID.
     */
    public static final class id {
        public static int voip_end_call_button = 2131365304;

        public static int voip_end_call_label = 2131365305;

        public static int voip_mute_button = 2131365306;

        public static int voip_mute_label = 2131365307;

        public static int voip_progress_bar = 2131365308;

        public static int voip_speaker_button = 2131365309;

        public static int voip_speaker_label = 2131365310;

        public static int voip_toolbar = 2131365311;

        private id() {
        }
    }

    /**
     * Holds the single layout ID for the call activity.
     */
    public static final class layout {
        public static int activity_voip_call = 2131558564;

        private layout() {
        }
    }

    /**
     * String IDs for call notifications and the call screen. Incoming and ongoing notification titles
     * each have a separate _empty variant, so callers must pick the right one; the fields are not
     * constants and cannot be case labels.
     */
    public static final class string {
        public static int incoming_voice_call_notification_accept = 2131953119;

        public static int incoming_voice_call_notification_channel_title = 2131953120;

        public static int incoming_voice_call_notification_decline = 2131953121;

        public static int incoming_voice_call_notification_title = 2131953122;

        public static int incoming_voice_call_notification_title_empty = 2131953123;

        public static int ongoing_voice_call_notification_channel_title = 2131954821;

        public static int ongoing_voice_call_notification_content = 2131954822;

        public static int ongoing_voice_call_notification_title = 2131954823;

        public static int ongoing_voice_call_notification_title_empty = 2131954824;

        public static int voice_call_error = 2131956727;

        public static int voice_call_finished = 2131956728;

        public static int voip_end_call = 2131956729;

        public static int voip_mute = 2131956730;

        public static int voip_permission_denied = 2131956731;

        public static int voip_speaker = 2131956732;

        private string() {
        }
    }
}
