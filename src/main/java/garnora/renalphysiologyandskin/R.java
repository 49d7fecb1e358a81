package garnora.renalphysiologyandskin;

/** Application-specific resources. */
public final class R {
  private R() {
  }

  public static final class array {
    public static final int ch1 = 0x7f030000;
    public static final int ch10 = 0x7f030001;
    public static final int ch11 = 0x7f030002;
    public static final int ch12 = 0x7f030003;
    public static final int ch13 = 0x7f030004;
    public static final int ch14 = 0x7f030005;
    public static final int ch15 = 0x7f030006;
    public static final int ch16 = 0x7f030007;
    public static final int ch2 = 0x7f030008;
    public static final int ch3 = 0x7f030009;
    public static final int ch4 = 0x7f03000a;
    public static final int ch5 = 0x7f03000b;
    public static final int ch6 = 0x7f03000c;
    public static final int ch7 = 0x7f03000d;
    public static final int ch8 = 0x7f03000e;
    public static final int ch9 = 0x7f03000f;
    public static final int main_list = 0x7f030010;

    private array() {
    }
  }

  public static final class color {
    public static final int app_color = 0x7f06001d;
    public static final int black = 0x7f060022;
    public static final int light_grey = 0x7f06006e;
    public static final int purple_200 = 0x7f060281;
    public static final int purple_500 = 0x7f060282;
    public static final int purple_700 = 0x7f060283;
    public static final int teal_200 = 0x7f060290;
    public static final int teal_700 = 0x7f060291;
    public static final int white = 0x7f060294;

    private color() {
    }
  }

  public static final class drawable {
    public static final int ic_arrow_back = 0x7f08009f;
    public static final int ic_launcher_background = 0x7f0800a4;
    public static final int ic_launcher_foreground = 0x7f0800a5;
    public static final int ic_search = 0x7f0800ad;
    public static final int renal_physiology = 0x7f0800f6;
    public static final int send = 0x7f0800f7;
    public static final int text_bg2 = 0x7f0800f9;

    private drawable() {
    }
  }

  public static final class id {
    public static final int ad_progressBar = 0x7f090046;
    public static final int back_press = 0x7f09005a;
    public static final int banner_adView = 0x7f09005b;
    public static final int get_started = 0x7f0900d0;
    public static final int img_interview_rcy = 0x7f0900e6;
    public static final int interview_banner_adView = 0x7f0900eb;
    public static final int layout_question = 0x7f0900f4;
    public static final int rv_notes = 0x7f09016d;
    public static final int title = 0x7f0901d8;
    public static final int tv_ad_progressBar = 0x7f0901e7;
    public static final int tv_chapter_no = 0x7f0901e8;
    public static final int tv_title = 0x7f0901e9;
    public static final int webview_id = 0x7f0901f8;

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_chapter_list = 0x7f0c001c;
    public static final int activity_main = 0x7f0c001d;
    public static final int activity_splash = 0x7f0c001e;
    public static final int activity_webview = 0x7f0c001f;
    public static final int fragment_interstitial_ads = 0x7f0c0033;
    public static final int main_custom = 0x7f0c0039;

    private layout() {
    }
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0e0000;
    public static final int ic_launcher_round = 0x7f0e0001;
    public static final int logo = 0x7f0e0002;

    private mipmap() {
    }
  }

  public static final class string {
    public static final int app_name = 0x7f10001c;
    public static final int banner_ad_id = 0x7f10001e;
    public static final int interstitial_ad_id = 0x7f100046;

    private string() {
    }
  }

  public static final class style {
    public static final int LoadingScreenTheme = 0x7f11011c;
    public static final int Theme_RenalPhysiology = 0x7f110264;

    private style() {
    }
  }

  public static final class xml {
    public static final int backup_rules = 0x7f130000;
    public static final int data_extraction_rules = 0x7f130001;

    private xml() {
    }
  }
}
