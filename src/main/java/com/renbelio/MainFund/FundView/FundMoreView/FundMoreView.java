/*
 * Builds the fund "More" screen. It inflates the layout, shows the user's name, profile image and
 * risk-rank label, wires the logout, login and risk controls, and fills a two-column grid of menu
 * tiles through FundMoreAdapter. All setup runs once in the constructor. reload and resume repeat
 * the risk-label logic so the label follows changes to appModule.CurrentUser, and reload also
 * clears MainFundFragment.Instance.button_more, which the adapter's risk tile sets. Login state
 * and user data are read from the global appModule each time a method runs.
 */
package com.renbelio.MainFund.FundView.FundMoreView;

import Module.FN;
import Module.appModule;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.Interface.IRealtimeView;
import com.renbelio.Login;
import com.renbelio.MainActivity;
import com.renbelio.MainFund.FundView.FundMoreView.Adapter.FundMoreAdapter;
import com.renbelio.MainFund.FundView.FundMoreView.Adapter.FundMoreData;
import com.renbelio.MainFund.MainFundFragment;
import com.renbelio.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FundMoreView extends IRealtimeView {


    /**
     * Kept as a field because reload and resume rewrite this label after construction.
     */
    TextView take_risk;
    FundMoreAdapter adapter;
    FundMoreData rcvData;
    List<FundMoreData> listData;
    RecyclerView recyclerView;
    /**
     * Kept for the later orientation calls in reload and resume, and captured by the dialog and
     * intent listeners.
     */
    private Activity activity;


    @SuppressLint("WrongConstant")
    public FundMoreView(Activity activity) {
        super(activity);
        try {
            FN.showDebug("FundMoreView.onCreateView", "onCreateView");
            // inflate attaches the layout to this view and assigns rootView, so every findViewById
            // below depends on this line running first.
            this.rootView = inflate(activity, R.layout.fragment_fund_more, this);
            this.activity = activity;

            ImageView bt_login = rootView.findViewById(R.id.bt_login);
            TextView txt_upgrade = rootView.findViewById(R.id.txt_upgrade);
            TextView txt_logout = rootView.findViewById(R.id.txt_logout);
            TextView username = rootView.findViewById(R.id.username);
            take_risk = rootView.findViewById(R.id.take_risk);
            // ORs in the underline flag so the text's existing paint flags are kept.
            txt_upgrade.setPaintFlags(txt_upgrade.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            ImageView profile = rootView.findViewById(R.id.profile);
            recyclerView = rootView.findViewById(R.id.recyclerview);
            // There are three cases. Logged in with an empty RiskRank shows the fixed Thai prompt.
            // Logged in with a rank, for example "4", shows the Thai prefix plus "4", underlined.
            // Logged out shows "-". The underline flag is only ever added, never cleared.
            if (appModule.bLogin) {
                if(appModule.CurrentUser.RiskRank.equalsIgnoreCase("")){
                    take_risk.setText("ประเมินความเสี่ยง");
                }else{
                    take_risk.setText("ระดับ "+appModule.CurrentUser.RiskRank);
                    take_risk.setPaintFlags(take_risk.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                }
            } else {
                take_risk.setText("-");
            }
            // setRcvData catches its own exceptions, so a failure there still lets the username,
            // image and buttons set up.
            setRcvData();
            // Trial users see Username, and all other users see UserEfinance.
            if (appModule.isTrialUser()) {
                username.setText(appModule.CurrentUser.Username);
            } else {
                username.setText(appModule.CurrentUser.UserEfinance);
            }
            // The preference keyed by "imagedisplay_" plus the username holds a file path. The
            // image is loaded from it as a URI only if the file exists; otherwise the default user
            // drawable is shown.
            File imgFile = new File((FN.getPreferences(activity, "imagedisplay_" + appModule.CurrentUser.Username)));

            if (imgFile.exists()) {
                Uri uriimg = Uri.parse((FN.getPreferences(activity, "imagedisplay_" + appModule.CurrentUser.Username)));
                profile.setImageURI(uriimg);
            } else {
                profile.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_default_user));
            }

            // Does something only while logged in, and always asks for confirmation in a dialog
            // first. The No button has a null listener, so it just dismisses the dialog.
            txt_logout.setOnClickListener(v -> {
                if (appModule.bLogin) {

                    new AlertDialog.Builder(activity)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setTitle("Log Out")
                            .setMessage("Are you sure you want to log out ?")
                            .setNegativeButton(android.R.string.no, null)
                            .setPositiveButton(android.R.string.yes, (arg0, arg1) -> {
                                try {
                                    // Casts the activity to FragmentActivity. If the activity is
                                    // some other type, the cast throws, the error is reported, and
                                    // StatusLogin is left unchanged.
                                    appModule.logout((FragmentActivity) activity);

                                    MainActivity.StatusLogin = "Y";

                                } catch (Exception e) {
                                    FN.showError("FundMoreView.txt_logout", e);
                                }
                            }).show();
                }
            });
            bt_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the Login activity on every tap; the button is only visible when
                    // logged out (see below).
                    Intent intent = new Intent(activity, Login.class);
                    activity.startActivity(intent);
                }
            });
            // For a logged-in user, an empty rank opens "fund_risk" and a set rank opens
            // "fund_risk_assessment". Both hide the bottom bar and log the same F_M_Pm_Pro event.
            take_risk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (appModule.bLogin) {
                            if(appModule.CurrentUser.RiskRank.equalsIgnoreCase("")){
                                MainFundFragment.Instance.openFundPage("fund_risk",true);
                                MainFundFragment.Instance.showBottomBar(false);
                                Bundle bundle = new Bundle();
                                bundle.putString("screen_name", "F_M_Pm_Pro");
                                bundle.putString("screen_class", "F_M_Pm_Pro");
                                bundle.putString("item_id", "id-F_M_Pm_Pro");
                                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                                appModule.mFirebaseAnalytics.logEvent("F_M_Pm_Pro", bundle);
                            }else {
                                MainFundFragment.Instance.openFundPage("fund_risk_assessment",true);
                                MainFundFragment.Instance.showBottomBar(false);
                                Bundle bundle = new Bundle();
                                bundle.putString("screen_name", "F_M_Pm_Pro");
                                bundle.putString("screen_class", "F_M_Pm_Pro");
                                bundle.putString("item_id", "id-F_M_Pm_Pro");
                                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Page");
                                appModule.mFirebaseAnalytics.logEvent("F_M_Pm_Pro", bundle);
                            }
                        } else {
                            // For a logged-out user, a tap only resets the label to "-".
                            take_risk.setText("-");
                        }

                    } catch (Exception e) {
                        FN.showError("FundMoreView.btn_back_page.onClick", e);
                    }
                }
            });
            // When logged out, the login icon shows and upgrade and logout are GONE. When logged
            // in, the login icon is GONE, upgrade is INVISIBLE so it keeps its layout space, and
            // logout is visible.
            if (!appModule.bLogin) {
                bt_login.setVisibility(View.VISIBLE);
                txt_upgrade.setVisibility(View.GONE);
                txt_logout.setVisibility(View.GONE);
            } else {
                bt_login.setVisibility(View.GONE);
                txt_upgrade.setVisibility(View.INVISIBLE);
                txt_logout.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            FN.showError("FundMoreView.onCreateView", e);
        }
    }

    @Override
    public void reload() {
        super.reload();
        try {
            FN.showDebug("FundMoreView.reload", "reload");
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


            if (appModule.bLogin) {
                if(appModule.CurrentUser.RiskRank.equalsIgnoreCase("")){
                    take_risk.setText("ประเมินความเสี่ยง");
                }else{
                    take_risk.setText("ระดับ "+appModule.CurrentUser.RiskRank);
                    take_risk.setPaintFlags(take_risk.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                }
            } else {
                take_risk.setText("-");
            }
            // Clears the flag the adapter's "fund_risk" tile sets before it opens that page.
            MainFundFragment.Instance.button_more = false;

        } catch (Exception e) {
            FN.showError("FundMoreView.reload", e);
        }
    }

    @Override
    public void resume() {
        super.resume();
        try {
            FN.showDebug("FundMoreView.resume", "resume");
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (appModule.bLogin) {
                if(appModule.CurrentUser.RiskRank.equalsIgnoreCase("")){
                    take_risk.setText("ประเมินความเสี่ยง");
                }else{
                    take_risk.setText("ระดับ "+appModule.CurrentUser.RiskRank);
                    take_risk.setPaintFlags(take_risk.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                }
            } else {
                take_risk.setText("-");
            }
        } catch (Exception e) {
            FN.showError("FundMoreView.resume", e);
        }
    }

    @Override
    public void leave() {
        super.leave();
        try {
            FN.showDebug("FundMoreView.leave", "leave");
        } catch (Exception e) {
            FN.showError("FundMoreView.leave", e);
        }
    }

    /**
     * Builds six tiles. With two columns, the grid rows are Screener and Simulate Plan, then
     * Notification Setting and the risk tile, then Setting and Rating Application. Each key must
     * match a case in FundMoreAdapter's switch or it falls through to that switch's default
     * branch.
     */
    public void setRcvData() {
        try {
            listData = new ArrayList<>();
            rcvData = new FundMoreData("Screener", R.drawable.bg_screen, R.drawable.ic_screen, "fund_screener", null);
            listData.add(rcvData);
            rcvData = new FundMoreData("Simulate Plan", R.drawable.bg_simu, R.drawable.ic_simu, "fund_simulate", null);
            listData.add(rcvData);
            rcvData = new FundMoreData("Notification Setting", R.drawable.bg_noti, R.drawable.ic_noti, "fund_setting_notification", null);
            listData.add(rcvData);
            rcvData = new FundMoreData("ประเมินความเสี่ยง\nการลงทุน", R.drawable.bg_rating, R.drawable.ic_baseline_assignment_turned_in, "fund_risk", null);
            listData.add(rcvData);
            rcvData = new FundMoreData("Setting", R.drawable.bg_setting, R.drawable.ic_bold_setting, "fund_setting", null);
            listData.add(rcvData);
            rcvData = new FundMoreData("Rating Application", R.drawable.bg_screen, R.drawable.ic_rating, "rate_app", null);
            listData.add(rcvData);

            // A span count of 2 sets the two-column layout that gives the row pairs listed above.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            adapter = new FundMoreAdapter(listData, FundMoreView.this);
            // Because the adapter's list is static, this construction and setData also replace the
            // list seen by any earlier FundMoreAdapter. notifyDataSetChanged then redraws the grid
            // from it.
            adapter.setData(listData);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            FN.showError("FundMoreView.setRcvData", e);
        }
    }


}
