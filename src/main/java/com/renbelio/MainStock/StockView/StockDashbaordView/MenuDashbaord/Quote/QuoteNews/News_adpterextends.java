/*
 * Adapts parsed news rows to a RecyclerView. Each created row view gets a Holder that finds its
 * labels once. Each bind fills the labels, colours the title by category, stripes the row
 * background and installs a click handler that opens NewsDetail with the row's fields. Binding
 * writes back to the list only to clear a row's flash flag.
 */
package com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Quote.QuoteNews;

import Module.FN;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.MainStock.StockView.StockNewsView.NewsDetail;
import com.renbelio.R;

import java.util.List;

/**
 * Each Holder keeps its own label and row fields, so setItem writes to the views of the Holder
 * being bound. The adapter's row field is pointed at that Holder's row before setStatus_color.
 */
class News_adpterextends extends RecyclerView.Adapter<News_adpterextends.Holder> {
    private List<NewsView.clsNewsList> items;
    private int resource;
    private Context context;
    RelativeLayout newsItems;
    private Listener listener;

    public News_adpterextends(List<NewsView.clsNewsList> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void onClick(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView add the row itself while still applying the
        // parent's layout params.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_item, parent, false);

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        try {
            FN.showDebug("News_adpterextends.onBindViewHolder", "index = " + position);

            // Every bound position fills the holder's content and click listener.
            if (position != RecyclerView.NO_POSITION) {
                holder.setItem(position);

                // The handler captures the bound position and reads the item at click time; the
                // extras carry the row's fields to NewsDetail, with page set to home.
                holder.newsItems.setOnClickListener(v -> {
                    try {
                        NewsView.clsNewsList item = items.get(position);

                        Intent intent = new Intent(context.getApplicationContext(), NewsDetail.class);
                        intent.putExtra("page", "home");
                        intent.putExtra("newsid", item.newsId);
                        intent.putExtra("source", item.source);
                        intent.putExtra("datetime", item.datetime_temp);
                        intent.putExtra("language", item.language);
                        intent.putExtra("security", item.symbol);
                        intent.putExtra("headline", item.headline);
                        intent.putExtra("efin_column_id", item.efin_column_id);
                        intent.putExtra("efin_column_type_id", item.efin_column_type_id);
                        intent.putExtra("efin_column_file", item.efin_column_file);

                        context.startActivity(intent);
                    } catch (Exception ex) {
                        FN.showError("News_adpterextends.onBindViewHolder", ex);
                    }
                });
            }
        } catch (Exception ex) {
            FN.showError("News_adpterextends.onBindViewHolder", ex);
        }

    }

    @Override
    public int getItemCount() {
        // The list must be non-null; NewsView always passes a newly built list.
        return items.size();
    }

    public static void startFlashActive(final View tvFA) {
        tvFA.setBackgroundResource(R.color.color_flash);
        new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                tvFA.setBackgroundColor(Color.TRANSPARENT);
            }
        }.start();
    }

    /**
     * Even positions (0, 2, …) get bg_main_new and odd ones bg_main_tab_new, applied to the row
     * that newsItems points at.
     */
    public void setStatus_color(int position) {
        try {
            int color = 0;
            int mod = position % 2;

            FN.showDebug("setStatus_color", "position = " + position);
            FN.showDebug("setStatus_color", "mod = " + mod);

            if (mod == 0) {
                color = FN.getColor(context.getApplicationContext(), R.color.bg_main_new);
            } else {
                color = FN.getColor(context.getApplicationContext(), R.color.bg_main_tab_new);
            }

            newsItems.setBackgroundColor(color);
        } catch (Exception ex) {
            FN.showError("setStatus_color", ex);
        }
    }

    /**
     * Finds its labels and row container once, when the view is created, so each bind only sets
     * values.
     */
    class Holder extends RecyclerView.ViewHolder {
        TextView lbl_title, lbl_datetime, lbl_time;
        RelativeLayout newsItems;
        View itemView_now;

        public Holder(View itemView) {
            super(itemView);

            itemView_now = itemView;
            lbl_title = (TextView) itemView.findViewById(R.id.news_list_title);
            lbl_datetime = (TextView) itemView.findViewById(R.id.news_list_date);
            lbl_time = (TextView) itemView.findViewById(R.id.news_list_time);
            newsItems = (RelativeLayout) itemView.findViewById(R.id.news_items);
        }

        public void setItem(int position) {
            try {
                NewsView.clsNewsList item = items.get(position);
                // A flagged row flashes once and the flag is cleared, so a rebind does not flash
                // it again.
                if (item.flash) {
                    item.flash = false;
                    startFlashActive(itemView_now);
                }
                int ch = context.getApplicationContext().getResources().getColor(R.color.color_news_title);

                // Category codes match by substring in this order and the first hit wins, so a
                // category holding both 6800 and 6700 gets the 6700 colour; no match keeps
                // color_news_title.
                if (item.category.indexOf("6700") != -1) {
                    ch = Color.rgb(239, 80, 80);
                } else if (item.category.indexOf("7300") != -1) {
                    ch = Color.rgb(255, 149, 43);
                } else if (item.category.indexOf("6900") != -1) {
                    ch = Color.rgb(74, 227, 108);
                } else if (item.category.indexOf("6800") != -1) {
                    ch = Color.rgb(255, 128, 255);
                }

                lbl_title.setTextColor(ch);
                lbl_title.setText(items.get(position).headline);
                lbl_datetime.setText(items.get(position).datetime);
                lbl_time.setText(items.get(position).time);

                News_adpterextends.this.newsItems = newsItems;
                setStatus_color(position);
            } catch (Exception ex) {
                FN.showError("News_adpterextends.setItem", ex);
            }
        }
    }

    public interface Listener {
        public void position(int position);
    }
}
