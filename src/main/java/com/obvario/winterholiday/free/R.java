package com.obvario.winterholiday.free;

public final class R {

    private R() {}

    public static final class array {
        private array() {}

        public static int imageValues = 0x7f010000;
        public static int imageValuesGarlandBrightness = 0x7f010001;
        public static int imageValuesGarlandColor = 0x7f010002;
        public static int imageValuesGarlandType = 0x7f010003;
        public static int imageValuesScrollSpeed = 0x7f010004;
        public static int imageValuesSnowSpeed = 0x7f010005;
        public static int listNames = 0x7f010006;
        public static int listNamesGarlandBrightness = 0x7f010007;
        public static int listNamesGarlandColor = 0x7f010008;
        public static int listNamesGarlandType = 0x7f010009;
        public static int listNamesScrollSpeed = 0x7f01000a;
        public static int listNamesSnowSpeed = 0x7f01000b;
        public static int listValues = 0x7f01000c;
        public static int listValuesGarlandBrightness = 0x7f01000d;
        public static int listValuesGarlandColor = 0x7f01000e;
        public static int listValuesGarlandType = 0x7f01000f;
        public static int listValuesScrollSpeed = 0x7f010010;
        public static int listValuesSnowSpeed = 0x7f010011;
    }

    public static final class attr {
        private attr() {}

        public static int entryImages = 0x7f020008;
        public static int maxValue = 0x7f02001e;
        public static int minValue = 0x7f02001f;
    }

    public static final class color {
        private color() {}

        public static int Gray = 0x7f040000;
        public static int White = 0x7f040001;
        public static int button_focused_color_end = 0x7f040008;
        public static int button_focused_color_start = 0x7f040009;
        public static int button_normal_color_end = 0x7f04000a;
        public static int button_normal_color_start = 0x7f04000b;
        public static int button_pressed_color_end = 0x7f04000c;
        public static int button_pressed_color_start = 0x7f04000d;
        public static int colorAccent = 0x7f04000e;
        public static int colorPrimary = 0x7f04000f;
        public static int colorPrimaryDark = 0x7f040010;
        public static int ic_background_color = 0x7f04001c;
    }

    public static final class dimen {
        private dimen() {}

        public static int activity_horizontal_margin = 0x7f050000;
        public static int activity_vertical_margin = 0x7f050001;
    }

    public static final class drawable {
        private drawable() {}

        public static int acs_512_512 = 0x7f060000;
        public static int button = 0x7f060003;
        public static int button_focused = 0x7f060004;
        public static int button_normal = 0x7f060005;
        public static int button_presed = 0x7f060006;
        public static int clone_bird = 0x7f060007;
        public static int clone_cloudsspeed = 0x7f060008;
        public static int clone_ctree = 0x7f060009;
        public static int clone_garland = 0x7f06000a;
        public static int clone_imagelist = 0x7f06000b;
        public static int clone_rabbit = 0x7f06000c;
        public static int clone_santa = 0x7f06000d;
        public static int clone_snowcount = 0x7f06000e;
        public static int clone_snowman = 0x7f06000f;
        public static int clone_snowspeed = 0x7f060010;
        public static int clone_windspeed = 0x7f060011;
        public static int garlandbright0 = 0x7f060025;
        public static int garlandbright1 = 0x7f060026;
        public static int garlandbright2 = 0x7f060027;
        public static int garlandbright3 = 0x7f060028;
        public static int garlandcolor0 = 0x7f060029;
        public static int garlandcolor1 = 0x7f06002a;
        public static int garlandcolor2 = 0x7f06002b;
        public static int garlandcolor3 = 0x7f06002c;
        public static int garlandcolor4 = 0x7f06002d;
        public static int garlandcolor5 = 0x7f06002e;
        public static int garlandcolor6 = 0x7f06002f;
        public static int garlandcolor7 = 0x7f060030;
        public static int garlandcolor8 = 0x7f060031;
        public static int garlandcolor9 = 0x7f060032;
        public static int garlandspeed = 0x7f060033;
        public static int garlandtype0 = 0x7f060034;
        public static int garlandtype1 = 0x7f060035;
        public static int garlandtype2 = 0x7f060036;
        public static int ic_acs = 0x7f060039;
        public static int ic_bird = 0x7f06003a;
        public static int ic_bright = 0x7f06003b;
        public static int ic_cloud = 0x7f06003c;
        public static int ic_cloudspeed = 0x7f06003d;
        public static int ic_ctree = 0x7f06003e;
        public static int ic_fb = 0x7f06003f;
        public static int ic_goldenkey = 0x7f060040;
        public static int ic_google_play = 0x7f060041;
        public static int ic_launcher = 0x7f060042;
        public static int ic_launcher_ccl_free = 0x7f060043;
        public static int ic_launcher_foreground = 0x7f060044;
        public static int ic_launcher_fw_free = 0x7f060045;
        public static int ic_launcher_fw_pro = 0x7f060046;
        public static int ic_launcher_mf_pro = 0x7f060047;
        public static int ic_launcher_ms_free = 0x7f060048;
        public static int ic_launcher_ms_pro = 0x7f060049;
        public static int ic_launcher_msc_free = 0x7f06004a;
        public static int ic_launcher_sp_free = 0x7f06004b;
        public static int ic_launcher_sp_pro = 0x7f06004c;
        public static int ic_launcher_wh_free = 0x7f06004d;
        public static int ic_launcher_wh_pro = 0x7f06004e;
        public static int ic_mail = 0x7f06004f;
        public static int ic_music = 0x7f060050;
        public static int ic_new = 0x7f060051;
        public static int ic_rabbit = 0x7f060052;
        public static int ic_rateapp = 0x7f060053;
        public static int ic_recom = 0x7f060054;
        public static int ic_santa = 0x7f060055;
        public static int ic_set = 0x7f060056;
        public static int ic_settings = 0x7f060057;
        public static int ic_smoke = 0x7f060058;
        public static int ic_snowcount = 0x7f060059;
        public static int ic_snowman = 0x7f06005a;
        public static int ic_star = 0x7f06005b;
        public static int ic_windspeed = 0x7f06005c;
        public static int ic_youtube = 0x7f06005d;
        public static int main_header_selector = 0x7f06005e;
        public static int scrollingspeed0 = 0x7f06006b;
        public static int scrollingspeed1 = 0x7f06006c;
        public static int scrollingspeed2 = 0x7f06006d;
        public static int setcustomscroll = 0x7f06006e;
        public static int sky0 = 0x7f06006f;
        public static int sky1 = 0x7f060070;
        public static int sky10 = 0x7f060071;
        public static int sky2 = 0x7f060072;
        public static int sky3 = 0x7f060073;
        public static int sky4 = 0x7f060074;
        public static int sky5 = 0x7f060075;
        public static int sky6 = 0x7f060076;
        public static int sky7 = 0x7f060077;
        public static int sky8 = 0x7f060078;
        public static int sky9 = 0x7f060079;
        public static int snowspeed0 = 0x7f06007a;
        public static int snowspeed1 = 0x7f06007b;
        public static int snowspeed2 = 0x7f06007c;
        public static int thumb_wh_free = 0x7f06007d;
        public static int thumb_wh_pro = 0x7f06007e;
    }

    public static final class id {
        private id() {}

        public static int check = 0x7f070035;
        public static int image = 0x7f070043;
        public static int keyCount = 0x7f070046;
        public static int launcherName = 0x7f070047;
        public static int seekBarPrefBarContainer = 0x7f070055;
        public static int seekBarPrefSeekBar = 0x7f070056;
        public static int seekBarPrefUnitsLeft = 0x7f070057;
        public static int seekBarPrefUnitsRight = 0x7f070058;
        public static int seekBarPrefValue = 0x7f070059;
    }

    public static final class layout {
        private layout() {}

        public static int custom_action_bar = 0x7f090003;
        public static int listitem = 0x7f090005;
        public static int menu = 0x7f090006;
        public static int seek_bar_preference = 0x7f09000d;
    }

    public static final class string {
        private string() {}

        public static int ap_free = 0x7f0b0001;
        public static int ap_pro = 0x7f0b0002;
        public static int ba_free = 0x7f0b0003;
        public static int ba_pro = 0x7f0b0004;
        public static int bd_day = 0x7f0b0005;
        public static int bd_night = 0x7f0b0006;
        public static int bd_pro = 0x7f0b0007;
        public static int bp_free = 0x7f0b0008;
        public static int bp_pro = 0x7f0b0009;
        public static int btnAdVideo = 0x7f0b000a;
        public static int btnBuyPro = 0x7f0b000b;
        public static int btnCancel = 0x7f0b000c;
        public static int btnExit = 0x7f0b000d;
        public static int btnGetBestLWP = 0x7f0b000e;
        public static int btnGetKey = 0x7f0b000f;
        public static int btnGetOthersLWP = 0x7f0b0010;
        public static int btnGetProVersion = 0x7f0b0011;
        public static int btnLater = 0x7f0b0012;
        public static int btnOk = 0x7f0b0013;
        public static int btnOpenItem = 0x7f0b0014;
        public static int btnRateApp = 0x7f0b0015;
        public static int btnSetLWP = 0x7f0b0016;
        public static int btnSettings = 0x7f0b0017;
        public static int btnShare = 0x7f0b0018;
        public static int btnWeRecommend = 0x7f0b0019;
        public static int bw_free = 0x7f0b001a;
        public static int bw_pro = 0x7f0b001b;
        public static int ccl_free = 0x7f0b001c;
        public static int ccl_pro = 0x7f0b001d;
        public static int cm_pro = 0x7f0b001e;
        public static int default_web_client_id = 0x7f0b0032;
        public static int dialogActionBar = 0x7f0b0033;
        public static int dialogActionBarTitle = 0x7f0b0034;
        public static int dialogFirstMsg = 0x7f0b0035;
        public static int dialogFirstMsgTitle = 0x7f0b0036;
        public static int dialogNotEnough = 0x7f0b0037;
        public static int dialogNotEnoughHave = 0x7f0b0038;
        public static int dialogNotEnoughNeed = 0x7f0b0039;
        public static int dialogNotEnoughTitle = 0x7f0b003a;
        public static int dialogOpenItem = 0x7f0b003b;
        public static int firebase_database_url = 0x7f0b0040;
        public static int fw_free = 0x7f0b0041;
        public static int fw_pro = 0x7f0b0042;
        public static int gcm_defaultSenderId = 0x7f0b0043;
        public static int gl_free = 0x7f0b0044;
        public static int gl_pro = 0x7f0b0045;
        public static int google_api_key = 0x7f0b0046;
        public static int google_app_id = 0x7f0b0047;
        public static int google_crash_reporting_api_key = 0x7f0b0048;
        public static int google_storage_bucket = 0x7f0b0049;
        public static int jc_free = 0x7f0b004a;
        public static int jc_pro = 0x7f0b004b;
        public static int mf_free = 0x7f0b004c;
        public static int mf_pro = 0x7f0b004d;
        public static int ml_day = 0x7f0b004e;
        public static int ml_free = 0x7f0b004f;
        public static int ml_night = 0x7f0b0050;
        public static int ml_pro = 0x7f0b0051;
        public static int ms_free = 0x7f0b0052;
        public static int ms_pro = 0x7f0b0053;
        public static int msc_free = 0x7f0b0054;
        public static int msc_pro = 0x7f0b0055;
        public static int nl_free = 0x7f0b0059;
        public static int nl_pro = 0x7f0b005a;
        public static int notification_channel_id = 0x7f0b005b;
        public static int pa_free = 0x7f0b0066;
        public static int pa_pro = 0x7f0b0067;
        public static int pref3DRotaion = 0x7f0b0068;
        public static int prefALotOf = 0x7f0b0069;
        public static int prefAccelerometer = 0x7f0b006a;
        public static int prefAircraft = 0x7f0b006b;
        public static int prefAirship = 0x7f0b006c;
        public static int prefAnimStars = 0x7f0b006d;
        public static int prefAnimal = 0x7f0b006e;
        public static int prefAnimalSounds = 0x7f0b006f;
        public static int prefAutoBackgroundIsOff = 0x7f0b0070;
        public static int prefAutoBackgroundIsOn = 0x7f0b0071;
        public static int prefAutomaticChangeTime = 0x7f0b0072;
        public static int prefAutomatically = 0x7f0b0073;
        public static int prefAvaliableInPro = 0x7f0b0074;
        public static int prefAverage = 0x7f0b0075;
        public static int prefBackground = 0x7f0b0076;
        public static int prefBalloon = 0x7f0b0077;
        public static int prefBig = 0x7f0b0078;
        public static int prefBird = 0x7f0b0079;
        public static int prefBirdSounds = 0x7f0b007a;
        public static int prefBlur = 0x7f0b007b;
        public static int prefBrightness = 0x7f0b007c;
        public static int prefButterflies = 0x7f0b007d;
        public static int prefBuyPro = 0x7f0b007e;
        public static int prefCactus = 0x7f0b007f;
        public static int prefCameraSpeed = 0x7f0b0080;
        public static int prefCandle = 0x7f0b0081;
        public static int prefChangeImage = 0x7f0b0082;
        public static int prefChineseLantern = 0x7f0b0083;
        public static int prefChooseColors = 0x7f0b0084;
        public static int prefChooseMountain = 0x7f0b0085;
        public static int prefChristmasTree = 0x7f0b0086;
        public static int prefClock = 0x7f0b0087;
        public static int prefClouds = 0x7f0b0088;
        public static int prefCloudsSpeed = 0x7f0b0089;
        public static int prefCombined = 0x7f0b008a;
        public static int prefComet = 0x7f0b008b;
        public static int prefContrast = 0x7f0b008c;
        public static int prefCowboy = 0x7f0b008d;
        public static int prefCrucifixSize = 0x7f0b008e;
        public static int prefCustomScrolling = 0x7f0b008f;
        public static int prefDarknessOfTheNight = 0x7f0b0090;
        public static int prefDawn = 0x7f0b0091;
        public static int prefDay = 0x7f0b0092;
        public static int prefDesert = 0x7f0b0093;
        public static int prefDiscworldSize = 0x7f0b0094;
        public static int prefDrapes = 0x7f0b0095;
        public static int prefDuck = 0x7f0b0096;
        public static int prefEagle = 0x7f0b0097;
        public static int prefEnableBlinkStars = 0x7f0b0098;
        public static int prefEvening = 0x7f0b0099;
        public static int prefFB = 0x7f0b009a;
        public static int prefFBSummary = 0x7f0b009b;
        public static int prefFalcon = 0x7f0b009c;
        public static int prefFast = 0x7f0b009d;
        public static int prefFew = 0x7f0b009e;
        public static int prefFire = 0x7f0b009f;
        public static int prefFireFlies = 0x7f0b00a0;
        public static int prefFlowerMeadow = 0x7f0b00a1;
        public static int prefGalaxyRotationSpeed = 0x7f0b00a2;
        public static int prefGalaxySize = 0x7f0b00a3;
        public static int prefGarland = 0x7f0b00a4;
        public static int prefGetPro = 0x7f0b00a5;
        public static int prefGlareOfLight = 0x7f0b00a6;
        public static int prefGlimmer = 0x7f0b00a7;
        public static int prefHigh = 0x7f0b00a8;
        public static int prefHolySpirit = 0x7f0b00a9;
        public static int prefHouse = 0x7f0b00aa;
        public static int prefIceOnGlass = 0x7f0b00ab;
        public static int prefInvertParallax = 0x7f0b00ac;
        public static int prefLightBright = 0x7f0b00ad;
        public static int prefLittle = 0x7f0b00ae;
        public static int prefLizard = 0x7f0b00af;
        public static int prefLow = 0x7f0b00b0;
        public static int prefManually = 0x7f0b00b1;
        public static int prefMiddle = 0x7f0b00b2;
        public static int prefMidnight = 0x7f0b00b3;
        public static int prefMonumentValley = 0x7f0b00b4;
        public static int prefMoon = 0x7f0b00b5;
        public static int prefMorning = 0x7f0b00b6;
        public static int prefMountains = 0x7f0b00b7;
        public static int prefMusic = 0x7f0b00b8;
        public static int prefMusicDoubleTap = 0x7f0b00b9;
        public static int prefMusicVolume = 0x7f0b00ba;
        public static int prefNewLWP = 0x7f0b00bb;
        public static int prefNight = 0x7f0b00bc;
        public static int prefNo = 0x7f0b00bd;
        public static int prefNone = 0x7f0b00be;
        public static int prefNoon = 0x7f0b00bf;
        public static int prefOpenAllBackgrounds = 0x7f0b00c0;
        public static int prefPalm = 0x7f0b00c1;
        public static int prefParallaxSpeed = 0x7f0b00c2;
        public static int prefPleaseRate = 0x7f0b00c3;
        public static int prefProSettings = 0x7f0b00c4;
        public static int prefRabbit = 0x7f0b00c5;
        public static int prefRain = 0x7f0b00c6;
        public static int prefRainbow = 0x7f0b00c7;
        public static int prefRainyWeather = 0x7f0b00c8;
        public static int prefRateApp = 0x7f0b00c9;
        public static int prefRecommended = 0x7f0b00ca;
        public static int prefRock = 0x7f0b00cb;
        public static int prefRotateYourDevice = 0x7f0b00cc;
        public static int prefRotation1st = 0x7f0b00cd;
        public static int prefRotation3rd = 0x7f0b00ce;
        public static int prefSanta = 0x7f0b00cf;
        public static int prefScorpio = 0x7f0b00d0;
        public static int prefScrollingSpeed = 0x7f0b00d1;
        public static int prefSelectBackground = 0x7f0b00d2;
        public static int prefSelectBrightness = 0x7f0b00d3;
        public static int prefSelectColor = 0x7f0b00d4;
        public static int prefSelectDayLength = 0x7f0b00d5;
        public static int prefSelectSpeed = 0x7f0b00d6;
        public static int prefSelectTime = 0x7f0b00d7;
        public static int prefSelectType = 0x7f0b00d8;
        public static int prefSelectWeather = 0x7f0b00d9;
        public static int prefSetCameraSpeed = 0x7f0b00da;
        public static int prefSetCustomScrolling = 0x7f0b00db;
        public static int prefSetStarDistance = 0x7f0b00dc;
        public static int prefSettings = 0x7f0b00dd;
        public static int prefSizeOfSun = 0x7f0b00de;
        public static int prefSky = 0x7f0b00df;
        public static int prefSlow = 0x7f0b00e0;
        public static int prefSmoke = 0x7f0b00e1;
        public static int prefSmokeFromSmoker = 0x7f0b00e2;
        public static int prefSnake = 0x7f0b00e3;
        public static int prefSnow = 0x7f0b00e4;
        public static int prefSnowCount = 0x7f0b00e5;
        public static int prefSnowSpeed = 0x7f0b00e6;
        public static int prefSnowman = 0x7f0b00e7;
        public static int prefSolarEclipse = 0x7f0b00e8;
        public static int prefStarTurtle = 0x7f0b00e9;
        public static int prefStarfall = 0x7f0b00ea;
        public static int prefStars = 0x7f0b00eb;
        public static int prefStocking = 0x7f0b00ec;
        public static int prefSun = 0x7f0b00ed;
        public static int prefSunShine = 0x7f0b00ee;
        public static int prefSunnyWeather = 0x7f0b00ef;
        public static int prefSunrise = 0x7f0b00f0;
        public static int prefSunset = 0x7f0b00f1;
        public static int prefTouchScroll = 0x7f0b00f2;
        public static int prefToys = 0x7f0b00f3;
        public static int prefTree = 0x7f0b00f4;
        public static int prefTumbleweed = 0x7f0b00f5;
        public static int prefTurtleSize = 0x7f0b00f6;
        public static int prefTurtleSpeed = 0x7f0b00f7;
        public static int prefTypeOf3DRotation = 0x7f0b00f8;
        public static int prefTypeOfView = 0x7f0b00f9;
        public static int prefWaterTouch = 0x7f0b00fa;
        public static int prefWindSpeed = 0x7f0b00fb;
        public static int prefWitheredTree = 0x7f0b00fc;
        public static int prefWreath = 0x7f0b00fd;
        public static int prefYachtLuxury = 0x7f0b00fe;
        public static int prefYachtSailing = 0x7f0b00ff;
        public static int prefYes = 0x7f0b0100;
        public static int project_id = 0x7f0b0101;
        public static int rm_free = 0x7f0b0102;
        public static int rm_pro = 0x7f0b0103;
        public static int sm_free = 0x7f0b010b;
        public static int sm_pro = 0x7f0b010c;
        public static int sp_free = 0x7f0b010d;
        public static int sp_pro = 0x7f0b010e;
        public static int st_free = 0x7f0b010f;
        public static int st_pro = 0x7f0b0110;
        public static int toastAvailableInPro = 0x7f0b0112;
        public static int toastBackgroundSelect = 0x7f0b0113;
        public static int toastCheckInternetConnection = 0x7f0b0114;
        public static int toastGetBonus = 0x7f0b0115;
        public static int toastGetBonusBeMore = 0x7f0b0116;
        public static int toastOptionAvaliable = 0x7f0b0117;
        public static int toastPleaseWait = 0x7f0b0118;
        public static int toastTryNew = 0x7f0b0119;
        public static int wfc_free = 0x7f0b011b;
        public static int wfc_pro = 0x7f0b011c;
        public static int wh_free = 0x7f0b011d;
        public static int wh_pro = 0x7f0b011e;
        public static int wn_free = 0x7f0b011f;
        public static int wn_pro = 0x7f0b0120;
        public static int wng_free = 0x7f0b0121;
        public static int wng_pro = 0x7f0b0122;
        public static int wp_free = 0x7f0b0123;
        public static int wp_pro = 0x7f0b0124;
        public static int wt_free = 0x7f0b0125;
        public static int wt_pro = 0x7f0b0126;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 0x7f0c0000;
        public static int ButtonTheme = 0x7f0c0001;
        public static int CustomButton = 0x7f0c0002;
        public static int GdxTheme = 0x7f0c0003;
    }

    public static final class styleable {
        private styleable() {}

        public static  int ImageListPreference_entryImages = 0;
        public static  int com_mnm_seekbarpreference_SeekBarPreference_maxValue = 0;
        public static  int com_mnm_seekbarpreference_SeekBarPreference_minValue = 1;
        public static int[] ImageListPreference = {
            0x7f020008
        };
        public static int[] com_mnm_seekbarpreference_SeekBarPreference = {
            0x7f02001e, 0x7f02001f
        };
    }

    public static final class xml {
        private xml() {}

        public static int preferences = 0x7f0e0003;
        public static int wallpaper = 0x7f0e0004;
    }
}
