/*
 * Static state of the whole app, read and written directly by other classes: server settings, the
 * session, the pages open in each mode and the market data. The user, the remembered users,
 * biometrics and the current symbols are kept in preferences through FN. The one-argument logout
 * sends the logout request, then calls clear and opens Login on a fresh task without waiting for
 * the reply. clear resets the login and page state but keeps CurrentUser and writes it back with
 * auto login and its session turned off.
 */
package Module;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.renbelio.ClassJson.ClassJson;
import com.renbelio.Collections.SeriesList;
import com.renbelio.Collections.StockList;
import com.renbelio.Contants.DetailModel;
import com.renbelio.Contants.FundSimulateModel;
import com.renbelio.IndexData;
import com.renbelio.InfomationActivity;
import com.renbelio.Interface.LogoutEventHandler;
import com.renbelio.Login;
import com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.Data.SymbolData;
import com.renbelio.MainStock.StockView.StockTradeView.ClassData.CustomePortfolioData;
import com.renbelio.Model.AppPageModel;
import com.renbelio.Model.FavoriteModel;
import com.renbelio.Model.FavoriteSymbolModel;
import com.renbelio.Model.MarketStatusModel;
import com.renbelio.Model.SymbolModel;
import com.renbelio.Model.UserInfoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;

/**
 * The app's shared state and the helpers around it: the session (user, login, broker), the
 * pages open in each mode, the market data loaded from the server, and the server settings.
 */
public class appModule {

    // #region Server settings: the stand-in server on this machine (see README)
    public static String Domain = "http://localhost:8080";
    /**
     * DomainDisplay, OpenAccount and UserTrialURL are built from Domain when the class loads, so a
     * later change to Domain does not reach them.
     */
    public static String DomainDisplay = Domain;
    public static String hTMLFolder = "";
    public static String UrlGetDomainBypass = "/renbeLio/GetDomain.aspx";
    public static String PathUrlWebSocket = "/renbeLio/TunnelList.aspx";
    public static String ERROR_SESSION = "ERROR_SESSION";
    public static String NameJsInterface = "Android";
    public static String NameJsTakeOver = "AndroidTakeOver";
    public static String KeyYouTube = "";
    public static String OpenAccount = Domain + "/renbeLio/OpenAccount.html";
    public static String UserTrialURL = Domain + "/renbeLio/UserTrial.html";
    public static String DetectSingleSignonUrl = "renbelio://sso";
    public static String device_id = "_renbelio";
    public static int DefLimitData = 20;
    public static boolean openDebugWebview = false;
    public static final HashMap<String, String> dictColumnNews = new HashMap<>();

    static {
        // Each listed news type code gets a column page URL template whose {0} and {1}
        // placeholders, for id and file, are left for the caller to fill.
        for (String type : new String[]{"2", "4", "5", "6", "7", "11", "12", "13", "14", "15"})
            dictColumnNews.put(type, "/renbeLio/Column/" + type + ".aspx?id={0}&file={1}");
    }

    public static String UrlTrade = "", UrlTradeDefault = "";
    public static String UrlPortfolio = "", UrlPortfolioDefault = "";
    public static String UrlFundamental = "", UrlFundamentalDefault = "";
    public static String UrlScan = "", UrlScanDefault = "";
    // #endregion

    // #region Session
    public static String AppVersion = "";
    public static String DeviceTokenId = "";
    public static boolean bLogin = false;
    public static boolean backtologin = false;
    public static boolean closeApp = false;
    public static boolean initialConfig = false;
    public static boolean loadControls = false;
    public static boolean loadMainActivityLoginSuss = false;
    public static boolean IsfromTrialUser = false;
    public static UserInfoModel CurrentUser;
    public static ClassJson.AuthenLogin UserAuthen;
    public static clsBroker SelectedBroker;
    public static clsAuthentication SelectedAuthenMode;
    public static LinkedHashMap<String, clsBroker> BrokerList;
    public static ArrayList<clsAuthentication> arrAuthenticationLists;
    public static FirebaseAnalytics mFirebaseAnalytics;
    public static clsNotification tempNotification;
    public static String pin_buysell = "";
    // #endregion

    // #region Pages
    public static String CurrentMode = "STOCK";
    public static AppPageModel CurrentPage, PrevPage, StockPage, FundPage, PrevStockPage, PrevFundPage;
    public static AppPageModel StockPageView, FundPageView;
    /**
     * These three start as objects, while the page fields above start as null; clear resets
     * CurrentPage, PrevPage, StockPage, FundPage, StockPageView and FundPageView but leaves
     * PrevStockPage, PrevFundPage and these three as they are.
     */
    public static AppPageModel CurrentPageView = new AppPageModel();
    public static AppPageModel PrevStockPageView = new AppPageModel("STOCK");
    public static AppPageModel PrevFundPageView = new AppPageModel("FUND");
    /**
     * The page maps are keyed by page id; clear swaps in new maps rather than emptying these, so
     * code still holding an old map keeps its entries.
     */
    public static HashMap<String, Fragment> ClassCollection = new HashMap<>();
    public static HashMap<String, FragmentEvents> EventCollection = new HashMap<>();
    public static HashMap<String, FragmentBroadcast> BroadcastCollection = new HashMap<>();
    public static String FundMainPage = "fund_dashboard";
    public static String StockMainPage = "dashboard";
    public static String StockDashboardPage = "quote";
    public static String StockFinancePage = "fundamental";
    public static String StockPortfolioPage = "";
    public static String TradePage = "buysell";
    public static String pagebuy_or_sell = "B";
    public static String order_number = "";
    public static String fromport = "";
    public static String smybol_fromport = "";
    public static boolean ReloadScanPage = false;
    public static DetailModel DetailModel;
    public static FundSimulateModel FundSimulateModel;
    public static String fundTypeParam = "";
    public static String fundTypeParamRank = "";
    public static String fundFromPage = "";
    public static String fundRankingBy = "";
    public static String fundRankingName = "";
    public static boolean USE_SEND_SYMBOL = true;
    public static String SEND_SYMBOL_FROM = "";
    public static String SEND_SYMBOL_GRAPH = "";
    public static String SEND_SYMBOL_FINANCE = "";
    public static String SEND_SYMBOL_VOLANALYSIS = "";
    public static String SEND_SYMBOL_FGScore = "";
    public static String TEXT_FAVORITES = "";
    // #endregion

    // #region Market data
    public static boolean alreadyLoadStockInfo = false;
    public static boolean alreadyLoadIndexInfo = false;
    public static String CurrentSymbol = "";
    public static String CurrentFundSymbol = "";
    public static ArrayList<String> Favorites;
    public static StockList StockList;
    public static SeriesList SeriesList;
    public static HashMap<String, SymbolModel> Symbols;
    public static MarketStatusModel MarketStatus;
    public static HashMap<String, String> Markets;
    public static Hashtable<String, IndexData> IndexSET;
    public static Hashtable<String, IndexData> IndexTFEX;
    public static ArrayList<String> IndexSet;
    public static ArrayList<String> IndexSector;
    /**
     * These collections are final: their contents change, but the fields are never reassigned, and
     * clear does not touch them.
     */
    public static final ArrayList<String> FinanceSymbol = new ArrayList<>();
    public static final ArrayList<String> QuoteSymbol = new ArrayList<>();
    public static final ArrayList<String> newListSymbolSet = new ArrayList<>();
    public static final ArrayList<String> newListSymbolTfex = new ArrayList<>();
    public static final HashMap<String, SymbolData.SymbolSet> SymbolSetData = new HashMap<>();
    public static final HashMap<String, ArrayList<String>> tfexmap = new HashMap<>();
    public static final HashMap<String, SymbolDetail> SymbolListDetail = new HashMap<>();
    public static final HashMap<String, SymbolDetail> SymbolListDetailAndTfex = new HashMap<>();
    public static final HashMap<String, fundData> SymbolListDetailFund = new HashMap<>();
    public static final HashMap<String, fundData> SymbolListDetailAndTfexFund = new HashMap<>();
    public static String[] listsymbol, listsymbolTfex, listsymbolfund, listsymbolTfexfund;
    public static CustomePortfolioData.TotalProjected TotalProjected;
    public static ArrayList<CustomePortfolioData.PieChart> PieChart;
    public static ArrayList<CustomePortfolioData.BarChart> BarChart;

    /** A symbol's limits from HTML040: symbol;ceiling;floor;boardlot;ipo;sharetype. */
    public static class SymbolDetail {
        public String symbol = "", sharetype = "";
        public double ceiling, floor, ipo, boardlot;
    }
    // #endregion

    private static final String PREF_LATEST_USER = "LatestUser";
    private static final String PREF_REMEMBER_USER = "RememberUser";
    private static final String PREF_BIOMETRIC = "Biometric";
    private static final String PREF_CURRENT_SYMBOL = "CurrentSymbol";
    private static final String PREF_CURRENT_FUND_SYMBOL = "CurrentFundSymbol";
    /** Separates remembered users; UserInfoModel.pack itself uses ';'. */
    private static final String USER_SEPARATOR = "\n";

    /**
     * Only one loading dialog is tracked at a time; showLoadding closes the previous one first.
     */
    private static ProgressDialog loadingDialog;

    // #region Users
    public static void loadLatestUser(Context cont) {
        String packed = FN.getPreferences(cont, PREF_LATEST_USER);
        // An empty stored value leaves no current user.
        CurrentUser = packed.isEmpty() ? null : new UserInfoModel(packed);
    }

    public static void saveLastestUser(Context cont) {
        // A null user is stored as "", which loadLatestUser reads back as null.
        FN.setPreferences(cont, PREF_LATEST_USER, CurrentUser == null ? "" : CurrentUser.pack());
    }

    public static ArrayList<UserInfoModel> getRememberUser(Context cont) {
        ArrayList<UserInfoModel> users = new ArrayList<>();
        // Each non-empty line is one packed user; an empty preference splits into a single "" and
        // so gives an empty list.
        for (String packed : FN.getPreferences(cont, PREF_REMEMBER_USER).split(USER_SEPARATOR)) {
            if (!packed.isEmpty())
                users.add(new UserInfoModel(packed));
        }
        return users;
    }

    public static void saveRememberUser(Context cont, ArrayList<UserInfoModel> users) {
        StringBuilder packed = new StringBuilder();
        for (UserInfoModel user : users) {
            // The separator goes only between entries, so the stored text neither begins nor ends
            // with a newline.
            if (packed.length() > 0)
                packed.append(USER_SEPARATOR);
            packed.append(user.pack());
        }
        FN.setPreferences(cont, PREF_REMEMBER_USER, packed.toString());
    }

    /** Adds the user, or replaces the remembered one with the same user name and broker. */
    public static void addRememberUser(Context cont, UserInfoModel user) {
        ArrayList<UserInfoModel> users = getRememberUser(cont);
        // Walking backwards lets remove(i) run without skipping the next entry; every match goes,
        // with user names compared case-insensitively and broker ids exactly.
        for (int i = users.size() - 1; i >= 0; i--) {
            if (users.get(i).Username.equalsIgnoreCase(user.Username) && users.get(i).BrokerID.equals(user.BrokerID))
                users.remove(i);
        }
        // The new user goes first, so the saved list runs from the most recently added user.
        users.add(0, user);
        saveRememberUser(cont, users);
    }

    public static boolean isTrialUser() {
        return CurrentUser != null && CurrentUser.isTrialUser();
    }

    public static String getBiometric(Context cont) {
        return FN.getPreferences(cont, PREF_BIOMETRIC);
    }

    public static void setBiometric(Context cont, String value) {
        FN.setPreferences(cont, PREF_BIOMETRIC, value);
    }

    /** Shows the "what's new" page once for each app version, else goes straight to Login. */
    public static void showAppInformationAndGoLogin(Activity activity) {
        // The version is read once and then cached in AppVersion.
        if (AppVersion.equalsIgnoreCase(""))
            AppVersion = FN.getVersion(activity);
        // The page counts as read only if the preference "Read_" plus the version holds "Y"; this
        // method only reads that flag.
        boolean read = FN.getPreferences(activity, "Read_" + AppVersion).equals("Y");
        activity.startActivity(new Intent(activity, read ? Login.class : InfomationActivity.class));
    }

    /** Ends the session on the server, clears it here and opens the login screen. */
    public static void logout(FragmentActivity activity) {
        // The handler passed here only logs the outcome; clear and the Login screen follow the
        // logoutBroker call directly, not from its callback.
        logout(activity, new libWebservice(activity), new LogoutEventHandler() {
            @Override
            public void onLoggedOut(FragmentActivity a) {
                FN.showDebug("appModule.logout", "logged out");
            }

            @Override
            public void onError(String error) {
                FN.showDebug("appModule.logout", error);
            }
        });
        clear(activity);
        Intent intent = new Intent(activity, Login.class);
        // The Login screen starts a new task and the current task's activities are finished, so
        // Back does not lead back into the logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /** Sends the logout of the current session (HTML111) and reports the reply to the handler. */
    public static void logout(FragmentActivity activity, libWebservice ws, LogoutEventHandler handler) {
        try {
            // With no user there is no server call, and the logout is reported as done.
            if (CurrentUser == null) {
                handler.onLoggedOut(activity);
                return;
            }
            String brokerToken = "", authenKey = "";
            // A missing link anywhere in the authentication chain sends an empty broker token and
            // authentication key.
            if (UserAuthen != null && UserAuthen.data != null && UserAuthen.data.trade_data != null
                    && UserAuthen.data.trade_data.AuthenInfo != null) {
                brokerToken = UserAuthen.data.trade_data.AuthenInfo.BrokerToken;
                authenKey = UserAuthen.data.trade_data.AuthenInfo.AuthenKey;
            }
            // The device id is the app's unique id plus the device_id suffix, the same id that
            // GetDeviceInfo reports.
            String deviceId = FN.getAppUniqueID(activity) + device_id;
            ws.logoutBroker(CurrentUser.UserEfinance, CurrentUser.BrokerID, brokerToken, deviceId,
                    Build.VERSION.RELEASE, "android", authenKey, result -> {
                        // An empty reply is reported as an error; the callback then returns the
                        // reply it was given unchanged.
                        if (result.isEmpty())
                            handler.onError("no reply to logout");
                        else
                            handler.onLoggedOut(activity);
                        return result;
                    });
        } catch (Exception ex) {
            // An exception thrown while sending reaches the handler instead of the caller.
            handler.onError(ex.toString());
        }
    }

    /** Resets the session: not logged in, no auto login, no broker session or loaded pages. */
    public static void clear(Context cont) {
        bLogin = false;
        UserAuthen = null;
        pin_buysell = "";
        alreadyLoadStockInfo = false;
        alreadyLoadIndexInfo = false;
        loadControls = false;
        ClassCollection = new HashMap<>();
        EventCollection = new HashMap<>();
        BroadcastCollection = new HashMap<>();
        CurrentPage = PrevPage = StockPage = FundPage = StockPageView = FundPageView = null;
        // The user is kept so the login screen can still show it, but auto login, the session and
        // the single sign-on flag are turned off and saved, so the next launch does not log in
        // again by itself.
        if (CurrentUser != null) {
            CurrentUser.IsAutoLogin = false;
            CurrentUser.UserSession = "";
            CurrentUser.LoggedInSSO = false;
            saveLastestUser(cont);
        }
    }
    // #endregion

    // #region Loading dialog
    public static void showLoadding(Context cont) {
        closeLoadding();
        // The dialog is indeterminate and cannot be cancelled, so it stays until closeLoadding is
        // called.
        loadingDialog = ProgressDialog.show(cont, "Please wait.", "Loading Data...", true, false);
    }

    public static void closeLoadding() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        // The reference is dropped even when the dialog was no longer showing.
        loadingDialog = null;
    }
    // #endregion

    // #region Symbols and favourites
    public static String getCurrentSymbol(Context cont) {
        // This only reads the stored symbol, whereas getCurrentFundSymbol also copies its value
        // into CurrentFundSymbol.
        return FN.getPreferences(cont, PREF_CURRENT_SYMBOL);
    }

    public static void saveCurrentSymbol(Context cont) {
        FN.setPreferences(cont, PREF_CURRENT_SYMBOL, CurrentSymbol);
    }

    public static String getCurrentFundSymbol(Context cont) {
        CurrentFundSymbol = FN.getPreferences(cont, PREF_CURRENT_FUND_SYMBOL);
        return CurrentFundSymbol;
    }

    public static void saveCurrentFundSymbol(Context cont) {
        FN.setPreferences(cont, PREF_CURRENT_FUND_SYMBOL, CurrentFundSymbol);
    }

    /** The favourites as the server takes them: symbols separated by ','. */
    public static String getFavoriteString() {
        // With no favourites loaded this gives "", and with ["A", "B"] it gives "A,B".
        return Favorites == null ? "" : String.join(",", Favorites);
    }

    /** Saves the favourites of a logged-in, non-trial user and takes back the list the server keeps. */
    public static void saveAndLoadFavorite(Activity activity) {
        // Only a logged-in user who is not a trial user has favourites on the server; for anyone
        // else nothing is sent.
        if (!bLogin || CurrentUser == null || isTrialUser())
            return;
        new libWebservice(activity).saveAndLoadFavorite(CurrentUser, getFavoriteString(), result -> {
            try {
                FavoriteModel root = new Gson().fromJson(result, FavoriteModel.class);
                // A reply with a false status or no favourite list leaves Favorites as it was;
                // otherwise the list is rebuilt in the server's order, skipping empty and repeated
                // symbols.
                if (root != null && root.status && root.data != null && root.data.favorite != null) {
                    Favorites = new ArrayList<>();
                    for (FavoriteSymbolModel m : root.data.favorite) {
                        if (!m.symbol.isEmpty() && !Favorites.contains(m.symbol))
                            Favorites.add(m.symbol);
                    }
                }
            } catch (Exception ex) {
                FN.showError("appModule.saveAndLoadFavorite", ex);
            }
            // The callback returns the reply it was given unchanged.
            return result;
        });
    }
    // #endregion

    // #region Market status
    public static String CurrentMarketStatus() {
        // Gives "" when no market status is loaded yet or it has no status code.
        return MarketStatus == null || MarketStatus.getStatus() == null ? "" : MarketStatus.getStatus();
    }

    public static String CurrentMarketStatusName() {
        return getMarketStatusName(CurrentMarketStatus());
    }

    /** The name of a market status code, from the HTML035 market list; the code itself if unknown. */
    public static String getMarketStatusName(String statusCode) {
        if (statusCode == null)
            return "";
        // Markets maps status codes to names; a code missing from it is shown as is.
        if (Markets != null && Markets.containsKey(statusCode))
            return Markets.get(statusCode);
        return statusCode;
    }
    // #endregion

    /** What the trial sign-up page is told of this device. */
    public static DeviceInfo GetDeviceInfo(Context cont) {
        DeviceInfo info = new DeviceInfo();
        // This uses the same device id as the logout request.
        info.device_id = FN.getAppUniqueID(cont) + device_id;
        info.brand = Build.BRAND;
        info.model = Build.MODEL;
        info.os_version = Build.VERSION.RELEASE;
        info.app_version = FN.getVersion(cont);
        return info;
    }

    public static class DeviceInfo {
        public String device_id, brand, model, platform = "android", os_version, app_version;

        public JsonElement toJson() {
            // Gson writes the public fields as JSON properties under the same names, platform
            // included.
            return new Gson().toJsonTree(this);
        }
    }
}
