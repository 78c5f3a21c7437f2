package com.example.hybridconnect;

public final class R {
  private R() {
  }

  public static final class color {
    public static int black = 2131034114;

    public static int primary = 2131034130;

    public static int purple_200 = 2131034131;

    public static int purple_500 = 2131034132;

    public static int purple_700 = 2131034133;

    public static int secondary = 2131034134;

    public static int white = 2131034137;

    private color() {
    }
  }

  public static final class drawable {
    public static int crone = 2131165206;

    public static int crone1 = 2131165207;

    public static int ic_check = 2131165216;

    public static int ic_connect = 2131165237;

    public static int ic_disconnect = 2131165238;

    public static int ic_launcher = 2131165217;

    public static int ic_launcher_background = 2131165218;

    public static int ic_launcher_foreground = 2131165219;

    public static int logo = 2131165220;

    public static int profile = 2131165234;

    public static int send_money = 2131165235;

    public static int splash = 2131165236;

    public static int square_pause = 2131165239;

    private drawable() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher = 2131427328;

    public static int ic_launcher_round = 2131427329;

    private mipmap() {
    }
  }

  public static final class string {
    public static int app_name = 2131558401;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131558411;

    public static int gcm_defaultSenderId = 2131558433;

    public static int google_api_key = 2131558434;

    public static int google_app_id = 2131558435;

    public static int google_crash_reporting_api_key = 2131558436;

    public static int google_storage_bucket = 2131558437;

    public static int project_id = 2131558499;

    private string() {
    }
  }

  public static final class style {
    public static int Theme_HybridConnect = 2131623946;

    private style() {
    }
  }

  public static final class xml {
    public static int backup_rules = 2131755008;

    public static int data_extraction_rules = 2131755009;

    public static int file_paths = 2131755010;

    public static int network_security_config = 2131755012;

    private xml() {
    }
  }
}
