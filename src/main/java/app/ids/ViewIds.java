/*
 * Defines a flat table of 651 public static final int constants, which the Javadoc calls view
 * resource ids; the class has no methods and no mutable state. The values form one unbroken run
 * from 2131361792 to 2131362442, rising by exactly one from each field to the next in declaration
 * order, so no two fields share a value. The names follow character-code order, so all-caps and
 * capitalised names come before lowercase ones, and "_10" sorts before "_2". Every initializer is
 * a literal, so each field is a compile-time constant that the Java compiler copies into any class
 * that reads it.
 */
package app.ids;

/**
 * View resource ids.
 */
public final class ViewIds {
  /**
   * ALT opens the run. A field's value is 2131361792 plus its zero-based position in declaration
   * order; for example, BOTTOM_START is at position 2, giving 2131361792 + 2 = 2131361794, which
   * matches its initializer. These are constant variables, so callers compiled against them hold
   * the number itself rather than a reference to the field. If a value here is edited, an
   * already-compiled caller keeps the old number until it is recompiled as well.
   */
  public static final int ALT = 2131361792;

  public static final int BOTTOM_END = 2131361793;

  public static final int BOTTOM_START = 2131361794;

  public static final int CTRL = 2131361795;

  /**
   * ChasingDots follows CTRL because names are compared by character code, not case-insensitively.
   * At the second character, 'T' (84) in "CTRL" is lower than 'h' (104) in "ChasingDots". FUNCTION
   * comes before FadingCircle for the same reason: 'U' (85) is lower than 'a' (97). A reader
   * scanning for a name should expect mixed-case and all-caps names to interleave by this rule.
   */
  public static final int ChasingDots = 2131361796;

  public static final int Circle = 2131361797;

  public static final int CubeGrid = 2131361798;

  public static final int DoubleBounce = 2131361799;

  public static final int FUNCTION = 2131361800;

  public static final int FadingCircle = 2131361801;

  public static final int FoldingCube = 2131361802;

  /**
   * LytEnglish has position 11 and value 2131361803. Because of its capital first letter, it sits
   * far away from the lowercase lytFrench (2131362084) and lytKinyarwanda (2131362085). Java names
   * are case-sensitive, so LytEnglish and a lowercase lytEnglish would be two separate constants.
   * Any code that refers to this id has to use the capitalised spelling exactly as written here.
   */
  public static final int LytEnglish = 2131361803;

  public static final int META = 2131361804;

  public static final int MultiplePulse = 2131361805;

  public static final int MultiplePulseRing = 2131361806;

  public static final int Pulse = 2131361807;

  public static final int PulseRing = 2131361808;

  public static final int RotatingCircle = 2131361809;

  public static final int RotatingPlane = 2131361810;

  public static final int SHIFT = 2131361811;

  public static final int SYM = 2131361812;

  public static final int TOP_END = 2131361813;

  public static final int TOP_START = 2131361814;

  public static final int ThreeBounce = 2131361815;

  public static final int WanderingCubes = 2131361816;

  public static final int Wave = 2131361817;

  /**
   * Every name from here on begins with a lowercase letter, and those sort after all
   * capital-initial names. The capital-initial block holds 26 fields, at positions 0 through 25,
   * and ends with Wave at 2131361817. The lowercase block therefore starts at position 26:
   * 2131361792 + 26 = 2131361818, which is the value of accessibility_action_clickable_span.
   */
  public static final int accessibility_action_clickable_span = 2131361818;

  /**
   * accessibility_custom_action_0 through accessibility_custom_action_31 make up 32 fields, but
   * their values do not follow the numeric suffix. Because the names sort as strings, _1 is
   * followed by _10 through _19 and only then by _2. An id for suffix n therefore cannot be
   * computed as the value of _0 plus n. For example, 2131361819 + 2 = 2131361821, but that is the
   * value of _10; _2 is actually 2131361831.
   */
  public static final int accessibility_custom_action_0 = 2131361819;

  public static final int accessibility_custom_action_1 = 2131361820;

  public static final int accessibility_custom_action_10 = 2131361821;

  public static final int accessibility_custom_action_11 = 2131361822;

  public static final int accessibility_custom_action_12 = 2131361823;

  public static final int accessibility_custom_action_13 = 2131361824;

  public static final int accessibility_custom_action_14 = 2131361825;

  public static final int accessibility_custom_action_15 = 2131361826;

  public static final int accessibility_custom_action_16 = 2131361827;

  public static final int accessibility_custom_action_17 = 2131361828;

  public static final int accessibility_custom_action_18 = 2131361829;

  public static final int accessibility_custom_action_19 = 2131361830;

  /**
   * accessibility_custom_action_2 sits at offset 12 from _0, because eleven names (_1 and _10
   * through _19) sort ahead of it: 2131361819 + 12 = 2131361831. Code that picks one of these ids
   * from a number at run time has to name each field, or map each number to its field. Simple
   * arithmetic on the suffix gives the wrong id.
   */
  public static final int accessibility_custom_action_2 = 2131361831;

  public static final int accessibility_custom_action_20 = 2131361832;

  public static final int accessibility_custom_action_21 = 2131361833;

  public static final int accessibility_custom_action_22 = 2131361834;

  public static final int accessibility_custom_action_23 = 2131361835;

  public static final int accessibility_custom_action_24 = 2131361836;

  public static final int accessibility_custom_action_25 = 2131361837;

  public static final int accessibility_custom_action_26 = 2131361838;

  public static final int accessibility_custom_action_27 = 2131361839;

  public static final int accessibility_custom_action_28 = 2131361840;

  public static final int accessibility_custom_action_29 = 2131361841;

  public static final int accessibility_custom_action_3 = 2131361842;

  public static final int accessibility_custom_action_30 = 2131361843;

  public static final int accessibility_custom_action_31 = 2131361844;

  public static final int accessibility_custom_action_4 = 2131361845;

  public static final int accessibility_custom_action_5 = 2131361846;

  public static final int accessibility_custom_action_6 = 2131361847;

  public static final int accessibility_custom_action_7 = 2131361848;

  public static final int accessibility_custom_action_8 = 2131361849;

  /**
   * accessibility_custom_action_9 closes the block at 2131361850. The 32 fields therefore cover
   * exactly 2131361819 through 2131361850 without gaps, even though the order of their suffixes
   * jumps around. A range check written as "value between 2131361819 and 2131361850" matches all
   * 32 of these ids and nothing else in this class.
   */
  public static final int accessibility_custom_action_9 = 2131361850;

  /**
   * action0 comes before action_bar because the digit '0' (48) has a lower character code than '_'
   * (95). Its value, 2131361851, is at position 59. The action_ names that follow run in plain
   * string order. Names that share a prefix therefore sit next to each other only when the sort
   * order puts them there.
   */
  public static final int action0 = 2131361851;

  public static final int action_bar = 2131361852;

  public static final int action_bar_activity_content = 2131361853;

  public static final int action_bar_container = 2131361854;

  public static final int action_bar_root = 2131361855;

  public static final int action_bar_spinner = 2131361856;

  public static final int action_bar_subtitle = 2131361857;

  public static final int action_bar_title = 2131361858;

  public static final int action_container = 2131361859;

  public static final int action_context_bar = 2131361860;

  public static final int action_divider = 2131361861;

  public static final int action_image = 2131361862;

  public static final int action_menu_divider = 2131361863;

  public static final int action_menu_presenter = 2131361864;

  public static final int action_mode_bar = 2131361865;

  public static final int action_mode_bar_stub = 2131361866;

  public static final int action_mode_close_button = 2131361867;

  public static final int action_text = 2131361868;

  public static final int actions = 2131361869;

  public static final int activity_chooser_view_content = 2131361870;

  public static final int add = 2131361871;

  public static final int adjust_height = 2131361872;

  public static final int adjust_width = 2131361873;

  public static final int alertTitle = 2131361874;

  public static final int all = 2131361875;

  public static final int always = 2131361876;

  public static final int amPmPicker = 2131361877;

  public static final int appBarLayout = 2131361878;

  public static final int async = 2131361879;

  public static final int auto = 2131361880;

  public static final int barrier = 2131361881;

  public static final int beginning = 2131361882;

  public static final int blocking = 2131361883;

  public static final int booking_fragment = 2131361884;

  public static final int bottom = 2131361885;

  public static final int bottom_overlay = 2131361886;

  public static final int bottom_sheet_background = 2131361887;

  public static final int bottom_to_top = 2131361888;

  /**
   * The names beginning with btn run from btnBookTicket (2131361889) to btnUpdateCard
   * (2131361909), which is 21 consecutive values. They are adjacent only because of the
   * alphabetical order. buttonOk, for instance, lands after this block at 2131361910, because 'u'
   * sorts above 't'. A range test over 2131361889..2131361909 would pick up exactly these 21
   * fields and no others.
   */
  public static final int btnBookTicket = 2131361889;

  public static final int btnBuyTicket = 2131361890;

  public static final int btnCancel = 2131361891;

  public static final int btnCardHistory = 2131361892;

  public static final int btnLoadCard = 2131361893;

  public static final int btnLogin = 2131361894;

  public static final int btnMyTicket = 2131361895;

  public static final int btnNewAccount = 2131361896;

  public static final int btnNext = 2131361897;

  public static final int btnNextToDownload = 2131361898;

  public static final int btnPrevious = 2131361899;

  public static final int btnPreviousToPaymentD = 2131361900;

  public static final int btnReset = 2131361901;

  public static final int btnSave = 2131361902;

  public static final int btnSendCode = 2131361903;

  public static final int btnSendMoney = 2131361904;

  public static final int btnSignUp = 2131361905;

  public static final int btnStartBooking = 2131361906;

  public static final int btnSubmit = 2131361907;

  public static final int btnTaPAndGoCard = 2131361908;

  public static final int btnUpdateCard = 2131361909;

  /**
   * buttonTab0 and buttonTab1 differ only in their final digit, and their values differ by one:
   * 2131361912 and 2131361913. The same pattern holds for tab0 and tab1 further down, at
   * 2131362231 and 2131362232. Since these are distinct constants, they can be used as separate
   * case labels in one switch statement without a duplicate-label compile error.
   */
  public static final int buttonOk = 2131361910;

  public static final int buttonPanel = 2131361911;

  public static final int buttonTab0 = 2131361912;

  public static final int buttonTab1 = 2131361913;

  public static final int cancel_action = 2131361914;

  public static final int cancel_button = 2131361915;

  public static final int cardStackView = 2131361916;

  public static final int cardView = 2131361917;

  public static final int center = 2131361918;

  public static final int center_horizontal = 2131361919;

  public static final int center_vertical = 2131361920;

  public static final int chains = 2131361921;

  public static final int checkbox = 2131361922;

  public static final int checked = 2131361923;

  public static final int chip = 2131361924;

  public static final int chip_group = 2131361925;

  public static final int chronometer = 2131361926;

  public static final int clear_text = 2131361927;

  public static final int clip_horizontal = 2131361928;

  public static final int clip_vertical = 2131361929;

  public static final int collapseActionView = 2131361930;

  public static final int confirm_button = 2131361931;

  public static final int constraintLayout = 2131361932;

  public static final int constraintLayout2 = 2131361933;

  public static final int container = 2131361934;

  public static final int content = 2131361935;

  public static final int contentPanel = 2131361936;

  public static final int coordinator = 2131361937;

  public static final int custom = 2131361938;

  public static final int customPanel = 2131361939;

  public static final int cut = 2131361940;

  public static final int dark = 2131361941;

  public static final int date_picker_actions = 2131361942;

  public static final int daysPicker = 2131361943;

  public static final int decor_content_parent = 2131361944;

  public static final int default_activity_button = 2131361945;

  public static final int design_bottom_sheet = 2131361946;

  public static final int design_menu_item_action_area = 2131361947;

  public static final int design_menu_item_action_area_stub = 2131361948;

  public static final int design_menu_item_text = 2131361949;

  public static final int design_navigation_view = 2131361950;

  public static final int dialog_button = 2131361951;

  public static final int dimensions = 2131361952;

  public static final int direct = 2131361953;

  public static final int disableHome = 2131361954;

  public static final int dot = 2131361955;

  public static final int dropdown_menu = 2131361956;

  public static final int dtSelector = 2131361957;

  public static final int editText = 2131361958;

  public static final int edit_query = 2131361959;

  public static final int end = 2131361960;

  public static final int end_padder = 2131361961;

  public static final int enterAlways = 2131361962;

  public static final int enterAlwaysCollapsed = 2131361963;

  public static final int exitUntilCollapsed = 2131361964;

  public static final int expand_activities_button = 2131361965;

  public static final int expanded_menu = 2131361966;

  public static final int fade = 2131361967;

  public static final int fill = 2131361968;

  public static final int fill_horizontal = 2131361969;

  public static final int fill_vertical = 2131361970;

  public static final int filled = 2131361971;

  public static final int filter_chip = 2131361972;

  public static final int fitToContents = 2131361973;

  public static final int fixed = 2131361974;

  public static final int forever = 2131361975;

  public static final int fragment_container_view_tag = 2131361976;

  public static final int ghost_view = 2131361977;

  public static final int gone = 2131361978;

  public static final int group_divider = 2131361979;

  public static final int groups = 2131361980;

  public static final int guideline = 2131361981;

  /**
   * guideline12 sorts before guideline2, and guideline9 sits last before guidelineRight. This is
   * because digits (48–57) are lower than uppercase letters (65–90) in character-code order. As
   * with the other numbered names in this class, the suffix says nothing about the value:
   * guideline12 is 2131361982, while guideline2 is 2131361983.
   */
  public static final int guideline12 = 2131361982;

  public static final int guideline2 = 2131361983;

  public static final int guideline4 = 2131361984;

  public static final int guideline5 = 2131361985;

  public static final int guideline6 = 2131361986;

  public static final int guideline7 = 2131361987;

  public static final int guideline8 = 2131361988;

  public static final int guideline9 = 2131361989;

  public static final int guidelineRight = 2131361990;

  public static final int hideable = 2131361991;

  public static final int historyRecyclerView = 2131361992;

  public static final int home = 2131361993;

  public static final int homeAsUp = 2131361994;

  public static final int home_fragment = 2131361995;

  public static final int hoursPicker = 2131361996;

  public static final int icon = 2131361997;

  public static final int iconBus = 2131361998;

  public static final int icon_group = 2131361999;

  public static final int icon_only = 2131362000;

  public static final int ifRoom = 2131362001;

  public static final int image = 2131362002;

  public static final int imageBack = 2131362003;

  public static final int imageView = 2131362004;

  public static final int imageView10 = 2131362005;

  public static final int imageView12 = 2131362006;

  public static final int imageView14 = 2131362007;

  public static final int imageView15 = 2131362008;

  public static final int imageView17 = 2131362009;

  public static final int imageView18 = 2131362010;

  public static final int imageView19 = 2131362011;

  public static final int imageView2 = 2131362012;

  public static final int imageView21 = 2131362013;

  public static final int imageView24 = 2131362014;

  public static final int imageView25 = 2131362015;

  public static final int imageView26 = 2131362016;

  public static final int imageView3 = 2131362017;

  public static final int imageView30 = 2131362018;

  public static final int imageView32 = 2131362019;

  public static final int imageView34 = 2131362020;

  public static final int imageView37 = 2131362021;

  public static final int imageView4 = 2131362022;

  public static final int imageView42 = 2131362023;

  public static final int imageView43 = 2131362024;

  /**
   * imageView43_ falls between imageView43 and imageView5. A name that is a prefix of another
   * always sorts first, and then '4' is lower than '5'. imageView43 and imageView43_ are separate
   * constants with adjacent values, 2131362024 and 2131362025. Dropping or adding the trailing
   * underscore in a reference still compiles, but it selects the neighbouring id.
   */
  public static final int imageView43_ = 2131362025;

  public static final int imageView5 = 2131362026;

  public static final int imageView6 = 2131362027;

  public static final int imageView7 = 2131362028;

  public static final int imageView8 = 2131362029;

  public static final int imageView9 = 2131362030;

  public static final int imgAddCardButton = 2131362031;

  public static final int imgBack = 2131362032;

  public static final int imgBack1 = 2131362033;

  public static final int imgClose = 2131362034;

  public static final int imgClosing = 2131362035;

  public static final int imgDownload = 2131362036;

  public static final int imgEnglish = 2131362037;

  public static final int imgKinyarwanda = 2131362038;

  public static final int imgLogo = 2131362039;

  public static final int imgMenu = 2131362040;

  public static final int imgProfile = 2131362041;

  public static final int imgShare = 2131362042;

  public static final int imgStatus = 2131362043;

  public static final int imgTicketQR = 2131362044;

  public static final int include2 = 2131362045;

  public static final int info = 2131362046;

  public static final int invisible = 2131362047;

  public static final int italic = 2131362048;

  public static final int item_touch_helper_previous_elevation = 2131362049;

  public static final int labelSMS = 2131362050;

  public static final int labeled = 2131362051;

  public static final int largeLabel = 2131362052;

  public static final int layout_about = 2131362053;

  public static final int left = 2131362054;

  public static final int leftGuideline = 2131362055;

  public static final int left_overlay = 2131362056;

  public static final int left_to_right = 2131362057;

  public static final int light = 2131362058;

  public static final int line1 = 2131362059;

  public static final int line3 = 2131362060;

  public static final int linear = 2131362061;

  public static final int linearLayout7 = 2131362062;

  public static final int listMode = 2131362063;

  /**
   * Each value in this class belongs to exactly one name, so a reverse lookup from value to name
   * is one-to-one. For list_item, 2131362064 - 2131361792 = 272 gives position 272. listMode
   * precedes it at 2131362063 because 'M' (77) sorts below '_' (95).
   */
  public static final int list_item = 2131362064;

  public static final int lyChangePassword = 2131362065;

  public static final int lyHome = 2131362066;

  public static final int lyHomeUpcountry = 2131362067;

  public static final int lyLogin = 2131362068;

  public static final int lyLogout = 2131362069;

  public static final int lyMainVerificationCode = 2131362070;

  public static final int lyNoBusError = 2131362071;

  public static final int lyRegistration = 2131362072;

  public static final int lyResetPin = 2131362073;

  public static final int lyResetPinSuccess = 2131362074;

  public static final int lySendFeedback = 2131362075;

  public static final int lySetNewPin = 2131362076;

  public static final int lySplash = 2131362077;

  public static final int lyTicket = 2131362078;

  public static final int lyTicketMain = 2131362079;

  public static final int lyTime = 2131362080;

  public static final int lyWelcome = 2131362081;

  /**
   * lytDelete follows lyWelcome because, at the third character, 'W' (87) is lower than 't' (116).
   * The ly-prefixed names (2131362065..2131362081) and the lyt-prefixed names
   * (2131362082..2131362090) therefore form two adjacent runs. Together they cover 26 consecutive
   * values.
   */
  public static final int lytDelete = 2131362082;

  public static final int lytEdit = 2131362083;

  public static final int lytFrench = 2131362084;

  public static final int lytKinyarwanda = 2131362085;

  public static final int lytLanguage = 2131362086;

  public static final int lytLoadBalance = 2131362087;

  public static final int lytQuickTips = 2131362088;

  public static final int lytRegisterCard = 2131362089;

  public static final int lytTheme = 2131362090;

  public static final int mViewPager = 2131362091;

  public static final int masked = 2131362092;

  public static final int media_actions = 2131362093;

  public static final int menu_search = 2131362094;

  public static final int menu_view_ticket = 2131362095;

  public static final int message = 2131362096;

  public static final int middle = 2131362097;

  public static final int mini = 2131362098;

  public static final int minutesPicker = 2131362099;

  public static final int month_grid = 2131362100;

  public static final int month_navigation_bar = 2131362101;

  public static final int month_navigation_fragment_toggle = 2131362102;

  public static final int month_navigation_next = 2131362103;

  public static final int month_navigation_previous = 2131362104;

  public static final int month_title = 2131362105;

  /**
   * The 20 names starting with mtrl_ occupy 2131362106 through 2131362125 with no gaps. Ids with
   * this prefix can be range-tested as one block, and none of the other names falls inside that
   * range.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131362106;

  public static final int mtrl_calendar_days_of_week = 2131362107;

  public static final int mtrl_calendar_frame = 2131362108;

  public static final int mtrl_calendar_main_pane = 2131362109;

  public static final int mtrl_calendar_months = 2131362110;

  public static final int mtrl_calendar_selection_frame = 2131362111;

  public static final int mtrl_calendar_text_input_frame = 2131362112;

  public static final int mtrl_calendar_year_selector_frame = 2131362113;

  public static final int mtrl_card_checked_layer_id = 2131362114;

  public static final int mtrl_child_content_container = 2131362115;

  public static final int mtrl_internal_children_alpha_tag = 2131362116;

  public static final int mtrl_picker_fullscreen = 2131362117;

  public static final int mtrl_picker_header = 2131362118;

  public static final int mtrl_picker_header_selection_text = 2131362119;

  public static final int mtrl_picker_header_title_and_selection = 2131362120;

  public static final int mtrl_picker_header_toggle = 2131362121;

  public static final int mtrl_picker_text_input_date = 2131362122;

  public static final int mtrl_picker_text_input_range_end = 2131362123;

  public static final int mtrl_picker_text_input_range_start = 2131362124;

  public static final int mtrl_picker_title_text = 2131362125;

  public static final int multiply = 2131362126;

  public static final int myCardItem = 2131362127;

  public static final int navigation_header_container = 2131362128;

  public static final int never = 2131362129;

  public static final int noScroll = 2131362130;

  public static final int none = 2131362131;

  public static final int normal = 2131362132;

  public static final int notification_background = 2131362133;

  public static final int notification_main_column = 2131362134;

  public static final int notification_main_column_container = 2131362135;

  public static final int off = 2131362136;

  public static final int on = 2131362137;

  public static final int outline = 2131362138;

  public static final int packed = 2131362139;

  public static final int parallax = 2131362140;

  public static final int parent = 2131362141;

  public static final int parentPanel = 2131362142;

  public static final int parent_matrix = 2131362143;

  public static final int password_toggle = 2131362144;

  public static final int peekHeight = 2131362145;

  public static final int percent = 2131362146;

  public static final int picker = 2131362147;

  public static final int pickerTitleHeader = 2131362148;

  public static final int picker_tab_0 = 2131362149;

  public static final int picker_tab_1 = 2131362150;

  public static final int pin = 2131362151;

  public static final int pinSetup = 2131362152;

  public static final int progressBar = 2131362153;

  public static final int progressBar2 = 2131362154;

  public static final int progressBar3 = 2131362155;

  public static final int progressBarOnGetCards = 2131362156;

  /**
   * progress_Bar (2131362157) and progressBar (2131362153) are two distinct fields, because Java
   * treats the underscore and case as part of the name. Mixing them up still compiles but yields a
   * different id. They are not adjacent: progressBarOnGetCards sorts between them, because 'B'
   * (66) is lower than '_' (95).
   */
  public static final int progress_Bar = 2131362157;

  public static final int progress_circular = 2131362158;

  public static final int progress_horizontal = 2131362159;

  public static final int radial = 2131362160;

  public static final int radio = 2131362161;

  public static final int radioGroup = 2131362162;

  public static final int radioGroupCard = 2131362163;

  public static final int rbMyMobileMoney = 2131362164;

  public static final int rbOtherMobileMoney = 2131362165;

  public static final int relativeLayout = 2131362166;

  public static final int relativeLayout3 = 2131362167;

  public static final int relativeLayout4 = 2131362168;

  public static final int restart = 2131362169;

  public static final int reverse = 2131362170;

  public static final int right = 2131362171;

  public static final int rightGuideline = 2131362172;

  public static final int right_icon = 2131362173;

  public static final int right_overlay = 2131362174;

  public static final int right_side = 2131362175;

  public static final int right_to_left = 2131362176;

  public static final int root_layout = 2131362177;

  public static final int rounded = 2131362178;

  public static final int rvBusDetails = 2131362179;

  public static final int rvBusStop = 2131362180;

  public static final int save_image_matrix = 2131362181;

  public static final int save_non_transition_alpha = 2131362182;

  public static final int save_scale_type = 2131362183;

  public static final int scale = 2131362184;

  public static final int screen = 2131362185;

  public static final int scroll = 2131362186;

  public static final int scrollIndicatorDown = 2131362187;

  public static final int scrollIndicatorUp = 2131362188;

  public static final int scrollView = 2131362189;

  public static final int scrollable = 2131362190;

  public static final int search_badge = 2131362191;

  public static final int search_bar = 2131362192;

  public static final int search_button = 2131362193;

  public static final int search_close_btn = 2131362194;

  public static final int search_edit_frame = 2131362195;

  public static final int search_go_btn = 2131362196;

  public static final int search_mag_icon = 2131362197;

  public static final int search_plate = 2131362198;

  public static final int search_src_text = 2131362199;

  public static final int search_voice_btn = 2131362200;

  public static final int select_dialog_listview = 2131362201;

  public static final int selected = 2131362202;

  public static final int sheetContentLayout = 2131362203;

  public static final int sheetTitle = 2131362204;

  public static final int sheetTitleLayout = 2131362205;

  public static final int shortcut = 2131362206;

  public static final int showCustom = 2131362207;

  public static final int showHome = 2131362208;

  public static final int showTitle = 2131362209;

  public static final int skipCollapsed = 2131362210;

  public static final int slide = 2131362211;

  public static final int smallLabel = 2131362212;

  public static final int snackbar_action = 2131362213;

  public static final int snackbar_text = 2131362214;

  public static final int snap = 2131362215;

  public static final int snapMargins = 2131362216;

  public static final int spacer = 2131362217;

  public static final int split_action_bar = 2131362218;

  public static final int spread = 2131362219;

  public static final int spread_inside = 2131362220;

  public static final int spring_dot = 2131362221;

  public static final int src_atop = 2131362222;

  public static final int src_in = 2131362223;

  public static final int src_over = 2131362224;

  public static final int standard = 2131362225;

  public static final int start = 2131362226;

  public static final int status_bar_latest_event_content = 2131362227;

  public static final int stretch = 2131362228;

  public static final int submenuarrow = 2131362229;

  public static final int submit_area = 2131362230;

  public static final int tab0 = 2131362231;

  public static final int tab1 = 2131362232;

  public static final int tabMode = 2131362233;

  public static final int tabs = 2131362234;

  /**
   * The eight tag_ names run from 2131362235 to 2131362242. Every value in the class is a positive
   * int, about sixteen million below Integer.MAX_VALUE (2147483647). Adding or subtracting offsets
   * within this range, such as the full spread of 650 between the last and first values, cannot
   * overflow.
   */
  public static final int tag_accessibility_actions = 2131362235;

  public static final int tag_accessibility_clickable_spans = 2131362236;

  public static final int tag_accessibility_heading = 2131362237;

  public static final int tag_accessibility_pane_title = 2131362238;

  public static final int tag_screen_reader_focusable = 2131362239;

  public static final int tag_transition_group = 2131362240;

  public static final int tag_unhandled_key_event_manager = 2131362241;

  public static final int tag_unhandled_key_listeners = 2131362242;

  public static final int test_checkbox_android_button_tint = 2131362243;

  public static final int test_checkbox_app_button_tint = 2131362244;

  public static final int text = 2131362245;

  public static final int text2 = 2131362246;

  public static final int textEnd = 2131362247;

  public static final int textInput = 2131362248;

  /**
   * The names starting with textInput run from textInput (2131362248) to textInputVerificationCode
   * (2131362283), which is 36 values. textInputAmount follows textInput directly because a name
   * that is a prefix of another sorts ahead of it.
   */
  public static final int textInputAmount = 2131362249;

  public static final int textInputCardName = 2131362250;

  public static final int textInputCardNoLastCode = 2131362251;

  public static final int textInputCardno = 2131362252;

  public static final int textInputConfirmPwd = 2131362253;

  public static final int textInputDate = 2131362254;

  public static final int textInputDestination = 2131362255;

  public static final int textInputEmail = 2131362256;

  public static final int textInputFirstName = 2131362257;

  public static final int textInputLastName = 2131362258;

  /**
   * The 17 names starting with textInputLayout form a sub-run from 2131362259 to 2131362275,
   * nested inside the textInput block. textInputLayoutCardNbr2 comes before
   * textInputLayoutCardNbr_a because '2' (50) is lower than '_' (95).
   */
  public static final int textInputLayoutAmount = 2131362259;

  public static final int textInputLayoutCardLastCode = 2131362260;

  public static final int textInputLayoutCardName = 2131362261;

  public static final int textInputLayoutCardNbr = 2131362262;

  public static final int textInputLayoutCardNbr2 = 2131362263;

  public static final int textInputLayoutCardNbr_a = 2131362264;

  public static final int textInputLayoutCardNbr_b = 2131362265;

  public static final int textInputLayoutCardNbr_e = 2131362266;

  public static final int textInputLayoutCardNbr_time = 2131362267;

  public static final int textInputLayoutCardSearch = 2131362268;

  public static final int textInputLayoutEmail = 2131362269;

  public static final int textInputLayoutFirstName = 2131362270;

  public static final int textInputLayoutLastName = 2131362271;

  public static final int textInputLayoutOtherCard = 2131362272;

  public static final int textInputLayoutOtherMobileNo = 2131362273;

  public static final int textInputLayoutPhoneNo = 2131362274;

  public static final int textInputLayoutSearch = 2131362275;

  public static final int textInputMobile = 2131362276;

  public static final int textInputPassword = 2131362277;

  public static final int textInputPhoneNo = 2131362278;

  public static final int textInputPwd = 2131362279;

  public static final int textInputSearch = 2131362280;

  public static final int textInputSource = 2131362281;

  public static final int textInputTime = 2131362282;

  public static final int textInputVerificationCode = 2131362283;

  public static final int textSpacerNoButtons = 2131362284;

  public static final int textSpacerNoTitle = 2131362285;

  public static final int textStart = 2131362286;

  /**
   * textView opens a run of numbered names whose suffixes do not match their order or their
   * values. textView10 is 2131362288, while textView3 is 2131362306. Code that needs one of these
   * ids must name the field directly and cannot derive it from the number in the name.
   */
  public static final int textView = 2131362287;

  public static final int textView10 = 2131362288;

  public static final int textView11 = 2131362289;

  public static final int textView12 = 2131362290;

  /**
   * textView123 sits between textView12 (2131362290) and textView13 (2131362292), with the value
   * 2131362291. In string order, "12" followed by "3" still sorts below "13", so a three-digit
   * suffix can land in the middle of the two-digit ones.
   */
  public static final int textView123 = 2131362291;

  public static final int textView13 = 2131362292;

  public static final int textView14 = 2131362293;

  public static final int textView15 = 2131362294;

  public static final int textView16 = 2131362295;

  public static final int textView17 = 2131362296;

  public static final int textView18 = 2131362297;

  public static final int textView19 = 2131362298;

  public static final int textView20 = 2131362299;

  public static final int textView21 = 2131362300;

  public static final int textView22 = 2131362301;

  public static final int textView23 = 2131362302;

  public static final int textView25 = 2131362303;

  public static final int textView26 = 2131362304;

  public static final int textView27 = 2131362305;

  public static final int textView3 = 2131362306;

  public static final int textView30 = 2131362307;

  public static final int textView31 = 2131362308;

  public static final int textView34 = 2131362309;

  public static final int textView4 = 2131362310;

  public static final int textView41 = 2131362311;

  public static final int textView42 = 2131362312;

  public static final int textView43 = 2131362313;

  public static final int textView44 = 2131362314;

  public static final int textView49 = 2131362315;

  public static final int textView5 = 2131362316;

  public static final int textView55 = 2131362317;

  public static final int textView56 = 2131362318;

  public static final int textView57 = 2131362319;

  public static final int textView59 = 2131362320;

  public static final int textView6 = 2131362321;

  public static final int textView60 = 2131362322;

  public static final int textView63 = 2131362323;

  public static final int textView63_ = 2131362324;

  public static final int textView65 = 2131362325;

  public static final int textView7 = 2131362326;

  public static final int textView70 = 2131362327;

  public static final int textView74 = 2131362328;

  public static final int textView75 = 2131362329;

  public static final int textView76 = 2131362330;

  public static final int textView78 = 2131362331;

  public static final int textView79 = 2131362332;

  public static final int textView8 = 2131362333;

  public static final int textView82 = 2131362334;

  public static final int textView83 = 2131362335;

  public static final int textView84 = 2131362336;

  public static final int textView85 = 2131362337;

  public static final int textView86 = 2131362338;

  public static final int textView87 = 2131362339;

  public static final int textView9 = 2131362340;

  public static final int textView96 = 2131362341;

  public static final int textViewTime = 2131362342;

  /**
   * textView__d comes after textViewTime because '_' (95) is higher than 'T' (84). textView_a2,
   * textView_ab and textView_e follow it in the same way, since '_' (95) is lower than 'a' (97).
   * The underscore-suffixed names therefore close the textView run, at 2131362343 through
   * 2131362346.
   */
  public static final int textView__d = 2131362343;

  public static final int textView_a2 = 2131362344;

  public static final int textView_ab = 2131362345;

  public static final int textView_e = 2131362346;

  public static final int text_input_end_icon = 2131362347;

  public static final int text_input_start_icon = 2131362348;

  public static final int textinput_counter = 2131362349;

  public static final int textinput_error = 2131362350;

  public static final int textinput_helper_text = 2131362351;

  public static final int ticketRecyclerView = 2131362352;

  public static final int ticketScroll = 2131362353;

  public static final int time = 2131362354;

  public static final int title = 2131362355;

  public static final int titleDividerNoCustom = 2131362356;

  public static final int title_template = 2131362357;

  public static final int toolbar = 2131362358;

  public static final int toolbar2 = 2131362359;

  public static final int top = 2131362360;

  public static final int topPanel = 2131362361;

  public static final int top_overlay = 2131362362;

  public static final int top_to_bottom = 2131362363;

  public static final int touch_outside = 2131362364;

  public static final int transition_current_scene = 2131362365;

  public static final int transition_layout_save = 2131362366;

  public static final int transition_position = 2131362367;

  public static final int transition_scene_layoutid_cache = 2131362368;

  public static final int transition_transform = 2131362369;

  /**
   * The tv-prefixed names (2131362370..2131362373) come before txt because 'v' (118) is lower than
   * 'x' (120). The two prefixes form separate runs even though the names read alike. A range test
   * written for one group does not include the other.
   */
  public static final int tvBusCompanyName = 2131362370;

  public static final int tvPrice = 2131362371;

  public static final int tvSeatLeft = 2131362372;

  public static final int tvTime = 2131362373;

  /**
   * txt heads a run of 47 names from 2131362374 to txtVersion at 2131362420. It comes first
   * because it is a prefix of all the others. Its position is 2131362374 - 2131361792 = 582, so
   * 582 names sort ahead of it in the class.
   */
  public static final int txt = 2131362374;

  public static final int txtAddLabel = 2131362375;

  public static final int txtAmount = 2131362376;

  public static final int txtBusCompany = 2131362377;

  public static final int txtBusStopName = 2131362378;

  public static final int txtCardAmount = 2131362379;

  public static final int txtCardNo = 2131362380;

  public static final int txtCardNumber = 2131362381;

  public static final int txtCardStatus = 2131362382;

  public static final int txtCreateAccount = 2131362383;

  public static final int txtCurrencyType = 2131362384;

  public static final int txtCurrentCardNo = 2131362385;

  public static final int txtDate = 2131362386;

  public static final int txtDestination = 2131362387;

  public static final int txtDownload = 2131362388;

  public static final int txtEmail = 2131362389;

  public static final int txtEnglish = 2131362390;

  public static final int txtFrom = 2131362391;

  public static final int txtHeaderName = 2131362392;

  public static final int txtHistoryDate = 2131362393;

  public static final int txtKinyarwanda = 2131362394;

  public static final int txtLabelNoTrip = 2131362395;

  public static final int txtLabelPasswordTypeMsg = 2131362396;

  public static final int txtLocation = 2131362397;

  public static final int txtMessage = 2131362398;

  public static final int txtMobileNoInfo = 2131362399;

  public static final int txtName = 2131362400;

  public static final int txtNextTripDetails = 2131362401;

  public static final int txtPassengerName = 2131362402;

  public static final int txtPaymentLabel = 2131362403;

  public static final int txtPhone = 2131362404;

  public static final int txtPlateNo = 2131362405;

  public static final int txtPrice = 2131362406;

  public static final int txtResend = 2131362407;

  public static final int txtReset = 2131362408;

  public static final int txtResetPassword = 2131362409;

  public static final int txtSource = 2131362410;

  public static final int txtStatus = 2131362411;

  public static final int txtSubTitle = 2131362412;

  public static final int txtTermsAndCondition = 2131362413;

  public static final int txtTicket = 2131362414;

  public static final int txtTicketID = 2131362415;

  public static final int txtTime = 2131362416;

  public static final int txtTo = 2131362417;

  public static final int txtTransactionType = 2131362418;

  public static final int txtTravelTime = 2131362419;

  public static final int txtVersion = 2131362420;

  public static final int unchecked = 2131362421;

  public static final int uniform = 2131362422;

  public static final int unlabeled = 2131362423;

  public static final int up = 2131362424;

  public static final int useLogo = 2131362425;

  /**
   * view121 sits between view12 and view13, with the value 2131362428, following the same
   * string-order rule as textView123. view_offset_helper (2131362434) comes after viewTicket
   * (2131362433) because '_' (95) is higher than 'T' (84).
   */
  public static final int view11 = 2131362426;

  public static final int view12 = 2131362427;

  public static final int view121 = 2131362428;

  public static final int view13 = 2131362429;

  public static final int view3 = 2131362430;

  public static final int view4 = 2131362431;

  public static final int view9 = 2131362432;

  public static final int viewTicket = 2131362433;

  public static final int view_offset_helper = 2131362434;

  public static final int visible = 2131362435;

  public static final int visible_removing_fragment_view_tag = 2131362436;

  public static final int wide = 2131362437;

  public static final int withText = 2131362438;

  public static final int worm_dot = 2131362439;

  public static final int worm_dots_indicator = 2131362440;

  public static final int wrap = 2131362441;

  /**
   * wrap_content closes the run at position 650: 2131361792 + 650 = 2131362442. That gives 651
   * fields in total. A value outside 2131361792..2131362442 cannot equal any field here. Any value
   * inside that range equals exactly one existing field.
   */
  public static final int wrap_content = 2131362442;
}
