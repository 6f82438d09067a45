package com.instacart.shopper.app.health.impl;

public final class R {
    private R() {
    }

    /**
     * Resource IDs for the health dashboard text. The fields are static but not final, so they are
     * read at run time and cannot serve as switch case labels. The private constructor keeps the class
     * from being instantiated, so it only holds static fields.
     */
    public static final class string {
        public static int appHealth_appVersion = 0x7f1300c6;

        public static int appHealth_battery = 0x7f1300c7;

        public static int appHealth_carrier = 0x7f1300c8;

        public static int appHealth_deviceInfo = 0x7f1300c9;

        public static int appHealth_deviceVersion = 0x7f1300ca;

        public static int appHealth_diskSpace = 0x7f1300cb;

        public static int appHealth_endpointAuthApi = 0x7f1300cc;

        public static int appHealth_endpointDatadogApi = 0x7f1300cd;

        public static int appHealth_endpointInstabugApi = 0x7f1300ce;

        public static int appHealth_endpointLocationsApi = 0x7f1300cf;

        public static int appHealth_endpointRouletteApi = 0x7f1300d0;

        public static int appHealth_endpointSentryApi = 0x7f1300d1;

        public static int appHealth_endpointShopperApi = 0x7f1300d2;

        public static int appHealth_network = 0x7f1300d3;

        public static int appHealth_networkConnectivity = 0x7f1300d4;

        public static int appHealth_osVerson = 0x7f1300d5;

        public static int appHealth_pushNotifications = 0x7f1300d6;

        public static int appHealth_refresh = 0x7f1300d7;

        public static int appHealth_screenRes = 0x7f1300d8;

        public static int appHealth_serviceCheck = 0x7f1300d9;

        public static int appHealth_statusChecking = 0x7f1300da;

        public static int appHealth_statusFailed = 0x7f1300db;

        public static int appHealth_statusNetworkIssue = 0x7f1300dc;

        public static int appHealth_statusNetworkIssueExtra = 0x7f1300dd;

        public static int appHealth_statusNetworkIssuePartialExtra = 0x7f1300de;

        public static int appHealth_statusNoIssues = 0x7f1300df;

        public static int appHealth_statusUnknown = 0x7f1300e0;

        public static int appHealth_statusUnknownExtra = 0x7f1300e1;

        public static int appHealth_statusWarning = 0x7f1300e2;

        public static int appHealth_title = 0x7f1300e3;

        public static int is_healthStatus_title = 0x7f1307bd;

        public static int is_statusCheck_batchingName = 0x7f1309c0;

        public static int is_statusCheck_diskSpace_errorMessage = 0x7f1309c1;

        public static int is_statusCheck_diskSpace_successMessage = 0x7f1309c2;

        public static int is_statusCheck_diskSpace_warningMessage = 0x7f1309c3;

        public static int is_statusCheck_paymentCardName = 0x7f1309c4;

        public static int is_statusCheck_pingCheckName = 0x7f1309c5;

        public static int is_statusCheck_shiftLeadName = 0x7f1309c6;

        public static int is_statusCheck_shopperApiName = 0x7f1309c7;

        public static int is_statusCheck_smsName = 0x7f1309c8;

        private string() {
        }
    }
}
