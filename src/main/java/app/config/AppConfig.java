/*
 * Holds the string keys the app uses for stored preferences, the action names it sends to its
 * server, and the identifiers for share targets and other installed apps, all as public static
 * fields. The fields are not final, so any code can reassign them at runtime. The nested Delegate
 * exposes each field through a getter. A single shared instance of it sits in the delegate field.
 * Each getter reads its field at the moment it is called, so callers going through the delegate
 * see the current value, including any reassignment.
 */
package app.config;

// Preference keys, server action names and share target identifiers.
public final class AppConfig {

    /**
     * This key and the next differ only in their last suffix, so a typo in either one silently
     * reads or writes the other flag's slot.
     */
    public static String FIRST_OPEN_PROCESS_UNION_UN = "first_open_process_union_un";

    public static String FIRST_OPEN_PROCESS_UNION_CL = "first_open_process_union_cl";


    /**
     * Its value is the field name in lower case, the same pattern most preference keys below
     * follow.
     */
    public static String DIALOG_PERMISSION_SHOW_KEY = "dialog_permission_show_key";


    /**
     * Four short share-target identifiers. Each value is distinct, so code that picks a target by
     * string equality can tell them apart.
     */
    public static String WEIXIN = "weixin";

    public static String WEIXINTMLINE = "weixintmline";

    public static String QQ = "qq";

    public static String QZONE = "qzone";

    /**
     * These four values are dotted package-name identifiers rather than short target names, so
     * they belong to a different kind of lookup than the four identifiers above and are not
     * interchangeable with them.
     */
    public static String COM_TENCENT_MM = "com.tencent.mm";

    public static String COM_TENCENT_MOBILEQQ = "com.tencent.mobileqq";

    public static String TAOBAO_PACKAGE = "com.taobao.taobao";

    public static String COM_EG_ANDROID_ALIPAYGPHONE = "com.eg.android.AlipayGphone";

    /**
     * Another key whose value is its field name in lower case.
     */
    public static String ZX_ZFB_APPKEY = "zx_zfb_appkey";


    /**
     * Not the same as APP_SIGN further down. This value is lower case with no underscore, and the
     * Delegate exposes the two as getAppsign and getAppSign, which differ only in one letter's
     * case.
     */
    public static String APPSIGN = "appsign";

    /**
     * Unlike most fields here, these two values do not match their field names, so searching the
     * code for the value will not find the field name.
     */
    public static String VENDOR_SIGN = "xzwlsign";

    public static String VENDOR_KEY = "xzwl";

    /**
     * Returned verbatim by getVendorToken. Nothing in this class changes it.
     */
    public static String VENDOR_TOKEN = "YOUR_APP_TOKEN";

    /**
     * A group of lower-case preference keys. The three city keys after this one store the id,
     * province name and county name as separate entries.
     */
    public static String SP_FIRST_INSTALL_APP = "sp_first_install_app";

    public static String SP_USER_IN_CITY_ID_KEY = "sp_user_in_city_id_key";

    public static String SP_USER_IN_CITY_PROVINCE_NAME_KEY = "sp_user_in_city_province_name_key";

    public static String SP_USER_IN_CITY_COUNTY_NAME_KEY = "sp_user_in_city_county_name_key";

    /**
     * From here through SHARE_LIST, each value is the upper-case field name itself. This keeps
     * these names visually apart from the lower-case preference keys.
     */
    public static String APP_INIT = "APP_INIT";

    public static String MOBILE_PARA = "MOBILE_PARA";

    public static String ART_TYPE = "ART_TYPE";

    public static String ART_LIST = "ART_LIST";

    public static String VIDEO_LIST = "VIDEO_LIST";

    /**
     * A separate value from VIDEO_LIST, so both names exist side by side and each caller picks one
     * explicitly.
     */
    public static String VIDEO_LIST_V2 = "VIDEO_LIST_V2";

    public static String INF_ME_V1 = "INF_ME_V1";


    public static String INF_SHARE_ST = "INF_SHARE_ST";


    /**
     * STORE_ADD and STORE_DEL form a pair. The matching read action, STORE_GET, is declared
     * further down.
     */
    public static String STORE_ADD = "STORE_ADD";

    public static String STORE_DEL = "STORE_DEL";

    /**
     * Four names covering two comment levels, each with an add action and a get action.
     */
    public static String COMMENT_ONE_ADD = "COMMENT_ONE_ADD";

    public static String COMMENT_TWO_ADD = "COMMENT_TWO_ADD";

    public static String COMMENT_ONE_GET = "COMMENT_ONE_GET";

    public static String COMMENT_TWO_GET = "COMMENT_TWO_GET";

    public static String PRAISE_UP = "PRAISE_UP";


    public static String STORE_GET = "STORE_GET";

    /**
     * Two distinct login action names. Each flow has to send its own value.
     */
    public static String LOGIN_WX = "LOGIN_WX";

    public static String LOGIN_MB = "LOGIN_MB";

    public static String OPEN_RED_PACKET = "OPEN_RED_PACKET";

    public static String INF_SHARE = "INF_SHARE";

    public static String SAVE_SHARE = "SAVE_SHARE";

    public static String GET_VERIFY_CODE = "GET_VERIFY_CODE";

    public static String BIND_MOBILE = "BIND_MOBILE";

    public static String HDHB_BILL = "HDHB_BILL";

    /**
     * Distinct from APPSIGN above: this one is upper case with an underscore. APP_SIGN_SHARE
     * follows it as a separate name.
     */
    public static String APP_SIGN = "APP_SIGN";

    public static String APP_SIGN_SHARE = "APP_SIGN_SHARE";

    public static String PRIVACY_AGT = "PRIVACY_AGT";

    public static String INF_SHARE_AP = "INF_SHARE_AP";

    public static String ART_LIST_EXIT_APP = "ART_LIST_EXIT_APP";

    public static String AREA_LIST = "AREA_LIST";

    public static String GET_SHARE_DATA = "GET_SHARE_DATA";

    public static String REPORT_USER_ACTION = "REPORT_USER_ACTION";

    public static String IMPORT_ART = "IMPORT_ART";

    public static String GET_IMPORT_ART = "GET_IMPORT_ART";

    public static String APP_LAUNCH = "APP_LAUNCH";

    public static String SHARE_LIST = "SHARE_LIST";


    /**
     * Resumes the lower-case preference keys, mostly named with an sp_ prefix.
     */
    public static String SP_GUIDE_MONEY_XRHB = "sp_guide_money_xrhb";

    public static String SP_USERNAME_KEY = "sp_username_key";

    public static String SP_USERCODE_KEY = "sp_usercode_key";

    public static String SP_USER_BIND_MB_KEY = "sp_user_bind_mb_key";

    public static String SP_LOCAL_SHARE_PACKAGE_KEY = "sp_local_share_package_key";

    public static String SP_SHARE_PKG_WXID_KEY = "sp_share_pkg_wxid_key";

    public static String SP_SHARE_PKG_NAME_KEY = "sp_share_pkg_name_key";

    public static String SP_BOTTOM_TAB_SHOUTU_URL_KEY = "sp_bottom_tab_shoutu_url_key";

    public static String SP_BOTTOM_TAB_QUEST_URL_KEY = "sp_bottom_tab_quest_url_key";

    /**
     * There are two server-side version keys but three local version keys, for art, video and
     * small video. The two local type keys below cover only art and video, with no small-video
     * counterpart.
     */
    public static String SP_SERVER_ART_VIDEO_TYPE_VER_KEY = "sp_server_art_video_type_ver_key";

    public static String SP_SERVER_ART_SMALL_VIDEO_TYPE_VER_KEY = "sp_server_art_small_video_type_ver_key";

    public static String SP_LOCAL_ART_TYPE_VER_KEY = "sp_local_art_type_ver_key";

    public static String SP_LOCAL_VIDEO_TYPE_VER_KEY = "sp_local_video_type_ver_key";

    public static String SP_LOCAL_SMALL_VIDEO_TYPE_VER_KEY = "sp_local_small_video_type_ver_key";

    public static String SP_LOCAL_ART_TYPE_KEY = "sp_local_art_type_key";

    public static String SP_LOCAL_VIDEO_TYPE_KEY = "sp_local_video_type_key";

    /**
     * Two keys for hide flags, one for search and one for comments, stored under separate entries.
     */
    public static String SP_SEARCH_FUN_HIDDEN = "sp_search_fun_hidden";

    public static String SP_COMMENT_FUN_HIDDEN = "sp_comment_fun_hidden";

    public static String SP_USER_IMP_ART_BODY_DATA = "sp_user_imp_art_body_data";

    /**
     * Created once when the class initializes. The reference is final, so every user of AppConfig
     * shares this one instance.
     */
    public static final AppConfig.Delegate delegate = new AppConfig.Delegate();

    /**
     * Has no fields of its own. Every getter is final and just reads the matching AppConfig field
     * when called, so the value is not cached in the Delegate.
     */
    public static final class Delegate {
        /**
         * The constructor is public, so other instances can be made. They behave exactly like the
         * shared delegate because there is no instance state.
         */
        public Delegate() {
        }

        /**
         * The getters start with the server action names in declaration order, then the preference
         * keys, then the fields declared earliest in the class.
         */
        public final String getAppInit() {
            return AppConfig.APP_INIT;
        }

        public final String getMobilePara() {
            return AppConfig.MOBILE_PARA;
        }

        public final String getArtType() {
            return AppConfig.ART_TYPE;
        }

        public final String getArtList() {
            return AppConfig.ART_LIST;
        }

        public final String getVideoList() {
            return AppConfig.VIDEO_LIST;
        }

        public final String getVideoListV2() {
            return AppConfig.VIDEO_LIST_V2;
        }

        public final String getInfMeV1() {
            return AppConfig.INF_ME_V1;
        }

        public final String getInfShareSt() {
            return AppConfig.INF_SHARE_ST;
        }

        public final String getStoreAdd() {
            return AppConfig.STORE_ADD;
        }

        public final String getStoreDel() {
            return AppConfig.STORE_DEL;
        }

        public final String getCommentOneAdd() {
            return AppConfig.COMMENT_ONE_ADD;
        }

        public final String getCommentTwoAdd() {
            return AppConfig.COMMENT_TWO_ADD;
        }

        public final String getCommentOneGet() {
            return AppConfig.COMMENT_ONE_GET;
        }

        public final String getCommentTwoGet() {
            return AppConfig.COMMENT_TWO_GET;
        }

        public final String getPraiseUp() {
            return AppConfig.PRAISE_UP;
        }

        public final String getStoreGet() {
            return AppConfig.STORE_GET;
        }

        public final String getLoginWx() {
            return AppConfig.LOGIN_WX;
        }

        public final String getLoginMb() {
            return AppConfig.LOGIN_MB;
        }

        public final String getOpenRedPacket() {
            return AppConfig.OPEN_RED_PACKET;
        }

        public final String getInfShare() {
            return AppConfig.INF_SHARE;
        }

        public final String getSaveShare() {
            return AppConfig.SAVE_SHARE;
        }

        /**
         * The doubled "Get" comes from prefixing "get" to a constant whose name already starts
         * with GET. The same happens with getGetShareData and getGetImportArt.
         */
        public final String getGetVerifyCode() {
            return AppConfig.GET_VERIFY_CODE;
        }

        public final String getBindMobile() {
            return AppConfig.BIND_MOBILE;
        }

        public final String getHdhbBill() {
            return AppConfig.HDHB_BILL;
        }

        public final String getAppSign() {
            return AppConfig.APP_SIGN;
        }

        public final String getAppSignShare() {
            return AppConfig.APP_SIGN_SHARE;
        }

        public final String getPrivacyAgt() {
            return AppConfig.PRIVACY_AGT;
        }

        public final String getInfShareAp() {
            return AppConfig.INF_SHARE_AP;
        }

        public final String getArtListExitApp() {
            return AppConfig.ART_LIST_EXIT_APP;
        }

        public final String getAreaList() {
            return AppConfig.AREA_LIST;
        }

        /**
         * Returns GET_SHARE_DATA, not SHARE_LIST or INF_SHARE, even though all three relate to
         * sharing.
         */
        public final String getGetShareData() {
            return AppConfig.GET_SHARE_DATA;
        }

        public final String getReportUserAction() {
            return AppConfig.REPORT_USER_ACTION;
        }

        public final String getImportArt() {
            return AppConfig.IMPORT_ART;
        }

        public final String getGetImportArt() {
            return AppConfig.GET_IMPORT_ART;
        }

        public final String getAppLaunch() {
            return AppConfig.APP_LAUNCH;
        }

        public final String getShareList() {
            return AppConfig.SHARE_LIST;
        }

        /**
         * From here the getters return preference keys rather than server action names.
         */
        public final String getSpGuideMoneyXrhb() {
            return AppConfig.SP_GUIDE_MONEY_XRHB;
        }

        public final String getSpUsernameKey() {
            return AppConfig.SP_USERNAME_KEY;
        }

        public final String getSpUsercodeKey() {
            return AppConfig.SP_USERCODE_KEY;
        }

        public final String getSpUserBindMbKey() {
            return AppConfig.SP_USER_BIND_MB_KEY;
        }

        public final String getSpLocalSharePackageKey() {
            return AppConfig.SP_LOCAL_SHARE_PACKAGE_KEY;
        }

        public final String getSpSharePkgWxidKey() {
            return AppConfig.SP_SHARE_PKG_WXID_KEY;
        }

        public final String getSpSharePkgNameKey() {
            return AppConfig.SP_SHARE_PKG_NAME_KEY;
        }

        public final String getSpBottomTabShoutuUrlKey() {
            return AppConfig.SP_BOTTOM_TAB_SHOUTU_URL_KEY;
        }

        public final String getSpBottomTabQuestUrlKey() {
            return AppConfig.SP_BOTTOM_TAB_QUEST_URL_KEY;
        }

        /**
         * The two server-side version-key getters come before the three local ones, matching the
         * field order.
         */
        public final String getSpServerArtVideoTypeVerKey() {
            return AppConfig.SP_SERVER_ART_VIDEO_TYPE_VER_KEY;
        }

        public final String getSpServerArtSmallVideoTypeVerKey() {
            return AppConfig.SP_SERVER_ART_SMALL_VIDEO_TYPE_VER_KEY;
        }

        public final String getSpLocalArtTypeVerKey() {
            return AppConfig.SP_LOCAL_ART_TYPE_VER_KEY;
        }

        public final String getSpLocalVideoTypeVerKey() {
            return AppConfig.SP_LOCAL_VIDEO_TYPE_VER_KEY;
        }

        public final String getSpLocalSmallVideoTypeVerKey() {
            return AppConfig.SP_LOCAL_SMALL_VIDEO_TYPE_VER_KEY;
        }

        public final String getSpLocalArtTypeKey() {
            return AppConfig.SP_LOCAL_ART_TYPE_KEY;
        }

        public final String getSpLocalVideoTypeKey() {
            return AppConfig.SP_LOCAL_VIDEO_TYPE_KEY;
        }

        public final String getSpSearchFunHidden() {
            return AppConfig.SP_SEARCH_FUN_HIDDEN;
        }

        public final String getSpCommentFunHidden() {
            return AppConfig.SP_COMMENT_FUN_HIDDEN;
        }

        public final String getSpUserImpArtBodyData() {
            return AppConfig.SP_USER_IMP_ART_BODY_DATA;
        }

        /**
         * The first-install and city-key getters come after the later preference keys, even though
         * those fields are declared near the top of the class.
         */
        public final String getSpFirstInstallApp() {
            return AppConfig.SP_FIRST_INSTALL_APP;
        }

        public final String getSpUserInCityIdKey() {
            return AppConfig.SP_USER_IN_CITY_ID_KEY;
        }

        public final String getSpUserInCityProvinceNameKey() {
            return AppConfig.SP_USER_IN_CITY_PROVINCE_NAME_KEY;
        }

        public final String getSpUserInCityCountyNameKey() {
            return AppConfig.SP_USER_IN_CITY_COUNTY_NAME_KEY;
        }

        /**
         * Returns the _un variant. The next getter returns the _cl variant.
         */
        public final String getFirstOpenProcessUnionUn() {
            return AppConfig.FIRST_OPEN_PROCESS_UNION_UN;
        }

        public final String getFirstOpenProcessUnionCl() {
            return AppConfig.FIRST_OPEN_PROCESS_UNION_CL;
        }

        public final String getDialogPermissionShowKey() {
            return AppConfig.DIALOG_PERMISSION_SHOW_KEY;
        }

        /**
         * Returns the lower-case APPSIGN, while getAppSign further up returns APP_SIGN. The two
         * getters differ only in one letter's case.
         */
        public final String getAppsign() {
            return AppConfig.APPSIGN;
        }

        /**
         * These getters return values that differ from their field names, as noted on the fields.
         */
        public final String getVendorSign() {
            return AppConfig.VENDOR_SIGN;
        }

        public final String getVendorKey() {
            return AppConfig.VENDOR_KEY;
        }

        public final String getVendorToken() {
            return AppConfig.VENDOR_TOKEN;
        }

        public final String getZxZfbAppkey() {
            return AppConfig.ZX_ZFB_APPKEY;
        }

        /**
         * The four share-target getters follow the fields' declaration order.
         */
        public final String getWeixin() {
            return AppConfig.WEIXIN;
        }

        public final String getWeixintmline() {
            return AppConfig.WEIXINTMLINE;
        }

        public final String getQq() {
            return AppConfig.QQ;
        }

        public final String getQzone() {
            return AppConfig.QZONE;
        }

        /**
         * The package-name getters follow. Their names keep the dotted-package wording of their
         * fields.
         */
        public final String getComTencentMm() {
            return AppConfig.COM_TENCENT_MM;
        }

        public final String getComTencentMobileqq() {
            return AppConfig.COM_TENCENT_MOBILEQQ;
        }

        public final String getTaobaoPackage() {
            return AppConfig.TAOBAO_PACKAGE;
        }

        /**
         * This getter's name is shorter than its field's name, unlike nearly every other getter
         * here, so searching for the field name will not find it.
         */
        public final String getAlipayGphone() {
            return AppConfig.COM_EG_ANDROID_ALIPAYGPHONE;
        }
    }
}
