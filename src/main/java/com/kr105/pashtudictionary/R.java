package com.kr105.pashtudictionary;

/**
 * Wrapper class for the resources directory.
 */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int btn_black=0x7f020000;
        public static final int btn_blue=0x7f020001;
        public static final int btn_green=0x7f020002;
        public static final int btn_purple=0x7f020003;
        public static final int btn_red=0x7f020004;
        public static final int btn_yellow=0x7f020005;
        public static final int list_divider=0x7f020006;
        public static final int list_selector=0x7f020007;
        public static final int list_selector_focused=0x7f020008;
        public static final int list_selector_pressed=0x7f020009;
        public static final int pdict=0x7f02000a;
    }
    public static final class id {
        public static final int View01=0x7f060004;
        public static final int View02=0x7f060006;
        public static final int View03=0x7f060008;
        public static final int View04=0x7f06000b;
        public static final int View05=0x7f06000a;
        public static final int aboutUsPara1_TV=0x7f060003;
        public static final int aboutUsPara2_TV=0x7f060005;
        public static final int aboutUsPara3_TV=0x7f060007;
        public static final int aboutUsPara4_TV=0x7f060009;
        public static final int aboutUs_TV=0x7f060001;
        public static final int awords=0x7f060016;
        public static final int btnAbout=0x7f06000f;
        public static final int btnBack=0x7f06000c;
        public static final int company_loc=0x7f06001b;
        public static final int company_name=0x7f06001a;
        public static final int dev_by=0x7f060019;
        public static final int filterbox=0x7f060010;
        public static final int imageView1=0x7f060018;
        public static final int listView1=0x7f060012;
        public static final int listView2=0x7f060014;
        public static final int loading_TV=0x7f06001c;
        public static final int meaning=0x7f06001f;
        public static final int meaningBox=0x7f060020;
        public static final int rowLayout=0x7f06000d;
        public static final int rowLayoutp=0x7f060015;
        public static final int tab1=0x7f060011;
        public static final int tab2=0x7f060013;
        public static final int textView1=0x7f060017;
        public static final int view1=0x7f060002;
        public static final int view6=0x7f060000;
        public static final int word=0x7f06001d;
        public static final int wordBox=0x7f06001e;
        public static final int words=0x7f06000e;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int english=0x7f030001;
        public static final int main=0x7f030002;
        public static final int pashto=0x7f030003;
        public static final int rounded_shape=0x7f030004;
        public static final int splash=0x7f030005;
        public static final int window=0x7f030006;
    }
    public static final class string {
        public static final int aboutUs=0x7f040002;
        public static final int aboutUsPara1=0x7f040003;
        public static final int aboutUsPara2=0x7f040004;
        public static final int aboutUsPara3=0x7f040005;
        public static final int aboutUsPara4=0x7f040006;
        public static final int app_name=0x7f040000;
        public static final int btnAboutText=0x7f040001;
        public static final int btnBack=0x7f040008;
        public static final int company=0x7f040009;
        public static final int company_loc=0x7f04000a;
        public static final int dev_by=0x7f04000b;
        public static final int filter=0x7f040007;
        public static final int loading=0x7f04000e;
        public static final int meaning=0x7f04000d;
        public static final int word=0x7f04000c;
    }
    public static final class style {
        public static final int ButtonText=0x7f050000;
        public static final int rightPad=0x7f050001;
    }
}
