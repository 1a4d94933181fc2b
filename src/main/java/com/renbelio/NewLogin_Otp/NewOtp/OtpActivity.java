/*
 * Runs the one-time-code screen of the sign-in flow. The screen shows a countdown, takes the code
 * digit by digit in four or six boxes, and sends it to a web service for checking. onCreate reads
 * the phone number, reference and request id from the Intent, wires the boxes and starts the
 * timer. The resend handler stores a new RefOTP and RequestId, which the confirm handler then
 * sends with the typed code. Both requests build JSON from appModule session data and send it
 * Base64-encoded. They decode the Base64 reply the same way and parse it with Gson. A successful
 * confirm writes the returned AuthenKey back into appModule and opens the next screen.
 */
package com.renbelio.NewLogin_Otp.NewOtp;

import Module.FN;
import Module.appModule;
import Module.libWebservice;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.renbelio.BiometricActivity;
import com.renbelio.ClassJson.ClassReturn2Fa;
import com.renbelio.ClassJson.ClassReturnOtp;
import com.renbelio.MainActivity;
import com.renbelio.NewLogin_Otp.SendNumber.SendNumberActivity;
import com.renbelio.R;
import com.renbelio.databinding.ActivityOtpBinding;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Six digit boxes exist in the layout. Boxes five and six are hidden unless
 * appModule.UserAuthen.data.sms_digit is 6.
 */
public class OtpActivity  extends AppCompatActivity {

    /**
     * Inflated in onCreate before any listener is attached; every handler below reaches its views
     * through it.
     */
    ActivityOtpBinding binding;
    private static InputMethodManager imm;
    /**
     * The countdown that is currently running, kept so onDestroy can cancel it. setCountDown
     * replaces it with a new timer on each call.
     */
    private CountDownTimer cd;
    /**
     * Milliseconds left before the code expires. 180000 ms is 180 s, or three minutes. onTick
     * overwrites it with the remaining time, and it is reset to 180000 before each setCountDown
     * call.
     */
    private long timeskip = 180000;
    /**
     * Set to true once the countdown reaches onFinish.
     */
    private boolean checkCountDown = false;
//    1sec = 1000milliseconds


    String phonenumber = "";
    /**
     * Sent as "phonenumber" in the confirm request with its spaces removed. The phonenumber field
     * above is only displayed.
     */
    String PhoneNo = "";
    /**
     * Shown as the reference number and sent as "ref_otp" when confirming. A successful resend
     * replaces it.
     */
    String RefOTP = "";
    /**
     * Read from the "request_id" extra and sent with the confirm request. A successful resend
     * replaces it so it always pairs with the latest RefOTP.
     */
    String RequestId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        // getStringExtra gives null for any missing extra. The caller must supply "PhoneNo",
        // because the confirm handler calls replaceAll on it.
        Intent intent = getIntent();
        RefOTP = intent.getStringExtra("RefOTP");
        phonenumber = intent.getStringExtra("phonenumber");
        PhoneNo = intent.getStringExtra("PhoneNo");
        RequestId = intent.getStringExtra("request_id");
        // The binding must be inflated and set as content before the listener wiring below touches
        // any view.
        binding = ActivityOtpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        binding.txtRetryotp.setVisibility(View.VISIBLE);
        binding.txtRetryotp.setText("Ref. No : " + RefOTP);

        binding.tvNumber.setText("เบอร์โทรศัพท์ " + phonenumber);

        // Starts the first three-minute countdown as soon as the screen opens.
        timeskip = 180000;
        setCountDown();

        /* focus Otp */

        binding.edtNum1.addTextChangedListener(new GenericTextWatcher(binding.edtNum2, binding.edtNum1));
        // GenericTextWatcher takes the next box first and the previous box second, so typing into
        // a box moves focus to the next one.
        binding.edtNum2.addTextChangedListener(new GenericTextWatcher(binding.edtNum3, binding.edtNum1));
        binding.edtNum3.addTextChangedListener(new GenericTextWatcher(binding.edtNum4, binding.edtNum2));

        // Each OnKeyListener gets the box that Delete should step back to. The first box is given
        // itself, so Delete there only clears it. The second box is also given the first box.
        binding.edtNum1.setOnKeyListener(new OnKeyListener(binding.edtNum1));
        binding.edtNum2.setOnKeyListener(new OnKeyListener(binding.edtNum1));
        binding.edtNum3.setOnKeyListener(new OnKeyListener(binding.edtNum2));
        binding.edtNum4.setOnKeyListener(new OnKeyListener(binding.edtNum3));

        // eventFocus takes the previous box first and the next box second. When a box gains focus
        // while its previous box is empty, focus jumps back. Because each box chains to the one
        // before it, this walks back to the first empty box.
        binding.edtNum1.setOnFocusChangeListener(new eventFocus(binding.edtNum1, binding.edtNum2, OtpActivity.this));
        binding.edtNum2.setOnFocusChangeListener(new eventFocus(binding.edtNum1, binding.edtNum3, OtpActivity.this));
        binding.edtNum3.setOnFocusChangeListener(new eventFocus(binding.edtNum2, binding.edtNum4, OtpActivity.this));

        // In six-digit mode the chain continues through boxes five and six. Otherwise box four
        // ends the chain.
        if(appModule.UserAuthen.data.sms_digit == 6){
            binding.cardview5.setVisibility(View.VISIBLE);
            binding.cardview6.setVisibility(View.VISIBLE);

            binding.edtNum4.addTextChangedListener(new GenericTextWatcher(binding.edtNum5, binding.edtNum3));
            binding.edtNum5.addTextChangedListener(new GenericTextWatcher(binding.edtNum6, binding.edtNum4));
            // The last box names itself as its next box, so focus stays on it after the final
            // digit.
            binding.edtNum6.addTextChangedListener(new GenericTextWatcher(binding.edtNum6, binding.edtNum5));

            binding.edtNum5.setOnKeyListener(new OnKeyListener(binding.edtNum4));
            binding.edtNum6.setOnKeyListener(new OnKeyListener(binding.edtNum5));

            binding.edtNum5.setOnFocusChangeListener(new eventFocus(binding.edtNum4, binding.edtNum6,OtpActivity.this));
            binding.edtNum4.setOnFocusChangeListener(new eventFocus(binding.edtNum3, binding.edtNum5,OtpActivity.this));
            binding.edtNum6.setOnFocusChangeListener(new eventFocus(binding.edtNum5, binding.edtNum6,OtpActivity.this));
            // The keyboard action on the last visible box becomes Done instead of Next.
            binding.edtNum6.setImeOptions(EditorInfo.IME_ACTION_DONE);

        }else{
            binding.cardview5.setVisibility(View.GONE);
            binding.cardview6.setVisibility(View.GONE);

            // In four-digit mode box four is the last, so its next box is itself.
            binding.edtNum4.addTextChangedListener(new GenericTextWatcher(binding.edtNum4, binding.edtNum3));

            binding.edtNum4.setOnFocusChangeListener(new eventFocus(binding.edtNum3, binding.edtNum4,OtpActivity.this));
            binding.edtNum4.setImeOptions(EditorInfo.IME_ACTION_DONE);

        }

        /* focus Otp End*/

        binding.edtNum1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The confirm button turns on as soon as the first box has a character. The click
                // handler checks the full length again before sending.
                String otp = String.valueOf(s);
                if(!otp.equals("")){
                    binding.btnNext.setEnabled(true);
                    binding.btnNext.setBackgroundResource(R.drawable.bg_otp_confirm);
                }else{
                    binding.btnNext.setEnabled(false);
                    binding.btnNext.setBackgroundResource(R.drawable.bg_otp_gray_confirm);
                }
            }
        });

        binding.edtNum6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying box six clears the error styling that a failed confirm puts on every
                // box, restoring the plain background and white text on all six.
                String num6 = String.valueOf(s);
                if(num6.equals("")){
                    binding.edtNum1.setBackground(getApplicationContext().getDrawable(R.drawable.bg_otp_noborder));
                    binding.edtNum2.setBackground(getApplicationContext().getDrawable(R.drawable.bg_otp_noborder));
                    binding.edtNum3.setBackground(getApplicationContext().getDrawable(R.drawable.bg_otp_noborder));
                    binding.edtNum4.setBackground(getApplicationContext().getDrawable(R.drawable.bg_otp_noborder));
                    binding.edtNum5.setBackground(getApplicationContext().getDrawable(R.drawable.bg_otp_noborder));
                    binding.edtNum6.setBackground(getApplicationContext().getDrawable(R.drawable.bg_otp_noborder));

                    int color = FN.getColor(OtpActivity.this, R.color.white);
                    binding.edtNum1.setTextColor(color);
                    binding.edtNum2.setTextColor(color);
                    binding.edtNum3.setTextColor(color);
                    binding.edtNum4.setTextColor(color);
                    binding.edtNum5.setTextColor(color);
                    binding.edtNum6.setTextColor(color);
                }
            }
        });

        binding.edtNum4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same reset for the four boxes used in four-digit mode. In six-digit mode it also
                // fires when box four is cleared, leaving boxes five and six as they were.
                String num4 = String.valueOf(s);
                if(num4.equals("")){
                    binding.edtNum1.setBackground(getApplicationContext().getDrawable(R.drawable.bg_otp_noborder));
                    binding.edtNum2.setBackground(getApplicationContext().getDrawable(R.drawable.bg_otp_noborder));
                    binding.edtNum3.setBackground(getApplicationContext().getDrawable(R.drawable.bg_otp_noborder));
                    binding.edtNum4.setBackground(getApplicationContext().getDrawable(R.drawable.bg_otp_noborder));


                    int color = FN.getColor(OtpActivity.this, R.color.white);
                    binding.edtNum1.setTextColor(color);
                    binding.edtNum2.setTextColor(color);
                    binding.edtNum3.setTextColor(color);
                    binding.edtNum4.setTextColor(color);

                }
            }
        });

        binding.backpageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts SendNumberActivity on top. This activity is not finished here.
                Intent intent = new Intent(OtpActivity.this, SendNumberActivity.class);
                startActivity(intent);
            }
        });


        // Resend handler: it asks the service for a new code and reference, then restarts the
        // countdown and clears the boxes.
        binding.otpother.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled to stop repeated taps. It is turned back on below once the request
                // succeeds or fails.
                binding.otpother.setEnabled(false);

                /*-----------param---------*/
                JSONObject param = new JSONObject();

                String ipaddress = FN.getIPAddress(true);

                String device_id = FN.UUIDGenerator(getApplicationContext());

                // Build.VERSION.RELEASE is the Android release string, so "device_model" carries
                // the OS version.
                String device_model = Build.VERSION.RELEASE;

                try {
                    param.put("user_id", appModule.UserAuthen.data.user_trade);
                    param.put("password", appModule.CurrentUser.Password);
                    param.put("phonenumber", appModule.UserAuthen.data.trade_data.AuthenInfo.PhoneNo);
                    param.put("broker_id", appModule.CurrentUser.BrokerID);
                    param.put("broker_token_2fa", appModule.UserAuthen.data.trade_data.AuthenInfo.BrokerToken2FA);
                    param.put("broker_key", appModule.UserAuthen.data.trade_data.AuthenInfo.BrokerKey);
                    param.put("local_iP", ipaddress); //ถ้ามี ipaddress
                    // The device id sent is the generated UUID followed by appModule.device_id.
                    // The confirm request builds it the same way.
                    param.put("device_id", device_id + appModule.device_id);
                    param.put("device_model", device_model);
                    param.put("device_name", "android"); //Android or iOS
                    param.put("authen_key", appModule.UserAuthen.data.trade_data.AuthenInfo.AuthenKey);
                    param.put("client_version", appModule.AppVersion);

                    String paramEncrypt = "";

                    try {
                        // The payload is the JSON text encoded as UTF-8 and then Base64 with the
                        // DEFAULT flag, which breaks the output into lines.
                        byte[] data = param.toString().getBytes("UTF-8");
                        String base64 = Base64.encodeToString(data, Base64.DEFAULT);

                        paramEncrypt = base64;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    /*-----------end param---------*/
                    appModule.showLoadding(OtpActivity.this);
                    // closeLoadding sits in the finally block, so it runs as soon as returnValue
                    // returns or a JSONException is caught.
                    libWebservice webservice = new libWebservice(getApplicationContext());
                    // The service code selects the resend operation, and the listener receives the
                    // reply text.
                    webservice.returnValue("HTML120", paramEncrypt, new libWebservice.OnWebserviceListener() {
                        @Override
                        public String onReturnValue(String StringResult) throws NoSuchPaddingException, NoSuchAlgorithmException {
                            String rawResult = StringResult;
                            // The reply is decoded the same way the request was encoded: trim it,
                            // Base64-decode it, read it as UTF-8, then parse it with Gson into
                            // Return2fa.
                            StringResult = StringResult.trim();
                            try {
                                byte[] data = Base64.decode(StringResult, Base64.DEFAULT);
                                StringResult = new String(data, "UTF-8");

                                Gson gson = new Gson();
                                ClassReturn2Fa.Return2fa Result = gson.fromJson(StringResult, ClassReturn2Fa.Return2fa.class);
                                // On success the new RefOTP and RequestId are stored in the fields
                                // that the confirm request reads, so the next confirm sends the
                                // fresh pair.
                                if (Result.status == true) {
                                    RefOTP = Result.data.OTPInfo.RefOTP;
                                    RequestId = Result.data.OTPInfo.RequestId;
                                    binding.txtRetryotp.setText("Ref. No : " + Result.data.OTPInfo.RefOTP);

                                    binding.txtRetry.setVisibility(View.VISIBLE);
                                    binding.txtRetryold.setVisibility(View.VISIBLE);
                                    binding.otpother.setVisibility(View.GONE);
                                    binding.txtotpfalse.setVisibility(View.GONE);
                                    // Restarts the countdown from three minutes.
                                    timeskip = 180000;
                                    setCountDown();

                                    // Clearing the boxes fires their watchers: focus moves and box
                                    // six's style reset runs. The styles are then set explicitly
                                    // on all six boxes, so the result is the same in four-digit
                                    // mode.
                                    binding.edtNum1.setText("");
                                    binding.edtNum2.setText("");
                                    binding.edtNum3.setText("");
                                    binding.edtNum4.setText("");
                                    binding.edtNum5.setText("");
                                    binding.edtNum6.setText("");

                                    binding.edtNum1.setBackground(getApplicationContext().getDrawable(R.drawable.bg_otp_noborder));
                                    binding.edtNum2.setBackground(getApplicationContext().getDrawable(R.drawable.bg_otp_noborder));
                                    binding.edtNum3.setBackground(getApplicationContext().getDrawable(R.drawable.bg_otp_noborder));
                                    binding.edtNum4.setBackground(getApplicationContext().getDrawable(R.drawable.bg_otp_noborder));
                                    binding.edtNum5.setBackground(getApplicationContext().getDrawable(R.drawable.bg_otp_noborder));
                                    binding.edtNum6.setBackground(getApplicationContext().getDrawable(R.drawable.bg_otp_noborder));

                                    int color = FN.getColor(OtpActivity.this, R.color.white);
                                    binding.edtNum1.setTextColor(color);
                                    binding.edtNum2.setTextColor(color);
                                    binding.edtNum3.setTextColor(color);
                                    binding.edtNum4.setTextColor(color);
                                    binding.edtNum5.setTextColor(color);
                                    binding.edtNum6.setTextColor(color);
                                    // Turns the resend button back on only after the whole success
                                    // path has run.
                                    binding.otpother.setEnabled(true);


                                } else {
                                    // A failed status shows the server's msg and turns the button
                                    // back on so the user can retry.
                                    FN.showError("OtpActivity.SendOtp.result", Result.msg);
                                    binding.otpother.setEnabled(true);
                                }
                            } catch (UnsupportedEncodingException e) {
                                FN.showError("OtpActivity.SendOtp.result", e);
                                binding.otpother.setEnabled(true);
                                // If decoding fails, the listener returns the raw reply text.
                                // Every other path returns null.
                                return rawResult;
                            }
                            return null;
                        }
                    });
                } catch (JSONException e) {
                    FN.showError("OtpActivity.SendOtp", e);
                    binding.otpother.setEnabled(true);
                } finally {
                    appModule.closeLoadding();
                }

            }

        });

        // Confirm handler: it joins the digits, checks their count, and sends the code with the
        // stored RequestId and RefOTP.
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String paramEncrypt = "";
                String Otp = "";

                if (appModule.UserAuthen.data.sms_digit == 6) {
                    // The code is the boxes' text joined in order, so box one gives the first
                    // digit.
                    Otp = binding.edtNum1.getText().toString() + binding.edtNum2.getText().toString() + binding.edtNum3.getText().toString() + binding.edtNum4.getText().toString() + binding.edtNum5.getText().toString() + binding.edtNum6.getText().toString();
                } else {
                    Otp = binding.edtNum1.getText().toString() + binding.edtNum2.getText().toString() + binding.edtNum3.getText().toString() + binding.edtNum4.getText().toString();
                }
                // Example: in four-digit mode with boxes "1", "2", "", "4", the code is "124". Its
                // length 3 is below 4, so the click does nothing and no request is sent.
                if (Otp.length() < (appModule.UserAuthen.data.sms_digit == 6 ? 6 : 4)) {
                    return;
                }

                /*-----------param---------*/
                JSONObject param = new JSONObject();

                String ipaddress = FN.getIPAddress(true);

                String device_id = FN.UUIDGenerator(getApplicationContext());

                String device_model = Build.VERSION.RELEASE;

                String manu = android.os.Build.MANUFACTURER;
                String brand = Build.BRAND;
                String notitype = "FCM";

                // noti_type becomes HMS when the manufacturer or the brand contains "huawei" in
                // any letter case, and stays FCM otherwise.
                if (manu.toLowerCase().contains("huawei") || brand.toLowerCase().contains("huawei")) {
                    notitype = "HMS";
                }

                List<JSONObject> arr = new ArrayList<>();
                // Copies each account's Market, FullMarket, Account and CanTrade into its own
                // JSONObject, in list order, for the "account" field.
                for (int i = 0; i < appModule.UserAuthen.data.trade_data.AuthenInfo.Account.size(); i++) {
                    try {
                        JSONObject objAccount = new JSONObject();
                        objAccount.put("Market", appModule.UserAuthen.data.trade_data.AuthenInfo.Account.get(i).Market);
                        objAccount.put("FullMarket", appModule.UserAuthen.data.trade_data.AuthenInfo.Account.get(i).FullMarket);
                        objAccount.put("Account", appModule.UserAuthen.data.trade_data.AuthenInfo.Account.get(i).Account);
                        objAccount.put("CanTrade", appModule.UserAuthen.data.trade_data.AuthenInfo.Account.get(i).CanTrade);
                        arr.add(objAccount);
                    } catch (JSONException e) {
                        // A JSONException while building an account entry is rethrown unchecked
                        // and ends the click.
                        throw new RuntimeException(e);
                    }
                }

                try {
                    param.put("user_id", appModule.UserAuthen.data.user_trade);
                    param.put("password", appModule.CurrentUser.Password);
                    // Spaces are stripped before sending. For example, "12 34 56" becomes
                    // "123456".
                    param.put("phonenumber", PhoneNo.replaceAll(" ", ""));
                    param.put("broker_id", appModule.CurrentUser.BrokerID);
                    param.put("broker_token_2fa", appModule.UserAuthen.data.trade_data.AuthenInfo.BrokerToken2FA);
                    param.put("broker_key", appModule.UserAuthen.data.trade_data.AuthenInfo.BrokerKey);
                    // request_id and ref_otp come from the launching Intent, or from the latest
                    // successful resend.
                    param.put("request_id", RequestId);
                    param.put("ref_otp", RefOTP);
                    param.put("otp", Otp);
                    param.put("local_iP", ipaddress); //ถ้ามี ipaddress
                    param.put("device_id", device_id + appModule.device_id);
                    param.put("device_model", device_model);
                    param.put("device_name", "android"); //Android or iOS
                    param.put("authen_key", appModule.UserAuthen.data.trade_data.AuthenInfo.AuthenKey);
                    param.put("user_efin", appModule.UserAuthen.data.user_id);
                    param.put("noti_type", notitype);
                    param.put("noti_token", appModule.DeviceTokenId);
                    param.put("app_regis", "renbelio");
                    param.put("terminalid", "6");
                    param.put("account", arr);
                    param.put("client_version", appModule.AppVersion);
                    /*-----------end param---------*/
                    try {
                        byte[] data = param.toString().getBytes("UTF-8");
                        String base64 = Base64.encodeToString(data, Base64.DEFAULT);

                        paramEncrypt = base64;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // Unlike resend, this call shows no loading dialog and leaves the button
                    // enabled.
                    libWebservice webservice = new libWebservice(getApplicationContext());
                    // The service code selects the code-checking operation. The reply is decoded
                    // the same way as the resend reply, but parsed into ReturnOtp.
                    webservice.returnValue("HTML121", paramEncrypt, new libWebservice.OnWebserviceListener() {
                        @Override
                        public String onReturnValue(String StringResult) throws NoSuchPaddingException, NoSuchAlgorithmException {
                            StringResult = StringResult.trim();
                            try {
                                byte[] data = Base64.decode(StringResult, Base64.DEFAULT);
                                StringResult = new String(data, "UTF-8");

                                Gson gson = new Gson();
                                ClassReturnOtp.ReturnOtp Result = gson.fromJson(StringResult, ClassReturnOtp.ReturnOtp.class);
                                if (Result.status == true) {
                                    // On success the returned AuthenKey replaces the stored one,
                                    // auto-login is turned on, and saveLastestUser persists the
                                    // user before the next screen opens.
                                    appModule.UserAuthen.data.trade_data.AuthenInfo.AuthenKey= Result.data.AuthenInfo.AuthenKey;
                                    appModule.CurrentUser.IsAutoLogin = true;
                                    appModule.saveLastestUser(OtpActivity.this);
                                    // An empty biometric setting sends the user to
                                    // BiometricActivity first. Any other value goes straight to
                                    // MainActivity. This activity is not finished in either case.
                                    if (appModule.getBiometric(OtpActivity.this).equalsIgnoreCase("")) {
                                        Intent intent = new Intent(getApplicationContext(), BiometricActivity.class);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                        startActivity(intent);
                                    }

                                } else {
                                    // A rejected code shows the failure text and gives every box
                                    // the bg_otp background and the #FF3831 text color. The
                                    // styling stays until box six, or box four, is emptied.
                                    binding.txtotpfalse.setVisibility(View.VISIBLE);

                                    binding.edtNum1.setBackground(getApplicationContext().getDrawable(R.drawable.bg_otp));
                                    binding.edtNum2.setBackground(getApplicationContext().getDrawable(R.drawable.bg_otp));
                                    binding.edtNum3.setBackground(getApplicationContext().getDrawable(R.drawable.bg_otp));
                                    binding.edtNum4.setBackground(getApplicationContext().getDrawable(R.drawable.bg_otp));
                                    binding.edtNum5.setBackground(getApplicationContext().getDrawable(R.drawable.bg_otp));
                                    binding.edtNum6.setBackground(getApplicationContext().getDrawable(R.drawable.bg_otp));

                                    int colorfalse = Color.parseColor("#FF3831");
                                    binding.edtNum1.setTextColor(colorfalse);
                                    binding.edtNum2.setTextColor(colorfalse);
                                    binding.edtNum3.setTextColor(colorfalse);
                                    binding.edtNum4.setTextColor(colorfalse);
                                    binding.edtNum5.setTextColor(colorfalse);
                                    binding.edtNum6.setTextColor(colorfalse);


                                }
                            } catch (UnsupportedEncodingException e) {
                                // A decoding failure on the confirm reply is rethrown unchecked.
                                throw new RuntimeException(e);
                            }
                            return null;
                        }
                    });
                } catch (JSONException e) {
                    // A JSONException while building the request is rethrown unchecked.
                    throw new RuntimeException(e);
                }


            }
        });
    }

    public void setCountDown() {
        // Ticks every 1000 ms. Example: 125000 ms left gives 2 minutes and 125 − 120 = 5 seconds,
        // shown as "02 : 05 ".
        cd = new CountDownTimer(timeskip, 1000) {
            public void onTick(long millisUntilFinished) {
                binding.txtRetry.setVisibility(View.VISIBLE);
                binding.txtRetryold.setText("รหัส OTP จะหมดอายุภายใน ");
                binding.txtRetry.setText(	"" + String.format("%02d : %02d ",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) )
                ));
                // Stores the remaining time after each tick.
                timeskip = millisUntilFinished;
            }
            // When time runs out, the countdown text is hidden and the resend button appears.
            public void onFinish() {
                binding.txtRetry.setVisibility(View.GONE);
                binding.txtRetryold.setVisibility(View.GONE);
                binding.otpother.setVisibility(View.VISIBLE);
                checkCountDown = true;
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops any further onTick or onFinish calls from reaching views of a destroyed
        // activity.
        if (cd != null) {
            cd.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity by default, and then SendNumberActivity is
        // started.
        super.onBackPressed();
        try {
            Intent intent = new Intent(this, SendNumberActivity.class);
            startActivity(intent);
        } catch (Exception e) {
            FN.showError("OtpActivity.onBackPressed", e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            FN.showDebug("OtpActivity.onResume", "onResume");
            // FLAG_SECURE is cleared while the screen is in the foreground.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } catch (Exception e) {
            FN.showError("OtpActivity.onResume", e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            FN.showDebug("OtpActivity.onPause", "onPause");
            // The window is marked secure while paused. This keeps its content out of screenshots
            // and the recent-apps preview until onResume clears the flag.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } catch (Exception e) {
            FN.showError("OtpActivity.onPause", e);
        }
    }

    public void box(String BoxOne){

        if (BoxOne.equals("")) {

        }

    }

    /**
     * Handles the Delete key so an empty box steps back to and clears the box before it.
     */
    public static class OnKeyListener implements View.OnKeyListener {

        private EditText etPrev;

        public  OnKeyListener(EditText etPrev) {
            this.etPrev = etPrev;
        }

        @Override
        public boolean onKey(View v, int actionId, KeyEvent event) {

            EditText editCurrent = (EditText) v;

            // Identify if the pressed key was DEL
            if (actionId == KeyEvent.KEYCODE_DEL
                    && event.getAction() == KeyEvent.ACTION_DOWN) {

                // Three cases: on the first box, which is its own etPrev, it is simply cleared. A
                // box with text keeps focus and the default delete removes its character. An empty
                // box clears the previous box and moves focus there.
                if (v == etPrev) {
                    etPrev.setText("");
                } else if (!editCurrent.getText().toString().equals("")) {
                    editCurrent.requestFocus();
                } else {
                    etPrev.setText("");
                    etPrev.requestFocus();
                }
            }

            // Returning false leaves the key unconsumed, so the normal delete still runs after
            // these steps.
            return false;
        }

    }

    /**
     * Moves focus forward as the boxes are filled. The constructor takes the next box first and
     * the previous box second.
     */
    public static class GenericTextWatcher implements TextWatcher {

        private EditText etPrev, etNext;

        public GenericTextWatcher(EditText NextED, EditText PrevED) {

            etPrev = PrevED;
            etNext = NextED;
        }

        public void afterTextChanged(Editable editable) {

            //check text lenth, if text length = 1 move the focus to next edit text
            if (editable.toString().length() == 1) {
                etNext.requestFocus();
            }
            // Focus is requested on etNext after every change, including one that clears the box.
            // When etNext is the watched box itself, focus stays put.
            etNext.requestFocus();

        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {



        }

    }

    /**
     * Keeps focus on a sensible box when the user taps one directly.
     */
    public static class eventFocus implements View.OnFocusChangeListener{

        private EditText etPrev;
        private EditText etNext;
        private Activity activity;

        /**
         * This constructor leaves activity null. The Activity is only stored by the other
         * constructor.
         */
        public eventFocus(EditText PrevED, EditText NextED) {
            etPrev = PrevED;
            etNext = NextED;
        }

        public eventFocus(EditText PrevED, EditText NextED, Activity act) {
            etPrev = PrevED;
            etNext = NextED;
            activity = act;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            EditText editCurrent = (EditText) view;

            // Example: tapping box three while box one is empty. Box two is empty, so focus goes
            // to box two. Box one is empty too, so focus goes to box one, which is its own
            // previous box and keeps focus. If the previous box is filled and the tapped box also
            // has text, focus moves on to etNext.
            if(hasFocus) {
                if (etPrev.getText().toString().equals("")) {
                    if (etPrev != editCurrent) {
                        etPrev.requestFocus();
                    }
                } else {
                    if (!editCurrent.getText().toString().equals("")) {
                        etNext.requestFocus();
                    } else if (editCurrent.getText().toString().equals("")) {

                    }

                }
            }
        }
    }


}
