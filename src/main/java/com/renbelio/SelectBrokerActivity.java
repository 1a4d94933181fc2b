/*
 * Shows a portrait screen where the user picks either a remembered login or a broker, and returns
 * the choice to the caller through setResult with RESULT_OK and an extra named "remember_user" or
 * "broker_id". Brokers come from the shared appModule.BrokerList and are kept only when their
 * BrokerType contains "1" or "3". When that map is null, initializeAuthenMode first asks the web
 * service for authentication modes and rebuilds appModule.BrokerList and
 * appModule.arrAuthenticationLists from the delimited reply. The two back buttons and the hardware
 * Back key all leave without a choice and set appModule.backtologin to true before finishing.
 */
package com.renbelio;

import Module.FN;
import Module.appModule;
import Module.clsAuthentication;
import Module.clsBroker;
import Module.clsPermission;
import Module.libWebservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.renbelio.Model.UserInfoModel;
import com.renbelio.databinding.ActivitySelectBrokerBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SelectBrokerActivity extends AppCompatActivity {

     Context context;
    /**
     * Brokers shown in rcvSelect; the same list object is handed to SelectBrokerAdapter.
     */
    private ArrayList<clsBroker> brokers;
    /**
     * Remembered users from appModule.getRememberUser; its size decides whether the remember
     * section or back2 is shown.
     */
    private ArrayList<UserInfoModel> rememberUsers;
    ActivitySelectBrokerBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding= ActivitySelectBrokerBinding.inflate(getLayoutInflater());
            View  view =binding.getRoot();
            this.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            rememberUsers = appModule.getRememberUser(this);
            // With at least one remembered user the remember section replaces back2; with none,
            // back2 is shown instead.
            if (rememberUsers.size() > 0) {
                binding.remember.setVisibility(View.VISIBLE);
                binding.back2.setVisibility(View.GONE);
            } else {
                binding.remember.setVisibility(View.GONE);
                binding.back2.setVisibility(View.VISIBLE);
            }

            // Leaving this way sets no result, so the caller gets RESULT_CANCELED with no data and
            // only the shared backtologin flag tells it to go back to login.
            binding.back.setOnClickListener(v -> {
                try{
                    appModule.backtologin = true;
                    finish();
                } catch (Exception ex) {
                    FN.showError("LoginSingleSignOn.onCreate.btnSingleSignon", ex);
                }
            });
            binding.back2.setOnClickListener(v -> {
                try{
                    appModule.backtologin = true;
                    finish();
                } catch (Exception ex) {
                    FN.showError("LoginSingleSignOn.onCreate.btnSingleSignon", ex);
                }
            });
            // Picking a remembered user returns the value of its pack() under "remember_user" and
            // closes the screen.
            binding.rcvRemember.setAdapter(new RememberBrokerAdapter(rememberUsers, new RememberBrokerAdapter.EventHandler() {
                @Override
                public void onItemSelected(UserInfoModel brokerId) {
                    try {
                        Intent intent = new Intent();
                        intent.putExtra("remember_user", brokerId.pack());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } catch (Exception ex) {
                        FN.showError("SelectBrokerActivity.RememberBrokerAdapter.onItemSelected", ex);
                    }
                }
            }));

            // One column with orientation 1, which is vertical for StaggeredGridLayoutManager;
            // canScrollVertically is forced to true.
            binding.rcvRemember.setLayoutManager(new StaggeredGridLayoutManager(1, 1) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            });

            // Filtering uses substring tests, so a BrokerType of "1", "3" or "13" is listed while
            // "2" is not.
            brokers = new ArrayList<>();
            if (appModule.BrokerList != null) {
                for (clsBroker broker : appModule.BrokerList.values()) {
                    if (broker.BrokerType.contains("1") || broker.BrokerType.contains("3")) {
                        brokers.add(broker);
                    }
                }
            } else {
                // initializeAuthenMode fills appModule.BrokerList from the web service reply
                // inside its callback; the loop below then reads that map with the same filter as
                // above.
                initializeAuthenMode();
                for (clsBroker broker : appModule.BrokerList.values()) {
                    if (broker.BrokerType.contains("1") || broker.BrokerType.contains("3")) {
                        brokers.add(broker);
                    }
                }
            }

            // Tapping a broker returns its ID under "broker_id" with RESULT_OK and closes the
            // screen.
            binding.rcvSelect.setAdapter(new SelectBrokerAdapter(brokers, new SelectBrokerAdapter.EventHandler() {
                @Override
                public void onItemSelected(String brokerId) {
                    try {
                        Intent intent = new Intent();
                        intent.putExtra("broker_id", brokerId);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } catch (Exception ex) {
                        FN.showError("SelectBrokerActivity.SelectBrokerAdapter.onItemSelected", ex);
                    }
                }
            }));

            binding.rcvSelect.setLayoutManager(new StaggeredGridLayoutManager(1, 1) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            });
            // The inflated root becomes the screen only after both lists and all listeners are
            // wired.
            setContentView(view);
        } catch (Exception ex) {
            FN.showError("SelectBrokerActivity.onCreate", ex);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        FN.showDebug("onKeyDown",
                "KeyEvent=" + event.toString());
        // Back is consumed by returning true and handled like the back buttons; any other key goes
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                appModule.backtologin = true;
                finish();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Requests authentication data with the argument "true|true" and rebuilds the shared broker
     * map and authentication list from the reply, which the callback receives as one delimited
     * string.
     */
    private void initializeAuthenMode() {
        try {
            libWebservice authenservice = new libWebservice(this,
                    "Connecting", "Initializing authentication mode...");
            authenservice.loadAuthenMode("true|true",response -> {
                try {
                    FN.showDebug("Login.initializeAuthenMode", "result = " + response);

                    // Both shared collections are emptied before parsing, so an empty or failed
                    // reply leaves them empty rather than holding earlier data.
                    if (appModule.BrokerList == null)
                        appModule.BrokerList = new LinkedHashMap<String, clsBroker>();
                    else
                        appModule.BrokerList.clear();

                    if (appModule.arrAuthenticationLists == null)
                        appModule.arrAuthenticationLists = new ArrayList<clsAuthentication>();
                    else
                        appModule.arrAuthenticationLists.clear();

                    // Parsing runs only for a non-empty reply that does not contain "failed to
                    // connect to" in any letter case.
                    int flag_error = -1;
                    String result = response.trim();
                    if (!result.equals("")) {
                        flag_error = result.toLowerCase().indexOf("failed to connect to");
                    }

                    String colBroker = "",
                            colAuthen = "";
                    String rowBroker = "";
                    String rowBrokerData, rowAuthen, rowMessage;
                    String[] listDataBroker, listDataAuthen, listDataBroker2;
                    String colBrokerData, id,
                            name, descrip, name2;

                    if ((!result.equals("")) && (flag_error < 0)) {
                        // The reply is split on "####": part 0 holds brokers, part 1
                        // authentication modes and part 3 a message.
                        listDataBroker = result.split("####");
                        if (listDataBroker.length > 0) {
                            rowBroker = listDataBroker[0].trim();
                            if (listDataBroker.length > 1)
                                rowAuthen = listDataBroker[1].trim();
                            else {
                                rowAuthen = "";
                            }

                            if (listDataBroker.length > 3)
                                rowMessage = listDataBroker[3].trim();
                            else
                                rowMessage = "";

                            if (!rowBroker.equals("")) {
                                // Brokers are separated by "###", and each has the form
                                // "id|name|description|limit##permissions"; for example
                                // "B7|Name|Desc|12##P1|a|h|3" gives ID "B7", FullName "Name",
                                // Description "Desc" and LimitUserCharacter 12.
                                listDataBroker2 = rowBroker.split("###");

                                // The enhanced for keeps iterating the broker array it started
                                // with, even though listDataBroker2 is reassigned to the
                                // permission parts below.
                                for (String s : listDataBroker2) {
                                    colBroker = s;
                                    colBroker = colBroker.trim();
                                    if (!colBroker.equals("")) {
                                        colBrokerData = colBroker.split("##")[0].trim();
                                        name = colBrokerData.split("\\|")[1].trim();
                                        id = colBrokerData.split("\\|")[0].trim();
                                        descrip = colBrokerData.split("\\|")[2].trim();

                                        clsBroker broker = new clsBroker();
                                        broker.ID = id;
                                        broker.FullName = name;
                                        broker.Description = descrip;
                                        // A limit that is not an integer, or a header with fewer
                                        // than four fields, throws; the catch below logs it and
                                        // ends parsing, keeping brokers already added.
                                        broker.LimitUserCharacter = Integer.parseInt(colBrokerData.split("\\|")[3].trim());
                                        broker.IsDemo = false;

                                        rowBrokerData = colBroker.split("##")[1].trim();
                                        // BrokerType is taken untrimmed from field 3 of the first
                                        // permission after "##". For example,
                                        // "P1|a|h|3#P2|b|i|1" gives "3".
                                        broker.BrokerType = colBroker.split("##")[1].split("#")[0].split("\\|")[3];
                                        // Permissions are separated by "#", each
                                        // "Id|AuthenUrl|HelpUrl|type"; in the example "P1|a|h|3"
                                        // gives Id "P1", AuthenUrl "a" and HelpUrl "h".
                                        listDataBroker2 = rowBrokerData.split("#");
                                        String url = "";

                                        for (String brokerDatum : listDataBroker2) {
                                            colBrokerData = brokerDatum;
                                            colBrokerData = colBrokerData.trim();
                                            if (!colBrokerData.equals("")) {
                                                clsPermission permission_Obj = new clsPermission();
                                                permission_Obj.Id = colBrokerData.split("\\|")[0].trim();
                                                permission_Obj.HelpUrl = colBrokerData.split("\\|")[2].trim();
                                                permission_Obj.AuthenUrl = colBrokerData.split("\\|")[1].trim();
                                                if (url.equals(""))
                                                    url = colBrokerData.split("\\|")[3].trim();
                                                broker.Permissions.put(permission_Obj.Id, permission_Obj);

                                            }
                                        }
                                        // Brokers are keyed by ID, so a repeated ID replaces the
                                        // earlier entry in the map.
                                        appModule.BrokerList.put(broker.ID, broker);
                                    }
                                }
                            }
                            if (!rowAuthen.equals("")) {
                                // Authentication modes are separated by "##", each
                                // "id#name#description"; for example "A1#Token#Desc" gives Id
                                // "A1", Name "Token" and Description "Desc", and an entry with
                                // fewer than three parts throws and ends parsing.
                                listDataAuthen = rowAuthen.split("##");
                                for (String authen : listDataAuthen){
                                    colAuthen = authen;
                                    colAuthen = colAuthen.trim();
                                    if (!colAuthen.equals("")) {
                                        listDataBroker2 = colAuthen.split("#");
                                        clsAuthentication auth = new clsAuthentication();
                                        id = listDataBroker2[0].trim();
                                        auth.Id =id;
                                        name2 = listDataBroker2[1].trim();
                                        auth.Name = name2;
                                        descrip = listDataBroker2[2].trim();
                                        auth.Description=descrip;
                                        appModule.arrAuthenticationLists.add(auth);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception ex2) {
                    FN.showError("SelectBrokerActivity.initializeAuthenMode", ex2);
                }
                // The callback hands the raw reply back unchanged whether or not parsing
                // succeeded.
                return response;
            });
        } catch (Exception ex) {
            // Catches errors raised while creating the service or starting the request, as opposed
            // to those raised while parsing.
            FN.showError("SelectBrokerActivity.initializeAuthenMode", ex);
        }
    }
}
