package velmerel.controllo.rca;

public final class R {

    public static final class attr {
        public static final int adSize = 0x7f010006;
        public static final int adSizes = 0x7f010007;
        public static final int adUnitId = 0x7f010008;
        public static final int imageAspectRatioAdjust = 0x7f010000;
        public static final int imageAspectRatio = 0x7f010001;
        public static final int circleCrop = 0x7f010002;
        public static final int buttonSize = 0x7f010003;
        public static final int colorScheme = 0x7f010004;
        public static final int scopeUris = 0x7f010005;
        public static final int wheel_data = 0x7f010009;
        public static final int wheel_selected_item_position = 0x7f01000a;
        public static final int wheel_item_text_size = 0x7f01000b;
        public static final int wheel_item_text_color = 0x7f01000c;
        public static final int wheel_selected_item_text_color = 0x7f01000d;
        public static final int wheel_same_width = 0x7f01000e;
        public static final int wheel_maximum_width_text = 0x7f01000f;
        public static final int wheel_maximum_width_text_position = 0x7f010010;
        public static final int wheel_visible_item_count = 0x7f010011;
        public static final int wheel_item_space = 0x7f010012;
        public static final int wheel_cyclic = 0x7f010013;
        public static final int wheel_indicator = 0x7f010014;
        public static final int wheel_indicator_color = 0x7f010015;
        public static final int wheel_indicator_size = 0x7f010016;
        public static final int wheel_curtain = 0x7f010017;
        public static final int wheel_curtain_color = 0x7f010018;
        public static final int wheel_atmospheric = 0x7f010019;
        public static final int wheel_curved = 0x7f01001a;
        public static final int wheel_item_align = 0x7f01001b;
    }
    public static final class array {
        public static final int WheelArrayDefault=0x7f080000;
        public static final int WheelArrayWeek=0x7f080001;
    }
    public static final class color {
        public static final int common_google_signin_btn_text_dark=0x7f040008;
        public static final int common_google_signin_btn_text_dark_default=0x7f040000;
        public static final int common_google_signin_btn_text_dark_disabled=0x7f040001;
        public static final int common_google_signin_btn_text_dark_focused=0x7f040002;
        public static final int common_google_signin_btn_text_dark_pressed=0x7f040003;
        public static final int common_google_signin_btn_text_light=0x7f040009;
        public static final int common_google_signin_btn_text_light_default=0x7f040004;
        public static final int common_google_signin_btn_text_light_disabled=0x7f040005;
        public static final int common_google_signin_btn_text_light_focused=0x7f040006;
        public static final int common_google_signin_btn_text_light_pressed=0x7f040007;
        public static final int common_google_signin_btn_tint=0x7f04000a;
    }
    public static final class drawable {
        public static final int common_full_open_on_phone=0x7f020000;
        public static final int common_google_signin_btn_icon_dark=0x7f020001;
        public static final int common_google_signin_btn_icon_dark_focused=0x7f020002;
        public static final int common_google_signin_btn_icon_dark_normal=0x7f020003;
        public static final int common_google_signin_btn_icon_dark_normal_background=0x7f020004;
        public static final int common_google_signin_btn_icon_disabled=0x7f020005;
        public static final int common_google_signin_btn_icon_light=0x7f020006;
        public static final int common_google_signin_btn_icon_light_focused=0x7f020007;
        public static final int common_google_signin_btn_icon_light_normal=0x7f020008;
        public static final int common_google_signin_btn_icon_light_normal_background=0x7f020009;
        public static final int common_google_signin_btn_text_dark=0x7f02000a;
        public static final int common_google_signin_btn_text_dark_focused=0x7f02000b;
        public static final int common_google_signin_btn_text_dark_normal=0x7f02000c;
        public static final int common_google_signin_btn_text_dark_normal_background=0x7f02000d;
        public static final int common_google_signin_btn_text_disabled=0x7f02000e;
        public static final int common_google_signin_btn_text_light=0x7f02000f;
        public static final int common_google_signin_btn_text_light_focused=0x7f020010;
        public static final int common_google_signin_btn_text_light_normal=0x7f020011;
        public static final int common_google_signin_btn_text_light_normal_background=0x7f020012;
        public static final int googleg_disabled_color_18=0x7f020013;
        public static final int googleg_standard_color_18=0x7f020014;
        public static final int icon=0x7f020015;
    }
    public static final class dimen {
        public static final int WheelIndicatorSize=0x7f090002;
        public static final int WheelItemSpace=0x7f090001;
        public static final int WheelItemTextSize=0x7f090000;
    }
    public static final class id {
        public static final int adjust_height=0x7f0a0000;
        public static final int adjust_width=0x7f0a0001;
        public static final int auto=0x7f0a0006;
        public static final int center=0x7f0a0009;
        public static final int dark=0x7f0a0007;
        public static final int icon_only=0x7f0a0003;
        public static final int left=0x7f0a000a;
        public static final int light=0x7f0a0008;
        public static final int none=0x7f0a0002;
        public static final int right=0x7f0a000b;
        public static final int standard=0x7f0a0004;
        public static final int wide=0x7f0a0005;
        public static final int wheel_date_picker_day=0x7f0a0010;
        public static final int wheel_date_picker_day_tv=0x7f0a0011;
        public static final int wheel_date_picker_month=0x7f0a000e;
        public static final int wheel_date_picker_month_tv=0x7f0a000f;
        public static final int wheel_date_picker_year=0x7f0a000c;
        public static final int wheel_date_picker_year_tv=0x7f0a000d;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f060000;
    }
    public static final class layout {
        public static final int view_wheel_date_picker=0x7f030000;
    }
    public static final class string {
        public static final int common_google_play_services_enable_button=0x7f050000;
        public static final int common_google_play_services_enable_text=0x7f050001;
        public static final int common_google_play_services_enable_title=0x7f050002;
        public static final int common_google_play_services_install_button=0x7f050003;
        public static final int common_google_play_services_install_text=0x7f050004;
        public static final int common_google_play_services_install_title=0x7f050005;
        public static final int common_google_play_services_notification_ticker=0x7f050006;
        public static final int common_google_play_services_unknown_issue=0x7f050010;
        public static final int common_google_play_services_unsupported_text=0x7f050007;
        public static final int common_google_play_services_update_button=0x7f050008;
        public static final int common_google_play_services_update_text=0x7f050009;
        public static final int common_google_play_services_update_title=0x7f05000a;
        public static final int common_google_play_services_updating_text=0x7f05000b;
        public static final int common_google_play_services_wear_update_text=0x7f05000c;
        public static final int common_open_on_phone=0x7f05000d;
        public static final int common_signin_button_text=0x7f05000e;
        public static final int common_signin_button_text_long=0x7f05000f;
        public static final int Month=0x7f050018;
        public static final int Year=0x7f050017;
        public static final int Day=0x7f050019;
        public static final int s1=0x7f050011;
        public static final int s2=0x7f050012;
        public static final int s3=0x7f050013;
        public static final int s4=0x7f050014;
        public static final int s5=0x7f050015;
        public static final int s6=0x7f050016;
    }
    public static final class style {
        public static final int Theme_IAPTheme=0x7f070000;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = {
            0x7f010006, 0x7f010007, 0x7f010008
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_circleCrop = 2;
        public static final int[] SignInButton = {
            0x7f010003, 0x7f010004, 0x7f010005
        };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] WheelPicker = {
            0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c,
            0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010,
            0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014,
            0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018,
            0x7f010019, 0x7f01001a, 0x7f01001b
        };
        public static final int WheelPicker_wheel_data = 0;
        public static final int WheelPicker_wheel_selected_item_position = 1;
        public static final int WheelPicker_wheel_item_text_size = 2;
        public static final int WheelPicker_wheel_item_text_color = 3;
        public static final int WheelPicker_wheel_selected_item_text_color = 4;
        public static final int WheelPicker_wheel_same_width = 5;
        public static final int WheelPicker_wheel_maximum_width_text = 6;
        public static final int WheelPicker_wheel_maximum_width_text_position = 7;
        public static final int WheelPicker_wheel_visible_item_count = 8;
        public static final int WheelPicker_wheel_item_space = 9;
        public static final int WheelPicker_wheel_cyclic = 10;
        public static final int WheelPicker_wheel_indicator = 11;
        public static final int WheelPicker_wheel_indicator_color = 12;
        public static final int WheelPicker_wheel_indicator_size = 13;
        public static final int WheelPicker_wheel_curtain = 14;
        public static final int WheelPicker_wheel_curtain_color = 15;
        public static final int WheelPicker_wheel_atmospheric = 16;
        public static final int WheelPicker_wheel_curved = 17;
        public static final int WheelPicker_wheel_item_align = 18;
    }
}
