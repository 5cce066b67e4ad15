package com.renrolia.diceballfree;

public final class R {
    public static final class anim {
        public static final int anim_ball=0x7f040000;
    }
    public static final class array {
        public static final int inning_array=0x7f080001;
        public static final int team_array=0x7f080000;
    }
    public static final class attr {
        /**  Background color for the ad container. 
         */
        public static final int backgroundColor=0x7f010000;
        /**  Primary text color. 
         */
        public static final int primaryTextColor=0x7f010001;
        /**  Secondary text color. 
         */
        public static final int secondaryTextColor=0x7f010002;
        /**  Keywords you would like to target the ad server with. 
         */
        public static final int keywords=0x7f010003;
        /**  Refresh interval. Set to 0 to disable refresh. 
         */
        public static final int refreshInterval=0x7f010004;
    }
    public static final class drawable {
        public static final int bases=0x7f020000;
        public static final int bat=0x7f020001;
        public static final int blue_helmet=0x7f020002;
        public static final int blue_runner=0x7f020003;
        public static final int blue_team=0x7f020004;
        public static final int crowd=0x7f020005;
        public static final int diagonal=0x7f020006;
        public static final int fence=0x7f020007;
        public static final int field=0x7f020008;
        public static final int five=0x7f020009;
        public static final int four=0x7f02000a;
        public static final int glove_screen=0x7f02000b;
        public static final int green_helmet=0x7f02000c;
        public static final int green_runner=0x7f02000d;
        public static final int green_team=0x7f02000e;
        public static final int icon=0x7f02000f;
        public static final int one=0x7f020010;
        public static final int orange_helmet=0x7f020011;
        public static final int orange_runner=0x7f020012;
        public static final int orange_team=0x7f020013;
        public static final int pflx_sdk_adbar_arrow=0x7f020014;
        public static final int pflx_sdk_adbar_background=0x7f020015;
        public static final int pflx_sdk_divider=0x7f020016;
        public static final int purple_helmet=0x7f020017;
        public static final int purple_runner=0x7f020018;
        public static final int purple_team=0x7f020019;
        public static final int red_helmet=0x7f02001a;
        public static final int red_runner=0x7f02001b;
        public static final int red_team=0x7f02001c;
        public static final int sideways=0x7f02001d;
        public static final int six=0x7f02001e;
        public static final int start_screen=0x7f02001f;
        public static final int three=0x7f020020;
        public static final int two=0x7f020021;
        public static final int yellow_helmet=0x7f020022;
        public static final int yellow_runner=0x7f020023;
        public static final int yellow_team=0x7f020024;
    }
    public static final class id {
        public static final int BB=0x7f09009a;
        public static final int HOF_Extra=0x7f090017;
        public static final int MostHR=0x7f090010;
        public static final int MostRuns=0x7f090009;
        public static final int WandL=0x7f090008;
        public static final int ad=0x7f090000;
        public static final int ad_body=0x7f090002;
        public static final int bat=0x7f09001e;
        public static final int body_text=0x7f09004c;
        public static final int button_layout=0x7f090055;
        public static final int buy_ads=0x7f090004;
        public static final int checkAuto=0x7f090091;
        public static final int checkMute=0x7f09008f;
        public static final int close_ads=0x7f090005;
        public static final int hall_of_Fame_dialog=0x7f090006;
        public static final int record=0x7f090007;
        public static final int ex=0x7f090028;
        public static final int ex10=0x7f090034;
        public static final int ex11=0x7f090036;
        public static final int ex12=0x7f090038;
        public static final int ex2=0x7f090022;
        public static final int ex3=0x7f090024;
        public static final int ex4=0x7f090026;
        public static final int ex5=0x7f09002a;
        public static final int ex6=0x7f09002c;
        public static final int ex7=0x7f09002e;
        public static final int ex8=0x7f090030;
        public static final int ex9=0x7f090032;
        public static final int num=0x7f090027;
        public static final int num10=0x7f090033;
        public static final int num11=0x7f090035;
        public static final int num12=0x7f090037;
        public static final int num2=0x7f090021;
        public static final int num3=0x7f090023;
        public static final int num4=0x7f090025;
        public static final int num5=0x7f090029;
        public static final int num6=0x7f09002b;
        public static final int num7=0x7f09002d;
        public static final int num8=0x7f09002f;
        public static final int num9=0x7f090031;
        public static final int fillSpace=0x7f09007b;
        public static final int fillSpace2=0x7f090039;
        public static final int fillSpace2_Ad=0x7f090003;
        public static final int fillSpace_Ad=0x7f090001;
        public static final int footer=0x7f090048;
        public static final int gameDesc=0x7f09001b;
        public static final int gameDesc2=0x7f09001d;
        public static final int gameDesc3=0x7f09001f;
        public static final int gameDesc4=0x7f090020;
        public static final int help=0x7f09001a;
        public static final int scrollView1=0x7f090019;
        public static final int setupDice=0x7f09001c;
        public static final int ok_hall_of_fame=0x7f090018;
        public static final int ok_help=0x7f09003a;
        public static final int ok_scoreboard=0x7f09008b;
        public static final int ok_setup=0x7f090092;
        public static final int ok_stats=0x7f0900ae;
        public static final int ok_team_select=0x7f0900be;
        public static final int home1=0x7f09007d;
        public static final int home1B=0x7f0900a7;
        public static final int stat1B=0x7f090096;
        public static final int home2=0x7f09007e;
        public static final int home2B=0x7f0900a8;
        public static final int stat2B=0x7f090097;
        public static final int home3=0x7f09007f;
        public static final int home3B=0x7f0900a9;
        public static final int stat3B=0x7f090098;
        public static final int home4=0x7f090080;
        public static final int home5=0x7f090081;
        public static final int home6=0x7f090082;
        public static final int home7=0x7f090083;
        public static final int home8=0x7f090084;
        public static final int home9=0x7f090085;
        public static final int homeAB=0x7f0900a6;
        public static final int statAB=0x7f090095;
        public static final int homeBB=0x7f0900ab;
        public static final int homeComp=0x7f0900bb;
        public static final int stats=0x7f090093;
        public static final int statE=0x7f09009d;
        public static final int statImg=0x7f090094;
        public static final int statRBI=0x7f09009c;
        public static final int statSO=0x7f09009b;
        public static final int homeE=0x7f09008a;
        public static final int homeH=0x7f090089;
        public static final int homeHR=0x7f0900aa;
        public static final int statHR=0x7f090099;
        public static final int homeHuman=0x7f0900ba;
        public static final int homeImg=0x7f09007c;
        public static final int homeK=0x7f0900ac;
        public static final int homeR=0x7f090088;
        public static final int homeRBI=0x7f0900ad;
        public static final int homeRadio=0x7f0900b9;
        public static final int homeSelect=0x7f0900b1;
        public static final int homeSpace=0x7f090087;
        public static final int homeSpinner=0x7f0900b5;
        public static final int homeX=0x7f090086;
        public static final int inn1=0x7f09005e;
        public static final int inn2=0x7f09005f;
        public static final int inn3=0x7f090060;
        public static final int inn4=0x7f090061;
        public static final int inn5=0x7f090062;
        public static final int inn6=0x7f090063;
        public static final int inn7=0x7f090064;
        public static final int inn8=0x7f090065;
        public static final int inn9=0x7f090066;
        public static final int innE=0x7f09006b;
        public static final int innH=0x7f09006a;
        public static final int innImg=0x7f09005d;
        public static final int innR=0x7f090069;
        public static final int innSpace=0x7f090068;
        public static final int innX=0x7f090067;
        public static final int inningSpinner=0x7f0900bd;
        public static final int player_image=0x7f0900c0;
        public static final int player_text=0x7f0900c1;
        public static final int iMostHR3=0x7f090012;
        public static final int iMostHR6=0x7f090014;
        public static final int iMostHR9=0x7f090016;
        public static final int iMostRuns3=0x7f09000b;
        public static final int iMostRuns6=0x7f09000d;
        public static final int iMostRuns9=0x7f09000f;
        public static final int sMostHR3=0x7f090011;
        public static final int sMostHR6=0x7f090013;
        public static final int sMostHR9=0x7f090015;
        public static final int sMostRuns3=0x7f09000a;
        public static final int sMostRuns6=0x7f09000c;
        public static final int sMostRuns9=0x7f09000e;
        public static final int privacy_text=0x7f09005b;
        public static final int scoreboard=0x7f09005c;
        public static final int setup=0x7f09008d;
        public static final int setupAuto=0x7f090090;
        public static final int setupMute=0x7f09008e;
        public static final int upnext=0x7f09008c;
        public static final int vist1=0x7f09006d;
        public static final int vist1B=0x7f09009f;
        public static final int vist2=0x7f09006e;
        public static final int vist2B=0x7f0900a0;
        public static final int vist3=0x7f09006f;
        public static final int vist3B=0x7f0900a1;
        public static final int vist4=0x7f090070;
        public static final int vist5=0x7f090071;
        public static final int vist6=0x7f090072;
        public static final int vist7=0x7f090073;
        public static final int vist8=0x7f090074;
        public static final int vist9=0x7f090075;
        public static final int vistAB=0x7f09009e;
        public static final int vistBB=0x7f0900a3;
        public static final int vistComp=0x7f0900b8;
        public static final int vistE=0x7f09007a;
        public static final int vistH=0x7f090079;
        public static final int vistHR=0x7f0900a2;
        public static final int vistHuman=0x7f0900b7;
        public static final int vistImg=0x7f09006c;
        public static final int vistK=0x7f0900a4;
        public static final int vistR=0x7f090078;
        public static final int vistRBI=0x7f0900a5;
        public static final int vistRadio=0x7f0900b6;
        public static final int vistSelect=0x7f0900b0;
        public static final int vistSpace=0x7f090077;
        public static final int vistSpinner=0x7f0900b4;
        public static final int vistX=0x7f090076;
        public static final int pflx_close_policies_button=0x7f090059;
        public static final int pflx_confirm_button=0x7f090045;
        public static final int pflx_decline_text=0x7f090044;
        public static final int pflx_logo=0x7f090041;
        public static final int pflx_offer_text1=0x7f090042;
        public static final int pflx_offer_text2=0x7f090043;
        public static final int pflx_other_policies_button=0x7f09005a;
        public static final int pflx_policy_button_layout=0x7f090058;
        public static final int pflx_policy_list_select_button=0x7f090056;
        public static final int pflx_privacy_policy_webview=0x7f090057;
        public static final int diceball=0x7f09003b;
        public static final int score_text=0x7f09003c;
        public static final int text_results=0x7f09003e;
        public static final int crowd=0x7f09003d;
        public static final int header_image=0x7f09004a;
        public static final int swing=0x7f09003f;
        public static final int pitch=0x7f090040;
        public static final int offer_header_text=0x7f09004b;
        public static final int list_offer_image=0x7f090050;
        public static final int list_header_text=0x7f090051;
        public static final int list_offer_checkbox=0x7f090052;
        public static final int list_body_text=0x7f090053;
        public static final int listview_layout=0x7f090054;
        public static final int pflx_multi_offers_layout=0x7f090046;
        public static final int pflx_multi_privacy_policy=0x7f090047;
        public static final int pflx_offer_top=0x7f09004f;
        public static final int pflx_offer_privacy_policy=0x7f09004e;
        public static final int registration_fields_layout=0x7f09004d;
        public static final int header=0x7f090049;
        public static final int team_select_dialog=0x7f0900af;
        public static final int textInnings=0x7f0900bc;
        public static final int textSelectHome=0x7f0900b3;
        public static final int textSelectVisitor=0x7f0900b2;
        public static final int toast_layout_root=0x7f0900bf;
    }
    public static final class layout {
        public static final int ads=0x7f030000;
        public static final int hall_of_fame=0x7f030001;
        public static final int help=0x7f030002;
        public static final int main=0x7f030003;
        public static final int pflx_sdk_adview=0x7f030004;
        public static final int pflx_sdk_dialog_footer=0x7f030005;
        public static final int pflx_sdk_multi_offer=0x7f030006;
        public static final int pflx_sdk_offer_confirmation=0x7f030007;
        public static final int pflx_sdk_offer_list_item=0x7f030008;
        public static final int pflx_sdk_privacy_list=0x7f030009;
        public static final int pflx_sdk_privacy_policy=0x7f03000a;
        public static final int pflx_sdk_privacy_text=0x7f03000b;
        public static final int scoreboard_layout=0x7f03000c;
        public static final int setup=0x7f03000d;
        public static final int startup_layout=0x7f03000e;
        public static final int stats=0x7f03000f;
        public static final int team_select=0x7f030010;
        public static final int toast_layout=0x7f030011;
    }
    public static final class raw {
        public static final int ball=0x7f050000;
        public static final int ballgame=0x7f050001;
        public static final int bat=0x7f050002;
        public static final int boo=0x7f050003;
        public static final int charge=0x7f050004;
        public static final int end_inning=0x7f050005;
        public static final int hit_cheer=0x7f050006;
        public static final int lost=0x7f050007;
        public static final int out=0x7f050008;
        public static final int play_ball=0x7f050009;
        public static final int strike=0x7f05000a;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int menu_exit=0x7f070004;
        public static final int menu_help=0x7f070005;
        public static final int menu_setup=0x7f070009;
        public static final int menu_playball=0x7f070008;
        public static final int swing=0x7f070006;
        public static final int pitch=0x7f070007;
        public static final int menu_hall_of_fame=0x7f07000a;
        public static final int selectHome=0x7f07000b;
        public static final int selectVisitor=0x7f07000c;
        public static final int selectInnings=0x7f07000d;
        public static final int help1=0x7f07000e;
        public static final int help2=0x7f07000f;
        public static final int help3=0x7f070010;
        public static final int unlicensed_dialog_title=0x7f070011;
        public static final int unlicensed_dialog_body=0x7f070012;
        public static final int ads_dialog_body=0x7f070013;
        public static final int buy_button=0x7f070014;
        public static final int quit_button=0x7f070015;
        public static final int close_button=0x7f070016;
        public static final int menu_scoreboard=0x7f070002;
        public static final int menu_stats=0x7f070003;
        public static final int diceball_layout_text_text=0x7f070001;
    }
    public static final class style {
        public static final int PontiflexLandscapeMargin=0x7f060000;
        public static final int PontiflexLandscapePadding=0x7f060001;
        public static final int scoreboard_style=0x7f060002;
        public static final int scoreboard_title_style=0x7f060003;
    }
    public static final class styleable {
    /** Attributes that can be used with a com_admob_android_ads_AdView }. 
   <p>Includes the following attributes:</p>
   <table border="2" width="85%" align="center" cellpadding="5">
     <colgroup align="left" />
     <colgroup align="left" />
     <tr><th>Attribute</th><th>Description</th></tr>
     <tr><td><code>{@link #com_admob_android_ads_AdView_backgroundColor com_admob_android_ads_AdView_backgroundColor}</code></td><td> Background color for the ad container. </td></tr>
     <tr><td><code>{@link #com_admob_android_ads_AdView_keywords com_admob_android_ads_AdView_keywords}</code></td><td> Keywords you would like to target the ad server with. </td></tr>
     <tr><td><code>{@link #com_admob_android_ads_AdView_primaryTextColor com_admob_android_ads_AdView_primaryTextColor}</code></td><td> Primary text color. </td></tr>
     <tr><td><code>{@link #com_admob_android_ads_AdView_refreshInterval com_admob_android_ads_AdView_refreshInterval}</code></td><td> Refresh interval. </td></tr>
     <tr><td><code>{@link #com_admob_android_ads_AdView_secondaryTextColor com_admob_android_ads_AdView_secondaryTextColor}</code></td><td> Secondary text color. </td></tr>
   </table>
   @see #com_admob_android_ads_AdView_backgroundColor
   @see #com_admob_android_ads_AdView_keywords
   @see #com_admob_android_ads_AdView_primaryTextColor
   @see #com_admob_android_ads_AdView_refreshInterval
   @see #com_admob_android_ads_AdView_secondaryTextColor
   */
        public static final int[] com_admob_android_ads_AdView = {
                0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
                0x7f010004
        };
        /**
          <p>This symbol is the offset where the {@link com.renrolia.diceballfree.R.attr#backgroundColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


          <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
          "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
          "<code>#<i>aarrggbb</i></code>".
          @attr description
          Background color for the ad container.
        */
        public static final int com_admob_android_ads_AdView_backgroundColor = 0;
        /**
          <p>This symbol is the offset where the {@link com.renrolia.diceballfree.R.attr#keywords}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


          <p>This may be a reference to another resource, in the form
          "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>" or
          to a theme attribute in the form
          "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
          @attr description
          Keywords you would like to target the ad server with.
        */
        public static final int com_admob_android_ads_AdView_keywords = 3;
        /**
          <p>This symbol is the offset where the {@link com.renrolia.diceballfree.R.attr#primaryTextColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


          <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
          "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
          "<code>#<i>aarrggbb</i></code>".
          @attr description
          Primary text color.
        */
        public static final int com_admob_android_ads_AdView_primaryTextColor = 1;
        /**
          <p>This symbol is the offset where the {@link com.renrolia.diceballfree.R.attr#refreshInterval}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


          <p>This may be a reference to another resource, in the form
          "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>" or
          to a theme attribute in the form
          "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
          @attr description
          Refresh interval.  Set to 0 to disable refresh.
        */
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
        /**
          <p>This symbol is the offset where the {@link com.renrolia.diceballfree.R.attr#secondaryTextColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


          <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
          "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
          "<code>#<i>aarrggbb</i></code>".
          @attr description
          Secondary text color.
        */
        public static final int com_admob_android_ads_AdView_secondaryTextColor = 2;
    };
}
