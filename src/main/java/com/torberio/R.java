package com.torberio;

public final class R {
    public static final class dimen {
        public static final int padding_large=0x7f090029;
        public static final int padding_medium=0x7f090028;
        public static final int padding_small=0x7f090027;
    }
    public static final class drawable {
        public static final int actionbar_compat_background=0x7f020062;
        public static final int detail_function_buy_normal=0x7f020063;
        public static final int ic_launcher=0x7f020064;
        public static final int paylist_content_bg=0x7f020065;
    }
    public static final class id {
        public static final int list_xm_pay=0x7f0b010a;
        public static final int tv_pay_item_buy=0x7f0b010c;
        public static final int tv_pay_item_name=0x7f0b010b;
        public static final int xm_button_float_id=0x7f0b010d;
        public static final int xm_id_buy=0x7f0b0109;
        public static final int xm_id_goodsname=0x7f0b0108;
    }
    public static final class layout {
        public static final int pay_list_layout=0x7f030026;
        public static final int paylist_item_layout=0x7f030027;
        public static final int xm_float_button=0x7f030028;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int title_activity_main=0x7f060046;
    }
    public static final class style {
        public static final int AppTheme=0x7f070013;
        public static final int AudioFileInfoOverlayText=0x7f070019;
        public static final int DialogStyle=0x7f070017;
        public static final int LoginAudioFileInfoOverlayButtonText=0x7f07001b;
        public static final int MyDialogStyle=0x7f070018;
        public static final int NoticeAudioFileInfoOverlayText=0x7f07001a;
        public static final int XMDialogActivity=0x7f070014;
        public static final int XMNewDialog=0x7f07001c;
        public static final int XMPayFont=0x7f070015;
        public static final int XMPayFontBigger=0x7f070016;
    }
    public static final class color{
        public static final int xm_color_pay_backgraund=0x7f08001e;
        public static final int xm_color_pay_rmb=0x7f080020;
        public static final int xm_color_pay_support=0x7f080021;
        public static final int xm_color_pay_text=0x7f08001f;
    }
}
