package com.raldetix.topmovies_compose;

public final class R {
  private R() {
  }

  public static final class color {
    public static int black = 0x7f050021;

    public static int error = 0x7f050066;

    public static int md_theme_dark_background = 0x7f050042;

    public static int md_theme_dark_primary = 0x7f050043;

    public static int md_theme_light_background = 0x7f050044;

    public static int md_theme_light_primary = 0x7f050045;

    public static int purple_200 = 0x7f050050;

    public static int purple_500 = 0x7f050051;

    public static int purple_700 = 0x7f050052;

    public static int teal_200 = 0x7f05005f;

    public static int teal_700 = 0x7f050060;

    public static int white = 0x7f050065;

    private color() {
    }
  }

  public static final class drawable {
    public static int castle = 0x7f070058;

    public static int drawable_language_tab_selector = 0x7f07005b;

    public static int error = 0x7f07005c;

    public static int home = 0x7f07005d;

    public static int ic_delete = 0x7f070079;

    public static int ic_launcher_background = 0x7f070064;

    public static int ic_launcher_foreground = 0x7f070065;

    public static int image = 0x7f070067;

    public static int movies = 0x7f070068;

    public static int place_holder = 0x7f070076;

    public static int splash_icon = 0x7f070077;

    public static int splash_wrapped = 0x7f070078;

    private drawable() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0c0000;

    public static int ic_launcher_background = 0x7f0c0001;

    public static int ic_launcher_foreground = 0x7f0c0002;

    public static int ic_launcher_monochrome = 0x7f0c0003;

    public static int ic_launcher_round = 0x7f0c0004;

    public static int ic_launcher_round_background = 0x7f0c0005;

    public static int ic_launcher_round_foreground = 0x7f0c0006;

    public static int ic_launcher_round_monochrome = 0x7f0c0007;

    private mipmap() {
    }
  }

  public static final class raw {
    public static int camera = 0x7f0d0000;

    public static int login = 0x7f0d0001;

    public static int movieanimation = 0x7f0d0002;

    public static int nointernet = 0x7f0d0003;

    public static int person = 0x7f0d0004;

    public static int register = 0x7f0d0005;

    private raw() {
    }
  }

  public static final class string {
    public static int View_all = 0x7f0e0000;

    public static int actors = 0x7f0e001c;

    public static int already_have_an_account = 0x7f0e001d;

    public static int app_name = 0x7f0e001f;

    public static int authentication_error = 0x7f0e0020;

    public static int authentication_succeeded = 0x7f0e0021;

    public static int awards = 0x7f0e0022;

    public static int base_url = 0x7f0e00c7;

    public static int can_not_be_empty = 0x7f0e002e;

    public static int categories = 0x7f0e002f;

    public static int char_limited = 0x7f0e0030;

    public static int connection_failed = 0x7f0e0034;

    public static int country = 0x7f0e0035;

    public static int country_name = 0x7f0e0036;

    public static int create_at = 0x7f0e0037;

    public static int credentials_were_incorrect = 0x7f0e0038;

    public static int dark = 0x7f0e0039;

    public static int delete_all = 0x7f0e005b;

    public static int director = 0x7f0e005d;

    public static int director_title = 0x7f0e005e;

    public static int don_t_have_an_account = 0x7f0e005f;

    public static int email = 0x7f0e0061;

    public static int email_title = 0x7f0e0062;

    public static int english = 0x7f0e0063;

    public static int enter_a_username = 0x7f0e0064;

    public static int enter_your_password = 0x7f0e0065;

    public static int farsi = 0x7f0e0067;

    public static int favorite_movies = 0x7f0e0068;

    public static int filter = 0x7f0e0069;

    public static int forget_password = 0x7f0e006a;

    public static int genres = 0x7f0e006b;

    public static int id = 0x7f0e006c;

    public static int imdb = 0x7f0e006d;

    public static int imdb_id = 0x7f0e006e;

    public static int imdb_rating = 0x7f0e006f;

    public static int imdb_voting = 0x7f0e0070;

    public static int language = 0x7f0e0073;

    public static int latest_movies = 0x7f0e0074;

    public static int light = 0x7f0e0075;

    public static int log_out = 0x7f0e0076;

    public static int login = 0x7f0e0077;

    public static int login_by_biometrics = 0x7f0e0078;

    public static int login_register = 0x7f0e0079;

    public static int login_using_your_biometric_credential = 0x7f0e007a;

    public static int movie_title = 0x7f0e007c;

    public static int movies_app = 0x7f0e007d;

    public static int movies_by_genre = 0x7f0e007e;

    public static int name = 0x7f0e007f;

    public static int no_internet_connection = 0x7f0e0081;

    public static int nothing_found = 0x7f0e0083;

    public static int password = 0x7f0e0086;

    public static int please_enter_a_valid_country_name = 0x7f0e0087;

    public static int please_enter_a_valid_email = 0x7f0e0088;

    public static int please_enter_a_valid_imdb_id = 0x7f0e0089;

    public static int please_enter_a_valid_password = 0x7f0e008a;

    public static int please_enter_a_valid_title = 0x7f0e008b;

    public static int please_enter_a_valid_username = 0x7f0e008c;

    public static int please_enter_a_valid_year = 0x7f0e008d;

    public static int please_login = 0x7f0e008e;

    public static int plot = 0x7f0e008f;

    public static int profile = 0x7f0e0090;

    public static int random_movies = 0x7f0e0091;

    public static int rated = 0x7f0e0094;

    public static int register = 0x7f0e0095;

    public static int registration_failed = 0x7f0e0096;

    public static int released_date = 0x7f0e0097;

    public static int remove_from_favorite = 0x7f0e0098;

    public static int setting = 0x7f0e009c;

    public static int similar_movies = 0x7f0e009d;

    public static int some_thing_went_wrong = 0x7f0e009f;

    public static int submit_movie_base64 = 0x7f0e00a1;

    public static int submit_movie_multipart = 0x7f0e00a2;

    public static int system = 0x7f0e00a5;

    public static int theme = 0x7f0e00a8;

    public static int top_rated_movies = 0x7f0e00b7;

    public static int try_again = 0x7f0e00b8;

    public static int type_something_to_search = 0x7f0e00b9;

    public static int type_to_search = 0x7f0e00ba;

    public static int update_at = 0x7f0e00bb;

    public static int upload_base_64 = 0x7f0e00bc;

    public static int upload_multipart = 0x7f0e00bd;

    public static int user_information = 0x7f0e00be;

    public static int user_name = 0x7f0e00bf;

    public static int username = 0x7f0e00c0;

    public static int writer = 0x7f0e00c1;

    public static int year = 0x7f0e00c2;

    public static int year_title = 0x7f0e00c3;

    public static int you_are_logged_in = 0x7f0e00c4;

    public static int you_are_not_logged_in = 0x7f0e00c5;

    public static int you_have_no_favorite_movie = 0x7f0e00c6;

    private string() {
    }
  }

  public static final class style {
    public static int Theme_Starting = 0x7f0f0117;

    public static int Theme_TopMoviesCompose = 0x7f0f0118;

    private style() {
    }
  }

  public static final class xml {
    public static int backup_rules = 0x7f110000;

    public static int data_extraction_rules = 0x7f110001;

    private xml() {
    }
  }
}
