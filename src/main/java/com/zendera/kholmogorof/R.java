package com.zendera.kholmogorof;

public final class R {

    private R() {
    }

    public static final class array {
        public static final int com_google_android_gms_fonts_certs = 2130903040;
        public static final int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static final int com_google_android_gms_fonts_certs_prod = 2130903042;
        public static final int preloaded_fonts = 2130903043;

        private array() {
        }
    }

    public static final class color {
        public static final int black = 2131099681;
        public static final int btn_color = 2131099692;
        public static final int purple_200 = 2131100288;
        public static final int purple_500 = 2131100289;
        public static final int purple_700 = 2131100290;
        public static final int teal_200 = 2131100303;
        public static final int teal_700 = 2131100304;
        public static final int white = 2131100307;

        private color() {
        }
    }

    public static final class drawable {
        public static final int back_img = 2131230842;
        public static final int bet_bg = 2131230843;
        public static final int history_cef_item_1 = 2131230878;
        public static final int history_cef_item_2 = 2131230879;
        public static final int history_cef_item_3 = 2131230880;
        public static final int history_cef_item_4 = 2131230881;
        public static final int ic_add = 2131230882;
        public static final int ic_arrow_back = 2131230883;
        public static final int ic_launcher_background = 2131230888;
        public static final int ic_launcher_foreground = 2131230889;
        public static final int ic_minus = 2131230893;
        public static final int planet = 2131230970;
        public static final int spaceman = 2131230971;
        public static final int spaceman_game_bg = 2131230972;

        private drawable() {
        }
    }

    public static final class font {
        public static final int courgette = 2131296256;

        private font() {
        }
    }

    public static final class id {
        public static final int add_10 = 2131361863;
        public static final int add_5 = 2131361864;
        public static final int add_bet = 2131361865;
        public static final int balance_tv = 2131361884;
        public static final int barrier = 2131361885;
        public static final int bet_ll = 2131361890;
        public static final int cash_out_btn = 2131361907;
        public static final int confirm_bet = 2131361927;
        public static final int current_bet = 2131361940;
        public static final int history_rv = 2131362019;
        public static final int ic_back = 2131362024;
        public static final int minus_bet = 2131362082;
        public static final int plane = 2131362150;
        public static final int rocket_container = 2131362164;
        public static final int space_man_btn = 2131362219;
        public static final int title = 2131362274;
        public static final int web_view = 2131362303;
        public static final int x_label = 2131362312;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_game = 2131558428;
        public static final int activity_main = 2131558429;
        public static final int activity_menu = 2131558430;
        public static final int spaceman_history_item = 2131558512;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_foreground = 2131689473;
        public static final int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886108;
        public static final int balance_s = 2131886110;

        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131886121;

        public static final int default_web_client_id = 2131886141;

        public static final int gcm_defaultSenderId = 2131886151;

        public static final int google_api_key = 2131886152;

        public static final int google_app_id = 2131886153;

        public static final int google_crash_reporting_api_key = 2131886154;

        public static final int google_storage_bucket = 2131886155;
        public static final int menu_title_text = 2131886192;

        public static final int project_id = 2131886260;
        public static final int space_man_label = 2131886267;
        public static final int spaceman = 2131886268;
        public static final int x_0 = 2131886270;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_SpaceMan = 2131952226;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;

        private xml() {
        }
    }
}
