/*
 * Binds a list of NewFundRankingData rows to list_fund_item views in a RecyclerView, colouring the
 * return, MXD and dividend badges by value and showing each row's follow state. Tapping a row's
 * follow area sends a follow or unfollow request through libWebservice. On a "Success" reply the
 * adapter updates the row, redraws, and passes the list to FundRankingView.updatelist. The list
 * and page name are shared state that setItem replaces, and the Context saved in
 * onCreateViewHolder is what binding and followAndUnFollow later rely on. Tapping the row body
 * reports its position to the registered listener.
 */
package com.renbelio.MainFund.FundView.FundRankingView.Adapter;

import Module.appModule;
import Module.libWebservice;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.MainFund.FundView.FundQuoteView.FundQuoteView;
import com.renbelio.MainFund.FundView.FundRankingView.FundRankingView;
import com.renbelio.R;
import com.renbelio.Utility.FormatUtil;

import java.text.DecimalFormat;
import java.util.List;

public class NewFundRankingAdapter extends RecyclerView.Adapter<NewFundRankingAdapter.Holder>{
    private List<NewFundRankingData> list;
    private onClickListener listener;
    private Context context;
    /**
     * Page name; only the value "follow" changes behaviour, making an unfollow remove the row
     * instead of marking it "N".
     */
    private String pages;
    /**
     * Two fixed decimals, e.g. 1.234 formats as "1.23"; used for the MXD badge text.
     */
    DecimalFormat df = new DecimalFormat("0.00");

    public NewFundRankingAdapter(List<NewFundRankingData> list, String pages) {
        this.list = list;
        this.pages = pages;
    }

    /**
     * Replaces any earlier listener; with none set, a row tap still redraws the list but reports
     * nothing.
     */
    public void onClickListener(onClickListener listener){
        this.listener = listener;
    }

    /**
     * Swaps the backing list and page without notifying RecyclerView, so the caller has to trigger
     * a redraw afterwards.
     */
    public void setItem(List<NewFundRankingData> list, String pages) {
        this.list = list;
        this.pages = pages;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_fund_item,parent,false);

        Holder holder = new Holder(view);
        // Kept for the font lookup in Holder.setItem and for the libWebservice call in
        // followAndUnFollow.
        context=parent.getContext();

        return holder;
    }

    int row_index;
    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.setItem(position, holder);

        // The position is captured when the row is bound, so the listener gets the index the row
        // had at its last bind.
        holder.main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row_index = position;
                // Every row is rebound before the tap is reported to the listener.
                notifyDataSetChanged();
                if (listener != null){
                    listener.position(position);
                }
            }
        });
    }

    /**
     * Each position gets its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Sends action with the pipe-joined data. Only a "Success" result changes anything: a follow
     * sets "Y", while an unfollow either drops the row or sets it to "N".
     */
    public void followAndUnFollow(final String action, String data, final int position){
        // The item is captured now and looked up again when the reply arrives, so a list changed
        // in the meantime still finds the right row. If the item is gone, indexOf gives -1 and the
        // reply is ignored.
        final NewFundRankingData item = list.get(position);
        new libWebservice(context).returnValue(action, data, new libWebservice.OnWebserviceListener() {
            int listcount=0;
            @Override
            public String onReturnValue(String result) {
                int index = list.indexOf(item);
                if (result.equals("Success") && index >= 0){
                    if (action.equals("HTML104")){
                        item.setFollow_fund("Y");
                    } else {
                        // on the follow page an unfollowed fund is dropped from the list
                        if (pages.equals("follow")){
                            // Counted before removal, so with 5 rows the header shows (4), the
                            // size after the row is dropped.
                            listcount = list.size()-1;
                            FundQuoteView.txtfund.setText("กองทุนที่กำลังติดตาม (" + listcount + ") ");
                            list.remove(index);
                        } else {
                            item.setFollow_fund("N");
                        }
                    }

                    notifyDataSetChanged();
                    // Hands FundRankingView the same list object after the change.
                    FundRankingView.updatelist(list);
                }

                // The reply is fully handled here; nothing is returned to libWebservice.
                return null;
            }
        });
    }

    /**
     * Looks up the row's views once; setItem fills them from the adapter's list at the given
     * position.
     */
    class Holder extends RecyclerView.ViewHolder{
        TextView name_text,value_name,valur_average,name_text_th,dividend_fund,mxd_fund,date_fund,count_date,follow_fund,risk;
        LinearLayout linear_bg,li_dividend_rate;
        ImageView image_quote;
        View main;
        TextView dividend_rate;

        public Holder(View itemView) {
            super(itemView);

            name_text = (TextView) itemView.findViewById(R.id.name_text);
            value_name = (TextView) itemView.findViewById(R.id.value_name);
            valur_average = (TextView) itemView.findViewById(R.id.valur_average);
            name_text_th = (TextView) itemView.findViewById(R.id.name_text_th);
            dividend_fund = (TextView) itemView.findViewById(R.id.dividend_fund);
            mxd_fund = (TextView) itemView.findViewById(R.id.mxd_fund);
            date_fund = (TextView) itemView.findViewById(R.id.date_fund);
            count_date = (TextView) itemView.findViewById(R.id.count_date);
            follow_fund = (TextView) itemView.findViewById(R.id.follow_fund);
            image_quote =itemView.findViewById(R.id.image_quote);
            linear_bg =itemView.findViewById(R.id.linear_bg);
            main =itemView.findViewById(R.id.main);
            risk = (TextView) itemView.findViewById(R.id.riskfund);
            li_dividend_rate = (LinearLayout) itemView. findViewById(R.id.li_dividend_rate);
            dividend_rate = (TextView)itemView.findViewById(R.id.dividend_rate);
        }

        public void setItem(final int position, final NewFundRankingAdapter.Holder holder){

            // Resolved on every bind from the context saved in onCreateViewHolder.
            Typeface font = ResourcesCompat.getFont(context,R.font.arial_bold);
            name_text.setText(list.get(position).getTextData());
            name_text.setTypeface(font);

            valur_average.setText(FormatUtil.PriceFormat(list.get(position).getValue_average(),4));
            valur_average.setTypeface(font);

            // Only "Y" counts as paying dividends; any other value takes the Non Dividend branch
            // and hides the rate, and a null value throws.
            if (list.get(position).getIs_dividend().equals("Y")){
                dividend_fund.setText("Dividend");
                dividend_fund.setBackgroundResource(R.drawable.bg_dividend_quote);
                dividend_fund.setTextColor(Color.parseColor("#5F7FFF"));
                li_dividend_rate.setVisibility(View.VISIBLE);

                // A rate written exactly as "0.00%" is shown as "-"; other spellings of zero are
                // shown as given.
                if (list.get(position).getPdividend().equals("0.00%")){
                    dividend_rate.setText("-");
                }else
                dividend_rate.setText(list.get(position).getPdividend());

            } else {
                dividend_fund.setText("Non Dividend");
                dividend_fund.setBackgroundResource(R.drawable.bg_mxd_quote_r);
                dividend_fund.setTextColor(Color.parseColor("#FF6E6E"));
                li_dividend_rate.setVisibility(View.INVISIBLE);
            }

            name_text_th.setText(list.get(position).getName_th());
            risk.setText(list.get(position).getRisk());

            date_fund.setText(list.get(position).getDate_fund());
            date_fund.setTypeface(font);
            count_date.setText(list.get(position).getCount_date());
            count_date.setTypeface(font);

            // The text decides the colour. "-0.50" is red and stays "-0.50%". "0.00" is yellow and
            // shows "0.00%". "1.25" is green and becomes "+1.25%". Only the six listed spellings
            // of zero are yellow; any other text without "-" is treated as positive, and the
            // average takes the same colour.
            String Valueval = list.get(position).getValue_name();

            if (Valueval.contains("-")){
                value_name.setTextColor(Color.parseColor("#FF6E6E"));
                valur_average.setTextColor(Color.parseColor("#FF6E6E"));
            } else if (Valueval.equals("0.00000") ||Valueval.equals("0.0000") ||Valueval.equals("0.000")
                    || Valueval.equals("0.00") ||Valueval.equals("0.0")|| Valueval.equals("0")){
                value_name.setTextColor(Color.parseColor("#F1C418"));
                valur_average.setTextColor(Color.parseColor("#F1C418"));
            } else {
                value_name.setTextColor(Color.parseColor("#03C9A1"));
                valur_average.setTextColor(Color.parseColor("#03C9A1"));
                Valueval = "+" + Valueval;
            }
            value_name.setText(Valueval + "%");
            value_name.setTypeface(font);

            // Only "N" shows the unfollowed style; any other value is drawn as followed. Drawables
            // are loaded from each row's own stored context.
            if (list.get(position).getFollow_fund().equals("N")){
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

            // Must parse as a number or parseDouble throws. For example, "-1.234" gives a red
            // badge reading "MXD -1.23%", "0" a yellow "MXD 0.00%", and "2.5" a green "MXD 2.50%"
            // with no plus sign.
            String mxd = list.get(position).getMxd();
            double mxd1 = Double.parseDouble(mxd);
            if (mxd1 < 0){
                mxd_fund.setBackgroundResource(R.drawable.bg_mxd_quote_r);
                mxd_fund.setTextColor(Color.parseColor("#FF6E6E"));
                mxd_fund.setText("MXD "+ df.format(Double.parseDouble(list.get(position).getMxd())) + "%");
            } else if (mxd1 == 0) {
                mxd_fund.setBackgroundResource(R.drawable.bg_mxd_quote_y);
                mxd_fund.setTextColor(Color.parseColor("#F1C418"));
                mxd_fund.setText("MXD "+ df.format(Double.parseDouble(list.get(position).getMxd())) + "%");

            } else {
                mxd_fund.setBackgroundResource(R.drawable.bg_mxd_quote_b);
                mxd_fund.setTextColor(Color.parseColor("#03C9A1"));
                mxd_fund.setText("MXD "+ df.format(Double.parseDouble(list.get(position).getMxd())) + "%");
                mxd = "+" + mxd;
            }

            // The row's current follow state picks the action: "N" sends HTML104 to follow,
            // anything else sends HTML105 to unfollow. The payload is the user, project id and
            // fund name joined by "|".
            linear_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list.get(position).getFollow_fund().equals("N")){
                        followAndUnFollow("HTML104", appModule.CurrentUser.UserEfinance  + "|" +
                                list.get(position).getproj_id() + "|" + list.get(position).getTextData(), position);
                        // Stores the number of characters in the fund name.
                        FundQuoteView.listcount = list.get(position).getTextData().length();
                    } else {
                        followAndUnFollow("HTML105", appModule.CurrentUser.UserEfinance  + "|" +
                                list.get(position).getproj_id() + "|" + list.get(position).getTextData(), position);
                        FundQuoteView.listcountfollow = list.get(position).getTextData().length();
                    }
                }
            });

        }
    }

    /**
     * Receives the position of a tapped row body.
     */
    public interface onClickListener{
        void position(int i);
    }

}
