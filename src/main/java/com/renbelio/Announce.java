/*
 * Drives an announcement panel inside an Activity: it toggles the panel with fades, and each time
 * the panel opens it fetches announcements from web service HTML050 for the current user. The
 * reply is parsed into clsAnnounceList items and shown in a ListView through an ArrayAdapter. Taps
 * on a row expand its title to full length or collapse it back to a size-dependent line limit, and
 * the last expanded row is tracked in viewTemp. Rows with a non-empty url show a read-more link
 * that opens it in a viewer. The constructor must run on an Activity whose layout holds the panel
 * views, because it looks them all up by ID there.
 */
package com.renbelio;

import Module.appModule;
import Module.clsAnnounceList;
import Module.libWebservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Announce {
    private Context context;
    private View announce_layout;
    private ListAnnounceAdapter adapterListAnnounce;
    /**
     * False until the panel is first shown; announcePopup uses it to skip the fade on that first
     * show.
     */
    private boolean createLayout;
    private boolean bLoadWS = false;
    private ListView listView;
    private ProgressBar progressBar;
    private TextView lblNoMsg;
    /**
     * Counts row views inflated by the adapter; recycled rows do not add to it.
     */
    public int num = 0;
    private Button btnReadMore;
    private ImageView img_alert;
    public boolean isClickCell;
    private Button btnClose;
    /**
     * The row whose title was last expanded by a tap, or null when none is expanded.
     */
    public View viewTemp;
    public List<clsAnnounceList> clsAnno;

    /**
     * context is cast to Activity, so passing any other Context fails with a ClassCastException.
     */
    public Announce(Context context) {
        this.context = context;
        this.createLayout = false;
        this.announce_layout = ((Activity) context).findViewById(R.id.announce_layout);
        this.listView = ((Activity) context).findViewById(R.id.ann_listview);
        progressBar = ((Activity) context).findViewById(R.id.ann_progressBar);
        lblNoMsg = ((Activity) context).findViewById(R.id.ann_nomsg);
        btnClose = ((Activity) context).findViewById(R.id.ann_close);
        // Close toggles the panel; since it sits inside the panel, the panel is shown when it is
        // pressed, so this hides it.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                announcePopup();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                clsAnnounceList selectedObject = (clsAnnounceList) parent.getItemAtPosition(position);

                // Screen size category: titles collapse to 2 lines below LARGE and to 1 line at
                // LARGE or above.
                int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
                if (!selectedObject.url.equals("")) {
                }
                // The previously expanded row is handled first, so expanding a new row collapses
                // the old one.
                if (viewTemp != null) {
                    final newsHolder holderTemp = (newsHolder) viewTemp.getTag();

                    int number_line = holderTemp.lbl_title.getLineCount();
                    // A title showing exactly the collapse limit is treated as collapsed and
                    // expanded; anything else is collapsed. Example on a phone: a long title shows
                    // 2 lines, so it expands to all lines; on the next tap it shows, say, 4 lines
                    // and goes back to 2.
                    if ((number_line == 2 && screenSize < Configuration.SCREENLAYOUT_SIZE_LARGE) || (number_line == 1 && screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE)) {
                        holderTemp.lbl_title.setMaxLines(Integer.MAX_VALUE);
                        viewTemp = view;
                    } else {
                        if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE)
                            holderTemp.lbl_title.setMaxLines(1);
                        else
                            holderTemp.lbl_title.setMaxLines(2);
                        viewTemp = null;
                    }
                }
                // Same expand-or-collapse rule applied to the tapped row, which decides the final
                // value of viewTemp.
                final newsHolder holder = (newsHolder) view.getTag();

                int number_line = holder.lbl_title.getLineCount();
                if ((number_line == 2 && screenSize < Configuration.SCREENLAYOUT_SIZE_LARGE) || (number_line == 1 && screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE)) {
                    holder.lbl_title.setMaxLines(Integer.MAX_VALUE);
                    viewTemp = view;
                } else {
                    if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE)
                        holder.lbl_title.setMaxLines(1);
                    else
                        holder.lbl_title.setMaxLines(2);
                    viewTemp = null;
                }
            }
        });
    }


    /**
     * Returns true for VISIBLE and INVISIBLE, including during a fade-out, because GONE is set
     * only when that fade ends.
     */
    public boolean isVisibility() {
        if (announce_layout.getVisibility() != View.GONE)
            return true;
        else
            return false;
    }

    /**
     * Toggles the panel: a GONE panel is shown and its list reloaded, and any other state fades
     * out.
     */
    public void announcePopup() {
        // The first show appears at once with no fade. Later shows become VISIBLE and fade in
        // over 300 ms.
        if (announce_layout.getVisibility() == View.GONE) {
            //show
            if (this.createLayout) {

                Animation ani2 = AnimationUtils.loadAnimation(context.getApplicationContext(), android.R.anim.fade_in);
                ani2.setDuration(300);
                ani2.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation arg) {
                    }

                    public void onAnimationRepeat(Animation arg) {
                    }

                    public void onAnimationEnd(Animation arg) {
                        announce_layout.setVisibility(View.VISIBLE);

                    }
                });
                announce_layout.setVisibility(View.VISIBLE);
                announce_layout.startAnimation(ani2);
            } else {
                this.createLayout = true;
                announce_layout.setVisibility(View.VISIBLE);
            }
            // The list is fetched again every time the panel is shown, so reopening it refreshes
            // the announcements.
            loadListData();
        } else {
            // Hiding fades out over 300 ms and sets GONE only in onAnimationEnd, so the panel
            // stays touchable while it fades.
            Animation ani2 = AnimationUtils.loadAnimation(context.getApplicationContext(), android.R.anim.fade_out);
            ani2.setDuration(300);
            ani2.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation arg) {
                }

                public void onAnimationRepeat(Animation arg) {
                }

                public void onAnimationEnd(Animation arg) {
                    announce_layout.setVisibility(View.GONE);
                }
            });
            announce_layout.startAnimation(ani2);
        }
    }

    /**
     * Starts an asynchronous call with no dialog; the progress bar stays up until the callback
     * runs, which hides it before parsing.
     */
    public void loadListData() {
        String user_id = appModule.CurrentUser.UserEfinance;
        this.bLoadWS = true;
        progressBar.setVisibility(View.VISIBLE);
        libWebservice wss = new libWebservice(this.context);
        wss.setShowDialog(false);
        wss.returnValue("HTML050", user_id, new libWebservice.OnWebserviceListener() {
            @Override
            public String onReturnValue(String result) {
                progressBar.setVisibility(View.GONE);
                try {
                    // entries are separated by '|', fields by ';'
                    if (result != null && !result.equals("")) {
                        String[] arrayAnn = result.split("\\|");
                        List<clsAnnounceList> ann = new ArrayList<clsAnnounceList>();
                        for (int i = 0; i < arrayAnn.length; i++) {
                            String[] arrayValue = arrayAnn[i].split("\\;");
                            // Entries with fewer than two fields are skipped. Example reply
                            // "A;B;1|C": "A;B;1" gives title A, datetime B, type 1, and "C" is
                            // dropped.
                            if (arrayValue.length >= 2) {
                                clsAnnounceList cl = new clsAnnounceList();
                                cl.title = arrayValue[0];

                                if (arrayValue.length > 1)
                                    cl.datetime = arrayValue[1];
                                if (arrayValue.length > 2)
                                    cl.type = Integer.parseInt(arrayValue[2]);
                                if (arrayValue.length > 3)
                                    cl.url = arrayValue[3];
                                ann.add(cl);
                            }
                        }
                        // With no valid entries only the no-message label changes; the adapter
                        // already set on the list is kept.
                        if (ann.size() == 0)
                            lblNoMsg.setVisibility(View.VISIBLE);
                        else {
                            lblNoMsg.setVisibility(View.GONE);
                            adapterListAnnounce = new ListAnnounceAdapter(context, R.layout.ann_listview_layout, ann);
                            listView.setAdapter(adapterListAnnounce);
                        }

                    } else
                        lblNoMsg.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The raw reply is handed back unchanged to the web service listener.
                return result;
            }
        });

    }

    /**
     * Caches a row's views in its tag so recycled rows skip findViewById.
     */
    private static class newsHolder {
        TextView lbl_title;
        TextView lbl_datetime;
        TextView tvReadMore;
        Button btnReadMore;
    }

    public class ResizeAnimate extends Animation {

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
        }

    }

    /**
     * Keeps its own reference to the item list and builds each row by hand from the given layout.
     */
    private class ListAnnounceAdapter extends ArrayAdapter<clsAnnounceList> {
        private Context context;
        private int resource;
        private List<clsAnnounceList> items;

        public ListAnnounceAdapter(Context context, int textViewResourceId, List<clsAnnounceList> objects) {
            super(context, textViewResourceId, objects);
            this.context = context;
            this.resource = textViewResourceId;
            this.items = objects;
        }

        public List<clsAnnounceList> getItems() {
            return items;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            final clsAnnounceList item = items.get(position);
            final newsHolder holder;
            // A row is inflated only when no recycled view is offered; otherwise its cached holder
            // is reused.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(resource, null);
                holder = new newsHolder();

                holder.lbl_title = convertView.findViewById(R.id.ann_list_title);

				holder.lbl_datetime = convertView.findViewById(R.id.ann_list_date);
				holder.tvReadMore=(TextView)convertView.findViewById(R.id.ann_tvReadMore);

                num++;
				convertView.setTag(holder);
            } else
                holder = (newsHolder) convertView.getTag();

			// Every item's url must be non-null, since equals is called on it directly; an empty
			// url hides the read-more link.
			if (item.url.equals(""))
			    holder.tvReadMore.setVisibility(View.GONE);
            else {
                holder.tvReadMore.setVisibility(View.VISIBLE);
                // bound on every call so a recycled row opens its current item's link
                holder.tvReadMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View v){

                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(item.url));
                        context.startActivity(i);
                    }
                });
            }
            holder.lbl_title.setText(item.title);
            holder.lbl_datetime.setText(item.datetime);
            return convertView;
        }

    }
}
