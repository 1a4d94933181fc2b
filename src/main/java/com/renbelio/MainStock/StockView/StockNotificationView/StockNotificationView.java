/*
 * Builds the notification screen: a horizontal strip of category tabs above a vertical list of
 * notifications for the selected tab. The constructor only inflates fragment_new_noti, looks up
 * views and wires the back button. Data arrives when reload calls qurynoti, which requests
 * "HTML109" for the current user through libWebservice and parses the reply with Gson. The first
 * tab starts selected; tapping a tab rebuilds the row list and adapter, and tapping a row opens
 * NewsDetail. The callbacks replace the shared list and adapter fields, so each handler reads
 * whichever tab's rows are current.
 */
package com.renbelio.MainStock.StockView.StockNotificationView;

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
import com.renbelio.MainStock.MainStockFragment;
import com.renbelio.MainStock.StockView.StockIndexBoard.StockIndexboardView;
import com.renbelio.MainStock.StockView.StockNewsView.NewsDetail;
import com.renbelio.MainStock.StockView.StockNotificationView.Adapter.MyRecyclerAdapter;
import com.renbelio.MainStock.StockView.StockNotificationView.Adapter.NewNotiAlertData;
import com.renbelio.MainStock.StockView.StockNotificationView.Adapter.NewNotiAlertHearderData;
import com.renbelio.MainStock.StockView.StockNotificationView.Adapter.NewNotiHeaderAlertAdapter;
import com.renbelio.Model.AppPageModel;
import com.renbelio.Protocol.BaseProtocol;
import com.renbelio.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StockNotificationView extends IRealtimeView{
    /**
     * Rows of the tab currently shown, rebuilt on every tab tap and every reload.
     */
    List<NewNotiAlertData> list;
    /**
     * One entry per parsed dataNoti, rebuilt on each reload.
     */
    List<NewNotiAlertHearderData> list_header;
    MyRecyclerAdapter adapter;
    NewNotiHeaderAlertAdapter adapterHeader;
    RecyclerView recyclerView;
    RecyclerView recyclerViewHeader;
    RecyclerView recycleViewHead;
    LinearLayout nodata_noti;
    ImageView backpage;
    LinearLayout checkAllBoxes;
    TextView txt_nodata_noti;
    TextView edittext;
    ImageView imageedit;
    int j = 3;
    /**
     * False while row checkboxes are hidden; the checkAllBoxes handler flips it once per tap.
     */
    boolean status = false;
    private AppPageModel prevPage = null;
    /**
     * Used to create the webservice client and layout managers, and to start NewsDetail.
     */
    private Activity activity;

    public StockNotificationView(Activity context) {
        super(context);
        try {
            FN.showDebug("StockNotificationView.onCreateView", "onCreateView");

            // Passing this as the root attaches the inflated layout to this view.
            rootView = inflate(context, R.layout.fragment_new_noti, this);
            this.activity = context;

            recyclerView = (RecyclerView) this.rootView.findViewById(R.id.new_select_notialert);
            recyclerViewHeader = (RecyclerView) this.rootView.findViewById(R.id.NewRecycleViewHeader);
            backpage = (ImageView) this.rootView.findViewById(R.id.backpage_btn);
            txt_nodata_noti = (TextView) rootView.findViewById(R.id.txt_nodata_noti_txt);
            nodata_noti = (LinearLayout) rootView.findViewById(R.id.nodata_noti_page);
            checkAllBoxes = rootView.findViewById(R.id.chkshow_txt);
            edittext = rootView.findViewById(R.id.edittext);
            imageedit = rootView.findViewById(R.id.imageedit);

            // Acts only when MainStockFragment.Instance exists. It clears
            // StockIndexboardView.status_open, opens the previous page and shows the bottom bar;
            // any exception is logged, not rethrown.
            backpage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        if(MainStockFragment.Instance != null){
                            StockIndexboardView.status_open = false;
                            MainStockFragment.Instance.openPrevPage(true);
                            MainStockFragment.showBottomBar(true);
                        }
                    } catch (Exception ex){
                        FN.showError("StockNotificationView.btn_back_page.onClick", ex);
                    }
                }
            });
        } catch (Exception ex) {
            FN.showError("StockNotificationView.onCreateView", ex);
        }
    }

    /**
     * Realtime messages are ignored; the screen changes only through reload.
     */
    @Override
    public void receiveMessage(BaseProtocol msg) {
    }

    /**
     * Runs the superclass reload first, then fetches; each reload replaces the tabs, rows and
     * adapters.
     */
    @Override
    public void reload() {
        super.reload();
        try {

            FN.showDebug("StockNotificationView.reload", "reload");
            qurynoti(appModule.CurrentUser.UserEfinance);
        } catch (Exception ex) {
            FN.showError("StockNotificationView.reload", ex);
        }
    }

    /**
     * resume and leave add only debug logging after the superclass handling; neither of them
     * fetches data.
     */
    @Override
    public void resume() {
        super.resume();

        try {
        FN.showDebug("StockNotificationView.resume", "resume");
        } catch (Exception ex) {
            FN.showError("StockNotificationView.resume", ex);
        }
    }

    @Override
    public void leave() {
        super.leave();
        try {

            FN.showDebug("StockNotificationView.leave", "leave");
        } catch (Exception ex) {
            FN.showError("StockNotificationView.leave", ex);
        }
    }

    /**
     * Everything after the request runs inside the reply callback, so the tabs and list appear
     * only once the reply arrives.
     */
    private void qurynoti(String User) {
        libWebservice wb = new libWebservice(this.activity);
        wb.returnValue("HTML109", User, new libWebservice.OnWebserviceListener() {
            @Override
            public String onReturnValue(String xml) {
                // The TypeToken keeps the generic type List<dataNoti>, so Gson builds each
                // ListNoti as List<notidata>. The reply must be a JSON array, because a null parse
                // result would make size() throw below.
                Type type0 = new TypeToken<List<dataNoti>>() {
                }.getType();
                List<dataNoti> laGsonArray0 = new Gson().fromJson(xml, type0);

                list_header = new ArrayList<>();
                // Only index 0 gets a true click flag. Example: three categories give true, false,
                // false, so the first tab starts underlined.
                for (int i = 0; i < laGsonArray0.size(); i++) {
                    NewNotiAlertHearderData item = new NewNotiAlertHearderData(
                            laGsonArray0.get(i).name,
                            laGsonArray0.get(i).badge,
                            (i == 0) ? true : false,
                            laGsonArray0.get(i).ListNoti);
                    list_header.add(item);
                }


                // The header adapter is created after list_header is filled, because its tab
                // sizing divides the parent width by the list size.
                LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                adapterHeader = new NewNotiHeaderAlertAdapter(list_header);
                recyclerViewHeader.setLayoutManager(mLayoutManager1);
                recyclerViewHeader .setAdapter(adapterHeader);
                adapterHeader.onClickListener(new NewNotiHeaderAlertAdapter.onClickListener() {
                    @Override
                    public void position(int pos) {
                        // Exclusive selection. Example: tapping tab 2 of 3 leaves the flags false,
                        // false, true.
                        for (int i = 0; i < list_header.size(); i++) {
                            if(i == pos){
                                list_header.get(i).click = true;
                            }else{
                                list_header.get(i).click = false;
                            }
                        }
                        // setItems receives the same list object; the notify call is what redraws
                        // the underline and badges.
                        adapterHeader.setItems(list_header);
                        adapterHeader.notifyDataSetChanged();

                       //list
                        list = new ArrayList<>();
                        // A tab with no entries hides the list and shows txt_nodata_noti instead.
                        if(list_header.get(pos).getlist().size() > 0){
                            recyclerView.setVisibility(View.VISIBLE);
                            txt_nodata_noti.setVisibility(View.GONE);
                            // The raw list holds notidata because Gson built it from
                            // dataNoti.ListNoti, which is declared as List<notidata>.
                            List<notidata> list_data = list_header.get(pos).getlist();
                            for (int i = 0; i < list_data.size(); i++) {
                                // Mapping: check comes from Lang, both image and type from
                                // type_noti, value from Title, plus time and link; checkbox is
                                // false, so rows start in arrow mode. MyRecyclerAdapter ticks the
                                // box only when Lang is "T".
                                NewNotiAlertData item = new NewNotiAlertData(
                                        list_data.get(i).Lang,
                                        list_data.get(i).type_noti,
                                        list_data.get(i).Title,
                                        list_data.get(i).time,
                                        false,
                                        list_data.get(i).type_noti,
                                        list_data.get(i).link
                                );
                                list.add(item);
                            }



                            // Each tab tap creates a fresh adapter over the new list, so rows are
                            // drawn again with their checkboxes hidden.
                            adapter = new MyRecyclerAdapter(list);
                            recyclerView .setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            // Tapping a row records appModule.PrevPage in prevPage on the first
                            // tap only. It then starts NewsDetail with the row's title as
                            // "headline", its link, and the fixed page value "fund".
                            adapter.onClickListener(new MyRecyclerAdapter.onClickListener() {
                                @Override
                                public void position(int pos) {
                                    if (prevPage == null) prevPage = appModule.PrevPage;
                                    Intent intent = new Intent(activity, NewsDetail.class);
                                    intent.putExtra("headline", list.get(pos).getvalue());
                                    intent.putExtra("link", list.get(pos).getlink());
                                    intent.putExtra("page", "fund");
                                    activity.startActivity(intent);
                                }
                            });
                        }else{
                            recyclerView.setVisibility(View.GONE);
                            txt_nodata_noti.setVisibility(View.VISIBLE);
                        }
                    }
                });//adapterHeader END

                //List
                list = new ArrayList<>();
                // Starts on tab 0. The isEmpty test covers a reply with no categories, and the
                // size test covers a first category with no entries; both lead to the no-data
                // branch.
                if(!list_header.isEmpty() && list_header.get(0).getlist().size() > 0){
                    recyclerView.setVisibility(View.VISIBLE);
                    txt_nodata_noti.setVisibility(View.GONE);
                    List<notidata> list_data = list_header.get(0).getlist();
                    for (int i = 0; i < list_data.size(); i++) {
                        NewNotiAlertData item = new NewNotiAlertData(
                                list_data.get(i).Lang,
                                list_data.get(i).type_noti,
                                list_data.get(i).Title,
                                list_data.get(i).time,
                                false,
                                list_data.get(i).type_noti,
                                list_data.get(i).link

                        );
                        list.add(item);
                    }


                    // The default LinearLayoutManager lays the rows out vertically.
                    LinearLayoutManager mLayoutManager= new LinearLayoutManager(activity);
                    adapter = new MyRecyclerAdapter(list);
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView .setAdapter(adapter);

                    adapter.onClickListener(new MyRecyclerAdapter.onClickListener() {
                        @Override
                        public void position(int pos) {
                            if (prevPage == null) prevPage = appModule.PrevPage;
                            Intent intent = new Intent(activity, NewsDetail.class);
                            intent.putExtra("headline", list.get(pos).getvalue());
                            intent.putExtra("link", list.get(pos).getlink());
                            intent.putExtra("page", "fund");
                            activity.startActivity(intent);
                        }
                    });

                    // Registered only when the first tab has rows. Each tap sets every row's
                    // checkbox flag and the label, then flips status once after the loop. Example:
                    // with status false and 4 rows, all four show checkboxes, the label reads
                    // "Cancel", imageedit hides and status becomes true. With zero rows the loop
                    // is skipped, but status still flips.
                    checkAllBoxes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            for(int i = 0; i < adapter.getItemCount(); i++) {
                                if(status) {
                                    list.get(i).setcheckbox(false);
                                    adapter.notifyDataSetChanged();
                                    edittext.setText("Edit");
                                    imageedit.setVisibility(View.VISIBLE);
                                }else{
                                    list.get(i).setcheckbox(true);
                                    adapter.notifyDataSetChanged();
                                    edittext.setText("Cancel");
                                    imageedit.setVisibility(View.GONE);
                                }
                            }
                            status = !status;
                        }
                    });
                }else{
                    // No categories, or an empty first tab, hides the list and shows the no-data
                    // text.
                    recyclerView.setVisibility(View.GONE);
                    txt_nodata_noti.setVisibility(View.VISIBLE);
                }


                return null;
            }
        });
    }
}
