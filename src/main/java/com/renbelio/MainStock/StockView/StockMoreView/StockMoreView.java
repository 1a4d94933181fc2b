/*
 * Shows the "More" screen: the user's package and name, a profile picture the user can replace
 * from the camera or gallery, upgrade and logout actions, and a two-column grid of menu tiles
 * fetched from a web service. The constructor wires the views and click handlers once, and
 * reload() then fetches the menu through loadMoreMenu, which builds the adapter. Tapping a tile
 * flips its favorite flag and sends the whole list through pinBookMark, whose reply rebuilds
 * listData and refreshes that same adapter. The picture flow runs from showDialog through
 * personDisplay (permission checks) to DisplayCapture, which starts an activity whose result goes
 * to the host activity, not to this view.
 */
package com.renbelio.MainStock.StockView.StockMoreView;

import Module.FN;
import Module.appModule;
import Module.clsTakePhoto;
import Module.libWebservice;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.Contants.UserPackageConstant;
import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainActivity;
import com.renbelio.Protocol.BaseProtocol;
import com.renbelio.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class StockMoreView extends IRealtimeView {
    /**
     * Static handle to the most recently constructed instance, overwritten by each new view.
     */
    public static StockMoreView Instance;
    /**
     * Activity request code for the camera capture started in DisplayCapture case 1.
     */
    public static final int pic_id = 123;
    AdapterMore adapter;
    TextView logout, upgrade;
    public ImageView person_capture;
    /**
     * Activity request code for the gallery chooser started in DisplayCapture case 2.
     */
    public int SELECT_PICTURE = 2;
    private ActivityResultLauncher<Intent> getContentLauncher;
    Activity activity;
    clsTakePhoto photoclass;
    RecyclerView recyclerView;
    /**
     * Scratch slot holding the last tile built by addRcvData; the tile itself lives in listData.
     */
    RcvData rcvData;
    /**
     * Replaced with a new list on every successful server reply, then handed to the adapter.
     */
    List<RcvData> listData;
    ButtonData.Data data;

    TextView textView_account, textView_username;

    public StockMoreView(Activity context) {
        super(context);
        // Any exception while wiring the views is logged through FN.showError, which can leave
        // later views without their listeners.
        try {
            FN.showDebug("StockMoreView.onCreateView", "onCreateView");
            rootView = inflate(context, R.layout.fragment_efin_more, this);
            this.activity = context;
            Instance = this;
            recyclerView = rootView.findViewById(R.id.recyclerview);

            textView_account = rootView.findViewById(R.id.textView_account);
            textView_username = rootView.findViewById(R.id.textview_username);
            logout = rootView.findViewById(R.id.textView_logout);
            upgrade = rootView.findViewById(R.id.upgrade);
            person_capture = rootView.findViewById(R.id.image_user_header);

            photoclass = new clsTakePhoto(context);

            // The package name is shown upper-cased. Trial users see their Username; every other
            // user sees UserEfinance.
            textView_account.setText(appModule.CurrentUser.UserPackage.toUpperCase());
            if (appModule.isTrialUser()) {
                textView_username.setText(appModule.CurrentUser.Username);
            } else {
                textView_username.setText(appModule.CurrentUser.UserEfinance);
            }

            // INVISIBLE keeps the button's space in the layout, so the rest of the header does not
            // shift for platinum users.
            if(UserPackageConstant.IsPlatinumUser(appModule.CurrentUser.UserPackage)){
                upgrade.setVisibility(View.INVISIBLE);
            }

            // The cached bitmap is applied only when present; otherwise the layout's default image
            // stays.
            if (appModule.CurrentUser.Image != null) {
                person_capture.setImageBitmap(appModule.CurrentUser.Image);
            }
            person_capture.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog();
                }
            });

            // An empty UserEfinance relabels the logout button with the Login string; the click
            // handler below is the same either way.
            if(appModule.CurrentUser.UserEfinance.equals("")){
                logout.setText(getResources().getString(R.string.Login));
            }

            upgrade.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // ACTION_VIEW hands the upgrade page to whichever external app handles web
                    // URIs.
                    intent.setData(Uri.parse("http://bit.ly/3F31emj"));
                    context.startActivity(intent);
                }
            });

            logout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Disabling the button stops quick repeated taps from stacking several
                        // confirmation dialogs before the first one appears.
                        logout.setEnabled(false);
                        new AlertDialog.Builder(context)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setTitle("Log Out")
                                .setMessage("Are you sure to log out?")
                                .setNegativeButton(android.R.string.no, null)
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {


                                        try {
                                            // The cast needs the constructing Activity to be a
                                            // FragmentActivity; otherwise the ClassCastException
                                            // is caught and logged below.
                                            appModule.logout((FragmentActivity) context);
                                            // Runs only when appModule.logout returned without
                                            // throwing.
                                            MainActivity.StatusLogin = "Y";
                                        } catch (Exception e2) {
                                            FN.showError("FundMoreFragment.txt_logout", e2);
                                        }
                                    }
                                }).show()
                        ;
                    } catch (Exception e1) {
                        FN.showError("StockMoreView.logout", e1);
                    }
                    // Re-enable the button again after a short delay
                    Handler handler = new Handler();
                    // The Handler is bound to the current thread's looper, the main thread for a
                    // click, so the re-enable runs on the UI thread.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            logout.setEnabled(true);
                        }
                    }, 500);
                }
            });


        } catch (Exception e) {
            FN.showError("StockMoreView.onCreateView", e);
        }

    }

    @Override
    public void receiveMessage(BaseProtocol mess) {

    }

    @Override
    public void reload() {
        // Each reload fetches the menu again and installs a new adapter, dropping the previous
        // one.
        super.reload();

        try {
            loadMoreMenu();
        } catch (Exception ex) {
            FN.showError("StockMoreView.reload", ex);
        }


    }

    @Override
    public void resume() {
        super.resume();
    }


    private void loadMoreMenu() {
        libWebservice service = new libWebservice(getContext());
        // The callback gets the raw JSON reply and returns it unchanged after parsing it to build
        // the grid.
        service.loadMoreMenu(appModule.CurrentUser.UserEfinance, appModule.CurrentUser.IsCanTrade,appModule.CurrentUser.UserPackage, returnValue -> {
            try {
                Gson gson = new Gson();
                ButtonData.Root root = gson.fromJson(returnValue, ButtonData.Root.class);
                // When status is false only the message is logged; listData, the adapter and the
                // grid keep their earlier state.
                if (root.status) {
                    data = root.data;
                    List<ButtonData.Custom> customs = data.customs;
                    // The click handler below keeps this customs list and size, so later toggles
                    // edit and resend this same list, whose flags carry every earlier toggle.
                    int size = customs.size();
                    listData = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        // Codes addRcvData does not map add no tile, and two codes need a login,
                        // so listData can be shorter than customs.
                        addRcvData(customs.get(i).code,customs.get(i).favorite);
                    }

                    // Two columns, so tiles fill the grid row by row in server order.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    adapter = new AdapterMore(listData,this);
                    adapter.onClickListener(new AdapterMore.onClickListener() {
                        @Override
                        public void position(RcvData rcvData) {
                            FN.showDebug("AdapterMore.position","More Selected = " +rcvData.key);

                            // Toggle the favorite flag of the selected item and send the whole list back
                            for (int i = 0; i < size; i++) {
                                // Tiles are matched to server entries by code. Example: tapping
                                // the "NVDR" tile while its entry has favorite 1 sets it to 0, and
                                // the whole list is then serialized and sent.
                                if(rcvData.code.equals(customs.get(i).code)){
                                    ButtonData.Custom custom = customs.get(i);
                                    if (custom != null) {
                                        if(custom.favorite == 1){
                                            custom.favorite = 0;
                                        }else{
                                            custom.favorite = 1;
                                        }
                                        // The whole customs list is sent, not only the changed
                                        // entry, with every double quote in the JSON turned into a
                                        // single quote first.
                                        String jsonPin = gson.toJson(customs).replace("\"","'");
                                        pinBookMark(jsonPin);
                                    }
                                    // Stops at the first matching code, so only the first of any
                                    // duplicate codes is toggled.
                                    break;
                                }
                            }

                        }
                    });
                    // The list is set and the adapter notified before it is attached, so the
                    // grid's first layout already has every tile.
                    adapter.setData(listData);
                    adapter.notifyDataSetChanged();
                    recyclerView.setAdapter(adapter);
                } else {
                    Log.e("LogError", "Root error: " + root.msg);
                }
            } catch (Exception e) {
                FN.showError("StockMoreView.loadMoreMenu.onReturnValue", e);
            }
            return returnValue;
        });
    }

    /**
     * Sends the edited favorites list and rebuilds the tiles from the server's reply. It reuses
     * the adapter made in loadMoreMenu; it is called only from that adapter's click handler, so
     * the adapter already exists.
     */
    private void pinBookMark(String jsonData) {
        libWebservice service = new libWebservice(getContext());
        service.pinBookMark(jsonData, appModule.CurrentUser.IsCanTrade, appModule.CurrentUser.UserPackage, returnValue -> {
            try {
                Gson gson = new Gson();
                ButtonData.Root root = gson.fromJson(returnValue, ButtonData.Root.class);
                // On a false status only the message is logged and the grid keeps showing the
                // tiles from before the tap.
                if (root.status) {
                    data = root.data;
                    List<ButtonData.Custom> customs = data.customs;
                    int size = customs.size();
                    listData = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        addRcvData(customs.get(i).code,customs.get(i).favorite);
                    }
                    // The existing adapter and its click handler stay in place; only the list it
                    // shows is swapped.
                    adapter.setData(listData);
                    adapter.notifyDataSetChanged();
                } else {
                    Log.e("LogError", "root error: " + root.msg);
                }
            } catch (Exception e) {
                FN.showError("StockMoreView.pinBookMark.onReturnValue", e);
            }
            return returnValue;
        });
    }


    /**
     * Maps a server code to a tile title, two drawables, a key and the favorite flag, and appends
     * it to listData. Example: ("FUND_FLOW", 1) appends a "Fund Flow" tile with favorite 1.
     * Unknown codes append nothing.
     */
    private void addRcvData(String code, int favorite) {
        switch (code) {
            case "PORTFOLIO":
                rcvData = new RcvData("Portfolio", R.drawable.portfolio_color, R.drawable.icon_portfolio1, "portfolio",null, favorite,code);
                listData.add(rcvData);
                break;
            case "OPEN_ACCOUNT":
                // Open New Account is listed only while appModule.bLogin is true.
                if (appModule.bLogin) {
                    rcvData = new RcvData("Open New Account", R.drawable.set_color, R.drawable.icon_stock_new_account, "Open_account",null, favorite,code);
                    listData.add(rcvData);
                }
                break;
            case "SETTING":
                // Setting is listed only while appModule.bLogin is true.
                if (appModule.bLogin) {
                    rcvData = new RcvData("Setting", R.drawable.news_color,R.drawable.icon_setting_more1, "setting",null, favorite,code);
                    listData.add(rcvData);
                }
                break;
            case "NVDR":
                rcvData = new RcvData("NVDR", R.drawable.nvdr_color, R.drawable.icon_network1, "nvdr",null, favorite,code);
                listData.add(rcvData);
                break;
            case "FUND_FLOW":
                rcvData = new RcvData("Fund Flow", R.drawable.set_color, R.drawable.icon_fund_flow, "fundflow",null, favorite,code);
                listData.add(rcvData);
                break;
            case "RATING_APP":
                rcvData = new RcvData("Rating Application", R.drawable.rating_color, R.drawable.icon_rating_app1, "rate_app",null, favorite,code);
                listData.add(rcvData);
                break;
            case "BID_OFFER":
                rcvData = new RcvData("Bid Offer", R.drawable.rating_color, R.drawable.icon_bid_offer1, "bidoffer",null, favorite,code);
                listData.add(rcvData);
                break;
            case "NOTI_SETTING":
                rcvData = new RcvData("Notification Setting", R.drawable.nsetfication_color, R.drawable.icon_notifi_setting1, "setting_notification", null, favorite,code);
                listData.add(rcvData);
                break;
            case "COMPARE_AVG_VOL5":
                rcvData = new RcvData("Compare AVG Vol.5", R.drawable.compare_color, R.drawable.icon_compare_avg1, "cmpr",null, favorite,code);
                listData.add(rcvData);
                break;
            case "VOLUMN_ANALYSIS":
                rcvData = new RcvData("Volume Analysis", R.drawable.news_color, R.drawable.icon_volume_an, "volume_analysis",null, favorite,code);
                listData.add(rcvData);
                break;
            case "FUND":
                rcvData = new RcvData("FUND", R.drawable.news_color, R.drawable.icon_fund, "fund",null, favorite,code);
                listData.add(rcvData);
                break;
        }
    }

    private void showDialog() {
        // Built on MainActivity.context rather than this view's activity field.
        final Dialog dialog = new Dialog(MainActivity.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_bottom_notification_action);
        LinearLayout cameraAddBtn = dialog.findViewById(R.id.camera_add_btn);
        LinearLayout galleryAddBtn = dialog.findViewById(R.id.gallery_add_btn);
        LinearLayout deleteBtn = dialog.findViewById(R.id.delete_btn);
        LinearLayout cancelBtn = dialog.findViewById(R.id.cancelAttachment);

        cameraAddBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                personDisplay("capture");
            }
        });

        galleryAddBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                personDisplay("select");
            }
        });

        deleteBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the on-screen image returns to the default drawable;
                // appModule.CurrentUser.Image is untouched, so a newly built view shows the cached
                // bitmap again.
                person_capture.setImageResource(R.drawable.personlogindb);
                dialog.dismiss();
            }
        });

        cancelBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The window size, background and gravity are set after show().
        dialog.show();
        // -2 is the value of WRAP_CONTENT, so the sheet spans the width and fits its content's
        // height.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, -2);
        // A zero color is fully transparent, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Anchors the dialog to the bottom edge so it reads as a bottom sheet.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }


    /**
     * Permission request codes 1 (capture) and 2 (select) match DisplayCapture's cases, so
     * onRequestPermissionsResult can pass the code straight through.
     */
    private void personDisplay(String type) {
        // On API 30 and up the list always holds CAMERA. Capture requests it when it is not yet
        // granted; the gallery needs no permission and opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            List<String> listPermissionsNeeded = new ArrayList();
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
            switch (type) {
                case "capture":
                    if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                                1);
                    } else {
                        DisplayCapture(1);
                    }
                    break;
                case "select":
                    if (!listPermissionsNeeded.isEmpty()) {
                        DisplayCapture(2);
                    }
                    break;
            }
        } else {
            // Below API 30 every missing permission among write storage, read storage and camera
            // is gathered first.
            List<String> listPermissionsNeeded = new ArrayList();
            int writeExternalStorage = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int camera = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
            int readExternalStorage = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);

            if (writeExternalStorage != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (readExternalStorage != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            if (camera != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.CAMERA);
            }

            switch (type) {
                case "capture":
                    // Capture needs all three, so any missing one triggers a request with code 1
                    // instead of opening the camera.
                    if (!listPermissionsNeeded.isEmpty()) {
                        ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                                1);
                    } else {
                        DisplayCapture(1);
                    }
                    break;
                case "select":
                    // Select drops CAMERA and asks only for missing storage permissions. Example:
                    // with only the camera permission missing, select opens the gallery at once
                    // while capture asks for the camera.
                    listPermissionsNeeded.remove(Manifest.permission.CAMERA);
                    if (!listPermissionsNeeded.isEmpty()) {
                        ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                                2);
                    } else {
                        DisplayCapture(2);
                    }
                    break;
            }

        }
    }

    /**
     * Starts the camera (1) or a gallery chooser (2). Any other code does nothing. The picked
     * result arrives in the host activity's result handler with pic_id or SELECT_PICTURE, not with
     * the permission request codes.
     */
    public void DisplayCapture(int requestCode) {
        switch (requestCode) {
            case 1:
                // Camera
                int permissionCamera = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
                // Rechecked here because this is also reached after a permission dialog. If the
                // camera is still denied, nothing opens and nothing is shown.
                if (permissionCamera == PackageManager.PERMISSION_GRANTED) {
                    Intent cam_intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    activity.startActivityForResult(cam_intent, pic_id);
                }
                break;
            case 2:
                //Gallery
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // The chooser lets the user pick any app that returns an image for
                // ACTION_GET_CONTENT.
                activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"),
                        SELECT_PICTURE);
                break;
        }
    }

    /**
     * Public and not an override, so it runs only when a caller hands it a permission result.
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        // An empty array, which is what arrives when the request is interrupted, returns without
        // action.
        if (permissions.length == 0) {
            return;
        }
        // Only the first permission's current state is checked, not grantResults. For a capture
        // request the camera is rechecked inside DisplayCapture case 1, so a grant of storage
        // alone does not open it.
        int permissionState = ActivityCompat.checkSelfPermission(getContext(), permissions[0]);
        if (permissionState == PackageManager.PERMISSION_GRANTED) {
            DisplayCapture(requestCode);
        }
    }




}
