/*
 * Binds a list of fund rows to RecyclerView items and lets the user follow or unfollow a fund from
 * each row. onCreateViewHolder inflates list_fund_item and keeps the parent's Context, which both
 * row binding and the webservice call read later. Each bind fills text, colours and follow state
 * from the row's NewFundScreenerData. Tapping the follow area sends a request through
 * libWebservice, and on a "Success" reply followAndUnFollow flips the row's flag or drops the row,
 * redraws every row and pushes the list into FundScreenerView. Tapping the row itself reports its
 * index to an optional listener.
 */
package com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundScreenerView.Adapter;

import Module.appModule;
import Module.libWebservice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundScreenerView.FundScreenerView;
import com.renbelio.MainFund.FundView.FundQuoteView.FundQuoteView;
import com.renbelio.R;
import com.renbelio.Utility.FormatUtil;

import java.text.DecimalFormat;
import java.util.List;

public class NewFundScreenerAdapter extends RecyclerView.Adapter<NewFundScreenerAdapter.Holder> {

    private List<NewFundScreenerData> list;
    private onClickListener listener;
    /**
     * Page mode: when it equals "follow", unfollowing a fund removes its row instead of setting
     * its flag to "N".
     */
    private String pages;
    /**
     * Set from the parent in onCreateViewHolder and null until then, so followAndUnFollow and
     * Holder.setItem must not run before the first holder is created.
     */
    private Context context;
    int row_index;
    /**
     * Formats MXD with exactly two decimals, so "-3.456" shows as -3.46 and "2.5" as 2.50.
     */
    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * The list is stored by reference, so removals made later in followAndUnFollow also change the
     * list the caller passed in.
     */
    public NewFundScreenerAdapter(List<NewFundScreenerData> list, String s) {
        this.list = list;
        this.pages = s;
    }

    public void onClickListener(onClickListener listener) {
        this.listener = listener;
    }
    /**
     * Swaps the list and the page mode without notifying the RecyclerView, so the caller has to
     * trigger the redraw.
     */
    public void setItem(List<NewFundScreenerData> mlist, String page) {
        this.list = mlist;
        this.pages = page;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext()).inflate(R.layout.list_fund_item, parent, false);
        Holder holder = new Holder(view);
        context = parent.getContext();
        return holder;
    }
    @Override
    public void onBindViewHolder(@NonNull final Holder holder, @SuppressLint("RecyclerView") final int position) {
        // position is the adapter index at bind time and the click handlers capture it; every list
        // change in this adapter calls notifyDataSetChanged, which rebinds all rows so the
        // captured indices match the list again.
        holder.setItem(position,holder);
        holder.main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                row_index=position;
                // Rebinds every row before the listener, if one is set, receives the tapped index.
                notifyDataSetChanged();
                if(listener != null) {
                    listener.position(position);
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        // list must be non-null, since its size is read directly as the row count.
        return list.size();
    }

    /**
     * Sends data to the service named by url; the callback acts only on the reply "Success", and
     * any other reply leaves the row and the display unchanged. position must still point at the
     * same row when the reply is handled.
     */
    public void followAndUnFollow(String url, String data, final int position) {
        libWebservice libWebservice = new libWebservice(context, true);
        libWebservice.returnValue(url, data, new libWebservice.OnWebserviceListener() {
            int listcount = 0;
            @Override
            public String onReturnValue(String string) {
                if (string.equals("Success")) {
                    if (list.get(position).getFollow_fund().equals("N")) {
                        list.get(position).setFollow_fund("Y");
                    } else {
                        // On the follow page an unfollowed fund leaves the list: with 5 rows the
                        // header shows 4, and then the row at position is removed.
                        if (pages.equals("follow")) {
                            listcount = list.size() - 1;
                            FundQuoteView.txtfund.setText("กองทุนที่กำลังติดตาม ("+ listcount +") ");
                            list.remove(position);
                        } else {
                            list.get(position).setFollow_fund("N");
                        }
                    }
                    // Redraws all rows and hands the changed list to FundScreenerView so that
                    // screen sees the same follow flags.
                    notifyDataSetChanged();
                    FundScreenerView.updatelist(list);
                }
                return null;
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every row its own view type, so RecyclerView
        // keeps a separate pool of holders for each row.
        return position;
    }


    /**
     * Keeps the view references for one list_fund_item row; setItem reads the outer adapter's list
     * and context to fill them.
     */
    class Holder extends RecyclerView.ViewHolder {

        TextView name_text, value_name, valur_average, name_text_th, dividend_fund, count_date, follow_fund, mxd_fund, date_fund, risk, dividend_rate;
        ImageView image_quote;
        LinearLayout linear_bg, li_dividend_rate;
        View main;
        public Holder(@NonNull View v) {
            super(v);
            name_text = (TextView) v.findViewById(R.id.name_text);
            value_name = (TextView) v.findViewById(R.id.value_name);
            valur_average = (TextView) v.findViewById(R.id.valur_average);
            name_text_th = (TextView) v.findViewById(R.id.name_text_th);
            dividend_fund = (TextView) v.findViewById(R.id.dividend_fund);
            mxd_fund = (TextView) v.findViewById(R.id.mxd_fund);
            date_fund = (TextView) v.findViewById(R.id.date_fund);
            count_date = (TextView) v.findViewById(R.id.count_date);
            follow_fund = (TextView) v.findViewById(R.id.follow_fund);
            image_quote = (ImageView) v.findViewById(R.id.image_quote);
            linear_bg = (LinearLayout) v.findViewById(R.id.linear_bg);
            main = v.findViewById(R.id.main);
            risk = (TextView) v.findViewById(R.id.riskfund);
            li_dividend_rate = (LinearLayout) v.findViewById(R.id.li_dividend_rate);
            dividend_rate = (TextView) v.findViewById(R.id.dividend_rate);
        }

        @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
        public void setItem(final int position, Holder holder) {

            // quote value
            Typeface typefaceRegular = ResourcesCompat.getFont(context, R.font.arial_bold);
            name_text.setText(list.get(position).getTextData());
            name_text.setTypeface(typefaceRegular);
            valur_average.setText(FormatUtil.PriceFormat(list.get(position).getValue_average(), 4));
            valur_average.setTypeface(typefaceRegular);
            // Only the exact value "Y" counts as paying a dividend; any other value gets the red
            // "Non Dividend" style.
            if(list.get(position).getIs_dividend().equals("Y")) {
                dividend_fund.setText("Dividend");
                dividend_fund.setBackgroundResource(R.drawable.bg_dividend_quote);
                dividend_fund.setTextColor(Color.parseColor("#5F7FFF"));
                li_dividend_rate.setVisibility(View.VISIBLE);
                dividend_rate.setText(list.get(position).getPdividend());
            } else {
                dividend_fund.setText("Non Dividend");
                dividend_fund.setBackgroundResource(R.drawable.bg_mxd_quote_r);
                dividend_fund.setTextColor(Color.parseColor("#FF6E6E"));
                // INVISIBLE keeps the rate row's space in the layout, so rows line up whether or
                // not they pay a dividend; the rate text is still set.
                li_dividend_rate.setVisibility(View.INVISIBLE);
                dividend_rate.setText(list.get(position).getPdividend());
            }
            name_text_th.setText(list.get(position).getName_th());
            risk.setText(list.get(position).getRisk());
            date_fund.setText(list.get(position).getDate_fund());
            date_fund.setTypeface(typefaceRegular);
            count_date.setText(list.get(position).getCount_date());
            count_date.setTypeface(typefaceRegular);
            // A value containing "-" is red; one of the six listed zero spellings is yellow;
            // anything else is green with a plus sign. For example, "1.25" shows +1.25%, "-0.50"
            // shows -0.50% and "0.00" shows 0.00%. A zero written any other way, such as
            // "0.000000", takes the green branch.
            String value = list.get(position).getValue_name();
            if (value.contains("-")) {
                this.value_name.setTextColor(Color.parseColor("#FF6E6E"));
                valur_average.setTextColor(Color.parseColor("#FF6E6E"));
            } else if (value.equals("0.00000") || value.equals("0.0000") || value.equals("0.000") || value.equals("0.00") ||
                    value.equals("0.0") || value.equals("0")) {
                this.value_name.setTextColor(Color.parseColor("#F1C418"));
                valur_average.setTextColor(Color.parseColor("#F1C418"));
            } else {
                this.value_name.setTextColor(Color.parseColor("#03C9A1"));
                valur_average.setTextColor(Color.parseColor("#03C9A1"));
                value = "+" + value;
            }
            this.value_name.setText(value + "%");
            this.value_name.setTypeface(typefaceRegular);

            // follow setting
            if (list.get(position).getFollow_fund().equals("N")) {
                // Follow drawables load through the Context stored in the row's data, not the
                // adapter's context.
                image_quote.setBackground(ContextCompat.getDrawable(list.get(position).getContextQuote(), R.drawable.bg_unfollow_image_quote));
                image_quote.setImageDrawable(ContextCompat.getDrawable(list.get(position).getContextQuote(), R.drawable.ic_baseline_add));
                linear_bg.setBackground(ContextCompat.getDrawable(list.get(position).getContextQuote(), R.drawable.bg_unfollow_quote));
                follow_fund.setTextColor(Color.parseColor("#B5C0CD"));
            } else {
                image_quote.setBackground(ContextCompat.getDrawable(list.get(position).getContextQuote(), R.drawable.bg_follow_image_quote));
                image_quote.setImageDrawable(ContextCompat.getDrawable(list.get(position).getContextQuote(), R.drawable.ic_baseline_check));
                linear_bg.setBackground(ContextCompat.getDrawable(list.get(position).getContextQuote(), R.drawable.bg_follow_quote));
                follow_fund.setTextColor(Color.parseColor("#5F7FFF"));
            }
            // mxd fund
            String mxd_percent = list.get(position).getMxd();
            // mxd must be a numeric string: null throws NullPointerException and other text throws
            // NumberFormatException, which stops the bind.
            double percent = Double.parseDouble(mxd_percent);
            // The sign picks the badge style, e.g. -1.2 is red, 0 is yellow and 3.456 is green
            // "MXD 3.46%"; the badge text never shows a plus sign.
            if (percent < 0) {
                mxd_fund.setBackgroundResource(R.drawable.bg_mxd_quote_r);
                mxd_fund.setTextColor(Color.parseColor("#FF6E6E"));
                mxd_fund.setText("MXD " + df.format(Double.parseDouble(list.get(position).getMxd())) + "%");
            } else if (percent == 0) {
                mxd_fund.setBackgroundResource(R.drawable.bg_mxd_quote_y);
                mxd_fund.setTextColor(Color.parseColor("#F1C418"));
                mxd_fund.setText("MXD " + df.format(Double.parseDouble(list.get(position).getMxd())) + "%");
            } else {
                mxd_fund.setBackgroundResource(R.drawable.bg_mxd_quote_b);
                mxd_fund.setTextColor(Color.parseColor("#03C9A1"));
                mxd_fund.setText("MXD " + df.format(Double.parseDouble(list.get(position).getMxd())) + "%");
                mxd_percent = "+" + mxd_percent;
            }

            // follow and unfollow
            linear_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag at click time picks the request: "N" sends HTML104 and any other
                    // value sends HTML105, each with the current user, proj_id and name text
                    // joined by "|".
                    if (list.get(position).getFollow_fund().equals("N")) {
                        followAndUnFollow("HTML104", appModule.CurrentUser.UserEfinance + "|" + list.get(position).getproj_id()+ "|" +list.get(position).getTextData(), position);
                        // Stores the length of the row's name text in a static counter on
                        // FundQuoteView.
                        FundQuoteView.listcount = list.get(position).getTextData().length();
                    } else {
                        followAndUnFollow("HTML105", appModule.CurrentUser.UserEfinance + "|" + list.get(position).getproj_id()+ "|" +list.get(position).getTextData(), position);
                        FundQuoteView.listcountfollow = list.get(position).getTextData().length();
                    }
                }
            });

        }
    }

    /**
     * Receives the index of a tapped row from the click handler set in onBindViewHolder.
     */
    public interface onClickListener {
        void position(int po);
    }

}
