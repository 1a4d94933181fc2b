/*
 * Builds the fund section's notification screen: a horizontal strip of group tabs above a vertical
 * list of the selected group's notifications. The constructor inflates the layout and calls
 * qurynoti for the current user. Its web-service callback parses the reply as a JSON array of
 * dataNoti groups, fills both adapters, selects the first group, and wires tab taps, row taps and
 * the select-all toggle. Tapping a tab rebuilds list and adapter from that group, tapping a row
 * opens NewsDetail with its headline and link, and the back button hands control to
 * MainFundFragment. The fields list, adapter and status are shared by all of these handlers.
 */
package com.renbelio.MainFund.FundView.FundNotificationView;

import Module.FN;
import Module.appModule;
import Module.libWebservice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.Interface.IRealtimeView;
import com.renbelio.MainFund.FundView.FundIndexBoard.FundIndexboardView;
import com.renbelio.MainFund.FundView.FundNotificationView.Adapter.NotiAlertAdapter;
import com.renbelio.MainFund.FundView.FundNotificationView.Adapter.NotiAlertData;
import com.renbelio.MainFund.FundView.FundNotificationView.Adapter.NotiAlertHearderData;
import com.renbelio.MainFund.FundView.FundNotificationView.Adapter.NotiHeaderAlertAdapter;
import com.renbelio.MainFund.FundView.FundNotificationView.Adapter.dataNoti;
import com.renbelio.MainFund.FundView.FundNotificationView.Adapter.notidata;
import com.renbelio.MainFund.MainFundFragment;
import com.renbelio.MainStock.StockView.StockNewsView.NewsDetail;
import com.renbelio.Model.AppPageModel;
import com.renbelio.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FundNotificationView extends IRealtimeView {
    NotiAlertAdapter adapter;
    NotiHeaderAlertAdapter adapterHeader;
    List<NotiAlertData> list;
    List<NotiAlertHearderData> list_header;
    private AppPageModel prevPage = null;
    RecyclerView recycleViewHead;
    int spanCount = 3;

    RecyclerView recyclerView, recyclerViewHeader;
    LinearLayout checkAllBoxes;
    TextView edittext;
    ImageView imageedit,backpage;
    private Activity activity;
    /**
     * True while rows are in checkbox mode; only the select-all handler reads and flips it, and
     * switching groups does not reset it.
     */
    boolean status = false;

    LinearLayout nodata_noti;
    TextView txt_nodata_noti;
    public FundNotificationView(Activity context) {
        super(context);
        try {
            FN.showDebug("FundNotificationView.onCreateView", "onCreateView");

            rootView = inflate(context, R.layout.fragment_notification_alert, this);
            this.activity = context;
            recyclerView = (RecyclerView) rootView.findViewById(R.id.select_notialert);
            recyclerViewHeader = (RecyclerView) rootView.findViewById(R.id.RecycleViewHeader);
            checkAllBoxes = rootView.findViewById(R.id.chkshow);
            edittext = rootView.findViewById(R.id.edittext);
            imageedit = rootView.findViewById(R.id.imageedit);
            backpage = rootView.findViewById(R.id.backpage);
            txt_nodata_noti = rootView.findViewById(R.id.txt_nodata_noti);
            nodata_noti = rootView.findViewById(R.id.nodata_noti);

            // qurynoti is called only from this constructor, so reload and resume do not fetch
            // again.
            qurynoti(appModule.CurrentUser.Username);


            backpage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the fragment instance is gone the tap does nothing; otherwise
                    // status_open is cleared before navigating back, and the bottom bar is shown
                    // again.
                    if (MainFundFragment.Instance != null) {
                        FundIndexboardView.status_open = false;
                        MainFundFragment.Instance.openPrevPage(true);
                        MainFundFragment.Instance.showBottomBar(true);
                    }
                }
            });
        } catch (Exception ex) {
            FN.showError("FundNotificationView.onCreateView", ex);
        }
    }

    /**
     * reload, resume and leave each call the IRealtimeView method first and then only log a debug
     * line; an exception inside the try goes to FN.showError instead of propagating.
     */
    @Override
    public void reload() {
        super.reload();
        try {
            FN.showDebug("FundNotificationView.reload", "reload");
        } catch (Exception ex) {
            FN.showError("FundNotificationView.reload", ex);
        }
    }

    @Override
    public void resume() {
        super.resume();
        try {
            FN.showDebug("FundNotificationView.resume", "resume");

        } catch (Exception ex) {
            FN.showError("FundNotificationView.resume", ex);
        }
    }

    @Override
    public void leave() {
        super.leave();
        try {
            FN.showDebug("FundNotificationView.leave", "leave");

        } catch (Exception ex) {
            FN.showError("FundNotificationView.leave", ex);
        }
    }


    /**
     * Passes HTML109 and the user name to libWebservice.returnValue and handles the reply in the
     * callback. All screen state is built inside that callback, so the lists and adapters stay
     * unset until it runs.
     */
    private void qurynoti(String user) {
        libWebservice lib = new libWebservice(activity);
        lib.returnValue("HTML109", user, new libWebservice.OnWebserviceListener() {
            @Override
            public String onReturnValue(String xml) {

                Gson gson = new Gson();

                Type type = new TypeToken<List<dataNoti>>() {
                }.getType();
                // The reply string is parsed as JSON, and each array element becomes one dataNoti
                // group.
                List<dataNoti> taskList = gson.fromJson(xml, type);
                // only the first header starts selected
                boolean s = true;
                list_header = new ArrayList<NotiAlertHearderData>();
                for (int i = 0; i < taskList.size(); i++) {
                    // Example: a reply with three groups gives three headers with click true,
                    // false and false; each keeps its group's ListNoti as its item list and its
                    // badge as the count.
                    NotiAlertHearderData data = new NotiAlertHearderData(taskList.get(i).name, taskList.get(i).badge,s, taskList.get(i).ListNoti);

                    list_header.add(data);
                    s = false;
                }

                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);

                adapterHeader = new NotiHeaderAlertAdapter(list_header);
                recyclerViewHeader.setLayoutManager(layoutManager);
                recyclerViewHeader.setAdapter(adapterHeader);
                adapterHeader.onClickListener(new NotiHeaderAlertAdapter.onClickListener() {
                    @Override
                    public void position(int index) {

                        // After this loop only the tapped header has click true, so the strip
                        // shows a single selected tab.
                        for (int i = 0;i < list_header.size(); i++){
                            if (i == index){
                                list_header.get(i).click = true;
                            }else {
                                list_header.get(i).click = false;
                            }
                        }
                        adapterHeader.setItems(list_header);
                        adapterHeader.notifyDataSetChanged();

                        // list is replaced before the branch, so an empty group still leaves list
                        // as a fresh empty list; the row-tap and select-all handlers read this
                        // field.
                        list = new ArrayList<>();
                        if(list_header.get(index).getlist().size() > 0){
                            recyclerView.setVisibility(View.VISIBLE);
                            txt_nodata_noti.setVisibility(View.GONE);

                            List<notidata> List_name = list_header.get(index).getlist();
                            for (int i = 0;i < List_name.size(); i++){
                                // Lang is passed as the check value and type_noti fills both image
                                // and type; every row starts with checkbox false, so it shows the
                                // arrow and no checkbox.
                                NotiAlertData data = new NotiAlertData(List_name.get(i).Lang,List_name.get(i).type_noti,List_name.get(i).Title,List_name.get(i).time, false, List_name.get(i).type_noti, List_name.get(i).link);
                                list.add(data);
                            }
                            adapter = new NotiAlertAdapter(list);
                            // The first fill sets a layout manager only when group 0 has items; if
                            // group 0 was empty none exists yet, so one is created here when first
                            // needed.
                            if (recyclerView.getLayoutManager() == null) recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            adapter.onClickListener(new NotiAlertAdapter.onClickListener() {
                                @Override
                                public void position(int position) {

                                    // On a row tap, the previous fund page is stored into prevPage
                                    // once, then NewsDetail opens with the row's title as
                                    // headline, its link and the page marker fund.
                                    if (prevPage == null) prevPage = appModule.PrevFundPage;
                                    Intent intent = new Intent(activity, NewsDetail.class);
                                    intent.putExtra("headline", list.get(position).getvalue());
                                    intent.putExtra("link", list.get(position).getlink());
                                    intent.putExtra("page", "fund");
                                    activity.startActivity(intent);
                                }
                            });

                        }else {
                            // An empty group hides the list and shows the no-data text; the
                            // previous adapter stays attached to the hidden view.
                            recyclerView.setVisibility(View.GONE);
                            txt_nodata_noti.setVisibility(View.VISIBLE);
                        }

                    }
                });

                // The first fill mirrors a tap on header 0. A reply with no groups shows the
                // no-data text.
                list = new ArrayList<>();
                if(!list_header.isEmpty() && list_header.get(0).getlist().size() > 0){
                    recyclerView.setVisibility(View.VISIBLE);
                    txt_nodata_noti.setVisibility(View.GONE);
                    List<notidata> List_name = list_header.get(0).getlist();
                    for (int i = 0;i < List_name.size(); i++){
                        NotiAlertData data = new NotiAlertData(List_name.get(i).Lang,List_name.get(i).type_noti,List_name.get(i).Title,List_name.get(i).time, false, List_name.get(i).type_noti, List_name.get(i).link);
                        list.add(data);
                    }
                    // The vertical layout manager is set here. Later header taps set one only if
                    // none was set, then swap adapters on the same manager.
                    LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity);
                    adapter = new NotiAlertAdapter(list);
                    recyclerView.setLayoutManager(layoutManager1);
                    recyclerView.setAdapter(adapter);
                    adapter.onClickListener(new NotiAlertAdapter.onClickListener() {
                        @Override
                        public void position(int position) {

                            if (prevPage == null) prevPage = appModule.PrevFundPage;
                            Intent intent = new Intent(activity, NewsDetail.class);
                            intent.putExtra("headline", list.get(position).getvalue());
                            intent.putExtra("link", list.get(position).getlink());
                            intent.putExtra("page", "fund");
                            activity.startActivity(intent);
                        }
                    });


                }else {
                    recyclerView.setVisibility(View.GONE);
                    txt_nodata_noti.setVisibility(View.VISIBLE);
                }

                // The select-all toggle is attached after every reply. It acts on the field list
                // and adapter, so after switching groups it affects the group currently shown.
                checkAllBoxes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each pass sets every row's checkbox flag to the same value and updates
                        // the edit label and icon; the adapter null check covers a tap before any
                        // group had rows. Example: with status false and 3 rows, all three rows
                        // switch to checkbox mode, the second label text is shown and imageedit is
                        // hidden, then status becomes true.
                        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++){
                            if(status){
                                list.get(i).setcheckbox(false);
                                adapter.notifyDataSetChanged();
                                edittext.setText("แก้ไข");
                                imageedit.setVisibility(View.VISIBLE);

                            }else {
                                list.get(i).setcheckbox(true);
                                adapter.notifyDataSetChanged();
                                edittext.setText("ยกเลิก");
                                imageedit.setVisibility(View.GONE);
                            }
                        }
                        // status flips even when there are no rows, so a tap on an empty list
                        // still changes which branch the next tap takes.
                        status = !status;

                    }
                });

                return null;

            }
        });
    }
}
