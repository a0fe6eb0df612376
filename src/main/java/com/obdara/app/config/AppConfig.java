/*
 * Holds the application's settings as one shared object. Its public fields are bound by XStream
 * aliases to elements of a config XML, and its runtime-only fields are skipped by XStream.
 * getInstance builds the object, and its constructor chooses the UI layout: a downloaded
 * layout_Config.xml when a cached bottom_json record carries a newer version than the installed
 * app, otherwise the defaults. initialize must follow once the field values are in place. It loads
 * the nav config, applies bottom-menu overrides, prunes incomplete menu items, and derives
 * colours, alpha values, the icon map, the cache time and the URL replace rules. The static
 * instance and GlobalState.replaceRules are shared state written here.
 */
package com.obdara.app.config;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.obdara.app.MainApplication;
import com.obdara.app.db.entity.IpRecord;
import com.obdara.app.global.GlobalState;
import com.obdara.app.modes.GuideImages;
import com.obdara.app.modes.UpdateMode;
import com.obdara.app.uiconfig.LayoutItem;
import com.obdara.app.uiconfig.NavConfig;
import com.obdara.app.uiconfig.NavConfigLoader;
import com.obdara.app.uiconfig.UiConfig;
import com.obdara.app.uiconfig.UiConfigFactory;
import com.obdara.app.utils.AppUtils;
import com.obdara.app.utils.CacheUtils;
import com.obdara.app.utils.JsonUtils;
import com.obdara.app.utils.ResourceUtils;
import com.google.gson.JsonSyntaxException;
import com.jxtj.jingxi.R;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serialized as the XML element config, and each XStreamAlias names the element a field reads from
 * or writes to. Renaming a Java field is therefore harmless, but changing an alias stops existing
 * files from matching. Fields marked XStreamOmitField never appear in the XML and are filled in at
 * runtime.
 */
@XStreamAlias("config")
public class AppConfig {

    /**
     * Shared object behind getInstance and setInstance. It is volatile so that the double-checked
     * locking in getInstance publishes a fully constructed object to other threads.
     */
    @XStreamOmitField
    private static volatile AppConfig instance;



    /**
     * Replaced on every initialize call. initMatchUrls and loadReplaceRules read this field
     * instead of taking a parameter, so it has to be assigned before they run.
     */
    @XStreamOmitField
    private Context context;

    //##################  应用基础设置  ##################
    /** 地图坐标系类型 */
    @XStreamAlias("mapCoordinatesystem")
    public String mapCoordinatesystem;

    /**
     * The XML element is spelled verisonType, so files must use that spelling even though the Java
     * field is versionType.
     */
    @XStreamAlias("verisonType")
    public int versionType;

    /** 启动页等待时间 */
    @XStreamAlias("splashWaitTime")
    public int splashWaitTime;

    /** 是否启用今日打开次数 */
    @XStreamAlias("isTodayOpenNumber")
    public boolean todayOpenNumberEnabled;

    /** 今日打开次数 */
    @XStreamAlias("todayOpenNumber")
    public int todayOpenNumber;

    /** 通知图标 */
    @XStreamAlias("notification_icon")
    public String notificationIcon;

    //##################  分享与二维码配置  ##################
    /** 是否开启分享 */
    @XStreamAlias("is_share")
    public boolean share;

    /** 是否按平台分享 */
    @XStreamAlias("isShareByPlatform")
    public boolean shareByPlatform;

    /** 是否识别二维码 */
    @XStreamAlias("is_qrcode")
    public boolean qrCode;

    /** 二维码扫描回调方式 */
    @XStreamAlias("qrCallbackType")
    public String qrCallbackType;



    //##################  支付相关配置  ##################
    /** 是否启用支付 */
    @XStreamAlias("is_pay")
    public boolean pay;

    /** 微信支付商户号 */
    @XStreamAlias("wx_mch_id")
    public String wxMchId;

    /** 微信支付密钥 */
    @XStreamAlias("wx_mch_key")
    public String wxMchKey;

    /** 微信支付结果回调地址 */
    @XStreamAlias("wx_pay_notif_url")
    public String wxPayNotifUrl;

    //##################  推送与消息配置  ##################

    /** 是否启用推送功能 */
    @XStreamAlias("is_push_message")
    public boolean pushMessage;

    /** 是否启用推送消息分组功能 */
    @XStreamAlias("is_tag_push")
    public boolean tagPush;

    //##################  其他功能配置  ##################

    /** 按键监听 */
    @XStreamAlias("keyListen")
    public boolean keyListen;

    /** 是否开启刷新 */
    @XStreamAlias("is_Refresh")
    public boolean refresh;

    /** 是否开启定位功能 */
    @XStreamAlias("is_location")
    public boolean location;

    @XStreamAlias("permissionPattern")
    public int permissionPattern;

    @XStreamAlias("is_ssid")
    public boolean ssid;

    /** 是否开启隐私声明 */
    @XStreamAlias("isOpenPrivacyStatement")
    public boolean openPrivacyStatement;

    /** 每次启动都显示用户协议 */
    @XStreamAlias("everyPrivacyStatement")
    public boolean everyPrivacyStatement;

    //##################  版本升级配置  ##################

    @XStreamAlias("inid")
    public String inid;

    @XStreamAlias("is_adve")
    public boolean adve;

    @XStreamAlias("adveType")
    public String adveType;

    @XStreamAlias("api_adve")
    public String apiAdve;

    @XStreamAlias("api_updata")
    public String apiUpdate;

    @XStreamAlias("apiNewWind")
    public boolean apiNewWind;

    @XStreamAlias("api_updata2")
    public String apiUpdate2;

    //##################  文件上传功能  ##################

    /** 文件上传方式 */
    @XStreamAlias("file_upload_type")
    public int fileUploadType;

    /** 是否开启全部存储权限 */
    @XStreamAlias("isOpenAllStorage")
    public boolean openAllStorage;
    //  --------------------用户授权逻辑开始------------------------

    /** 通讯录权限授权 */
    @XStreamAlias("isReadContacts")
    public boolean readContacts;

    @XStreamAlias("isIntentExternal")
    public boolean isIntentExternal;

    /** 是否在新窗口打开 */
    @XStreamAlias("open_new_window")
    public boolean openNewWindow;

    /** 是否调节亮度 */
    @XStreamAlias("IsBrightness")
    public boolean brightness;


    @XStreamAlias("isReadResource")
    public boolean readResource;

    @XStreamAlias("isReadPhone")
    public boolean readPhone;

    @XStreamAlias("isNetMethod")
    public boolean isNetMethod;

    /** 是否自动清除缓存 */
    @XStreamAlias("IsAutoClearCache")
    public boolean autoClearCache;

    /** native添加按钮点击方法 */
    @XStreamAlias("jsButtonMethod")
    public String jsButtonMethod;

    /** 是否启用漂浮按钮 */
    @XStreamAlias("isFloatBt")
    public boolean floatBt;

    /** 漂浮按钮位置 */
    @XStreamAlias("floatBtLocation")
    public String floatBtLocation;

    /** 是否使用百度AI文本解析 */
    @XStreamAlias("isBaiduAIText")
    public boolean baiduAiText;

    /** 是否显示导航栏 */
    @XStreamAlias("is_nav")
    public boolean nav;


    //------------------------------------------------------------------------
    @XStreamAlias("isAudioSwitch")
    public boolean audioSwitch;

    @XStreamAlias("jsAudioSwitch")
    public boolean jsAudioSwitch;

    /** 是否显示导航标题 */
    @XStreamAlias("isNavTitle")
    public boolean navTitle=true;

    @XStreamAlias("enterType")
    public String enterType;


    //------------------------------------------------------------------------

    //--------------------------------- JS 权限控制---开始---------------------------------------------
    @XStreamAlias("is_swipe")
    public String swipe;

    @XStreamAlias("is_timeout")
    public boolean timeout;

    /** 是否显示引导页 */
    @XStreamAlias("is_guid_images")
    public boolean guideImagesEnabled;

    @XStreamAlias("is_js_navigator")
    public boolean jsNavigator;

    @XStreamAlias("openRememberWindow")
    public boolean openRememberWindow;

    /** Js 截图*/
    @XStreamAlias("isJsScreenshot")
    public boolean jsScreenshot;

    /** Js 下载 */
    @XStreamAlias("jsDownloadFile")
    public boolean jsDownloadFile;


    /** 唤起录音 */
    @XStreamAlias("isOpenMic")
    public boolean openMic;

    @XStreamAlias("jsControlRefresh")
    public boolean jsControlRefresh;

    @XStreamAlias("jsCallNativeNav")
    public boolean jsCallNativeNav;

    @XStreamAlias("isNativeMainNav")
    public boolean nativeMainNav;

    @XStreamAlias("appoint_browser")
    public String appointBrowser;

    @XStreamAlias("is_browser")
    public boolean browser;

    @XStreamAlias("isNativeListNav")
    public boolean nativeListNav;

    @XStreamAlias("isNativeMemberNav")
    public boolean nativeMemberNav;

    @XStreamAlias("isNativeLinkageNav")
    public boolean nativeLinkageNav;

    @XStreamAlias("nativeMainNavColor")
    public String nativeMainNavColor;

    @XStreamAlias("nativeListNavColor")
    public String nativeListNavColor;

    @XStreamAlias("nativeMemberNavColor")
    public String nativeMemberNavColor;

    @XStreamAlias("nativeLinkageNavColor")
    public String nativeLinkageNavColor;

    @XStreamAlias("nativeMainNavTitleColor")
    public String nativeMainNavTitleColor;

    @XStreamAlias("nativeListNavTitleColor")
    public String nativeListNavTitleColor;

    @XStreamAlias("nativeMemberNavTitleColor")
    public String nativeMemberNavTitleColor;

    @XStreamAlias("nativeLinkageNavTitleColor")
    public String nativeLinkageNavTitleColor;

    @XStreamAlias("x5_video_full")
    public boolean x5VideoFull;

    @XStreamAlias("nativeMainNavLeftImg")
    public String nativeMainNavLeftImg;

    @XStreamAlias("nativeMemberNavLeftImg")
    public String nativeMemberNavLeftImg;

    @XStreamAlias("nativeListNavLeftImg")
    public String nativeListNavLeftImg;

    @XStreamAlias("nativeMainNavRightImg")
    public String nativeMainNavRightImg;

    @XStreamAlias("nativeMemberNavRightImg")
    public String nativeMemberNavRightImg;

    @XStreamAlias("nativeListNavRightImg")
    public String nativeListNavRightImg;

    @XStreamAlias("nativeMainNavRightFuntion")

    public String nativeMainNavRightFuntion;

    @XStreamAlias("nativeMemberNavRightFuntion")
    public String nativeMemberNavRightFuntion;

    @XStreamAlias("nativeListNavRightFuntion")
    public String nativeListNavRightFuntion;

    @XStreamAlias("nativeMainNavLeftFuntion")
    public String nativeMainNavLeftFuntion;

    @XStreamAlias("nativeMemberNavLeftFuntion")
    public String nativeMemberNavLeftFuntion;

    @XStreamAlias("nativeListNavLeftFuntion")
    public String nativeListNavLeftFuntion;

    @XStreamAlias("isOpenSplash")
    public boolean openSplash;

    @XStreamAlias("splashType")
    public int splashType;

    @XStreamAlias("isShowSkip")
    public boolean showSkip;

    @XStreamAlias("load_animation")
    public String loadAnimation;

    @XStreamAlias("splashAnimator")
    public int splashAnimator;

    @XStreamAlias("clear_load_animation")
    public String clearLoadAnimation;

    @XStreamAlias("isFinger")
    public boolean finger;

    @XStreamAlias("nativeLinkageNavRightImg")
    public String nativeLinkageNavRightImg;

    @XStreamAlias("nativeLinkageNavRightFuntion")
    public String nativeLinkageNavRightFuntion;

    @XStreamAlias("nativeMemberViewType")
    public String nativeMemberViewType;

    @XStreamAlias("nativeLinkageNavLeftFuntion")
    public String nativeLinkageNavLeftFuntion;

    @XStreamAlias("is_imei")
    public boolean imei;

    /** 是否启用底部菜单导航 */
    @XStreamAlias("is_bottom_menu")
    public boolean bottomMenu;

    /**
     * 长按保存图片
     */
    @XStreamAlias("longClickSaveImage")
    public boolean longClickSaveImage;

    /**
     * 长按复制图片链接
     */
    @XStreamAlias("longClickCopyImageUrl")
    public boolean longClickCopyImageUrl;

    /**
     * 长按复制页面链接
     */
    @XStreamAlias("longClickCopyUrl")
    public boolean longClickCopyUrl;

    /** 返回键功能 */
    @XStreamAlias("back_key_func")
    public int backKeyFunc;


    @XStreamAlias("controlHidenNavBar")
    public String controlHidenNavBar;

    @XStreamAlias("controlHidenTabBar")
    public String controlHidenTabBar;


    /** 是否启用左侧菜单 */
    @XStreamAlias("is_left_menu")
    public boolean leftMenu;

    /** 菜单形式 */
    @XStreamAlias("left_menu_type")
    public String leftMenuType;

    @XStreamAlias("hbMark")
    public String hbMark;

    /** nav top title */
    @XStreamOmitField
    public String pageTitle="";

    /** 左侧菜单顶部固定区是否是圆形 */
    @XStreamAlias("is_left_menu_top_image_circle")
    public boolean leftMenuTopImageCircle;

    /** 左侧菜单顶部固定区是否有 */
    @XStreamAlias("is_left_menu_top_image")
    public boolean leftMenuTopImage;

    /** HX 广告开关*/
    @XStreamAlias("isOpenHXad")
    public boolean openHxAd;

    @XStreamAlias("hxSplashAd")
    public boolean hxSplashAd;

    @XStreamAlias("isOpenAdSet")
    public boolean openAdSet;


    @XStreamAlias("is_portrait")
    public boolean portrait;

    @XStreamAlias("is_login")
    public boolean login;

    @XStreamAlias("isInjectJS")
    public boolean isInjectJS;

    /**
     * Whatever the XML holds, initialize overwrites this flag from isTTSvoice and the two tx_tts
     * string resources.
     */
    @XStreamAlias("isPushToAudio")
    public boolean isPushToAudio;

    /** 是否跳转到小程序*/
    @XStreamAlias("jsOpenXCX")
    public boolean jsOpenXCX;

    @XStreamAlias("txSplashAd")
    public boolean txSplashAd;

    @XStreamAlias("openAdSetSplashAd")
    public boolean openAdSetSplashAd;

    @XStreamAlias("openZjSplashAd")
    public boolean openZjSplashAd;

    @XStreamAlias("isTTSvoice")
    public boolean isTTSvoice;

    /** 原生导航匹配地址 */
    @XStreamOmitField
    public List<String> matchUrls;

    @XStreamAlias("mtjSwitch")
    public boolean mtjSwitch;

    @XStreamAlias("isYMStatistics")
    public boolean isYMStatistics;

    @XStreamAlias("loadingTime_70")
    public String loadingTime70;

    @XStreamAlias("loadingTime_100")
    public String loadingTime100;

    /**
     * Only read by getHostList; this class never assigns it.
     */
    @XStreamOmitField
    public ArrayList<String> hostList;

    /**
     * Returns the runtime page address last stored by setCurrentUrl or a direct field write; it is
     * not part of the XML.
     */
    public String getCurrentUrl() {
        return currentUrl;
    }

    /** 当前地址 */
    @XStreamOmitField
    public String currentUrl;

    @XStreamOmitField
    public String tempUrl;

    @XStreamOmitField
    public String tempValue;

    /**
     * Returns the title last given to setPageTitle, or the empty string the field starts with.
     */
    public String getPageTitle() {

        return pageTitle;

    }

    @XStreamAlias("is_clear_cache")
    public boolean clearCache;

    /**
     * Raw text from the XML. parseCacheTime turns it into cacheTimeMillis, and only when
     * clearCache is on.
     */
    @XStreamAlias("CacheTime")
    public String cacheTime;

    /**
     * Starts at 100 for objects built by the constructor; an XML value replaces it.
     */
    @XStreamAlias("CacheLimitSize")
    public int cacheLimitSize = 100;

    @XStreamAlias("is_js_LeftMenu")
    public boolean jsLeftMenu;

    @XStreamAlias("is_js_screen")
    public boolean jsScreen;

    @XStreamAlias("is_js_BottomTab")
    public boolean jsBottomTab;


    @XStreamAlias("is_loading")
    public boolean isLoading;


    /**
     * Drawable name that initColors resolves to leftBgImageResId through
     * ResourceUtils.getDrawableId.
     */
    @XStreamAlias("LeftBGImage")
    public String leftBgImage;

    @XStreamAlias("LeftBtn")
    public String leftBtn;

    @XStreamAlias("RightBtn")
    public String rightBtn;

    @XStreamAlias("loadType")
    public String loadType;


    /**
     * Derived by parseCacheTime. It holds the parsed cacheTime when clearCache is on and the
     * number is positive, and -1 in every other case.
     */
    @XStreamOmitField
    public long cacheTimeMillis;

    @XStreamAlias("title_text_size")
    public String titleTextSize;
    /**
     * Parsed into statusBarColorInt on every initialize, whether or not nav is on. It therefore
     * has to hold a string Color.parseColor accepts, such as #RRGGBB or #AARRGGBB.
     */
    @XStreamAlias("StatusBarColor")
    public String statusBarColor;
    @XStreamOmitField
    public int statusBarColorInt;
    @XStreamAlias("nav_color")
    public String navColor;
    /**
     * Set by initColors only when nav is on. Otherwise it keeps its previous value, which is 0 for
     * a fresh object.
     */
    @XStreamOmitField
    public int navColorInt;
    @XStreamAlias("nav_back_icon")
    public String navBackIcon;
    @XStreamAlias("stateBarTextColor")
    public int stateBarTextColor;
    @XStreamAlias("nav_text_color")
    public String navTextColor;
    /**
     * Like navColorInt, this is derived from navTextColor only when nav is on.
     */
    @XStreamOmitField
    public int navTextColorInt;


    @XStreamAlias("NavigationBarColor")
    public String navigationBarColor;
    @XStreamAlias("TabBarLineColor")
    public String tabBarLineColor;


    @XStreamAlias("NavBarLineColor")
    public String navBarLineColor;


    @XStreamAlias("NavigationBarButtonColor")
    public int navigationBarButtonColor;

    @XStreamAlias("navBackgroundType")
    public int navBackgroundType;

    @XStreamAlias("navBackgroundImage")
    public String navBackgroundImage;

    @XStreamAlias("tabBackgroundType")
    public int tabBackgroundType;

    @XStreamAlias("tabBackgroundImage")
    public String tabBackgroundImage;



    @XStreamAlias("NavBarAlpha")
    public String navBarAlpha;

    /**
     * Holds AppUtils.parseAlpha(navBarAlpha), recomputed on each initialize.
     */
    @XStreamOmitField
    public String navAlphaValue;

    @XStreamAlias("TabbarAlpha")
    public String tabBarAlpha;

    /**
     * Assigned directly by initialize from AppUtils.parseAlpha(tabBarAlpha).
     */
    @XStreamOmitField
    public String tabBarAlphaValue;

    @XStreamAlias("NavBarLeftBtnFunction")
    public String  navBarLeftBtnFunction;

    @XStreamAlias("NavBarRightBtnFunction")
    public String navBarRightBtnFunction;

    @XStreamAlias("isAutomaticLogin")
    public boolean isAutomaticLogin;

    @XStreamAlias("isOpenWXKF")
    public boolean isOpenWXKF;

    @XStreamAlias("isHideStatusbar")
    public boolean isHideStatusbar;

    @XStreamAlias("isOpenMeiQiaSdk")
    public boolean isOpenMeiQiaSdk;


    @XStreamAlias("isOpenTxAd")
    public boolean isOpenTxAd;


    @XStreamAlias("isOpenZJAd")
    public boolean isOpenZJAd;

    @XStreamAlias("isOpenZb")
    public boolean isOpenZb;

    @XStreamAlias("hiddeLunchImgProsess")
    public String hiddeLunchImgProsess;

    @XStreamAlias("isCheckAppInstall")
    public boolean isCheckAppInstall;


    /** UA 类型 */
    @XStreamAlias("userAgentType")
    public String userAgentType;


    @XStreamAlias("CustomUA")
    public String customUA;

    @XStreamAlias("isOpenLinkpage")
    public boolean isOpenLinkpage;

    @XStreamAlias("isAliBC")
    public boolean isAliBC;
    @XStreamAlias("isOpenSeepchRecog")
    public boolean isOpenSeepchRecog;


    @XStreamAlias("isOpenSSLCheck")
    public boolean isOpenSSLCheck;
    @XStreamAlias("isOpenProjection")
    public boolean isOpenProjection;
    @XStreamAlias("isOpenStep")
    public boolean isOpenStep;


    /** 是否保持屏幕常亮
     */
    @XStreamAlias("isKeepScreenOn")
    public boolean isKeepScreenOn;
    /**
     * WebView 是否支持缩放
     */
    @XStreamAlias("isSupportzoom")
    public boolean isSupportzoom;

    /**
     * Lazy cache for getIpEntities. Null means either not yet loaded or the last load failed.
     */
    @XStreamOmitField
    public List<IpRecord> ipEntities;

    /**
     * Built from scratch by initIconMap on each initialize. Keys are string codes and values are
     * drawable resource ids.
     */
    @XStreamOmitField
    public Map<String, Integer> iconResIds;

    @XStreamOmitField
    public int leftBgImageResId;


    /**
     * Chosen once by the constructor. applyBottomMenuConfig and hideEmptyLeftMenu later prune or
     * replace its bottom and left item lists in place.
     */
    @XStreamOmitField
    public UiConfig layoutConfig;

    @XStreamAlias("SlideHideNavWithTabLayout")
    public boolean SlideHideNavWithTabLayout;

    @XStreamAlias("slideHideNavWithTabBar")
    public boolean SlideHideNavWithTabBar;

    @XStreamAlias("isOpenULink")
    public boolean isOpenULink;

    /** 启动页图片缩放类型 */
    @XStreamAlias("splashImageScaleType")
    public int splashImageScaleType;


    /** WebView 类型 */
    @XStreamAlias("webType")
    public String webType;


    @XStreamAlias("isFaceLiveness")
    public boolean isFaceLiveness;

    @XStreamAlias("isNotNetAd")
    public boolean notNetAd;

    @XStreamAlias("notNetAdName")
    public String notNetAdName;

    @XStreamAlias("isH5FaceVerify")
    public boolean isH5FaceVerify;

    @XStreamAlias("isRongYunSwitch")
    public boolean isRongYunSwitch;

    @XStreamAlias("isOpenUPPay")
    public boolean isOpenUPPay; // 银联支付

    @XStreamAlias("isLongClick")
    public boolean isLongClick; // 长按事件


    @XStreamAlias("isOpenCsjAd")
    public boolean isOpenCsjAd;

    @XStreamAlias("csjSplashAd")
    public boolean csjSplashAd;


    /** 是否开启退出弹出框*/
    @XStreamAlias("is_exit_dialog")
    public boolean isExitDialog;

    @XStreamAlias("interceptVideo")
    public boolean interceptVideo;

    @XStreamAlias("isQuickLogin")
    public boolean isQuickLogin;


    @XStreamAlias("exit_type")
    public String exitType;


    @XStreamAlias("isGuideEvery")
    public boolean isGuideEvery;

    @XStreamAlias("isNoNetworkToReplace")
    public boolean isNoNetworkToReplace;

    /**
     * Home page address. applyBottomMenuConfig may replace it from the cached bottom_json record,
     * and then writes it into the selected bottom item.
     */
    @XStreamAlias("mainUrl")
    public String mainUrl;


    @XStreamAlias("start_page_time")
    public String startPageTime;

    /**
     * Loaded through NavConfigLoader by the first initialize call that finds it null; later calls
     * keep the loaded object.
     */
    @XStreamOmitField
    public NavConfig navConfig;

    @XStreamAlias("browserOpenPrivacy")
    public boolean browserOpenPrivacy;

    @XStreamAlias("x5InstallFinishDialog")
    public boolean x5InstallFinishDialog;

    @XStreamAlias("downloadOpenFileDialog")
    public boolean downloadOpenFileDialog;

    @XStreamAlias("isSelectFolder")
    public boolean selectFolder;

    @XStreamAlias("saveImageNameRule")
    public int saveImageType;

    @XStreamAlias("exit_mode")
    public String exitMode;

    @XStreamAlias("selectOpenAdlink")
    public String selectOpenAdlink;

    @XStreamAlias("selectAdCorp")
    public int selectAdCorp;

    @XStreamAlias("AboutSlideLength")
    public int aboutSlideLength;

    @XStreamAlias("upload_image_compress")
    public boolean uploadImageCompress;

    @XStreamAlias("upload_image_compress_quality")
    public int uploadImageCompressQuality;

    @XStreamAlias("guide_images")
    public GuideImages guideImages;

    @XStreamAlias("is_copyrightBtn")
    public boolean is_copyrightBtn ;






    /**
     * Private, so getInstance is the only way to build the object here. It stores the context and
     * picks layoutConfig, but leaves every XML-bound field at its Java default or initializer.
     */
    private AppConfig(Context context) {
        this.context = context;


        // 缓存的底部菜单配置版本较新时，使用新的解析文件
        UpdateMode tempUpdateMode = (UpdateMode) CacheUtils.readObject(context, "bottom_json");
        // The cached record is used only when its version number is strictly greater than the
        // installed version code. For example, installed 5 with cached 7 takes this branch, while
        // 7 with 7 falls to the defaults.
        if (tempUpdateMode != null && AppUtils.getVersionCode(context) < tempUpdateMode.getDatas().getV_no()) {
            //  从本地读取
            // 1. 是否存在 layout_Config 这个文件
            if (AppUtils.fileExists(context.getExternalFilesDir("xml").getAbsolutePath() + File.separator + "layout_Config.xml")) {
                // Newer record with a downloaded layout: read it from the xml folder of the app's
                // external files directory.
                layoutConfig = UiConfigFactory.loadFromFile(context);
            }else {
                // Newer record but no layout file on disk: fall back to the bundled layout.
                layoutConfig = UiConfigFactory.loadDefault(context);
            }


        }else {
            layoutConfig = UiConfigFactory.loadDefault(context);
        }



    }


    /**
     * Drops bottom-menu items that have neither a URL nor a bottom action, and items missing
     * either the icon or the selected icon. It does nothing when the bottom menu is off or no
     * layout is loaded.
     */
    private void removeInvalidBottomItems() {
        if (!bottomMenu || layoutConfig == null) {
            return;
        }

        if (layoutConfig.getBottomMenu().getItems().isEmpty()) {
            return;
        }

        List<LayoutItem> items = layoutConfig.getBottomMenu().getItems();

        // The list is edited while it is walked by index, so each removal is followed by i-- to
        // re-check the slot the next item shifts into. With [A invalid, B valid], removing A at 0
        // sets i to -1, the loop raises it back to 0, and B is examined. Without the decrement, B
        // would be skipped.
        for (int i = 0; i < items.size(); i++) {
            LayoutItem item = items.get(i);
            if (TextUtils.isEmpty(item.getUrl()) && TextUtils.isEmpty(item.getBottomAction())) {
                layoutConfig.getBottomMenu().getItems().remove(i);
                i--;
            }else if (TextUtils.isEmpty(item.getIcon()) || TextUtils.isEmpty(item.getSelectedIcon())){
                layoutConfig.getBottomMenu().getItems().remove(i);
                i--;
            }
        }

    }

    /**
     * Same pruning for the left menu. An item survives only if it has a menu title and at least
     * one of URL or menu action. Nothing is removed when the left menu is off, no layout is
     * loaded, or the list is already empty.
     */
    private void removeInvalidLeftMenuItems() {
        if (!leftMenu) {
            return;
        }
        if (layoutConfig == null) {
            return;
        }
        if (layoutConfig.getLeftMenu().getItems().isEmpty()) {
            return;
        }

        List<LayoutItem> items = layoutConfig.getLeftMenu().getItems();

        for (int i = 0; i < items.size(); i++) {
            LayoutItem item = items.get(i);
            if (TextUtils.isEmpty(item.getUrl()) && TextUtils.isEmpty(item.getMenuAction())) {
                layoutConfig.getLeftMenu().getItems().remove(i);
                i--;
            }else if (TextUtils.isEmpty(item.getMenuTitle())){
                layoutConfig.getLeftMenu().getItems().remove(i);
                i--;
            }
        }
    }


    /**
     * Double-checked lazy creation. The unlocked test avoids taking the lock once the object
     * exists. The second test inside the lock stops two threads that both saw null from building
     * two objects. Only the first caller's context is kept and later arguments are ignored. The
     * returned object still needs initialize.
     */
    public static AppConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig(context);
                }
            }
        }
        return instance;
    }


    /**
     * Settles the bottom-menu switch, the main URL and the bottom items. It expects layoutConfig
     * to be non-null, because the fallback branch dereferences it without a check.
     */
    private void applyBottomMenuConfig(Context context) {

        // 缓存的底部菜单配置版本较新时，使用其中的底部菜单开关和主页地址
            UpdateMode tempUpdateMode = (UpdateMode) CacheUtils.readObject(context, "bottom_json");
            // Uses the same version test as the constructor, so the switch and main URL come from
            // the cached record under the same condition that made its layout eligible.
            if (tempUpdateMode != null && AppUtils.getVersionCode(context) < tempUpdateMode.getDatas().getV_no()) {
                // The cached record stores the switch as an int. Only 1 turns the bottom menu on;
                // any other value turns it off.
                this.bottomMenu = tempUpdateMode.getDatas().getIs_bottom_menu() == 1;
                this.mainUrl = tempUpdateMode.getDatas().getMainurl();
            }

        // Rebuilt here on each call, before pruning, so matchUrls always starts from the three
        // resource strings.
        initMatchUrls();
        // Prune before the emptiness test below, so a menu whose items are all incomplete counts
        // as empty.
        removeInvalidBottomItems();

        // The first branch keeps the menu when it is on and either no layout is loaded or some
        // items survived pruning. Every other case falls to the default-item branch.
        if (bottomMenu && (layoutConfig == null || !layoutConfig.getBottomMenu().getItems().isEmpty())) {

            if (layoutConfig != null && !layoutConfig.getBottomMenu().getItems().isEmpty()) {

                // The configured selected tab receives mainUrl. An index past the end, for example
                // 3 with two items, is reset to 0, and the first item is used instead.
                int index = layoutConfig.getBottomMenu().getSelectedIndex();
                LayoutItem layoutItem;
                if (index <= layoutConfig.getBottomMenu().getItems().size()-1){
                    layoutItem = layoutConfig.getBottomMenu().getItems().get(index);
                }else {
                    layoutConfig.getBottomMenu().setSelectedIndex(0);
                    layoutItem = layoutConfig.getBottomMenu().getItems().get(0);
                }
                // Overwrites whatever URL the layout gave the selected tab, so that tab opens the
                // home page.
                layoutItem.setUrl(mainUrl);
            }
        }else {
            // 底部菜单为空时，生成一个指向主页的默认项并关闭底部菜单
            layoutConfig.getBottomMenu().setSelectedIndex(0);
            // Replaces every existing item, including valid ones when the switch was off. For
            // example, with bottomMenu false and three items, the list becomes one untitled item
            // pointing at mainUrl, marked selected at index 0.
            List<LayoutItem> layoutItems = new ArrayList<>();
            LayoutItem layoutItem = new LayoutItem();
            layoutItem.setUrl(mainUrl);
            layoutItem.setTitle("");
            layoutItems.add(layoutItem);
            layoutItem.setSelected(true);
            layoutConfig.getBottomMenu().setItems(layoutItems);
            // The switch ends off here even if it started on, because the menu had no usable
            // items.
            bottomMenu = false;
        }
    }

    /**
     * Turns cacheTime into cacheTimeMillis. With clearCache on, "3600" gives 3600, while "0",
     * "-5", "abc" and null give -1; the last two go through the caught NumberFormatException. With
     * clearCache off the result is -1 whatever the text. The number is copied without unit
     * conversion.
     */
    private void parseCacheTime() {
        if (clearCache) {
            long parsedTime = -1;
            try {
                parsedTime = Long.parseLong(cacheTime);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            cacheTimeMillis = (parsedTime > 0) ? parsedTime : -1;
        } else {
            cacheTimeMillis = -1;
        }
    }



    /**
     * Prunes the left menu and switches it off when nothing remains. layoutConfig must be non-null
     * here, because the emptiness check has no null guard.
     */
    private void hideEmptyLeftMenu(Context context) {

        removeInvalidLeftMenuItems();
        if (layoutConfig.getLeftMenu().getItems().isEmpty()) {
            leftMenu = false;
        }



    }




    // 生成匹配地址
    private void initMatchUrls() {
        // Creates a new list on every call, holding the main, list and member match URLs from
        // string resources in that fixed order. Earlier contents are discarded.
        matchUrls = new ArrayList<>();
        matchUrls.add(context.getString(R.string.nativeMainMatchUrl));
        matchUrls.add(context.getString(R.string.nativeListMatchUrl));
        matchUrls.add(context.getString(R.string.nativeMemberMatchUrl));
    }


    /**
     * Maps string codes to toolbar drawables. Codes "6", "15" and "16" share the back icon. A code
     * missing from the map, such as "10", yields null from get.
     */
    private void initIconMap() {
        iconResIds = new HashMap<>();

        iconResIds.put("0", R.drawable.js_share);   // 系统分享
        iconResIds.put("1", R.drawable.js_qr);      // 扫一扫
        iconResIds.put("2", R.drawable.js_about);   // 关于
        iconResIds.put("3", R.drawable.js_clear);   // 清除缓存
        iconResIds.put("4", R.drawable.js_link);    // 复制链接
        iconResIds.put("5", R.drawable.js_go);      // 前进
        iconResIds.put("6", R.drawable.js_back);    // 后退
        iconResIds.put("15", R.drawable.js_back);   // 后退
        iconResIds.put("16", R.drawable.js_back);   // 后退
        iconResIds.put("7", R.drawable.js_refresh); // 刷新
        iconResIds.put("8", R.drawable.js_close);   // 退出
        iconResIds.put("9", R.drawable.js_slide);   // 侧边栏
    }

    private void initColors(Context context) {

        // Nav colours are parsed only when the nav bar is on, so navColor and navTextColor are not
        // read when nav is off.
        if (nav) {
            navColorInt = Color.parseColor(navColor);
            navTextColorInt = Color.parseColor(navTextColor);
        }

        // The status-bar colour is parsed regardless of nav. A missing or malformed value makes
        // Color.parseColor throw out of initialize, and the later steps, from initIconMap to
        // loadReplaceRules, are then never reached.
        statusBarColorInt = Color.parseColor(statusBarColor);
        leftBgImageResId = ResourceUtils.getDrawableId(context, leftBgImage);
    }


    /**
     * Reads the text stored under the name replace and publishes the parsed rules to
     * GlobalState.replaceRules. Malformed JSON is caught and logged, and the rules already there
     * stay in place.
     */
    private void loadReplaceRules() {
        String json = AppUtils.readString(context, "replace");
        try {
            GlobalState.replaceRules = JsonUtils.parseReplaceRules(json);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }


    /**
     * Replaces the object that later getInstance calls return. The constructor's layout selection
     * does not run for it, and its derived fields stay unset until initialize runs on it.
     */
    public static void setInstance(AppConfig instance) {
        AppConfig.instance = instance;
    }


    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    /**
     * Lazily loads all IP records through MainApplication.ipDao and caches the list. Any exception
     * is logged and null is returned. Because the cache stays null, the next call queries again,
     * as it also does when queryAll itself returns null.
     */
    public List<IpRecord> getIpEntities() {
        if (ipEntities != null) {
            return ipEntities;
        }
        try {
            ipEntities = MainApplication.ipDao.queryAll();
            return ipEntities;
        } catch (Exception e) {
            e.printStackTrace();
            ipEntities = null;
        }
        return null;
    }

    public ArrayList<String> getHostList() {
        return hostList;
    }

    public void setTabBarAlphaValue(String tabBarAlphaValue) {
    }

    /**
     * Second construction phase, run after getInstance and after the XML-bound fields hold their
     * values, since every step below reads them. The steps run in order: nav config, bottom menu
     * (which also resets matchUrls), left menu, push-to-audio flag, alpha values, colours, icon
     * map, cache time, replace rules. Returns this so calls can be chained.
     */
    public AppConfig initialize(Context context) {
        // Stored first because initMatchUrls and loadReplaceRules, called further down, read the
        // field rather than this parameter.
        this.context = context;
        if (instance == null){
            new Throwable("先调用getInstance()方法");
        }
        if (navConfig == null) {
            navConfig = NavConfigLoader.load(context);
        }
        // Bottom menu runs before the left menu. Both steps need a non-null layoutConfig.
        applyBottomMenuConfig(context);
        hideEmptyLeftMenu(context);
        // 开启语音播报且腾讯语音合成的 secret id 和 key 都不为空时，推送才转为语音
        if (isTTSvoice && (!TextUtils.isEmpty(context.getString(R.string.tx_tts_secret_id)) && !TextUtils.isEmpty(context.getString(R.string.tx_tts_secret_key)))) {
            // True only when isTTSvoice is on and both the tx_tts_secret_id and tx_tts_secret_key
            // resources are non-empty. An empty key, or isTTSvoice off, gives false instead.
            isPushToAudio = true;
        } else {
            isPushToAudio = false;
        }
        // 计算导航栏与标签栏透明度
        navAlphaValue = AppUtils.parseAlpha(navBarAlpha);
        // parseAlpha receives the raw XML text; both alpha values are recomputed on every call.
        tabBarAlphaValue = AppUtils.parseAlpha(tabBarAlpha);
        initColors(context);
        initIconMap();
        parseCacheTime();
        loadReplaceRules();
        return this;
    }


}
