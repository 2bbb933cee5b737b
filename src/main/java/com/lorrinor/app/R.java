package com.lorrinor.app;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int ic_launcher_background = 2131034232;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_launcher_foreground = 2131165374;

        public static int launch_background = 2131165388;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131689472;

        public static int launcher_icon = 2131689473;
    }

    public static final class string {
        private string() {}

        public static int default_web_client_id = 2131886154;

        public static int gcm_defaultSenderId = 2131886177;

        public static int google_api_key = 2131886178;

        public static int google_app_id = 2131886179;

        public static int google_crash_reporting_api_key = 2131886180;

        public static int google_storage_bucket = 2131886181;

        public static int project_id = 2131886311;
    }

    public static final class style {
        private style() {}

        public static int LaunchTheme = 2131951913;

        public static int NormalTheme = 2131951934;
    }

    public static final class xml {
        private xml() {}

        public static int network_security_config = 2132082694;
    }
}
