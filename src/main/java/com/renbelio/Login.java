/*
 * Runs the sign-in screen: the user picks a broker, the broker's permissions decide which fields
 * and authentication modes are offered, and the Next button starts either a username and password
 * check against the authentication web service or a single sign-on screen. onResume is the central
 * step: it reads the result left by the broker picker, restores the latest saved user and may sign
 * in again on its own, straight away or after a biometric prompt. Both sign-in paths write the
 * outcome into appModule's static fields and then call checkTermOfService, which picks the next
 * screen (terms of service, biometric setup, a number-sending screen or the main screen). Web
 * calls answer through callbacks, and the button is disabled while one is pending and enabled
 * again on each outcome.
 */
package com.renbelio;

import Module.FN;
import Module.appModule;
import Module.clsAuthentication;
import Module.clsBroker;
import Module.clsGCM;
import Module.clsPermission;
import Module.libWebservice;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.an.biometric.BiometricManager;
import com.an.biometric.BiometricUtils;
import com.renbelio.Biometric.BiometricEventHandler;
import com.renbelio.ClassJson.ClassJson;
import com.renbelio.Contants.AuthenModeConstant;
import com.renbelio.Model.AuthenResultSSOModel;
import com.renbelio.Model.UserInfoModel;
import com.renbelio.NewLogin_Otp.SendNumber.SendNumberActivity;
import com.renbelio.UserTrial.UserTrialActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Most working state lives in appModule's static fields (CurrentUser, SelectedBroker,
 * SelectedAuthenMode, BrokerList, UserAuthen), not in this activity. Values that other screens set
 * before this one resumes therefore change what it shows and whether it signs in by itself.
 */
public class Login extends AppCompatActivity {

    // UI Components
    private Spinner spnAuthenMode;
    /**
     * Set at the end of onCreate so the exit dialog in onKeyDown can finish this screen through a
     * static reference. It keeps pointing at the latest created instance.
     */
    public static Login Instance;
    private EditText edtUsername, edtPassword;
    private LinearLayout edtPass;
    private Button btnNext;
    private TextView login_slcBroker;
    private TextView error_text;
    LinearLayout login_Trail, layout_remember;
    ImageView chkbox_login;
    private TextView text_version;
    TextView manage_account_list;
    BiometricManager mBiometricManager;
    public BiometricPrompt biometricPrompt;
    public BiometricPrompt.PromptInfo promptInfo;

    // State Variables
    private enum enumGetWsAction {
        getWsLogin,
        getWsRegister,
        getFeatures
    }

    private enumGetWsAction oGetWsAction = enumGetWsAction.getWsLogin;
    private List<clsBroker> arrSelectedBroker = null;
    private List<clsAuthentication> arrSelectedAuthenticationMode = null;
    /**
     * The supportAuthen flags are filled by checkAuthenMode from the selected broker and are read
     * only inside that method to choose the field layout.
     */
    private boolean supportAuthenSingleSignon;
    private boolean supportAuthenBroker, supportAuthenEfinMember, supportAuthenEfinTrade;
    // User Interaction States
    private boolean isKeyboardShowing = false;
    /**
     * Passed to loginProcess as isFirstCheck and decides whether an ordinary broker user is added
     * to the remembered users. The checkbox toggles it, and setSelectedBroker, checkAuthenMode and
     * the spinner listener overwrite it whenever the broker or mode changes.
     */
    private boolean isRemember = true;
    private String data_activate = "";
    /**
     * One retry counter shared by loginProcess and loginProcessSSO. It goes up on each failed
     * callback and goes back to zero after a handled reply or after the third failure.
     */
    private int retryWs;
    boolean isStatus_getWebServiceLogin = false;

    private enum ResultState {
        NORMAL,
        SELECT_BROKER,
        SELECT_REMEMBER_USER,
        SHOW_WEB_SINGLE_SIGN_ON
    }

    /**
     * Written by the broker picker's result callback and read and reset to NORMAL in onResume.
     * Activity results arrive before onResume runs, so the value set there is always seen by the
     * following onResume.
     */
    private ResultState state = ResultState.NORMAL;

    /**
     * ActivityResultLauncher สำหรับเลือกโบรกเกอร์
     * <p>
     * ใช้สำหรับ launching Intent เพื่อเลือกโบรกเกอร์ และรับผลลัพธ์ (ID ของโบรกเกอร์ที่เลือก)
     */
    private final ActivityResultLauncher<Intent> selectBrokerResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only an OK result that carries data changes anything. A cancelled picker leaves
                // state and the selected broker as they were, so onResume takes its default path.
                try {
                    // ตรวจสอบว่าการดำเนินการสำเร็จหรือไม่
                    if (result.getResultCode() == RESULT_OK) {
                        // ดึงข้อมูลผลลัพธ์จาก Intent
                        Intent data = result.getData();
                        if (data != null) {
                            // ค่าเริ่มต้นของสถานะการดำเนินการ
                            state = Login.ResultState.SELECT_REMEMBER_USER;
                            // ดึงข้อมูล Remember User จาก Intent
                            String s = data.getStringExtra("remember_user");
                            // A non-empty remember_user extra means a saved account was chosen. It
                            // becomes CurrentUser, and SELECT_REMEMBER_USER sends onResume down
                            // the default branch, which keeps this user because CurrentUser is no
                            // longer null.
                            if (s != null && !s.equalsIgnoreCase("")) {
                                // ถ้ามีข้อมูล Remember User ให้ตั้งค่า CurrentUser ตาม Remember User
                                appModule.CurrentUser = new UserInfoModel(s);
                                // อัปเดต SelectedBroker ตาม BrokerID ของ Current User
                                appModule.SelectedBroker = appModule.BrokerList.get(appModule.CurrentUser.BrokerID);
                                FN.showDebug("Login.selectBrokerResultLauncher.remember_iser", s);
                            } else {
                                // ถ้าไม่มี Remember User ให้สมมติว่ามีการเลือกโบรกเกอร์
                                state = Login.ResultState.SELECT_BROKER;
                                // ดึง Broker ID จาก Intent และอัปเดต SelectedBroker
                                String brokerId = data.getStringExtra("broker_id");
                                // A broker_id missing from BrokerList leaves the previous
                                // SelectedBroker in place. onResume then compares CurrentUser's
                                // broker with it: for example, a saved user of broker A plus a new
                                // pick of broker B clears CurrentUser, so the form opens empty for
                                // B.
                                if (appModule.BrokerList.containsKey(brokerId)) {
                                    appModule.SelectedBroker = appModule.BrokerList.get(brokerId);
                                }
                                FN.showDebug("Login.selectBrokerResultLauncher.broker_id", brokerId);
                            }
                        }
                    }
                } catch (Exception e) {
                    FN.showError("Login.selectBrokerResultLauncher.onActivityResult", e);
                }
            });

    /**
     * ActivityResultLauncher สำหรับ Single Sign-On
     * <p>
     * ใช้สำหรับ launching Intent เพื่อ Single Sign-On และตรวจสอบข้อตกลงการใช้บริการเมื่อสำเร็จ
     */
    private final ActivityResultLauncher<Intent> loginSingleSignOnResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only a successful single sign-on result moves on to the terms check. A cancelled
                // screen just returns here with the Next button already enabled by showLoginSSO.
                try {
                    // ตรวจสอบว่าการดำเนินการสำเร็จหรือไม่
                    if (result.getResultCode() == RESULT_OK) {
                        checkTermOfService();
                    }
                } catch (Exception e) {
                    FN.showError("Login.loginSingleSignOnResultLauncher.onActivityResult", e);
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs outside the try, so only failures in this screen's own setup are
        // passed to FN.showError.
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_login);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

            // The views must be bound before the listeners are attached, because setUpListeners
            // uses the fields that initializeUI fills.
            initializeUI();
            setUpListeners();
            appModule.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            appModule.mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
            appModule.mFirebaseAnalytics.setSessionTimeoutDuration(300L);
            // Instance is assigned last. If an earlier step throws, the exit dialog finds no
            // instance and skips finishing it.
            Instance = this;
        } catch (Exception ex) {
            FN.showError("Login.onCreate", ex);
        }
    }

    private void initializeUI() {
        // Initialize UI components
        chkbox_login = findViewById(R.id.chk_login);
        spnAuthenMode = findViewById(R.id.login_spnAuthenMode);
        btnNext = findViewById(R.id.login_btnNext);
        text_version = findViewById(R.id.text_version);
        login_slcBroker = findViewById(R.id.login_slcBroker);
        layout_remember = findViewById(R.id.layout_remember);
        error_text = findViewById(R.id.error_text);
        login_Trail = findViewById(R.id.login_Trail);
        edtUsername = findViewById(R.id.login_input_txtUsername);
        edtPassword = findViewById(R.id.login_input_Password);
        edtPass = findViewById(R.id.layout_password);
        manage_account_list = findViewById(R.id.manage_account_list);

        // Set initial UI state
        btnNext.setEnabled(false);
        // The username and password fields start hidden and the button starts disabled. onResume
        // enables the button, and setSelectedBroker shows the fields once a broker is known.
        edtUsername.setVisibility(View.GONE);
        edtPass.setVisibility(View.GONE);
        text_version.setText(FN.getAppCopyRight(this));

        // Register for GCM
        clsGCM gcm = new clsGCM(this);
        // A clsGCM is created with this activity and asked to check its registration every time
        // the screen is built.
        gcm.checkRegisterGCM();
    }

    /**
     * Attaches all view listeners once per creation. The authentication spinner's listeners are
     * set later, in initialAuthenticationMode, because its items depend on the broker.
     */
    private void setUpListeners() {
        // Set up click listeners and event handlers
        login_slcBroker.setOnClickListener(view -> {
            // The picker is started through the registered launcher so that its answer reaches
            // selectBrokerResultLauncher and the state field before onResume.
            Intent intent = new Intent(this, SelectBrokerActivity.class);
            selectBrokerResultLauncher.launch(intent);
        });

        // Flips the remember flag and swaps the checkbox image to match, so the picture and the
        // flag stay in step until a broker change resets both.
        chkbox_login.setOnClickListener(v -> {
            try {
                isRemember = !isRemember;
                chkbox_login.setImageResource(isRemember ? R.drawable.checkbox_login_select : R.drawable.checkbox_login);
            } catch (Exception ex) {
                FN.showError("Login.onCreate.chkbox_login.setOnClickListener", ex);
            }
        });

        login_Trail.setOnClickListener(v -> {
            Intent intent = new Intent(this, UserTrialActivity.class);
            startActivity(intent);
        });

        RelativeLayout view = findViewById(R.id.view);
        final ScrollView scrollView = findViewById(R.id.scroll);
        // Guesses whether the soft keyboard is open from how much of the root view the visible
        // frame leaves uncovered, and hides the version text while it is open. The flag makes it
        // change visibility only when the state flips, not on every layout pass.
        view.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            try {
                Rect r = new Rect();
                view.getWindowVisibleDisplayFrame(r);
                int screenHeight = view.getRootView().getHeight();
                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;
                FN.showDebug("Login.onCreate.view.getViewTreeObserver.addOnGlobalLayoutListener", "keypadHeight = " + keypadHeight);
                // For example, a 2000 px screen whose visible frame ends at 1200 gives 800 px,
                // above the 300 px limit, so the keyboard counts as open. A frame ending at 1900
                // (a 100 px navigation bar) counts as closed.
                if (keypadHeight > screenHeight * 0.15) {
                    // 0.15 ratio is perhaps enough to determine keypad height.
                    // keyboard is opened
                    if (!isKeyboardShowing) {
                        isKeyboardShowing = true;
                        text_version.setVisibility(View.GONE);
                    }
                } else {
                    // keyboard is closed
                    if (isKeyboardShowing) {
                        isKeyboardShowing = false;
                        text_version.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception ex) {
                FN.showError("Login.onCreate.view.getViewTreeObserver.addOnGlobalLayoutListener", ex);
            }
        });

        manage_account_list.setOnClickListener(v -> {
            try {
                startActivity(new Intent(getApplicationContext(), ManageAccountActivity.class));
            } catch (Exception ex) {
                FN.showError("Login.onCreate.manage_account_list.setOnClickListener", ex);
            }
        });

        edtUsername.setOnTouchListener((View v, MotionEvent event) -> {
            try {
                // The 300 ms delay lets the keyboard resize the layout before scrolling, so the
                // field ends up above it. The password listener below does the same with scrollTo.
                scrollView.postDelayed(() -> scrollView.fullScroll(View.FOCUS_DOWN), 300L);
            } catch (Exception ex) {
                FN.showError("Login.onCreate.manage_account_list.setOnClickListener", ex);
            }
            // Returning false leaves the touch unconsumed, so the field still gets focus and
            // places the cursor.
            return false;
        });

        edtPassword.setOnTouchListener((View v, MotionEvent event) -> {
            try {
                scrollView.postDelayed(() -> scrollView.scrollTo(0, scrollView.getBottom()), 300L);
            } catch (Exception ex) {
                FN.showError("Login.onCreate.manage_account_list.setOnClickListener", ex);
            }
            return false;
        });

        btnNext.setOnClickListener((View v) -> {
            try {
                // The button is disabled before anything else so that a second tap cannot start a
                // second request. Each path re-enables it: failed validation, DialogAlert,
                // showLoginSSO, or the end of the web callback.
                btnNext.setEnabled(false);
                FN.hideSoftKeyboard(this);
                pressNextButton();
            } catch (Exception ex) {
                FN.showError("Login.onCreate.btnNext.setOnClickListener", ex);
            }
        });

        // Typing in either field hides the error text and puts back the normal backgrounds that
        // validateLoginBroker swapped for error ones.
        edtUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                error_text.setVisibility(View.GONE);
                edtUsername.setBackgroundResource(R.drawable.bglogin);
            }

            @Override
            public void beforeTextChanged(CharSequence s1, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s1, int start, int before, int count) {
            }
        });

        edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                error_text.setVisibility(View.GONE);
                login_slcBroker.setBackgroundResource(R.drawable.background_spinner);
                edtPass.setBackgroundResource(R.drawable.bglogin);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

    }


    /**
     * Press Next Button
     */
    private void pressNextButton() {
        // A selected mode equal to SINGLE_SIGN_ON opens the single sign-on screen. Any other mode,
        // or no mode at all, uses the username and password form.
        try {
            if (appModule.SelectedAuthenMode != null) {
                if (appModule.SelectedAuthenMode.Id.equals(AuthenModeConstant.SINGLE_SIGN_ON))
                    showLoginSSO();
                else
                    login();
            } else
                login();
        } catch (Exception ex) {
            FN.showError("Login.pressNextButton", ex);
        }
    }

    /**
     * Login With SSO
     */
    private void showLoginSSO() {
        try {
            Intent intent = new Intent(this, LoginSingleSignOn.class);
            loginSingleSignOnResultLauncher.launch(intent);
            // The button is enabled again at once because the sign-on work happens on another
            // screen. Its answer comes back through loginSingleSignOnResultLauncher.
            btnNext.setEnabled(true);
        } catch (Exception ex) {
            FN.showError("Login.goToLoginSingleSignOn", ex);
        }
    }

    /**
     * Asks the web service whether CurrentUser has accepted the terms, then routes to the next
     * screen. Both sign-in paths call it after CurrentUser, and for broker users UserAuthen, are
     * filled, because those fields are read here.
     */
    public void checkTermOfService() {
        try {
            String uniqueID = FN.getAppUniqueID(Login.this);
            new libWebservice(this, true, false).checkTermOfService(uniqueID,
                    appModule.CurrentUser.UserEfinance,
                    appModule.CurrentUser.BrokerID,
                    result -> {
                        // The answer is handled on the UI thread because it starts activities and
                        // changes views.
                        runOnUiThread(() -> {
                            try {
                                String biometric = appModule.getBiometric(this);
                                // "N" opens the terms screen for login terms without finishing
                                // this one, so this screen resumes when the user comes back. Any
                                // other answer continues with the routing below.
                                if (result.equals("N"))
                                    startActivity(new Intent(Login.this, TermsOfServiceActivity.class).putExtra("typeTerm", "login_term"));
                                else {
                                    boolean isBiometric;
                                    // The device counts as biometric-capable if either check
                                    // passes. Together with an empty biometric preference, this
                                    // sends the user to biometric setup before the main screen.
                                    if (BiometricUtils.isHardwareSupported(Login.this)
                                            || BiometricUtils.isFingerprintAvailable(Login.this))
                                        isBiometric = true;
                                    else
                                        isBiometric = false;


                                    // Single sign-on users go to biometric setup when capable and
                                    // not yet set up. Otherwise both remaining branches open the
                                    // main screen and finish this one.
                                    if (appModule.CurrentUser.isSingleSignOnAuthen()) {
                                        if (isBiometric && biometric.equalsIgnoreCase(""))
                                            startActivity(new Intent(Login.this, BiometricActivity.class));
                                        else if (isBiometric && !biometric.equalsIgnoreCase("")) {
                                            Intent mainIntent = new Intent(Login.this, MainActivity.class);
                                            startActivity(mainIntent);
                                            finish();
                                        } else {
                                            Intent mainIntent = new Intent(Login.this, MainActivity.class);
                                            startActivity(mainIntent);
                                            finish();
                                        }
                                    } else if (appModule.UserAuthen.data.cantrade && appModule.UserAuthen.data.trade_data.AuthenInfo.Require2FA) {
                                        // Without auto-login, the stored password is wiped and
                                        // saved, and the user stays here with the field cleared.
                                        // loginProcess sets IsAutoLogin to true before calling
                                        // this method, so a fresh password sign-in goes on to the
                                        // number screen.
                                        if (!appModule.CurrentUser.IsAutoLogin) {
                                            appModule.CurrentUser.Password = "";
                                            appModule.CurrentUser.IsAutoLogin = false;
                                            appModule.saveLastestUser(Login.this);
                                            edtPassword.setText(null);
                                            btnNext.setEnabled(true);
                                        } else {
                                            Intent Number = new Intent(Login.this, SendNumberActivity.class);
                                            startActivity(Number);
                                            finish();
                                        }
                                    } else {
                                        if (isBiometric && biometric.equalsIgnoreCase(""))
                                            startActivity(new Intent(Login.this, BiometricActivity.class));
                                        else {
                                            Intent mainIntent = new Intent(Login.this, MainActivity.class);
                                            startActivity(mainIntent);
                                            finish();
                                        }
                                    }
                                }
                            } catch (Exception ex) {
                                FN.showError("Login.checkTermOfService", ex);
                            }

                        });
                        // The callback hands back the raw answer unchanged. All its work is the
                        // routing posted above.
                        return result;
                    });
        } catch (Exception ex) {
            FN.showError("Login.checkTermOfService", ex);
        }
    }

    /**
     * Login With Normal User
     */
    private void login() {
        // Leading and trailing spaces are trimmed, so "  user " is sent as "user", and input made
        // only of spaces counts as empty.
        try {
            String username = edtUsername.getText().toString().trim();
            String password = edtPassword.getText().toString().trim();
            // The current remember choice goes to loginProcess as isFirstCheck.
            boolean validate = validateLoginBroker(username, password);
            if (!validate)
                return;
            else
                loginProcess(appModule.SelectedBroker.ID, username, password, isRemember);
        } catch (Exception ex) {
            FN.showError("Login.login", ex);
        }
    }

    /**
     * Validate UserName Password of buttom broker
     */
    private boolean validateLoginBroker(String username, String password) {
        // Returns true only when a broker is selected and both values are non-empty. Every failing
        // case shows its message, marks the field at fault and enables the button again, because
        // the click handler disabled it.
        boolean isSuccess = false;
        try {
            // A missing broker is checked first and reported in a dialog instead of the inline
            // error text. DialogAlert also re-enables the button.
            if (appModule.SelectedBroker == null) {
                DialogAlert("Please select broker");
            } else {
                // With both values empty, only the username field is marked and focused, and the
                // password background is reset, so just one field is ever shown in error.
                if (username.equals("") && password.equals("")) {
                    error_text.setText("Please enter your username and password.");
                    error_text.setVisibility(View.VISIBLE);
                    edtUsername.setBackgroundResource(R.drawable.bgloginerror);
                    edtPass.setBackgroundResource(R.drawable.bglogin);
                    edtUsername.requestFocus();
                    btnNext.setEnabled(true);
                } else {

                    if (username.equals(""))  // ตรวจสอบUsername ว่าง
                    {
                        if (username.equals("")) {
                            error_text.setText("Please enter your username.");
                            error_text.setVisibility(View.VISIBLE);
                            edtUsername.setBackgroundResource(R.drawable.bgloginerror);
                            edtUsername.requestFocus();
                            btnNext.setEnabled(true);
                        }

                    } else if (password.equals("")) {
                        if (password.equals("")) {
                            error_text.setText("Please enter your password.");
                            error_text.setVisibility(View.VISIBLE);
                            edtPass.setBackgroundResource(R.drawable.bgloginerror);
                            edtPassword.requestFocus();
                            btnNext.setEnabled(true);
                        }

                    } else {
                        // Reached only with a broker selected and both values non-empty. The web
                        // service does the actual credential check.
                        isSuccess = true;
                    }
                }
            }
        } catch (Exception ex) {
            FN.showError("Login.validateLogin", ex);
        }
        return (isSuccess);
    }


    /**
     * Register device token to server.
     */
    private void registerIdToServer() {
        // Sends the device token registered for CurrentUser's UserEfinance. The callback returns
        // the answer untouched, so the outcome does not affect sign-in.
        try {
            new libWebservice(this).sendDeviceToken(appModule.CurrentUser.UserEfinance, (result) -> {
                return result;
            });
        } catch (Exception ex) {
            FN.showError("clsGCM.registerIdToServer", ex);
        }
    }

    /**
     * Sends the credentials to the authentication service and, on a decrypted reply whose status
     * is true, rebuilds CurrentUser from it, saves it and calls checkTermOfService. A false status
     * shows the server's message. An exception while handling the reply repeats the whole request,
     * up to three requests in total.
     */
    private void loginProcess(final String BROKER_ID, final String USERNAME, final String PASSWORD, boolean isFirstCheck) {
        try {
            // The device's IP address is sent as the deviceID, next to a generated UUID.
            String deviceID = FN.getIPAddress(true);
            String uuid = FN.UUIDGenerator(this);
            btnNext.setEnabled(false);

            // The username is shown in the progress message. The callback runs when the service
            // answers, so everything below happens after this method has returned.
            new libWebservice(this, "Connecting", "Verifying authentication...\n[ " + USERNAME + " ]\nPlease wait...", true, true).userAuthen(BROKER_ID, USERNAME, PASSWORD, uuid, deviceID, result -> {
                try {
                    // The reply is decrypted before it is parsed as JSON. A reply that cannot be
                    // decrypted or parsed throws into the catch below and triggers a retry.
                    String json_result = FN.decryptCode(result.trim());
                    FN.showDebug("Login.loginProcess", "result = " + json_result);
                    Gson gson = new Gson();
                    ClassJson.AuthenLogin oData = gson.fromJson(json_result, ClassJson.AuthenLogin.class);

                    // status tells success apart from a rejection. A rejection still counts as a
                    // handled reply and resets the retry counter.
                    if (oData.status) {
                        appModule.UserAuthen = oData;
                        // A previous user with a different username or broker (compared ignoring
                        // case) is cleared, so their saved data does not carry over. For example,
                        // "Bob" on broker 01 after "bob" on 01 keeps the old data, while "bob" on
                        // 02 clears it.
                        if (appModule.CurrentUser == null)
                            appModule.CurrentUser = new UserInfoModel();
                        else {
                            if (!appModule.CurrentUser.Username.equalsIgnoreCase(USERNAME) ||
                                    !appModule.CurrentUser.BrokerID.equalsIgnoreCase(BROKER_ID))
                                appModule.CurrentUser.clear();
                        }

                        // The chosen mode is copied before the other fields, so setSelectedBroker
                        // can later reselect it in the spinner.
                        if (appModule.SelectedAuthenMode != null)
                            appModule.CurrentUser.AuthenMode = appModule.SelectedAuthenMode.Id;

                        FN.showDebug("Login.loginProcess", "Latest User = " + appModule.CurrentUser.Username + "," + appModule.CurrentUser.BrokerID);
                        FN.showDebug("Login.loginProcess", "New User = " + USERNAME + "," + BROKER_ID);

                        // The broker ID is taken from the reply, not from the argument, and the
                        // broker type is copied only when that ID is present in BrokerList.
                        appModule.CurrentUser.BrokerID = oData.data.broker_id;
                        if (appModule.BrokerList.containsKey(appModule.CurrentUser.BrokerID))
                            appModule.CurrentUser.BrokerType = appModule.BrokerList.get(appModule.CurrentUser.BrokerID).BrokerType;

                        appModule.CurrentUser.UserPackage = oData.data.package_info_desc.toLowerCase();
                        appModule.CurrentUser.MaxFavorites = oData.data.fav_limit;
                        FN.showDebug("Login.loginProcess", "Max Favorite = " + appModule.CurrentUser.MaxFavorites);
                        appModule.CurrentUser.RiskRank = oData.data.send_risk;
                        appModule.CurrentUser.IsCanTrade = oData.data.cantrade;
                        // The two-factor flag sits in its own try so that a reply without trading
                        // data still completes the sign-in, with the flag left at its earlier
                        // value.
                        try {
                            appModule.CurrentUser.IsRequest2FA = oData.data.trade_data.AuthenInfo.Require2FA;
                        } catch (Exception ex) {
                            FN.showError("Login.loginProcess.IsRequest2FA",ex);
                        }

                        // Marking auto-login makes the next onResume sign this user in again with
                        // the stored credentials, with or without a biometric prompt.
                        appModule.CurrentUser.IsAutoLogin = true;
                        appModule.CurrentUser.UserSession = oData.data.efin_mobile_session_id.trim();
                        appModule.CurrentUser.UserEfinance = oData.data.user_id.trim();
                        appModule.CurrentUser.Username = USERNAME;
                        appModule.CurrentUser.Password = PASSWORD;
                        // Users of the efinance or single sign-on mode are never remembered,
                        // whatever the checkbox says. Other users follow isFirstCheck.
                        if (appModule.CurrentUser.isEfinanceUserAuthen() || appModule.CurrentUser.isSingleSignOnAuthen()) {
                            appModule.CurrentUser.IsRemember = false;
                        } else {
                            appModule.CurrentUser.IsRemember = isFirstCheck;
                        }
                        appModule.saveLastestUser(this);

                        // The user is saved as the latest user first, then added to the remembered
                        // list only when IsRemember is true.
                        if (appModule.CurrentUser.IsRemember)
                            appModule.addRememberUser(this, appModule.CurrentUser);

                        sendFirebaseLogin("Login_Broker");
                        appModule.bLogin = true;
                        registerIdToServer();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(edtPassword.getWindowToken(), 0);
                        appModule.loadControls = false;
                        // The terms check comes last because it reads the CurrentUser and
                        // UserAuthen values set above.
                        checkTermOfService();
                    } else {
                        // On a rejection the keyboard is hidden, the login flags are cleared and
                        // the password field is emptied, then the server's msg is shown.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(edtPassword.getWindowToken(), 0);
                        appModule.loadControls = false;
                        appModule.bLogin = false;
                        edtPassword.setText(null);
                        btnNext.setEnabled(true);
                        DialogAlert(oData.msg);
                    }
                    retryWs = 0;
                } catch (Exception ex) {
                    FN.showError("Login.loginProcess.onReturnValue", ex);

                    // The counter goes 1, 2, 3 over failed callbacks: the first two start a new
                    // request, and the third shows the connection error and resets it, so at most
                    // three requests are made.
                    retryWs++;
                    if (retryWs < 3) {
                        loginProcess(BROKER_ID, USERNAME, PASSWORD, isFirstCheck);
                    } else {
                        retryWs = 0;
                        appModule.bLogin = false;
                        edtPassword.setText(null);
                        btnNext.setEnabled(true);
                        DialogAlert("Login failed cannot connect to authen server.");
                    }
                } finally {
                    // Runs on every outcome, success included: the typed password is cleared from
                    // the field and the button is enabled again.
                    edtPassword.setText(null);
                    btnNext.setEnabled(true);
                }

                return result;
            });

        } catch (Exception ex) {
            FN.showError("Login.loginProcess", ex);
        }
    }

    /**
     * Signs in again with a saved single sign-on session, passing UserSession as the encrypted
     * data. It uses the same shared retry counter as loginProcess, allowing at most three requests
     * per failure run.
     */
    private void loginProcessSSO(String broker_id, String username, String encrypted_data) {
        try {
            btnNext.setEnabled(false);
            new libWebservice(this, "Connecting", "Verifying sso authentication...[ " + username + " ]\nPlease wait...").userAuthenSSO(broker_id, username, encrypted_data, result -> {
                try {
                    FN.showDebug("Login.userAuthenSSO", "result = " + result);
                    // The reply is parsed by AuthenResultSSOModel directly, with no decryption
                    // step, unlike loginProcess.
                    AuthenResultSSOModel authenResultSSOModel = new AuthenResultSSOModel(result);
                    FN.showDebug("Login.userAuthenSSO", "model = " + authenResultSSOModel.pack());

                    if (authenResultSSOModel.IsSucess) {
                        // The reply is merged into the existing CurrentUser. Then username, mode
                        // and the LoggedInSSO and IsAutoLogin flags are set, so onResume can later
                        // take the single sign-on branches.
                        appModule.CurrentUser = authenResultSSOModel.toUserInfoModel(appModule.CurrentUser);
                        authenResultSSOModel.Username = username;
                        appModule.CurrentUser.Username = username;
                        appModule.CurrentUser.AuthenMode = AuthenModeConstant.SINGLE_SIGN_ON;
                        appModule.CurrentUser.LoggedInSSO = true;
                        appModule.CurrentUser.IsAutoLogin = true;
                        appModule.saveLastestUser(this);

                        appModule.CurrentUser.MaxFavorites = authenResultSSOModel.MaxFavorite;

                        appModule.bLogin = true;

                        sendFirebaseLogin("Login_Broker");
                        registerIdToServer();

                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(edtPassword.getWindowToken(), 0);
                        appModule.loadControls = false;

                        checkTermOfService();
                    } else {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(edtPassword.getWindowToken(), 0);
                        appModule.loadControls = false;
                        appModule.bLogin = false;
                        // A refused session clears CurrentUser and saves the cleared record, so
                        // later resumes do not try the same saved session again. The raw reply
                        // text is shown as the message.
                        appModule.CurrentUser.clear();
                        appModule.saveLastestUser(this);
                        DialogAlert(result);
                        btnNext.setEnabled(true);
                    }
                    retryWs = 0;
                } catch (Exception ex) {
                    FN.showError("Login.loginProcessSSO", ex);
                    // On an exception the same request is repeated until the shared counter
                    // reaches 3. Then the raw reply is shown and the button is enabled again.
                    retryWs++;
                    if (retryWs < 3)
                        loginProcessSSO(broker_id, username, encrypted_data);
                    else {
                        retryWs = 0;
                        appModule.bLogin = false;
                        DialogAlert(result);
                        btnNext.setEnabled(true);
                    }
                }

                return result;
            });

        } catch (Exception ex) {
            FN.showError("Login.loginProcessSSO.onReturnValue", ex);
        }
    }

    private boolean checkStr(String strString) {
        String strExp = "^(?=.*[a-zA-Z\\d])[a-zA-Z0-9\uac00-\ud7a3]{2,12}$|^[\uac00-\ud7a3]$";
        Pattern p = Pattern.compile(strExp);
        Matcher m = p.matcher(strString);
        return m.matches();
    }

    public static boolean validate(String emailStr) {
        Pattern VALID_EMAIL_ADDRESS_REGEX =
                Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);
        Matcher matcher = VALID_EMAIL_ADDRESS_REGEX.matcher(emailStr);
        return matcher.find();
    }

    /**
     * Alert System
     */

    private void DialogAlert(String errorMessage) {
        // Shows the message in the custom dialog and enables the button again. Every error path
        // that calls it therefore leaves the screen ready for a new attempt.
        ViewDialog alert = new ViewDialog();
        alert.showDialog(Login.this, errorMessage);
        btnNext.setEnabled(true);

    }

    /**
     * Builds a titleless dialog from layout_dialog with a fixed "Oops !" heading and the given
     * message. It is static so that any activity can pass itself in.
     */
    public static class ViewDialog {
        public void showDialog(Activity activity, String errorMessage) {
            try {
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // A non-cancelable dialog ignores the back key and outside taps, so the confirm
                // button is the only way to close it.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.layout_dialog);
                // The window background is made transparent so that only the layout's own shape is
                // drawn.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                TextView text_alert = dialog.findViewById(R.id.text_alert);
                TextView oop_text = dialog.findViewById(R.id.oop_text);
                text_alert.setText(errorMessage);
                oop_text.setText("Oops !");
                Button btn = dialog.findViewById(R.id.confirm);
                btn.setOnClickListener(v -> dialog.dismiss());
                dialog.show();
            } catch (Exception ex) {
                FN.showError("Login.ViewDialog.showDialog", ex);
            }
        }
    }


    /**
     * Init Value Authen
     */
    private void initialAuthenticationMode() {
        // Fills the authentication-mode spinner with the entries of
        // appModule.arrAuthenticationLists whose Id is a key in the broker's Permissions, sorted
        // by name. It preselects CurrentUser's mode and attaches the listeners that switch the
        // form between single sign-on and password entry.
        try {
            arrSelectedAuthenticationMode = null;
            arrSelectedAuthenticationMode = new ArrayList<>();
            if (appModule.SelectedBroker != null) {
                // A broker with no permissions skips all of this, so the spinner keeps whatever
                // adapter and selection it had before.
                if (appModule.SelectedBroker.Permissions.size() > 0) {
                    // For example, with Permissions {A, B} and a global list [B "Zeta", A "Alpha",
                    // C], the spinner gets [A, B]. Sorting then orders them "Alpha", "Zeta".
                    for (int i = 0; i < appModule.arrAuthenticationLists.size(); i++) {
                        clsAuthentication objAuthenticationMode = appModule.arrAuthenticationLists.get(i);
                        if (appModule.SelectedBroker.Permissions.containsKey(objAuthenticationMode.Id))
                            arrSelectedAuthenticationMode.add(objAuthenticationMode);
                    }

                    Collections.sort(arrSelectedAuthenticationMode, new sortAuthenModes());

                    // Inside this block Permissions has at least one entry, so this case means
                    // exactly one. That single key becomes SelectedAuthenMode, provided a matching
                    // Id exists in the global list.
                    if (appModule.SelectedBroker.Permissions.size() <= 1) {
                        String broker = "";
                        for (Map.Entry<String, clsPermission> entry : appModule.SelectedBroker.Permissions.entrySet()) {
                            broker = entry.getKey();
                            break;
                        }

                        for (int i = 0; i < appModule.arrAuthenticationLists.size(); i++) {
                            clsAuthentication objAuthenticationMode = appModule.arrAuthenticationLists.get(i);
                            if (objAuthenticationMode.Id.equals(broker)) {
                                appModule.SelectedAuthenMode = objAuthenticationMode;
                                break;
                            }
                        }
                    }

                    // The list handed to the adapter is the filtered and sorted one, so spinner
                    // positions match arrSelectedAuthenticationMode.
                    clsAuthenModeAdapter authenticationModeAdapter = new clsAuthenModeAdapter(arrSelectedAuthenticationMode);
                    spnAuthenMode.setAdapter(authenticationModeAdapter);

                    // Selects the position whose Id equals the saved user's AuthenMode. If none
                    // matches, the spinner stays on its first item.
                    if (appModule.CurrentUser != null) {
                        for (int i = 0; i < authenticationModeAdapter.data.size(); i++) {
                            if (authenticationModeAdapter.data.get(i).Id.equals(appModule.CurrentUser.AuthenMode)) {
                                spnAuthenMode.setSelection(i);
                                break;
                            }
                        }
                    }

                    // Touching the spinner clears all error markings and returns false, so the
                    // spinner still opens.
                    spnAuthenMode.setOnTouchListener((v, event) -> {
                        login_slcBroker.setBackgroundResource(R.drawable.background_spinner);
                        edtPass.setBackgroundResource(R.drawable.bglogin);
                        edtUsername.setBackgroundResource(R.drawable.bglogin);
                        error_text.setVisibility(View.GONE);
                        return false;
                    });

                    spnAuthenMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                            try {
                                clsAuthentication objselect = (clsAuthentication) parent.getItemAtPosition(pos);
                                appModule.SelectedAuthenMode = objselect;
                                EditText username = (EditText) findViewById(R.id.login_input_txtUsername);
                                LinearLayout password = (LinearLayout) findViewById(R.id.layout_password);
                                // Whenever the spinner reports a selection, it becomes
                                // SelectedAuthenMode. Single sign-on hides the credential fields
                                // and shows NEXT, while every other mode shows them and LOGIN.
                                // Both cases hide the remember row and turn remembering off.
                                if (appModule.SelectedAuthenMode.Id.equals(AuthenModeConstant.SINGLE_SIGN_ON)) {
                                    username.setVisibility(View.GONE);
                                    password.setVisibility(View.GONE);
                                    layout_remember.setVisibility(View.GONE);
                                    isRemember = false;
                                    btnNext.setText("NEXT");
                                } else {

                                    username.setVisibility(View.VISIBLE);
                                    password.setVisibility(View.VISIBLE);
                                    layout_remember.setVisibility(View.GONE);
                                    isRemember = false;
                                    btnNext.setText("LOGIN");
                                }
                            } catch (Exception ex) {
                                FN.showError("Login.initialAuthenticationMode.spnAuthenMode.onItemSelected", ex);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
            }
        } catch (Exception ex) {
            FN.showError("Login.initialAuthenticationMode", ex);
        }
    }

    /**
     * Reads four support flags for the selected broker and sets which fields, button text and
     * remember row are shown. It runs before initialAuthenticationMode, so a later spinner
     * selection can change the fields again.
     */
    private void checkAuthenMode() {
        try {
            supportAuthenBroker = AuthenModeConstant.isSupportAuthenBroker(appModule.SelectedBroker);
            supportAuthenEfinMember = AuthenModeConstant.isSupportAuthenEfinMember(appModule.SelectedBroker);
            supportAuthenSingleSignon = AuthenModeConstant.isSupportAuthenSingleSignOn(appModule.SelectedBroker);
            supportAuthenEfinTrade = AuthenModeConstant.isSupportAuthenEfinTrade(appModule.SelectedBroker);

            // With none of single sign-on, broker or efin member support, the plain password form
            // is shown. The efin trade flag is not part of this test.
            if (!supportAuthenSingleSignon && !supportAuthenBroker && !supportAuthenEfinMember) {
                spnAuthenMode.setVisibility(View.GONE);
                login_slcBroker.setVisibility(View.VISIBLE);
                edtUsername.setVisibility(View.VISIBLE);
                edtPass.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.VISIBLE);
                btnNext.setText("LOGIN");
            } else if (supportAuthenBroker) {
                spnAuthenMode.setVisibility(View.GONE);
                edtUsername.setVisibility(View.VISIBLE);
                edtPass.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.VISIBLE);
                btnNext.setText("LOGIN");
                layout_remember.setVisibility(View.VISIBLE);
                isRemember = true;

                if (supportAuthenEfinMember) {
                    if (appModule.SelectedBroker.Permissions.size() == 1)
                        spnAuthenMode.setVisibility(View.GONE);
                    else
                        spnAuthenMode.setVisibility(View.VISIBLE);

                    edtUsername.setVisibility(View.GONE);
                    edtPass.setVisibility(View.GONE);
                    btnNext.setText("NEXT");
                    layout_remember.setVisibility(View.GONE);
                    isRemember = false;
                }

                login_slcBroker.setVisibility(View.VISIBLE);
            } else if (supportAuthenSingleSignon && (supportAuthenEfinMember || supportAuthenEfinTrade)) {
                if (appModule.SelectedBroker.Permissions.size() == 1)
                    spnAuthenMode.setVisibility(View.GONE);
                else
                    spnAuthenMode.setVisibility(View.VISIBLE);
                edtUsername.setVisibility(View.GONE);
                edtPass.setVisibility(View.GONE);
                login_slcBroker.setVisibility(View.VISIBLE);
                btnNext.setText("NEXT");
                layout_remember.setVisibility(View.GONE);
                isRemember = false;
                btnNext.setVisibility(View.VISIBLE);
            } else if (!supportAuthenSingleSignon && (supportAuthenEfinMember || supportAuthenEfinTrade)) {
                spnAuthenMode.setVisibility(View.GONE);
                edtUsername.setVisibility(View.VISIBLE);
                edtPass.setVisibility(View.VISIBLE);
                login_slcBroker.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.VISIBLE);
                layout_remember.setVisibility(View.VISIBLE);
                isRemember = true;
                btnNext.setText("LOGIN");
            } else if (supportAuthenSingleSignon && !supportAuthenEfinMember && !supportAuthenEfinTrade) {
                if (appModule.SelectedBroker.Permissions.size() == 1)
                    spnAuthenMode.setVisibility(View.GONE);
                else
                    spnAuthenMode.setVisibility(View.VISIBLE);

                edtUsername.setVisibility(View.GONE);
                edtPass.setVisibility(View.GONE);
                login_slcBroker.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.VISIBLE);
                layout_remember.setVisibility(View.GONE);
                isRemember = false;
                btnNext.setText("NEXT");
            }
        } catch (Exception ex) {
            FN.showError("Login.checkAuthenMode", ex);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        try {
            FN.showDebug("Login.onPause", "onPause");
            // FLAG_SECURE is set while the screen is paused so that the thumbnail in the recent
            // apps list shows no typed data. onResume clears it, so screenshots work again while
            // the screen is in front.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } catch (Exception ex) {
            FN.showError("Login.onPause", ex);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Clears the flag that onPause set, and enables the button again in case an earlier
            // step left it disabled.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            btnNext.setEnabled(true);
            // Coming back from another screen that set backtologin, only the input fields are
            // refilled. The flag is reset and the broker and auto-login handling below is skipped.
            if (appModule.backtologin) {
                setCurrentUserInput();
                appModule.backtologin = false;
                return;
            }

            // SELECT_BROKER drops a CurrentUser whose broker differs from the newly picked one.
            // Every other state reloads the latest saved user when none is in memory.
            switch (state) {
                case SELECT_BROKER:
                    if (appModule.CurrentUser != null) {
                        if (!appModule.CurrentUser.BrokerID.equalsIgnoreCase(appModule.SelectedBroker.ID)) {
                            appModule.CurrentUser = null;
                        }
                    }
                    break;

                default:
                    if (appModule.CurrentUser == null)
                        appModule.loadLatestUser(this);
                    break;
            }
            // The state is reset so that a later resume without a new picker result takes the
            // default branch.
            state = ResultState.NORMAL;

            if (appModule.CurrentUser != null) {
                String biometric = appModule.getBiometric(this);
                // The broker always follows the user's BrokerID, so a remembered user picked in
                // the picker also switches the broker shown.
                appModule.SelectedBroker = appModule.BrokerList.get(appModule.CurrentUser.BrokerID);
                setSelectedBroker();
                FN.showDebug("Login.onResume", "Username = " + appModule.CurrentUser.Username + ",IsAutoLogin = " + appModule.CurrentUser.IsAutoLogin + ",Biomrtric = " + biometric);

                edtUsername.setText(appModule.CurrentUser.Username);
                // With auto-login on, a biometric preference of "Y" asks for biometrics first and
                // signs in from the prompt's callback.
                if (appModule.CurrentUser.IsAutoLogin) {
                    if (biometric.equalsIgnoreCase("Y"))
                        showBioMetricPromp(appModule.CurrentUser.Username, biometricAutoLoginEvent);
                    else {
                        // Without a "Y" preference, a single sign-on user with a finished session
                        // signs in again through loginProcess unless the preference is "N". A user
                        // whose session is not yet finished goes through loginProcessSSO, and
                        // other users just get their fields filled.
                        if (appModule.CurrentUser.isSingleSignOnAuthen()) {
                            if (appModule.CurrentUser.LoggedInSSO) {
                                if (biometric.equalsIgnoreCase("N"))
                                    setCurrentUserInput();
                                else
                                    loginProcess(appModule.CurrentUser.BrokerID, appModule.CurrentUser.Username, appModule.CurrentUser.Password, appModule.CurrentUser.IsRemember);
                            } else
                                loginProcessSSO(appModule.CurrentUser.BrokerID, appModule.CurrentUser.Username, appModule.CurrentUser.UserSession);
                        } else
                            setCurrentUserInput();
                    }
                } else {
                    // Without auto-login, a single sign-on user whose session is finished gets the
                    // fields refilled only when the preference is "N". Any other preference leaves
                    // the form as it is, and an unfinished session is retried through
                    // loginProcessSSO.
                    if (appModule.CurrentUser.isSingleSignOnAuthen()) {
                        if (appModule.CurrentUser.LoggedInSSO) {
                            if (biometric.equalsIgnoreCase("N"))
                                setCurrentUserInput();
                        } else {
                            loginProcessSSO(appModule.CurrentUser.BrokerID, appModule.CurrentUser.Username, appModule.CurrentUser.UserSession);
                        }
                    } else {
                        setCurrentUserInput();
                    }
                }
            } else {
                // With no user, the form is set up for the currently selected broker, if any, and
                // left empty with the username field focused.
                setSelectedBroker();
                edtUsername.setText(null);
                edtPassword.setText(null);
                edtUsername.requestFocus();
            }

            // closeApp, set by the exit dialog, makes any resumed instance finish at once.
            if (appModule.closeApp) {
                finish();
            }
        } catch (Exception ex) {
            FN.showError("Login.onResume", ex);
        }
    }

    /**
     * Resets the form to the default password layout for the selected broker, then narrows it. The
     * order matters: the length limit first, then checkAuthenMode, then initialAuthenticationMode,
     * whose spinner selection may override the layout again.
     */
    private void setSelectedBroker() {
        try {
            if (appModule.SelectedBroker != null) {
                login_slcBroker.setText(appModule.SelectedBroker.FullName);
                isRemember = true;
                chkbox_login.setImageResource(R.drawable.checkbox_login_select);
                layout_remember.setVisibility(View.VISIBLE);
                isRemember = true;
                spnAuthenMode.setVisibility(View.GONE);
                login_slcBroker.setVisibility(View.VISIBLE);
                edtUsername.setVisibility(View.VISIBLE);
                edtPass.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.VISIBLE);
                btnNext.setText("LOGIN");
                LimitUserNameCharacter();
                checkAuthenMode();
                initialAuthenticationMode();
            }
        } catch (Exception ex) {
            FN.showError("Login.setSelectedBroker", ex);
        }
    }

    /**
     * Replaces all username filters with one length filter. A LimitUserCharacter of 8, for
     * example, stops input at eight characters.
     */
    private void LimitUserNameCharacter() {
        try {
            edtUsername.setFilters(new InputFilter[]{new InputFilter.LengthFilter(appModule.SelectedBroker.LimitUserCharacter)});
        } catch (Exception ex) {
            FN.showError("Login.LimitUserNameCharacter", ex);
        }
    }

    private void selectedBroker(clsBroker objSelected) {
    }

    /**
     * Refills the form from CurrentUser without signing in, focusing the password field when a
     * username is known and the username field when it is empty.
     */
    private void setCurrentUserInput() {
        try {
            // A broker type containing "member" clears the selected broker and hides the broker
            // selector and the spinner. These users are not tied to a broker on this screen.
            if (appModule.CurrentUser.BrokerType.contains("member")) {
                appModule.SelectedBroker = null;
                login_slcBroker.setText("Select Broker");
                login_slcBroker.setVisibility(View.GONE);
                spnAuthenMode.setVisibility(View.GONE);
            }
            // When returning from the trial user screen, the username is wiped both on screen and
            // in the stored LatestUser preference, and the flag is reset.
            if (appModule.IsfromTrialUser) {
                FN.showError("appModule.logoutBroker.onReturnValue", "appModule.IsfromTrialUser");
                edtUsername.setText("");
                edtUsername.requestFocus();
                appModule.CurrentUser.Username = "";
                appModule.IsfromTrialUser = false;
                FN.setPreferences(this, "LatestUser",  appModule.CurrentUser.pack());
            } else {
                edtUsername.setText(appModule.CurrentUser.Username);
                edtPassword.setText("");
                if (!appModule.CurrentUser.Username.equalsIgnoreCase("")) {
                    edtPassword.requestFocus();
                } else {
                    edtUsername.requestFocus();
                }
            }
        } catch (Exception ex) {
            FN.showError("Login.setCurrentUserInput", ex);
        }
    }

    /**
     * Spinner adapter over the filtered authentication list. BaseAdapter's drop-down view calls
     * getView, so the closed spinner and its open list use the same white-text rows.
     */
    private class clsAuthenModeAdapter extends BaseAdapter
            implements SpinnerAdapter {
        private List<clsAuthentication> data;

        public clsAuthenModeAdapter(List<clsAuthentication> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as IDs, so the spinner's item ID is simply the index in data.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when there is one and inflates the platform drop-down item
            // layout only when needed. Each row shows the item's toString text.
            TextView view = (TextView) convertView;
            if (view == null) {
                view = (TextView) getLayoutInflater().inflate(android.R.layout.simple_spinner_dropdown_item,
                        parent, false);
            }
            view.setTextColor(Color.WHITE);
            view.setText(data.get(position).toString());
            return view;
        }
    }

    /**
     * Orders modes by name ignoring case, so "alpha" comes before "Beta".
     */
    private class sortAuthenModes implements Comparator<clsAuthentication> {
        @Override
        public int compare(clsAuthentication clsAuthen1, clsAuthentication clsAuthen2) {
            return clsAuthen1.Name.toLowerCase().compareTo(clsAuthen2.Name.toLowerCase());
        }
    }


    /**
     * The back key asks for confirmation instead of leaving the screen. The return value is false
     * for every key, and the superclass handler is not called.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("Exit")
                    .setMessage("Are you sure to exit efin Mobile Application?")
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming sets closeApp so any resumed login screen finishes, moves
                            // the task to the background, then kills the process and exits.
                            appModule.closeApp = true;
                            if (Instance != null)
                                Instance.finish();
                            moveTaskToBack(true);
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(1);
                        }
                    }).show();
        }
        return false;
    }

    private class sortBrokers implements Comparator<clsBroker> {
        @Override
        public int compare(clsBroker selectBroker, clsBroker selectBroker1) {
            return selectBroker.FullName.toLowerCase().compareTo(selectBroker1.FullName.toLowerCase());
        }
    }

    /**
     * Logs the given event name with fixed screen, item and content-type values. It relies on
     * mFirebaseAnalytics, which onCreate sets before any sign-in can happen.
     */
    private void sendFirebaseLogin(String event) {
        Bundle bundle = new Bundle();

        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Login_Page");  // Screen Name
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Login_Page"); // Screen Class
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id-login"); // Item ID
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");

        appModule.mFirebaseAnalytics.logEvent(event, bundle);
    }

    /**
     * Builds and starts a biometric prompt whose callbacks are forwarded to the given handler. A
     * null handler means the result is ignored. The prompt and its info are kept in public fields.
     */
    private void showBioMetricPromp(String username, BiometricEventHandler eventHandler) {
        try {
            // The main executor delivers the callbacks on the UI thread, so the handler can touch
            // views directly.
            Executor executor = ContextCompat.getMainExecutor(this);

            biometricPrompt = new BiometricPrompt(Login.this, executor,
                    new BiometricPrompt.AuthenticationCallback() {
                        @Override
                        public void onAuthenticationError(
                                int errorCode, @NonNull CharSequence errString) {
                            super.onAuthenticationError(errorCode, errString);
                            try {
                                if (eventHandler != null) {
                                    eventHandler.onError(errString.toString());
                                }
                            } catch (Exception ex) {
                                FN.showError("Login.checkTermOfService.onAuthenticationError", ex);
                            }
                        }

                        @Override
                        public void onAuthenticationSucceeded(
                                @NonNull BiometricPrompt.AuthenticationResult result) {
                            super.onAuthenticationSucceeded(result);
                            try {
                                if (eventHandler != null) {
                                    eventHandler.onSuccess(result);
                                }
                            } catch (Exception ex) {
                                FN.showError("Login.checkTermOfService.onAuthenticationSucceeded", ex);
                            }
                        }

                        @Override
                        public void onAuthenticationFailed() {
                            super.onAuthenticationFailed();
                            try {
                                if (eventHandler != null) {
                                    eventHandler.onFailed();
                                }
                            } catch (Exception ex) {
                                FN.showError("Login.checkTermOfService.onAuthenticationFailed", ex);
                            }
                        }
                    });

            // The builder requires a negative button text when device credentials are not allowed.
            // The description shows which username is being signed in.
            promptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(R.string.biometric_title))
                    .setSubtitle(getString(R.string.biometric_subtitle))
                    .setDescription("Username : " + username)
                    .setNegativeButtonText(getString(R.string.biometric_negative_button_text))
                    .build();

            biometricPrompt.authenticate(promptInfo);

        } catch (Exception ex) {
            FN.showError("Login.showBioMetricPromp", ex);
        }
    }

    /**
     * Handler for the auto-login biometric prompt started in onResume. Success repeats the stored
     * sign-in, and error or failure turns auto-login off and leaves the user at a cleared password
     * field.
     */
    private final BiometricEventHandler biometricAutoLoginEvent = new BiometricEventHandler() {
        @Override
        public void onSuccess(BiometricPrompt.AuthenticationResult result) {
            try {
                // Single sign-on users with auto-login and a finished session sign in again
                // through loginProcess. Those whose session is not finished, or who have
                // auto-login off, go through loginProcessSSO, and every other user uses
                // loginProcess with the stored password.
                if (appModule.CurrentUser.isSingleSignOnAuthen()) {
                    if (appModule.CurrentUser.IsAutoLogin) {
                        if (!appModule.CurrentUser.LoggedInSSO)
                            loginProcessSSO(appModule.CurrentUser.BrokerID, appModule.CurrentUser.Username, appModule.CurrentUser.UserSession);
                        else
                            loginProcess(appModule.CurrentUser.BrokerID, appModule.CurrentUser.Username, appModule.CurrentUser.Password, appModule.CurrentUser.IsRemember);
                    } else
                        loginProcessSSO(appModule.CurrentUser.BrokerID, appModule.CurrentUser.Username, appModule.CurrentUser.UserSession);
                } else
                    loginProcess(appModule.CurrentUser.BrokerID, appModule.CurrentUser.Username, appModule.CurrentUser.Password, appModule.CurrentUser.IsRemember);
            } catch (Exception ex) {
                FN.showError("Login.biometricLoginEvent.onSuccess", ex);
            }
        }

        @Override
        public void onError(String errorMessage) {
            try {
                // An error, which includes the user pressing the negative button, turns auto-login
                // off for this user in memory and shows the message in a toast.
                if (appModule.CurrentUser != null)
                    appModule.CurrentUser.IsAutoLogin = false;

                Toast.makeText(getApplicationContext(), "Authentication error: " + errorMessage, Toast.LENGTH_SHORT).show();
                btnNext.setEnabled(true);
                edtPassword.setText(null);
                edtPassword.requestFocus();
            } catch (Exception ex) {
                FN.showError("Login.biometricLoginEvent.onError", ex);
            }
        }

        @Override
        public void onFailed() {
            try {
                // A rejected attempt leaves the prompt open for another try, so this can run
                // several times. Each run turns auto-login off and clears the password field.
                if (appModule.CurrentUser != null)
                    appModule.CurrentUser.IsAutoLogin = false;

                Toast.makeText(getApplicationContext(), "Authentication failed", Toast.LENGTH_SHORT).show();
                btnNext.setEnabled(true);
                edtPassword.setText(null);
                edtPassword.requestFocus();
            } catch (Exception ex) {
                FN.showError("Login.biometricLoginEvent.onFailed", ex);
            }
        }
    };
}
