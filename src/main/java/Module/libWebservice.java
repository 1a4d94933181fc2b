/*
 * Builds parameter strings for numbered server commands and sends each one through a background
 * worker, handing the server's reply to a listener supplied by the caller. The request methods
 * format their inputs as pipe-separated text, as JSON built with JSONObject or Gson, or partly in
 * Base64, and then call returnValue. returnValue can encode the whole parameter, queues the
 * listener, and submits the key, command and parameter to one BackgroundWorker that is created on
 * first use. The worker's listener shows the progress dialog before the call and picks the HTML5
 * or plain web service call from appModule.bLogin. On completion it dismisses the dialog,
 * normalises the reply and passes it to the oldest queued listener. Two request paths first wait
 * for a device token before they build their parameters.
 */
package Module;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;

import com.renbelio.Contants.NotificationTypeConstant;
import com.renbelio.Model.UserInfoModel;
import com.renbelio.Utility.backgroundworker.BackgroundWorker;
import com.renbelio.Utility.backgroundworker.OnWorkAsyncListener;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.gson.Gson;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;

/**
 * Each instance holds one dialog, one set of display and encoding settings and one listener queue,
 * and every request sent through that instance shares them.
 */
public class libWebservice {

    // #region Variable

    private Context context;
    private String Namespace = "http://203.0.113.10/webservices/";
    private String MethodName = "ReturnValue";
    private String MethodHTML5Name = "Html5ReturnValue";
    private String SoapAction = "http://203.0.113.10/webservices/ReturnValue";
    private String SoapActionHTML5 = "http://203.0.113.10/webservices/Html5ReturnValue";
    /**
     * Defaults to true, but the constructor taking only a Context and the one taking a Context
     * plus the two encoding flags set it to false. Those instances stay silent unless
     * setShowDialog or the five-argument returnValue turns it on.
     */
    private boolean showDialog = true;
    /**
     * Passed by returnValue as the first work argument, which doWork hands to the web service call
     * as its key.
     */
    private String keyAuth = "<AUTH_KEY>";
    /**
     * Shared by all requests of this instance. It is null after the no-argument constructor, and
     * then doPreWork and doWorkCompleted skip it.
     */
    private ProgressDialog dialog;
    // One listener a request, in the order sent: the single-thread worker completes them in that order.
    private final Queue<OnWebserviceListener> listeners = new LinkedList<>();
    private int timeout = 10000;
    private String textTitle;
    private String textMsg;
    /**
     * Dialog settings applied in doPreWork: indeterminate, cancelable, and cancelled by an outside
     * touch. Every constructor sets them to true, true and false.
     */
    private boolean setInd, setclen, setclto;
    /**
     * When both flags are set, returnValue Base64-encodes the parameter first and then
     * AES-encrypts the encoded text.
     */
    private boolean isEncryptParamBase64 = false;
    private boolean isEncryptParamAES = false;

    // #endregion

    // #region Contructure
    public libWebservice() {
        // No Context is given here, so context and dialog stay null, and the true default of
        // showDialog has no effect.
        textTitle = "Please wait.";
        textMsg = "Loading Data...";
        setInd = true;
        setclen = true;
        setclto = false;
    }

    public libWebservice(Context _context) {
        this.context = _context;
        dialog = new ProgressDialog(context);
        textTitle = "Please wait.";
        textMsg = "Loading Data...";
        showDialog = false;
        setInd = true;
        setclen = true;
        setclto = false;
    }

    public libWebservice(Context _context, String _textTitle, String _textMsg) {
        // Unlike the constructor taking only a Context, this keeps showDialog at its true default,
        // so requests show the dialog with the given title and message.
        this.context = _context;
        dialog = new ProgressDialog(context);
        textTitle = _textTitle;
        textMsg = _textMsg;
        setInd = true;
        setclen = true;
        setclto = false;
    }

    public libWebservice(Context _context, String _textTitle, String _textMsg, boolean isEncryptParamBase64, boolean isEncryptParamAES) {
        this.context = _context;
        dialog = new ProgressDialog(context);
        textTitle = _textTitle;
        textMsg = _textMsg;
        setInd = true;
        setclen = true;
        setclto = false;
        this.isEncryptParamBase64 = isEncryptParamBase64;
        this.isEncryptParamAES = isEncryptParamAES;
    }

    public libWebservice(Context _context, boolean _showDialog) {
        this.context = _context;
        this.showDialog = _showDialog;
        dialog = new ProgressDialog(context);
        textTitle = "Please wait.";
        textMsg = "Loading Data...";
        setInd = true;
        setclen = true;
        setclto = false;
    }

    public libWebservice(Context _context, boolean isEncryptParamBase64, boolean isEncryptParamAES) {
        this.context = _context;
        dialog = new ProgressDialog(context);
        textTitle = "Please wait.";
        textMsg = "Loading Data...";
        showDialog = false;
        setInd = true;
        setclen = true;
        setclto = false;
        this.isEncryptParamBase64 = isEncryptParamBase64;
        this.isEncryptParamAES = isEncryptParamAES;
    }

    // #endregion

    // #region IniDialog

    private BackgroundWorker backgroundWorker = null;

    private final OnWorkAsyncListener<String> BackgroundWorkerListener = new OnWorkAsyncListener<String>() {
        // Copies of the latest doWork arguments, kept so that doWorkCompleted can include them in
        // its error log. Each doWork call overwrites them.
        String _key,_cmd,_param;

        // Applies the current title, message and flags to the shared dialog before each request.
        // Setters called after a request is queued but before this runs still take effect. An
        // exception here is logged and does not stop the request.
        @Override
        public void doPreWork() {
            try
            {
                if (null != dialog) {
                    dialog.setTitle(textTitle);
                    dialog.setMessage(textMsg);
                    dialog.setIndeterminate(setInd);
                    dialog.setCancelable(setclen);
                    dialog.setCanceledOnTouchOutside(setclto);
                    if (showDialog)
                        dialog.show();
                }
            }
            catch (Exception e)
            {
                FN.showError( "libWebService.BackgroundWorkerListener.doPreWork", e);
            }
        }//doPreWork

        // Arguments arrive in the order returnValue passes them: key, command, parameter. The
        // HTML5 call is used while appModule.bLogin is true, and that flag is read when the work
        // runs, not when it is queued. Any exception is logged and the empty string is returned,
        // so the completion step still runs with a reply.
        @Override
        public String doWork(Object... objects) {
            String rs="";
            try
            {
                _key = String.valueOf(objects[0]);
                _cmd = String.valueOf(objects[1]);
                _param = String.valueOf(objects[2]);

                if (appModule.bLogin)
                    rs = WebService.Instance.ReturnValueHTML5(_key, _cmd, _param);
                else
                    rs = WebService.Instance.ReturnValue(_key, _cmd, _param);
            }
            catch (Exception e)
            {
                FN.showError( "libWebService.BackgroundWorkerListener.doWork", e);
            }
            return rs;
        }//doWork

        @Override
        public void doWorkCompleted(String result) {
            // The poll happens before the try, so each completion removes exactly one listener
            // even when the dialog, the comparison or the listener throws. This keeps the queue
            // aligned with later replies.
            OnWebserviceListener listener = listeners.poll();
            try
            {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                // A reply of anyType{} is turned into an empty string, the same value a failed
                // doWork returns.
                if(result.equals("anyType{}"))
                    result="";

                // When the reply equals appModule.ERROR_SESSION, the listener is not called.
                // FN.alertTakeOver runs with the instance's current context instead, and the
                // polled listener is dropped.
                if (!result.equals(appModule.ERROR_SESSION)) {
                    listener.onReturnValue(result);
                }
                else {
                    FN.alertTakeOver(context);
                }
            }
            catch(Exception e)
            {
                // Listener exceptions end up here, including the checked ones that onReturnValue
                // declares. They are logged with the most recent doWork arguments.
                FN.showError( "libWebService.BackgroundWorkerListener.doWorkCompleted","key=" +_key + ",cmd=" +_cmd + ",param=" +_param+ " : " + e);
            }
        }//doWorkCompleted
    };

    // #endregion

    // #region Public Event

    public void setTitleProcessDialog(String val) {
        // Read in doPreWork, so the new title applies to any request whose pre-work has not yet
        // run.
        textTitle = val;
    }

    public void setTitleProcessMessage(String val) {
        textMsg = val;
    }
    // #region Welcome
    public void loadDefaultUrl(OnWebserviceListener listener){
        // Sends HTML057 with an empty parameter.
        try
        {
            String cmdname = "HTML057";
            String paramString = "";
            FN.showDebug( "libWebService.loadDefaultUrl", "cmd=" +cmdname + ",param=" + paramString);
            returnValue(cmdname, paramString, listener);
        }
        catch (Exception e)
        {
            FN.showError( "libWebService.loadDefaultUrl", e);
        }

    }

    public void loadAuthenMode(String domain, OnWebserviceListener listener) {
        // Logs appModule.Domain, but sends the domain argument unchanged as the parameter.
        try {

            FN.showDebug( "libWebService.loadAuthenMode", "Domain="+ appModule.Domain);

            String cmdname = "HTML041";
            String paramString = domain;
            FN.showDebug( "libWebService.loadAuthenMode", "cmd=" +cmdname + ",param=" + paramString);
            returnValue(cmdname, paramString, listener);

        } catch (Exception e) {
            FN.showError( "libWebService.loadAuthenMode", e);

        }
    }
    // #endregion

    // #region Most Active

    public void mostActiveValue(String Account, OnWebserviceListener listener) {
        // This wrapper and the seven below it only fix the type code: mostActiveValue 4,
        // mostActiveVolume 3, mostActiveGainer 1, mostActiveLoser 2, mostImpatGainer 5,
        // mostImpatLoser 6, breakHigh 101 and breakLow 102.
        try {
            mostActive("4", Account, listener);
        } catch (Exception e) {
            FN.showError( "WebService.mostActiveValue", e);
        }
    }

    public void mostActiveVolume(String Account, OnWebserviceListener listener) {
        try {
            mostActive("3", Account, listener);
        } catch (Exception e) {
            FN.showError( "WebService.mostActiveValue", e);
        }
    }

    public void mostActiveGainer(String Account, OnWebserviceListener listener) {
        try {
            mostActive("1", Account, listener);
        } catch (Exception e) {
            FN.showError( "WebService.mostActiveValue", e);
        }
    }

    public void mostActiveLoser(String Account, OnWebserviceListener listener) {
        try {
            mostActive("2", Account, listener);
        } catch (Exception e) {
            FN.showError( "WebService.mostActiveValue", e);
        }
    }

    public void mostImpatGainer(String Account, OnWebserviceListener listener) {
        try {
            mostActive("5", Account, listener);
        } catch (Exception e) {
            FN.showError( "WebService.mostActiveValue", e);
        }
    }

    public void mostImpatLoser(String Account, OnWebserviceListener listener) {
        try {
            mostActive("6", Account, listener);
        } catch (Exception e) {
            FN.showError( "WebService.mostActiveValue", e);
        }
    }

    public void breakHigh(String Account, OnWebserviceListener listener) {
        try {
            mostActive("101", Account, listener);
        } catch (Exception e) {
            FN.showError( "WebService.mostActiveValue", e);
        }
    }

    public void breakLow(String Account, OnWebserviceListener listener) {
        try {
            mostActive("102", Account, listener);
        } catch (Exception e) {
            FN.showError( "WebService.mostActiveValue", e);
        }
    }

    /**
     * Types 101 and 102 go to html044 with codes 125 and 126. Every other type goes to HTML016
     * with the type itself as the first field. For example, type 1 with account ABC sends
     * 1|ABC|>|10|5|10, while type 4 sends 4|ABC|>|10|5| without the final 10.
     */
    public void mostActive(String Type, String Account, OnWebserviceListener listener) {
        try {

            FN.showDebug( "libWebService.mostActive", "type=" +Type + ",symbol=" + Account);

            String cmdname;
            String paramString;
            // A null Type throws a NullPointerException at this string switch, and the catch below
            // logs it.
            switch(Type)
            {
                case "101":
                    cmdname = "html044";
                    paramString = "125|" + Account + "|";
                    break;

                case "102":
                    cmdname = "html044";
                    paramString = "126|" + Account + "|";
                    break;

                default:
                    cmdname = "HTML016";
                    paramString = Type +"|"+ Account+"|>|10|5|";
                    // Only types 1 and 2 get 10 appended after the trailing pipe.
                    if (Type.equalsIgnoreCase("1") || Type.equalsIgnoreCase("2")) {
                        paramString =  paramString + "10";
                    }
                    break;
            }

            returnValue(cmdname, paramString, listener);

        } catch (Exception e) {
            FN.showError("WebService.MostActive", e);
        }
    }
    // #endregion

    public void saveTermOfService(String uuid, String token, String platform_type, String ver, OnWebserviceListener listener) {
        // The JSON stores token under user_id and platform_type under broker_id. Only the JSON
        // part is Base64-encoded, and the version follows after a pipe, so ver X gives the encoded
        // JSON then |X. The debug line logs the unencoded JSON. If isEncryptParamBase64 is also
        // set, returnValue encodes the whole string again.
        try {
            JSONObject object = new JSONObject();
            object.put("uuid", uuid);
            object.put("user_id", token);
            object.put("broker_id", platform_type);
            String cmdname;
            cmdname = "HTML088";
            String paramString = FN.encodeBase64(object.toString()) + "|" + ver;
            FN.showDebug("libWebService.checkLogTermApp", "cmd=" + cmdname + ",param=" + object.toString() + "|" + ver);
            returnValue(cmdname, paramString, listener);
        } catch (Exception e) {
            FN.showError("libWebService.checkLogTermApp", e);
        }
    }

    /**
     * Uses the same three JSON keys as saveTermOfService, with extra under broker_id. It sends
     * plain JSON text, with no Base64 step and no version.
     */
    public void checkTermOfService(String uuid, String token, String extra, OnWebserviceListener listener) {
        try {
            JSONObject object = new JSONObject();
            object.put("uuid", uuid);
            object.put("user_id", token);
            object.put("broker_id", extra);
            String cmdname;
            cmdname = "HTML089";
            String paramString = object.toString();
            FN.showDebug("libWebService.checkLogTermApp", "cmd=" + cmdname + ",param=" + paramString);
            returnValue(cmdname, paramString, listener);
        } catch (Exception e) {
            FN.showError("libWebService.checkLogTermApp", e);
        }
    }
    /**
     * Sends HTML090 with the literal text true and no user data.
     */
    public void getCheckSendLogTermOfService(OnWebserviceListener listener){
        try {
            String cmdname;
            cmdname = "HTML090";
            String paramString = "true";
            FN.showDebug("libWebService.checkLogTermApp", "cmd=" + cmdname +",param=true");
            returnValue(cmdname, paramString, listener);
        } catch (Exception e) {
            FN.showError("libWebService.checkLogTermApp", e);
        }
    }
    //Check Version
    public void checkVersion(String ver, OnWebserviceListener listener) {
        // A fixed platform, language and flag surround the version, so ver X gives
        // android_mobile|X|en|true.
        try {
            String cmdname;
            cmdname = "HTML_NEW_DESIGN_0009";
            String paramString = "android_mobile|" + ver + "|en|true";
            FN.showDebug("libWebService.checkVersion", "cmd=" + cmdname +",param=" + paramString);
            returnValue(cmdname, paramString, listener);
        } catch (Exception e) {
            FN.showError("libWebService.checkVersion", e);
        }
    }
    // #region Pincode
    public void createPinCode(String token, String pincode, OnWebserviceListener listener) {
        // Gson serialises the HashMap in its iteration order, so key order in the JSON need not
        // follow the put order. The debug line logs only the command, not the parameter.
        try {
            Map<String,String> data = new HashMap<>();
            data.put("pincode", pincode);
            data.put("user_id",token);

            String paramJson = (new Gson()).toJson(data);

            String cmdname;
            cmdname = "HTML094";
            String paramString = paramJson;
            FN.showDebug("libWebService.createPinCode", "cmd=" + cmdname);
            returnValue(cmdname, paramString, listener);
        } catch (Exception e) {
            FN.showError("libWebService.createPinCode", e);
        }
    }
    /**
     * Builds the same pincode and user_id JSON as createPinCode; only the command differs, HTML091
     * instead of HTML094.
     */
    public void verifyPinCode(String token, String pincode, OnWebserviceListener listener) {
        try {
            Map<String,String> data = new HashMap<>();
            data.put("pincode", pincode);
            data.put("user_id",token);

            String paramJson = (new Gson()).toJson(data);

            String cmdname;
            cmdname = "HTML091";
            String paramString = paramJson;
            FN.showDebug("libWebService.verifyPinCode", "cmd=" + cmdname);
            returnValue(cmdname, paramString, listener);
        } catch (Exception e) {
            FN.showError("libWebService.verifyPinCode", e);
        }
    }
    // #region Dashboard

    public void loadIndex(OnWebserviceListener listener) {
        // Sends HTML035 with parameter 1. The first debug line only logs appModule.Domain.
        try {

            FN.showDebug( "libWebService.loadIndex", "url=" +appModule.Domain);

            String cmdname = "HTML035";
            String paramString = "1";
            FN.showDebug( "libWebService.loadIndex", "cmd=" +cmdname + ",paramString=" + paramString);
            returnValue(cmdname, paramString, listener);

        } catch (Exception e) {
            FN.showError( "WebService.loadIndex", e);

        }
    }

    public void loadAllStockInformation(OnWebserviceListener listener) {
        try {

            FN.showDebug( "libWebService.loadAllInformation", "url=" +appModule.Domain);

            String cmdname = "HTML_NEW_DESIGN_0006";
            String paramString = "new_last";
            FN.showDebug( "libWebService.loadAllInformation", "cmd=" +cmdname + ",param=" + paramString);
            returnValue(cmdname, paramString, listener);

        } catch (Exception e) {
            FN.showError( "WebService.loadAllInformation", e);
        }
    }

    /**
     * Line breaks are stripped from the Base64 text so that any the encoder inserts do not reach
     * the pipe-separated parameter. appModule.bLogin is appended as true or false, read at call
     * time.
     */
    public void loadSymbol(String cusid, OnWebserviceListener listener) {
        try {

            FN.showDebug( "libWebService.loadSymbol", "url=" +appModule.Domain);

            String cmdname = "HTML_NEW_DESIGN_0005";
            FN.showDebug( "libWebService.loadSymbol", "cmd=" +cmdname + ",symbol=" + cusid);
            String paramString = FN.encodeBase64(cusid).replaceAll("\n", "") + "|" + appModule.bLogin;
            FN.showDebug( "libWebService.loadSymbol", "cmd=" +cmdname + ",param=" + paramString);
            returnValue(cmdname, paramString, listener);

        } catch (Exception e) {
            FN.showError( "WebService.loadSymbol", e);
        }
    }

    /**
     * Every value except symbolName comes from appModule.UserAuthen, so this needs a completed
     * authentication. If any link in that chain is null, the NullPointerException is caught and
     * logged, and no request is queued.
     */
    public void loadSymbolBuySell(String symbolName, OnWebserviceListener listener) {
        try {

            JSONObject json = new JSONObject();
            json.put("broker_id",appModule.UserAuthen.data.broker_id);
            json.put("account",appModule.UserAuthen.data.trade_data.AuthenInfo.CurrentAccount);
            json.put("stock",symbolName);
            json.put("authen_key",appModule.UserAuthen.data.trade_data.AuthenInfo.AuthenKey);
            json.put("WebOrderApi",appModule.UserAuthen.data.trade_data.AuthenInfo.WebOrderApi);

            String cmdname = "HTML124";
            String paramString = json.toString();

            returnValue(cmdname, paramString, listener);

        } catch (Exception e) {
            FN.showError( "WebService.loadSymbol", e);
        }
    }

    /**
     * Sends customer|Folio|sum_like with the boolean written as true or false, so C1, true and X
     * give C1|true|X. pinBookMark, loadFavoriteSymbols and loadFavorite build the same string for
     * their own commands.
     */
    public void loadMoreMenu(String customer, boolean Folio, String sum_like, OnWebserviceListener listener) {
        try {

            String cmdname = "HTML_NEW_DESIGN_0007";
            String paramString = customer + "|" + Folio + "|" + sum_like;

            FN.showDebug( "libWebService.loadMoreMenu", "cmd=" +cmdname + ",param=" + paramString);
            returnValue(cmdname, paramString, listener);

        } catch (Exception e) {
            FN.showError( "WebService.logout", e);

        }
    }
    public void pinBookMark(String customer, boolean Folio, String sum_like, OnWebserviceListener listener) {
        try {

            String cmdname = "HTML_NEW_DESIGN_0008";
            String paramString = customer + "|" + Folio + "|" + sum_like;

            FN.showDebug( "libWebService.pinBookMark", "cmd=" +cmdname + ",param=" + paramString);
            returnValue(cmdname, paramString, listener);

        } catch (Exception e) {
            FN.showError( "WebService.logout", e);
        }
    }

    public void loadFavoriteSymbols(String customer, boolean Folio, String sum_like, OnWebserviceListener listener) {
        try {

            String cmdname = "HTML_NEW_DESIGN_0035";
            String paramString = customer + "|" + Folio + "|" + sum_like;

            FN.showDebug( "libWebService.loadFavorite", "url=" +appModule.Domain);
            FN.showDebug( "libWebService.loadFavorite", "cmd=" +cmdname + ",param=" + paramString);
            returnValue(cmdname, paramString, listener);

        } catch (Exception e) {
            FN.showError( "WebService.loadFavorite", e);

        }
    }

    public void loadFavorite(String customer, boolean Folio, String sum_like, OnWebserviceListener listener) {
        try {

            String cmdname = "HTML_NEW_DESIGN_0029";
            String paramString = customer + "|" + Folio + "|" + sum_like;

            FN.showDebug( "libWebService.loadFavorite", "url=" +appModule.Domain);
            FN.showDebug( "libWebService.loadFavorite", "cmd=" +cmdname + ",param=" + paramString);
            returnValue(cmdname, paramString, listener);

        } catch (Exception e) {
            FN.showError( "WebService.loadFavorite", e);
        }
    }

    /**
     * Maps the model onto the four-field form: UserEfinance as customer, isTrialUser() as the
     * third field and UserPackage as the fourth. A null model throws here, before the overload
     * with the catch is reached.
     */
    public void saveAndLoadFavorite(UserInfoModel userModel, String sum_like, OnWebserviceListener listener) {
        saveAndLoadFavorite(userModel.UserEfinance, sum_like, userModel.isTrialUser(), userModel.UserPackage, listener);
    }

    public void saveAndLoadFavorite(String customer, String sum_like, boolean _loggedIn, String _package, OnWebserviceListener listener) {
        try {

            String cmdname = "HTML_NEW_DESIGN_0038";
            // Field order is customer|sum_like|_loggedIn|_package, so C1, X, false and P give
            // C1|X|false|P.
            String paramString = customer + "|" + sum_like +"|"+ _loggedIn +"|"+ _package;

            FN.showDebug( "libWebService.saveFavorite", "url=" +appModule.Domain);
            FN.showDebug( "libWebService.saveFavorite", "cmd=" +cmdname + ",param=" + paramString);
            returnValue(cmdname, paramString, listener);

        } catch (Exception e) {
            FN.showError( "WebService.saveFavorite", e);
        }
    }

    public void stampUserLog(String cusid, OnWebserviceListener listener) {
        try {
            // Tags the customer id with the fixed platform text android_new.
            String cmdname = "HTML054";
            String paramString = cusid + "|" + "android_new";
            FN.showDebug( "libWebService.stampUserLog", "cmd=" +cmdname + ",param=" + paramString);
            returnValue(cmdname, paramString, listener);

        } catch (Exception e) {
            FN.showError( "WebService.stampUserLog", e);
        }
    }

    /**
     * Runs the request once appModule.DeviceTokenId holds the push token or, without one, the
     * installation id, which comes back asynchronously.
     */
    private void withDeviceToken(Runnable request) {
        // A non-empty FN token is used at once, and the request runs synchronously on the caller's
        // thread. Otherwise the request runs later from the Firebase task callback. If that task
        // fails, DeviceTokenId keeps its earlier value, but the request still runs.
        if (null != FN.getToken() && !FN.getToken().equals("")) {
            appModule.DeviceTokenId = FN.getToken();
            request.run();
        } else {
            FirebaseInstallations.getInstance().getId().addOnCompleteListener(task -> {
                if (task.isSuccessful())
                    appModule.DeviceTokenId = task.getResult();
                request.run();
            });
        }
    }

    public void sendDeviceToken(String custID, OnWebserviceListener listener) {
        try {
            // This try covers only scheduling. When the request runs later from the callback,
            // sendDeviceTokenRequest's own catch handles its failures.
            withDeviceToken(() -> sendDeviceTokenRequest(custID, listener));
        } catch (Exception e) {
            FN.showError( "WebService.sendDeviceToken", e);
        }
    }

    /**
     * Reads appModule.DeviceTokenId only now, after withDeviceToken has set it. It shares command
     * HTML051 with logout, which puts different fields in the three slots.
     */
    private void sendDeviceTokenRequest(String custID, OnWebserviceListener listener) {
        try {
            String cmdname = "HTML051";
            String paramString = appModule.DeviceTokenId + "|" + "android_new"+ "|" +custID;
            FN.showDebug( "libWebService.sendDeviceToken", "cmd=" +cmdname + ",param=" + paramString);
            returnValue(cmdname, paramString, listener);

        } catch (Exception e) {
            FN.showError( "WebService.sendDeviceToken", e);

        }
    }
//log logins stamp
    public void stampLoginLog(String platform_type,String client_id, String password,String auth_mode,String auth_id, OnWebserviceListener listener) {
        // Gson turns the one-element list into a JSON array holding one object. Besides the
        // arguments, that object carries Build.DEVICE and the fixed values 3, 0 and android. The
        // debug line logs only the command, which keeps the password-bearing JSON out of the log.
        try {
            String cmdname = "HTML087";

            ArrayList<clsLogLogin> data = new ArrayList<>();
            data.add( new clsLogLogin(platform_type, Build.DEVICE, "3", "0", "android", password, client_id, auth_mode, auth_id));

            String paramJson = (new Gson()).toJson(data);
            String paramString = paramJson;

            FN.showDebug( "libWebService.sendLoginLog", "cmd=" +cmdname);
            returnValue(cmdname, paramString, listener);

        } catch (Exception e) {
            FN.showError( "WebService.stampLoginLog", e);

        }
    }

    // #region SessionManage
    public void userAuthen(String brokerId, String customerId, String password,String authMode,String authId, OnWebserviceListener listener) {
        try {
            // Deferred through withDeviceToken so that noti_token in the JSON holds the push token
            // or the installation id. The real request has its own catch.
            withDeviceToken(() -> userAuthenRequest(brokerId, customerId, password, authMode, authId, listener));
        } catch (Exception e) {
            FN.showError( "libWebService.loadAuthenMode", e);
        }
    }

    /**
     * The fields map as follows: device_model gets the Android release string, noti_type a value
     * derived from brand and manufacturer, and version the fixed 2.2. local_iP takes authId, and
     * device_id is authMode followed by appModule.device_id. A null appModule.SelectedAuthenMode
     * makes the put throw, and the catch logs it.
     */
    private void userAuthenRequest(String brokerId, String customerId, String password,String authMode,String authId, OnWebserviceListener listener) {
        try {

            String deviceModel = android.os.Build.VERSION.RELEASE;
            String deviceType = NotificationTypeConstant.getNotificationType(Build.BRAND, Build.MANUFACTURER);
            // Filled from FN.getVersion(context) the first time it is empty, then reused.
            // userAuthenSSO reads it without this fallback, so there it may still be empty.
            if(appModule.AppVersion.equalsIgnoreCase(""))
                appModule.AppVersion = FN.getVersion(context);

            JSONObject json = new JSONObject();
            json.put("user_id",customerId);
            json.put("password",password);
            json.put("version","2.2");
            json.put("broker_id",brokerId);
            json.put("platform_type","android");
            json.put("login_mode",appModule.SelectedAuthenMode.Id);
            json.put("local_iP",authId);
            json.put("device_id",authMode+appModule.device_id);
            json.put("device_model",deviceModel);
            json.put("device_name","android");
            json.put("noti_type",deviceType);
            json.put("noti_token",appModule.DeviceTokenId);
            json.put("client_version",appModule.AppVersion);

            String cmdname = "HTML020_BUY_SELL";
            String paramString = json.toString();
            FN.showDebug( "libWebService.userAuthen", "cmd=" +cmdname);
            returnValue(cmdname, paramString, listener);

        } catch (Exception e) {
            FN.showError( "libWebService.loadAuthenMode", e);

        }
    }

    /**
     * Sends the credentials as plain pipe-separated text: usname u, pword p, ticket T and
     * AppVersion V give u|p|T|V|android_new. Only the command is logged.
     */
    public void userAuthenSSO(String ticket, String usname, String pword, OnWebserviceListener listener) {
        try {

            String cmdname = "HTML032";
            String paramString = usname + "|" + pword + "|" + ticket + "|" + appModule.AppVersion + "|" + "android_new";
            FN.showDebug( "libWebService.userAuthenSSO", "cmd=" +cmdname);
            returnValue(cmdname, paramString, listener);

        } catch (Exception e) {
            FN.showError( "libWebService.userAuthenSSO", e);

        }
    }

    /**
     * Clearing appModule.bLogin before queuing makes doWork use the plain ReturnValue call for
     * this request, unless bLogin is set again before the worker runs. The five-argument
     * returnValue also rebinds context and dialog for this request and for later ones on the
     * instance.
     */
    public void userAuthenInfo(Context _context, boolean showDialog,String param, OnWebserviceListener listener) {
        try {

            String cmdname = "HTML_NEW_DESIGN_0037";
            String paramString = param;

            FN.showDebug( "libWebService.loadAuthenInfo", "authen result param =" +param);
            appModule.bLogin = false;

            returnValue(_context,showDialog?true:false,cmdname, paramString, listener);

        } catch (Exception e) {
            FN.showError( "WebService.loadAuthenInfo", e);
        }
    }

    /**
     * Sends the account unchanged. volumeAnalysisChart differs only in its command, HTML072
     * instead of HTML073.
     */
    public void volumeAnalysis(String Account, OnWebserviceListener listener) {
        try {

            String cmdname = "HTML073";
            String paramString = Account;
            FN.showDebug( "libWebService.userAuthen", "cmd=" +cmdname + ",param=" + paramString);
            returnValue(cmdname, paramString, listener);

        } catch (Exception e) {
            FN.showError( "libWebService.loadAuthenMode", e);

        }
    }

    public void volumeAnalysisChart(String Account, OnWebserviceListener listener) {
        try {

            String cmdname = "HTML072";
            String paramString = Account;
            FN.showDebug( "libWebService.userAuthen", "cmd=" +cmdname + ",param=" + paramString);
            returnValue(cmdname, paramString, listener);

        } catch (Exception e) {
            FN.showError( "libWebService.loadAuthenMode", e);
        }
    }

    /**
     * Shares HTML051 with sendDeviceTokenRequest, here filled as cusid|deviceid|loginid.
     */
    public void logout(String cusid,String deviceid, String loginid, OnWebserviceListener listener) {
        try {

            String cmdname = "HTML051";
            String paramString = cusid + "|" + deviceid + "|" + loginid;

            FN.showDebug( "libWebService.logout", "cmd=" +cmdname + ",param=" + paramString);
            returnValue(cmdname, paramString, listener);

        } catch (Exception e) {
            FN.showError( "WebService.logout", e);
        }
    }

    /**
     * JSON keys take the parameters by position: device_id gets Pwd, device_model gets TPIN,
     * device_name gets loginid and authen_key gets deviceid, so callers must pass values in that
     * order. AppVersion is filled on first use, as in userAuthenRequest.
     */
    public void logoutBroker(String cusid, String brokerId, String cusToken, String Pwd, String TPIN, String loginid, String deviceid,  OnWebserviceListener listener) {
        try {
            if(appModule.AppVersion.equalsIgnoreCase(""))
                appModule.AppVersion = FN.getVersion(context);

            JSONObject json = new JSONObject();
            json.put("user_id",cusid);
            json.put("broker_id",brokerId);
            json.put("broker_token",cusToken);
            json.put("device_id",Pwd);
            json.put("device_model",TPIN);
            json.put("device_name",loginid);
            json.put("authen_key",deviceid);
            json.put("client_version",appModule.AppVersion);

            String cmdname = "HTML111";
            String paramString = json.toString();
            FN.showDebug( "libWebService.logoutBroker", "cmd=" +cmdname);
            returnValue(cmdname, paramString, listener);

        } catch (Exception e) {
            FN.showError( "WebService.logoutBroker", e);
        }
    }

    // #endregion
    // #region Event

    public interface OnWebserviceListener {
        /**
         * doWorkCompleted ignores the returned String and catches the declared checked exceptions,
         * logging them.
         */
        String onReturnValue(String rValue) throws NoSuchPaddingException, NoSuchAlgorithmException;
    }

    // #endregion




    // #region Request

    public void returnValue(Context _context,boolean showDialog,String cmdname, String param, OnWebserviceListener listener) {
        // Replaces the instance's context and creates a fresh dialog before queuing, so this
        // request and every later one on the instance use them.
        this.context = _context;
        this.dialog = new ProgressDialog(_context);
        this.showDialog = showDialog;
        returnValue(cmdname, param, listener);
    }

    public void returnValue(String cmdname, String param, OnWebserviceListener listener) {
        try {
            // Encoding applies to the fully built parameter, after any Base64 step in the calling
            // method, so saveTermOfService's JSON can end up encoded twice.
            if(isEncryptParamBase64)
                param = FN.encodeBase64(param);

            if(isEncryptParamAES)
                param = FN.encryptAES(param);

            // Queued before the work is submitted, so the listener is already waiting when the
            // matching doWorkCompleted polls. Queue order must match the order in which results
            // complete.
            listeners.add(listener);

            // The worker is created on the first request and reused for every later request on
            // this instance.
            if (null == backgroundWorker)
                backgroundWorker = new BackgroundWorker();

            // Arguments are positional: doWork reads them back as objects[0], objects[1] and
            // objects[2].
            backgroundWorker.executeAsync(BackgroundWorkerListener, keyAuth, cmdname, param);

        } catch (Exception e) {
            FN.showError( "linWebService.returnValue", e);

        }
    }

    // #endregion




    public void setShowDialog(boolean showDialog) {
        // Read by doPreWork when each request starts, not when the request is queued.
        this.showDialog = showDialog;
    }

    public void setCancelable(boolean useCancelable) {
        setclen = useCancelable;
    }

    public void setCanceledOnTouchOutside(boolean useCanceledOnTouchOutside) {
        setclto = useCanceledOnTouchOutside;
    }

}
