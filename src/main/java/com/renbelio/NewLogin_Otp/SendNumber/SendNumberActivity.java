/*
 * Asks the server to send a one-time password to the phone number stored for the signed-in
 * account, then opens the OTP screen. onCreate shows the masked number and points the back and
 * cancel controls at Login. On Send it builds a JSON request from appModule's shared login state,
 * Base64-encodes it and posts it through libWebservice under the code "HTML120". The reply is
 * Base64-decoded and parsed with Gson. A true status forwards the OTP reference and request id to
 * OtpActivity; any other status shows the server message in a dialog. onPause and onResume switch
 * the window's secure flag on and off.
 */
package com.renbelio.NewLogin_Otp.SendNumber;

import Module.FN;
import Module.appModule;
import Module.libWebservice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renbelio.ClassJson.ClassReturn2Fa;
import com.renbelio.Login;
import com.renbelio.NewLogin_Otp.NewOtp.OtpActivity;
import com.renbelio.R;
import com.renbelio.databinding.ActivitySendNumberBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;

public class SendNumberActivity extends AppCompatActivity {
    ActivitySendNumberBinding binding ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySendNumberBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
          /*lock หมุน */
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // appModule.UserAuthen must already be filled down to AuthenInfo before this screen opens.
        // Only the masked number is shown here, and the send handler never reads this field back.
        binding.edtPhonenumber.setText( appModule.UserAuthen.data.trade_data.AuthenInfo.MaskPhoneNo);
        // Back and cancel both open Login the same way, without finishing this activity.
        binding.backpageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SendNumberActivity.this, Login.class);
                startActivity(intent);
            }
        });
        binding.btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SendNumberActivity.this, Login.class);
                startActivity(intent);
            }
        });
        binding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // The loading indicator is closed in the finally block below once returnValue
                    // returns or building the request throws.
                    appModule.showLoadding(SendNumberActivity.this);

                    JSONObject dataJson = new JSONObject();

                    String strLocalIP = FN.getIPAddress(true);
                    String strDeviceID = FN.UUIDGenerator(getApplicationContext());
                    // device_model carries the Android release string (for example "13"), not a
                    // hardware model name.
                    String strDeviceModel = Build.VERSION.RELEASE;

                    dataJson.put("user_id", appModule.UserAuthen.data.user_trade);
                    dataJson.put("password", appModule.CurrentUser.Password);
                    // The full number from AuthenInfo is sent, not the masked text in the field.
                    dataJson.put("phonenumber",  appModule.UserAuthen.data.trade_data.AuthenInfo.PhoneNo);
                    dataJson.put("broker_id", appModule.CurrentUser.BrokerID);
                    dataJson.put("broker_token_2fa", appModule.UserAuthen.data.trade_data.AuthenInfo.BrokerToken2FA);
                    dataJson.put("broker_key", appModule.UserAuthen.data.trade_data.AuthenInfo.BrokerKey);
                    dataJson.put("local_iP", strLocalIP);
                    // The generated UUID and appModule.device_id are joined directly, with no
                    // separator.
                    dataJson.put("device_id", strDeviceID + appModule.device_id);
                    dataJson.put("device_model", strDeviceModel);
                    dataJson.put("device_name", "android");
                    dataJson.put("authen_key", appModule.UserAuthen.data.trade_data.AuthenInfo.AuthenKey);
                    dataJson.put("client_version", appModule.AppVersion);

                    // The whole JSON object is Base64-encoded before sending, and the reply is
                    // decoded the same way in the listener.
                    String strJson = FN.encodeBase64(dataJson);

                    libWebservice webService = new libWebservice(getApplicationContext());
                    webService.returnValue("HTML120",strJson, new libWebservice.OnWebserviceListener() {
                        @Override
                        public String onReturnValue(String value) throws NoSuchPaddingException, NoSuchAlgorithmException {
                            try {

                                // Leading and trailing whitespace is removed so it is not passed
                                // to the Base64 decoder.
                                String strValue = value.trim();

                                FN.showDebug("SendNumberActivity.btnSend.value", "result => " + strValue);

                                String ret =	FN.decodeBase64(strValue);

                                Type returnTypeSendnumber = new TypeToken<ClassReturn2Fa.Return2fa>() {}.getType();

                                // Gson returns null for an empty decoded string. The status check
                                // then throws, and the catch below reports the error.
                                ClassReturn2Fa.Return2fa returnSendnumber = new Gson().fromJson(ret,returnTypeSendnumber);

                                // On success OtpActivity receives the reference and request id
                                // from the reply, plus both the masked and the full number from
                                // AuthenInfo. This screen is not finished.
                                if (returnSendnumber.status){

                                    Intent intent = new Intent(SendNumberActivity.this, OtpActivity.class);
                                    intent.putExtra("RefOTP",returnSendnumber.data.OTPInfo.RefOTP);
                                    intent.putExtra("phonenumber", appModule.UserAuthen.data.trade_data.AuthenInfo.MaskPhoneNo);
                                    intent.putExtra("PhoneNo", appModule.UserAuthen.data.trade_data.AuthenInfo.PhoneNo);
                                    intent.putExtra("request_id",returnSendnumber.data.OTPInfo.RequestId);
                                    startActivity(intent);


                                }else{
                                    // A false status shows the server's msg through Login's dialog
                                    // helper.
                                    DialogAlert(returnSendnumber.msg);
                                }



                            } catch (Exception e) {
                                // Parse and navigation errors are only reported. The raw reply is
                                // still returned to the caller of onReturnValue.
                                FN.showError("SendNumberActivity.btnSend.returnValue", e);
                            }

                            return value;
                        }

                    });





                } catch (Exception e) {
                    FN.showError("SendNumberActivity.btnSend", e);
                } finally {
                    appModule.closeLoadding();
                }


            }
        });

        // Regroups the digits as 3, 3 and the rest each time the text length changes by exactly
        // one character.
        binding.edtPhonenumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // before (i1) and count (i2) differ by one for a single-character delete, but also
                // for a single-character insert, so typing one character reformats too. The
                // setText below calls this watcher again with the whole text replaced.
                boolean isDeleteAction = Math.abs(i1-i2)==1;

                if (isDeleteAction){
                    String mobile = s.toString().replace(" ", "");
                    // Example: deleting the last digit of "081 234 5678" leaves 9 digits, which
                    // are rebuilt as "081 234 567". With 4 to 6 digits only one space is added, as
                    // in "081 23". Fewer than 4 digits stay without spaces.
                    if (mobile.length()>=4 && mobile.length()<7)
                        mobile = mobile.substring(0,3) + " " + mobile.substring(3,mobile.length());
                    else if (mobile.length()>=7)
                        mobile = mobile.substring(0,3) + " " + mobile.substring(3,6) + " " + mobile.substring(6,mobile.length());

                    binding.edtPhonenumber.setText(mobile);// set string mobile
                    // Moves the cursor to the end after the text has been replaced.
                    binding.edtPhonenumber.setSelection(binding.edtPhonenumber.getText().length());

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * The default super.onBackPressed finishes this activity, and then Login is started.
     */
    public void onBackPressed(){
        super.onBackPressed();
        try {

            Intent intent = new Intent(SendNumberActivity.this, Login.class);
            startActivity(intent);

        } catch (Exception e) {
            FN.showError("SendNumberActivity.onBackPressed", e);
        }
    }
    /**
     * Uses Login's static ViewDialog to show the message with a confirm button.
     */
    private void DialogAlert(String strMessage){
        Login.ViewDialog alert = new Login.ViewDialog();
        alert.showDialog(SendNumberActivity.this,strMessage);




    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            FN.showDebug("SendNumberActivity.onResume", "onResume");

            // The secure flag is cleared while this screen is in the foreground and set again in
            // onPause. While it is in the background the recent-apps preview stays blank, but
            // screenshots work while it is open.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } catch (Exception e) {
            FN.showError("SendNumberActivity.onResume", e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            FN.showDebug("SendNumberActivity.onPause", "onPause");

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } catch (Exception e) {
            FN.showError("SendNumberActivity.onPause", e);
        }
    }
    /**
     * Shows msg in an untitled, non-cancellable dialog built from layout_dialog, under an "Oops !"
     * heading. Only the confirm button closes it.
     */
    public static class  ViewDialog {
        public void showDialog(Activity activity, String msg)
        {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.layout_dialog);
            // A transparent window background lets only the layout's own shape show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView text_alert =  dialog.findViewById(R.id.text_alert);
            TextView text_oop =  dialog.findViewById(R.id.oop_text);
            text_alert.setText(msg);
            text_oop.setText("Oops !");
            dialog.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

}
