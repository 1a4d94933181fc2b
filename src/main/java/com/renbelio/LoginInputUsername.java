/*
 * Android login screen that takes a username and password, or reuses stored or single-sign-on
 * credentials, and runs a chain of three web service calls. The login call goes first. On success
 * its reply fills the shared session fields in appModule and the credentials are saved. The
 * features call follows and sets the trade, portfolio and scan URLs, then triggers the register
 * call, which opens or returns to MainActivity. getWebService both builds each request and handles
 * its reply by branching on oGetWsAction, so that field must be set before every call.
 */
package com.renbelio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import module.FN;
import module.appModule;
import module.clsBroker;
import module.libWebservice;

import org.json.JSONObject;

public class LoginInputUsername extends AppCompatActivity {
    /**
     * Steps of the web service chain. One value selects both the request that is built and the way
     * its reply is parsed.
     */
    private enum enumGetWsAction {
        getWsLogin,
        getWsRegister,
        getFeatures
    }

    private TextView lblBrokerName = null;
    private Button btnLogin = null;
    private EditText txtUsername = null;
    private EditText txtPassword = null;
    /**
     * Current step of the chain. The reply listener reads it again, so it must still name the step
     * that built the request.
     */
    private enumGetWsAction oGetWsAction = enumGetWsAction.getWsLogin;
    /**
     * Broker id, username and password of the latest login request. They are kept so the reply
     * handler can store them after the call returns. The broker id also fills in when a later
     * request has none.
     */
    private String strBrokerIdForSave = "";
    private String strUsernameForSave = "";
    private String strPasswordFortSave = "";
    /**
     * Count of rejected login replies, reset to 0 before each new login chain.
     */
    private int intRetryWs = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_input_username);
        FN.setOrientation(this);

        lblBrokerName = (TextView) findViewById(R.id.login_lbl_broker_name);
        btnLogin = (Button) findViewById(R.id.login_input_btnLogin);
        txtUsername = (EditText) findViewById(R.id.login_input_txtUsername);
        txtPassword = (EditText) findViewById(R.id.login_input_txtPassword);

        try {
            String strBrokerName = "";
            if(appModule.oSelectedBroker != null){
                // The suffix is added in brackets only when it is non-empty, so Description
                // "Alpha" with suffix "X" shows "Alpha (X)".
                String strStufix = !appModule.oSelectedBroker.SurfixBrokerName.equals("") ? " (" + appModule.oSelectedBroker.SurfixBrokerName + ")" : "";
                strBrokerName = appModule.oSelectedBroker.Description + strStufix;
            }else{
                strBrokerName = "Auto loging on...";
            }

            lblBrokerName.setText(strBrokerName);
            btnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    actionLoginProcess();
                }
            });

            // The Done key on the password keyboard submits like the login button. Other actions
            // return false, so their default handling still runs.
            txtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        actionLoginProcess();
                        handled = true;
                    }
                    return handled;
                }
            });

            // With auto login, the request is sent at once using stored credentials, without
            // waiting for input.
            if(appModule.bAutoAuthenLogin) {
                oGetWsAction = enumGetWsAction.getWsLogin;
                intRetryWs = 0;
                getWebService();
            } else {
                // Otherwise only the username from the last saved login is prefilled. Focus moves
                // to the password field when that name is non-empty.
                String[] aryText = FN.getLatestAuthenUser(this);
                if(aryText != null) {
                    if(aryText.length>=1) {
                        String strUsername = aryText[0].trim();
                        txtUsername.setText(strUsername);
                        if(!strUsername.equals("")) {
                            txtPassword.requestFocus();
                        }
                    }
                }
            }
        } catch(Exception ex){

        }

    }

    /**
     * Checks the trimmed fields and shows a message naming whichever is empty, or both. With both
     * filled it starts the chain at the login step with the retry count reset.
     */
    private void actionLoginProcess(){
            String strUsername = txtUsername.getText().toString();
            String strPassword = txtPassword.getText().toString();
            strUsername = strUsername.trim();
            strPassword = strPassword.trim();
            if (strUsername.equals("") && strPassword.equals("")) {
                setAlertText("Please enter your username and password.");
                return;
            } else if (strUsername.equals("")) {
                setAlertText("Please enter your username.");
                return;
            } else if (strPassword.equals("")) {
                setAlertText("Please enter your password.");
                return;
            } else {
                oGetWsAction = enumGetWsAction.getWsLogin;
                intRetryWs = 0;
                getWebService();
            }
    }

    /**
     * Builds the method name and pipe-separated parameters for the current step and sets the
     * progress texts. It then points appModule.Domain at the demo or original server and sends the
     * request, whose reply drives the next step.
     */
    private void getWebService(){
        try{
            String strParam = "";
            String strNameMethod = "";
            String strDeviceName = appModule.strDeviceName;
            String strVersionName = "";
            try {
                // The app's version name is sent as a request field. If the lookup fails it stays
                // an empty string.
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                strVersionName = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            libWebservice webService = new libWebservice(this);
            if (oGetWsAction == enumGetWsAction.getWsLogin) {
                String strUsername;
                String strPassword = "";
                String strBrokerId;
                // Single sign-on sends the session id from appModule in place of a password, so
                // strPassword stays empty on this path.
                if(appModule.bAutoSingleSignon){
                    String strSessionID = appModule.SessionID;
                    strBrokerId = appModule.BrokerId;
                    strUsername = appModule.Username;
                    txtUsername.setText(strUsername);
                    strNameMethod = "HTML032";
                    strParam = strUsername + "|" + strSessionID + "|" + strBrokerId + "|" + strVersionName + "|" + strDeviceName;
                } else {
                    clsBroker oBroker = appModule.oSelectedBroker;
                    strNameMethod = "HTML020";
                    strUsername = txtUsername.getText().toString().trim();

                    strPassword = txtPassword.getText().toString().trim();
                    // Auto login replaces the typed values with the stored array: index 0
                    // username, 1 password, 2 broker id. The fields are updated so the later read
                    // of txtUsername sees the stored name.
                    if (appModule.bAutoAuthenLogin) {
                        String[] aryText = FN.getLatestAuthenUser(this);
                        strUsername = aryText[0].trim();
                        strPassword = aryText[1].trim();
                        strBrokerId = aryText[2].trim();
                        txtPassword.setText(strPassword);
                        txtUsername.setText(strUsername);
                    } else {
                        strBrokerId = oBroker != null ? oBroker.Id : "";
                    }

                    // Id of the stored login device, if any
                    String strJSONTDevice = FN.getPreferences(this, appModule.TEMP_LOGIN_AUTHEN);
                    String strTDeviceId = "";
                    // An empty preference means no stored device, and the last request field is
                    // then empty.
                    if(!strJSONTDevice.equals("")) {
                        JSONObject jsonTDevice = new JSONObject(strJSONTDevice);
                        strTDeviceId = jsonTDevice.get("Id").toString();
                    }

                    // A missing broker id falls back to the one from the previous request.
                    if(strBrokerId == null || strBrokerId.equals("")){
                        strBrokerId = strBrokerIdForSave;
                    }

                    // Fields in fixed order, e.g. "ann|pw|7|1.0|Phone|" when no device is stored.
                    strParam =   strUsername +
                            "|" + strPassword +
                            "|" + strBrokerId +
                            "|" + strVersionName +
                            "|" + strDeviceName +
                            "|" + strTDeviceId;
                }
                webService.setTitleProcessDialog("Connecting");
                webService.setTitleProcessMessage("Verifying authentication...\n[ " +  strUsername + " ]\nPlease wait...");

                // Saved for the reply handler, which stores them once the outcome is known.
                strUsernameForSave = strUsername;
                strPasswordFortSave = strPassword;
                strBrokerIdForSave = strBrokerId;
            } else if (oGetWsAction == enumGetWsAction.getWsRegister) {
                strNameMethod = "HTML051";
                strParam =   appModule.DeviceTokenId +
                        "|" + strDeviceName +
                        "|" + appModule.Username;
                webService.setTitleProcessDialog("Connecting");
                webService.setTitleProcessMessage("Initializing authentication...\n[ " +  appModule.UsernameDisplay + " ]\nPlease wait...");
            } else if (oGetWsAction == enumGetWsAction.getFeatures) {
                strNameMethod = "HTML056";
                strParam = appModule.Username +
                        "|" + appModule.BrokerId;
                webService.setTitleProcessDialog("Connecting");
                webService.setTitleProcessMessage("Initializing Features...\n[ " +  appModule.UsernameDisplay + " ]\nPlease wait...");
            }

            appModule.bIsDemo = false;
            if(appModule.oSelectedBroker != null && appModule.oSelectedBroker.bIsDemo) {
                appModule.bIsDemo = true;
                String strUrl = appModule.oSelectedBroker.AuthenUrl.toLowerCase().trim();
                if (strUrl.indexOf("https://") < 0) {
                    strUrl = "https://" + strUrl;
                }

                appModule.Domain = strUrl;
            } else {
                appModule.bIsDemo = false;
                appModule.Domain = appModule.OriginalDomain;
            }
            appModule.DomainDisplay = appModule.Domain;

            // The listener gets the reply text and branches on oGetWsAction, which still holds the
            // step that built the request.
            webService.returnValue(strNameMethod, strParam, new libWebservice.OnWebserviceListener() {
                @Override
                public void onReturnValue(String strValue) {
                    try {
                        strValue = strValue.trim();
                        String[] aryText = null;
                        if(oGetWsAction == enumGetWsAction.getWsLogin) {
                            // A login reply is split on semicolons, and a first field of "success"
                            // in any case means the login was accepted.
                            aryText = strValue.split("\\;");
                            if(aryText[0].trim().toLowerCase().equals("success")) {
                                // For single sign-on, field 4 is the password and the saved values
                                // are taken from appModule. Otherwise fields 1, 2 and 4 give the
                                // session id, username and broker id.
                                if(appModule.bAutoSingleSignon) {
                                    appModule.Password = aryText[4].trim();
                                    strBrokerIdForSave = appModule.BrokerId;
                                    strPasswordFortSave = appModule.Password;
                                    strUsernameForSave =  appModule.Username;
                                } else {
                                    appModule.SessionID = aryText[1].trim();
                                    appModule.Username = aryText[2].trim();
                                    appModule.BrokerId = aryText[4].trim();
                                }
                                appModule.UsernameDisplay = txtUsername.getText().toString().trim();
                                // On the single sign-on path the saved password was just set from
                                // field 4, so both paths end with the reply's or the typed
                                // password.
                                appModule.Password = strPasswordFortSave;
                                appModule.bLogin = true;
                                appModule.oPermission = appModule.auth.advance;

                                if(appModule.bIsDemo) {
                                    // The last argument is "0" for a demo broker and "1"
                                    // otherwise. A failed login also saves with "0".
                                    FN.saveLatestAuthenUser(LoginInputUsername.this, strUsernameForSave, strPasswordFortSave, strBrokerIdForSave, "0");
                                } else {
                                    FN.saveLatestAuthenUser(LoginInputUsername.this, strUsernameForSave, strPasswordFortSave, strBrokerIdForSave, "1");
                                }

                                // Field 3 is optional. Its "[semicolon]" markers become ";"
                                // because raw semicolons separate reply fields, and its line
                                // breaks are removed.
                                if(aryText.length>3 && !aryText[3].trim().equals("")) {
                                    appModule.ParameterToSTI = aryText[3].replace("[semicolon]",";").replace("\n","").replace("\r","");
                                } else {
                                    appModule.ParameterToSTI = "";
                                }
                                // The login succeeded, so the features step runs next.
                                oGetWsAction = enumGetWsAction.getFeatures;
                                getWebService();
                            } else {
                                intRetryWs++;
                                if(intRetryWs < 0) {
                                    getWebService();
                                } else {
                                    // A rejected login clears the login state, drops single
                                    // sign-on and lowers permission to basic. It then stores the
                                    // credentials with "0" and shows the server's reply text as
                                    // the alert.
                                    appModule.bLogin = false;
                                    appModule.bAutoSingleSignon = false;
                                    appModule.oPermission = appModule.auth.basic;
                                    FN.saveLatestAuthenUser(LoginInputUsername.this, strUsernameForSave, strPasswordFortSave, strBrokerIdForSave, "0");
                                    setAlertText(strValue);
                                }
                            }
                        } else if(oGetWsAction == enumGetWsAction.getWsRegister) {
                            // Hides the keyboard before leaving this screen.
                            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                            inputMethodManager.hideSoftInputFromWindow(txtPassword.getWindowToken(), 0);

                            appModule.loadControls = false;

                            // When MainActivity is already loaded, this screen returns RESULT_OK
                            // and closes. Otherwise it starts MainActivity. The auto login flag is
                            // cleared either way.
                            if(appModule.loadMainActivity) {
                                setResult(RESULT_OK);
                                finish();
                                appModule.loadMainActivityLoginSuss = true;
                            } else {
                                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                startActivity(intent);
                            }
                            appModule.bAutoAuthenLogin = false;


                        } else if(oGetWsAction == enumGetWsAction.getFeatures) {
                            // The defaults are reset first, so any feature absent from the reply
                            // keeps its default URL.
                            appModule.UrlTrade = appModule.UrlTradeDefault;
                            appModule.UrlPortfolio = appModule.UrlPortfolioDefault;
                            appModule.UrlScan = appModule.UrlScanDefault;

                            if (!strValue.equals("")) {
                                // Screen size values of 3 or more are the large and extra-large
                                // layouts.
                                int intScreenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
                                // Entries are separated by '#' and each has the form
                                // "id|small;large". For example "1|t.htm;tl.htm" on a large screen
                                // sets UrlTrade to "tl.htm". Only ids 1 and 2 set a feature flag,
                                // the scan URL is prefixed with Domain and "/", and any other id
                                // is ignored.
                                String[] aryText1 = strValue.split("\\#");
                                for (int i = 0; i < aryText1.length; i++) {
                                    String[] aryText2 = aryText1[i].split("\\|");
                                    switch (Integer.parseInt(aryText2[0])) {
                                        case 1: //Trade Update Default Value
                                            appModule.USE_FEATURE_TRADE = true;
                                            if (intScreenSize >= 3) {
                                                appModule.UrlTrade = aryText2[1].split("\\;")[1];
                                            } else {
                                                appModule.UrlTrade = aryText2[1].split("\\;")[0];
                                            }
                                            break;
                                        case 2: //Portfolio Update Default Value
                                            appModule.USE_FEATURE_PORTFOLIO = true;
                                            if (intScreenSize >= 3) {
                                                appModule.UrlPortfolio = aryText2[1].split("\\;")[1];
                                            } else {
                                                appModule.UrlPortfolio = aryText2[1].split("\\;")[0];
                                            }
                                            break;
                                        case 3: //Scan Update Default Value
                                            if (intScreenSize >= 3) {
                                                appModule.UrlScan = appModule.Domain + "/" + aryText2[1].split("\\;")[1];
                                            } else {
                                                appModule.UrlScan = appModule.Domain + "/" + aryText2[1].split("\\;")[0];
                                            }
                                            break;
                                    }
                                }
                            }
                            // The register step follows whatever the features reply contained.
                            oGetWsAction = enumGetWsAction.getWsRegister;
                            getWebService();
                        }

                    } catch (Exception e) {
                        // Any parse error in a reply, such as a missing field or a non-numeric id,
                        // ends the chain with a generic alert.
                        Log.v("Log Catch : ", e.toString());
                        setAlertText("Unable to complete login. Please try again.");
                    }
                }
            });
        }catch(Exception e){
            // Errors while building the request are only logged, and no dialog is shown.
            Log.v("Log Catch : ", e.toString());
        }
    }

    /**
     * Shows the message in an alert. On OK it opens MainActivity if auto login was in progress,
     * and clears the auto login flag in all cases so later attempts are not repeated
     * automatically.
     */
    private void setAlertText(String strMessage){
        new AlertDialog.Builder(LoginInputUsername.this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Oops!")
                .setMessage(strMessage)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        dialog.dismiss();
                        if(appModule.bAutoAuthenLogin) {
                            Intent intent = new Intent(LoginInputUsername.this, MainActivity.class);
                            startActivity(intent);
                        }
                        appModule.bAutoAuthenLogin = false;
                    } })
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the shared closeApp flag is set, this screen closes itself on resume.
        if (appModule.closeApp) {
            finish();
        }
    }

}
