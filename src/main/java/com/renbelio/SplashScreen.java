/*
 * Runs the app's startup as a chain of asynchronous steps, each started from the previous step's
 * callback: a server version check, runtime permission requests, a connectivity ping through a
 * background worker, loading broker and authentication lists, loading default page URLs, and
 * finally restoring or replacing the signed-in user before handing off to the login flow. Results
 * go into shared static fields of appModule that later screens read. The retryWs counter is shared
 * by the web-service steps, and each of them retries only while the counter is below 3. The
 * counter is reset to 0 after the connectivity ping succeeds and again after the authentication
 * reply is handled.
 */
package com.renbelio;

import Module.ConnectionDetect;
import Module.FN;
import Module.appModule;
import Module.clsAuthentication;
import Module.clsBroker;
import Module.clsPermission;
import Module.libWebservice;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.renbelio.Contants.AuthenModeConstant;
import com.renbelio.Interface.LogoutEventHandler;
import com.renbelio.Model.UserInfoModel;
import com.renbelio.Utility.backgroundworker.BackgroundWorker;
import com.renbelio.Utility.backgroundworker.OnWorkAsyncListener;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SplashScreen extends AppCompatActivity {

    /**
     * Connectivity helper, created again inside doWork each time the ping runs.
     */
    ConnectionDetect cd;

    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult continues the startup
     * chain only for this code.
     */
    private final int PERMISSION_CODE = 23;
    /**
     * Holds the stored "first_permission" preference (default false), which is set to true once
     * the permission dialog has returned; while it is true, requestPermission goes straight to the
     * worker instead of asking.
     */
    private boolean isFirstOpenApp = true;
    /**
     * Attempt counter for the web-service steps. Each failure increments it, and a step retries
     * only while it is below 3, so starting from 0 a step runs at most three times: failures at 1
     * and 2 retry, and a failure at 3 stops.
     */
    private int retryWs = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.splashscreen);

            // Portrait only, either way up, following the sensor.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

            // The version is read once per process; a non-empty value from an earlier launch in
            // the same process is kept.
            if (appModule.AppVersion.equalsIgnoreCase("")) {
                appModule.AppVersion = FN.getVersion(SplashScreen.this);
            }

            // Builds a two-line header: the app name with " V. " and the version, then the display
            // domain after "Connect to".
            TextView tv = findViewById(R.id.sph_text_top);
            String text = "" + getResources().getString(R.string.app_name);
            text += " V. " + appModule.AppVersion;
            text += "\nConnect to " + appModule.DomainDisplay;
            tv.setText(text);

            // Starts the chain with a fresh attempt count; the rest of startup continues from the
            // callbacks of checkVersion.
            retryWs = 0;
            checkVersion();
        }
        catch(Exception ex) {
            FN.showError("SplashScreen.onCreate", ex);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            // When closeApp is set, the home intent moves the user to the launcher first. The
            // process is then killed, so no static appModule state survives into the next launch.
            if(appModule.closeApp)
            {
                Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                homeIntent.addCategory( Intent.CATEGORY_HOME );
                homeIntent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                startActivity( homeIntent );
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            else{
                // Once the main activity has logged in, resuming the splash screen just removes
                // it.
                if (appModule.loadMainActivityLoginSuss) {
                    SplashScreen.this.finish();
                }
            }
        }
        catch(Exception ex) {
            FN.showError("SplashScreen.onResume", ex);
        }
    }

    /**
     * Asks the server whether this app version may run. The JSON reply picks one of three
     * outcomes, and only the last one continues startup.
     */
    public void checkVersion() {
        try {
            libWebservice libWS = new libWebservice(SplashScreen.this);
            libWS.checkVersion(appModule.AppVersion, (stResult) -> {
                try {
                    FN.showDebug("SplashScreen.checkVersion", "result = " + stResult);

                    Gson gson = new Gson();
                    // A null reply gives a null root, and reading its status then throws into the
                    // catch below, which counts as a failed attempt.
                    ForceUpdate.Root root = gson.fromJson(stResult, ForceUpdate.Root.class);
                    if (root.status) {
                        ForceUpdate.Data data = root.data;
                        boolean is_ma_system = data.is_ma_system;
                        String display_msg = data.display_msg;
                        // Stored before any branch is taken, so TermPrivacyActivity can build its
                        // page URLs from this folder.
                        appModule.hTMLFolder =  data.HTMLFolder;

                        // The maintenance flag is checked before the allowed flag. Its message is
                        // shown through FN.alertTakeOver, and the chain stops here.
                        if (is_ma_system) {

                            FN.alertTakeOver(SplashScreen.this, display_msg);
                        }
                        else if (data.is_allowed == false) {
                            // Version not allowed: the OK button finishes the splash screen and
                            // opens update_link_url in a viewer, and no path from this dialog
                            // continues startup.
                            new AlertDialog.Builder(SplashScreen.this)
                                    .setTitle("Warning !")
                                    .setMessage(data.display_msg)
                                    .setPositiveButton("Ok", (dialog, which) -> {
                                        dialog.dismiss();
                                        SplashScreen.this.finish();
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.update_link_url)));
                                    })
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .create()
                                    .show();
                        }
                        else {
                            // Version accepted, so startup continues with the permission check.
                            requestPermission();
                        }
                    }
                    else {
                        FN.showError("SplashScreen.checkVersion", root.msg);
                        // The server replied with status false: the failure is counted, and the
                        // check is asked again while under three attempts.
                        retryWs++;
                        if(retryWs < 3)
                            checkVersion();
                    }
                }catch (Exception ex){
                    FN.showError("SplashScreen.checkVersion", ex);
                    retryWs++;
                    if (retryWs < 3)
                        checkVersion();
                }
                return stResult;
            });
        }
        catch (Exception ex) {
            // A failure before the request was issued, such as while constructing libWebservice,
            // is counted and retried the same way.
            FN.showError("SplashScreen.checkVersion", ex);
            retryWs++;
            if(retryWs < 3)
                checkVersion();
        }
    }

    private void requestPermission() {
        try {
            // Once this is true, the permission step has already run on this install, so no
            // request is made even if some permissions are still missing.
            isFirstOpenApp = FN.getPreferences(SplashScreen.this, "first_permission", false);
            ActivityCompat.shouldShowRequestPermissionRationale(SplashScreen.this, Manifest.permission.READ_EXTERNAL_STORAGE);

            ActivityCompat.shouldShowRequestPermissionRationale(SplashScreen.this, Manifest.permission.CAMERA);

            // list permission to be request
            List<String> listPermissionsNeeded = new ArrayList<>();

            // write file
            if(ActivityCompat.checkSelfPermission(SplashScreen.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            // read file
            if (ActivityCompat.checkSelfPermission(SplashScreen.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            // camera
            if(ActivityCompat.checkSelfPermission(SplashScreen.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.CAMERA);
            }

            // notification
            if(ActivityCompat.checkSelfPermission(SplashScreen.this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.POST_NOTIFICATIONS);
            }

            // Only missing permissions are requested, and only before the first completed request;
            // otherwise startup goes straight to the connectivity worker. For example, with only
            // CAMERA granted on a first run, the other three permissions are requested in one
            // dialog.
            if(!(listPermissionsNeeded.isEmpty()) && !isFirstOpenApp) {
                // request permission

                ActivityCompat.requestPermissions(SplashScreen.this,
                        listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                        PERMISSION_CODE);
            }
            else {
                startSplashScreenWorker();
            }
        }
        catch (Exception ex) {
            // A failure here ends the chain, because no worker is started.
            FN.showError("SplashScreen.requestStoragePermission", ex);
            return;
        }
    }

    /**
     * On Request permission result callback.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_CODE) {
            try {
                // Whatever the user chose, the preference is set so later launches skip the
                // request, and startup continues even if permissions were denied.
                FN.setPreferences(SplashScreen.this,"first_permission", true);
                startSplashScreenWorker();
            } catch(Exception ex) {
                FN.showError("SplashScreen.onRequestPermissionsResult", ex);
                return;
            }
        }
    }

    /**
     * Startup splash screen background worker.
     */
    private void startSplashScreenWorker() {
        try {
            // Hands SplashScreenListener to BackgroundWorker; the listener's doWorkCompleted
            // continues the chain using the result of doWork.
            new BackgroundWorker()
                    .executeAsync(this.SplashScreenListener);
        }
        catch (Exception ex) {
            FN.showError("SplashScreen.startSplashScreenWorker", ex);
        }
    }

    /**
     * OnWorkAsyncListener event for splash screen background worker.
     */
    private final OnWorkAsyncListener<Boolean> SplashScreenListener = new OnWorkAsyncListener<Boolean>() {
        // Set in doWork so that doWorkCompleted can check the activity is still alive and not
        // finishing before it shows a toast.
        private WeakReference<SplashScreen> activityWeakRef = null;

        @Override
        public void doPreWork() {}

        @Override
        public Boolean doWork(Object... args) {
            try {
                activityWeakRef = new WeakReference<>(SplashScreen.this);
                cd = new ConnectionDetect(getApplicationContext());
                // The server counts as reachable only if a connection exists and one of two ping
                // paths answers. "/ping" is tried first, and "/portal/ping" only when that fails;
                // each call is given the same 3000 argument.
                if(cd.isConnection()) {
                    boolean c = cd.ping(appModule.Domain + "/ping", 3000);
                    if(!c){
                        c = cd.ping(appModule.Domain + "/portal/ping", 3000);
                    }
                    return c;
                }else{
                    return false;
                }
            }
            catch (Exception ex) {
                // Any exception counts as unreachable.
                FN.showError("SplashScreen.SplashScreenListener.doWork", ex);
                return false;
            }
        }

        @Override
        public void doWorkCompleted(Boolean result) {
            try {
                // A failed ping only shows a toast and nothing retries, so the user stays on the
                // splash screen.
                if (!result) {
                    if (activityWeakRef.get() != null && !activityWeakRef.get().isFinishing()) {
                        Toast.makeText(SplashScreen.this, "Internet Connection not available.", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    // Ping succeeded: the authentication step gets a fresh attempt count.
                    retryWs = 0;
                    initializeAuthenMode();
                }
            } catch (Exception ex) {
                FN.showError("SplashScreen.SplashScreenListener.doWorkCompleted", ex);
            }
        }
    };

    /**
     * Initialize authentication mode.
     */
    private void initializeAuthenMode() {
        try {
            // Requests the broker and authentication lists with the "true|true" argument. The
            // reply is a plain delimited string, parsed below into appModule.BrokerList and
            // appModule.arrAuthenticationLists.
            libWebservice libWS = new libWebservice(SplashScreen.this, "Connecting", "Initializing authentication mode...");
            libWS.loadAuthenMode("true|true", (result) -> {
                try {
                    FN.showDebug("Login.initializeAuthenMode", "result = " + result);

                    // Both shared collections are emptied, or created on first use, before
                    // parsing, so a retry does not keep stale entries. A parse that fails part-way
                    // leaves them partly filled.
                    if (appModule.BrokerList == null)
                        appModule.BrokerList = new LinkedHashMap<>();
                    else
                        appModule.BrokerList.clear();

                    if(appModule.arrAuthenticationLists == null)
                        appModule.arrAuthenticationLists = new ArrayList<>();
                    else
                        appModule.arrAuthenticationLists.clear();

                    String brokerListPart = result.trim();
                    int indextException = -1;
                    if(!brokerListPart.equals("")) {
                        // A reply containing "failed to connect to" (in any letter case) is
                        // treated as error text, not data. Parsing is then skipped, and startup
                        // still moves on to initialize with empty lists.
                        indextException = brokerListPart.toLowerCase().indexOf("failed to connect to");
                    }

                    if (!brokerListPart.equals("") && indextException < 0) {
                        //#### is Broker list part and  Authentication part separator
                        // ### is sub Broker list separator
                        // ## is part of broker separator
                        //# is part of permission separator
                        //| is field of each broker or permission separator

                        String[] brokers = brokerListPart.split("####");
                        if (brokers.length > 0) {
                            // Part 0 holds the brokers and part 1 the authentication modes; part 2
                            // is not read, and part 3 goes to serverMonitor.
                            String brokerList = brokers[0].trim();
                            String authenticationList = "";
                            String serverMonitor = "";
                            if (brokers.length > 1)
                                authenticationList = brokers[1].trim();

                            if (brokers.length > 3)
                                serverMonitor = brokers[3].trim();

                            if (!brokerList.equals("")) {
                                String[] arrOfBroker = brokerList.split("###");
                                String brokerTooManyRequest = "";
                                for (String str : arrOfBroker) {
                                    str = str.trim();
                                    if (!str.equals("")) {
                                        // Each broker entry is
                                        // "ID|FullName|Description[|limit]##perm1#perm2". For
                                        // example, "B1|One|First|8##p1|au|hu|T#p2|au2|hu2|T" gives
                                        // broker B1 with limit 8, BrokerType T, and permissions p1
                                        // and p2.
                                        String[] arrOfPart = str.split("##");

                                        String brokerPart = arrOfPart[0].trim();
                                        String permissionPart = "";

                                        String[] arrOfBrokerField = brokerPart.trim().split("\\|");
                                        clsBroker broker = new clsBroker();
                                        // A broker part with fewer than three fields throws
                                        // ArrayIndexOutOfBoundsException, sending the whole reply
                                        // to the catch below and its retry.
                                        broker.ID = arrOfBrokerField[0].trim();
                                        broker.FullName = arrOfBrokerField[1].trim();
                                        broker.Description = arrOfBrokerField[2].trim();

                                        // Only exactly four fields set a limit; three fields, or
                                        // five or more, fall back to 99. A non-numeric fourth
                                        // field throws NumberFormatException into the catch.
                                        if (arrOfBrokerField.length == 4)
                                            broker.LimitUserCharacter = Integer.parseInt(arrOfBrokerField[3].trim());
                                        else
                                            broker.LimitUserCharacter = 99;

                                        // permission fields: id | authentication URL | help URL | broker type
                                        broker.IsDemo = false;
                                        // A broker entry without a "##" permission part throws
                                        // here, as does a first permission row with fewer than
                                        // four fields. BrokerType is taken from the fourth field
                                        // of the first row only.
                                        permissionPart = arrOfPart[1].trim();
                                        String[] permissionRow = permissionPart.split("#")[0].split("\\|");
                                        broker.BrokerType = permissionRow[3];
                                        String[] arrOfPermission = permissionPart.split("#");
                                        for (String item : arrOfPermission) {
                                            item = item.trim();
                                            if (!item.equals("")) {
                                                String[] arrOfPermissionField = item.split("\\|");

                                                clsPermission permission = new clsPermission();
                                                permission.Id = arrOfPermissionField[0].trim();
                                                permission.HelpUrl = arrOfPermissionField[2].trim();
                                                permission.AuthenUrl = arrOfPermissionField[1].trim();

                                                if(brokerTooManyRequest.equals("")) {
                                                    brokerTooManyRequest = arrOfPermissionField[3].trim();
                                                }

                                                // Permissions are keyed by Id, so a repeated Id
                                                // keeps the last row.
                                                broker.Permissions.put(permission.Id, permission);
                                            }
                                        }

                                        // Brokers are keyed by ID, so a duplicate ID replaces the
                                        // earlier broker.
                                        appModule.BrokerList.put(broker.ID, broker);
                                        brokerTooManyRequest = "";
                                    }
                                }
                            }

                            if (!authenticationList.equals("")) {
                                // Authentication entries are separated by "##", and their fields
                                // by "#" in the order id, name, description. For example,
                                // "A1#Name#Text##A2#Two#More" adds two entries in order, while an
                                // entry with fewer than three fields throws into the catch.
                                String[] arrOfAuthen = authenticationList.split("##");
                                for (String str : arrOfAuthen) {
                                    str = str.trim();
                                    if (!str.equals("")) {
                                        // 0 = id
                                        // 1 = name
                                        // 2 = description
                                        String[] arrOfAuthenPart = str.trim().split("#");

                                        clsAuthentication authentication = new clsAuthentication();
                                        authentication.Id = arrOfAuthenPart[0].trim();
                                        authentication.Name = arrOfAuthenPart[1].trim();
                                        authentication.Description = arrOfAuthenPart[2].trim();

                                        appModule.arrAuthenticationLists.add(authentication);
                                    }
                                }
                            }

                        }
                    }

                    // Reached whether or not the reply held data, so the next step gets a fresh
                    // attempt count.
                    retryWs = 0;
                    initialize();
                }
                catch (Exception ex) {
                    FN.showError("SplashScreen.loadAuthenMode", ex);
                    // A parse failure repeats the whole request while under three attempts, and
                    // the lists are cleared again on each retry.
                    retryWs++;
                    if (retryWs < 3)
                        initializeAuthenMode();
                }

                return result;
            });
        }
        catch (Exception ex) {
            FN.showError("SplashScreen.initializeAuthenMode", ex);
            retryWs++;

            FN.showDebug("Login.initializeAuthenMode", "retry initial authen mode time = " + retryWs);

            if (retryWs < 3)
                initializeAuthenMode();
        }
    }

    /**
     * Initialize broker and currency list.
     */
    private void initialize() {
        try {
            // FN.getWebDomamin is checked on a new thread; the dialog, the toast and the
            // web-service call are all posted back with runOnUiThread.
            new Thread() {
                @Override
                public void run() {
                    super.run();

                    try {
                        super.run();

                        if (!FN.getWebDomamin().equals("")) {
                            SplashScreen.this.runOnUiThread(() -> {
                                libWebservice libWS = new libWebservice(SplashScreen.this);
                                // The reply is a ";"-separated list: trade and portfolio URLs for
                                // smaller screens at positions 0 and 1, the same for large screens
                                // at 2 and 3, then scan and fundamental URLs at 4 and 5.
                                libWS.loadDefaultUrl((result) -> {
                                    try {
                                        FN.showDebug("SplashScreen.initialize", "result = " + result);
                                        if (result.equals("") == false) {
                                            String[] str = result.split(";");

                                            // Small, normal and undefined screen sizes fall below
                                            // LARGE. For example, the reply "t;p;T;P;s;f" sets
                                            // UrlTrade to t on a normal-size layout and to T on a
                                            // large or xlarge one.
                                            int devType = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
                                            if (devType < Configuration.SCREENLAYOUT_SIZE_LARGE) { // smaller than large devices
                                                if (str.length > 1) {
                                                    appModule.UrlTrade = str[0];
                                                    appModule.UrlPortfolio = str[1];
                                                }
                                            } else {
                                                if (str.length > 3) {
                                                    appModule.UrlTrade = str[2];
                                                    appModule.UrlPortfolio = str[3];
                                                }
                                            }

                                            if (str.length > 5){
                                                appModule.UrlScan = str[4];
                                                appModule.UrlFundamental = str[5];
                                            }

                                            // The defaults are copied even when the reply was too
                                            // short to update a field, so they then hold whatever
                                            // value was already set.
                                            appModule.UrlScanDefault = appModule.UrlScan;
                                            appModule.UrlFundamentalDefault = appModule.UrlFundamental;
                                            appModule.UrlTradeDefault = appModule.UrlTrade;
                                            appModule.UrlPortfolioDefault = appModule.UrlPortfolio;
                                        }
                                        // Also runs for an empty reply, so startup continues
                                        // without URLs; an exception while parsing skips it and
                                        // stops the chain.
                                        loadCurrentUser();
                                    }
                                    catch (Exception ex) {
                                        FN.showError("SplashScreen.initialize.loadDefaultUrl", ex);
                                    }

                                    return result;
                                });

                                if (SplashScreen.this.isFinishing()) {
                                    return;
                                }
                            });
                        } else {
                            SplashScreen.this.runOnUiThread(() -> {
                                // No web domain: the dialog cannot be dismissed except through OK,
                                // which finishes the activity.
                                new AlertDialog.Builder(SplashScreen.this)
                                        .setTitle("Warning")
                                        .setMessage("Internet or service has a problem.\nPlease try again.")
                                        .setPositiveButton(android.R.string.ok, (dialog, which) -> SplashScreen.this.finish())
                                        .setCancelable(false)
                                        .create()
                                        .show();

                                Toast.makeText(SplashScreen.this, "Internet or service has a problem.\nPlease try again.", Toast.LENGTH_SHORT).show();
                            });
                        }

                    }
                    catch (Exception ex) {
                        FN.showError("SplashScreen.initialize", ex);
                    }
                }
            }.start();
        }
        catch (Exception ex) {
            // Only failures in starting the thread reach this catch and are retried; errors inside
            // the thread are logged without a retry.
            FN.showError("SplashScreen.initialize", ex);
            retryWs++;
            if (retryWs < 3)
                initialize();
        }
    }

    /**
     * Load previous user information.
     */
    private void loadCurrentUser() {
        try {
            // The saved user is restored into appModule.CurrentUser first, and a launch URI may
            // then replace it.
            appModule.loadLatestUser(SplashScreen.this);

            // A launch by link carries single sign-on details in the query parameters user,
            // brokerid and websessionid; each missing parameter becomes an empty string.
            Uri uri = getIntent().getData();

            if (uri != null) {
                // the query carries the web session id, so it is left out of the log
                FN.showDebug("SplashScreen.loadCuurentUser", uri.buildUpon().clearQuery().build().toString());
                String user_name = uri.getQueryParameter("user") == null ? "" : uri.getQueryParameter("user").trim();
                String broker_id = uri.getQueryParameter("brokerid") == null ? "" : uri.getQueryParameter("brokerid").trim();
                String session_id = uri.getQueryParameter("websessionid") == null ? "" : uri.getQueryParameter("websessionid").trim();

                FN.showDebug("SplashScreen.loadCuurentUser", "brokerId=" + broker_id);
                FN.showDebug("SplashScreen.loadCuurentUser", "username=" + user_name);
                FN.showDebug("SplashScreen.loadCuurentUser", "sessionId=" + (session_id.equals("") ? "" : "****"));

                if (appModule.CurrentUser != null) // logout previous user
                {
                    // A different username (case ignored) starts a logout of the old user through
                    // libWebservice before local state is cleared; the same username only clears
                    // local state.
                    if (!(appModule.CurrentUser.Username.equalsIgnoreCase(user_name))) {
                        appModule.logout(SplashScreen.this, new libWebservice(SplashScreen.this), new LogoutEventHandler() {
                            @Override
                            public void onLoggedOut(FragmentActivity activity) {
                                try {
                                    FN.showDebug("SplashScreen.logout.onLoggedOut", "onLoggedOut");
                                    // Runs when the logout completes and clears local state again
                                    // for the activity it receives.
                                    appModule.clear(activity);
                                } catch (Exception ex) {
                                    FN.showError("SplashScreen.logout.onLoggedOut", ex);
                                }
                            }

                            @Override
                            public void onError(String message) {
                                try {
                                    FN.showDebug("SplashScreen.logout.onError", message);
                                } catch (Exception ex) {
                                    FN.showError("SplashScreen.logout.onError", ex);
                                }
                            }
                        });

                        // Local state is cleared at once instead of waiting for onLoggedOut.
                        appModule.CurrentUser.clear();
                        appModule.clear(SplashScreen.this);
                        appModule.CurrentUser = new UserInfoModel();
                    } else {
                        appModule.clear(SplashScreen.this);
                        appModule.CurrentUser = new UserInfoModel();
                    }
                } else {
                    appModule.CurrentUser = new UserInfoModel();
                }

                // All three values are required; if any is empty, the new user is cleared and the
                // flow continues without single sign-on.
                if (broker_id.equals("") || session_id.equals("") || user_name.equals("")) {
                    appModule.CurrentUser.clear();
                } else {
                    appModule.CurrentUser.BrokerID = broker_id;
                    appModule.CurrentUser.Username = user_name;
                    appModule.CurrentUser.UserSession = session_id;
                    // Session-based sign-on keeps no password, and AuthenMode marks the user as
                    // single sign-on.
                    appModule.CurrentUser.Password = "";
                    appModule.CurrentUser.AuthenMode = AuthenModeConstant.SINGLE_SIGN_ON;

                    // Relies on BrokerList having been filled by initializeAuthenMode. An unknown
                    // broker_id leaves SelectedBroker null and BrokerType unchanged.
                    appModule.SelectedBroker = appModule.BrokerList.get(broker_id);
                    if(appModule.SelectedBroker != null)
                        appModule.CurrentUser.BrokerType = appModule.SelectedBroker.BrokerType;

                    // Saved so that the next plain launch restores this user through
                    // loadLatestUser.
                    appModule.saveLastestUser(SplashScreen.this);

                }
            } else if (appModule.CurrentUser != null) {
                // Without a link, the saved user's broker is looked up again, because BrokerList
                // was just rebuilt from the server reply.
                if (!appModule.CurrentUser.BrokerID.equalsIgnoreCase("")) {
                    appModule.SelectedBroker = appModule.BrokerList.get(appModule.CurrentUser.BrokerID);
                    if(appModule.SelectedBroker != null)
                        appModule.CurrentUser.BrokerType = appModule.SelectedBroker.BrokerType;
                }
            }

            // Final step of the chain: hands over to the app-information and login flow, then
            // marks the startup configuration as done.
            appModule.showAppInformationAndGoLogin(SplashScreen.this);

            appModule.initialConfig = true;
        }
        catch (Exception ex) {
            FN.showError("SplashScreen.loadCurrentUser", ex);
        }
    }
}
