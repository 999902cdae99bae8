package com.telvinia.kids;

public final class R {
    private R() {}

    public static final class color {
        public static int ic_launcher_background = 0x7f060076;

        private color() {}
    }

    public static final class drawable {
        public static int ic_launcher_background = 0x7f0800b7;
        public static int ic_launcher_foreground = 0x7f0800b8;
        public static int splash = 0x7f080169;
        public static int splash_sparky = 0x7f08016a;

        private drawable() {}
    }

    public static final class layout {
        public static int activity_main = 0x7f0d001e;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0f0000;
        public static int ic_launcher_background = 0x7f0f0001;
        public static int ic_launcher_foreground = 0x7f0f0002;
        public static int ic_launcher_round = 0x7f0f0003;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 0x7f12001c;
        public static int custom_url_scheme = 0x7f120041;
        public static int package_name = 0x7f12010a;
        public static int title_activity_main = 0x7f120118;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 0x7f13000b;
        public static int AppTheme_NoActionBar = 0x7f13000d;
        public static int AppTheme_NoActionBarLaunch = 0x7f13000e;

        private style() {}
    }

    public static final class xml {
        public static int config = 0x7f150000;
        public static int file_paths = 0x7f150002;

        private xml() {}
    }
}
