/*
 * Binds a list of fund quotes into RecyclerView rows and sends follow or unfollow requests when a
 * row's follow area is tapped. onCreateViewHolder inflates each row and keeps the parent's Context
 * in a field. Holder.setItem and followAndUnFollow both read that field, so binding and requests
 * depend on a row having been created first. Holder.setItem picks text, colours and drawables from
 * the string fields of each NewFundQuoteData. A tap on linear_bg calls followAndUnFollow, which on
 * a "Success" reply flips the item's follow flag or removes the item, then refreshes the rows and
 * pushes the list into static fields and methods of FundQuoteView.
 */
package com.renbelio.MainFund.FundView.FundQuoteView.Adapter;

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

import com.renbelio.MainFund.FundView.FundQuoteView.FundQuoteView;
import com.renbelio.R;
import com.renbelio.Utility.FormatUtil;

import java.text.DecimalFormat;
import java.util.List;

public class NewFundQuoteAdapter extends RecyclerView.Adapter<NewFundQuoteAdapter.Holder> {


    /**
     * Shared by every row to format the MXD number with exactly two decimals, e.g. 3.456 becomes
     * "3.46".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Held by reference, not copied, so removals in followAndUnFollow change the caller's list as
     * well.
     */
    private List<NewFundQuoteData> list;
    /**
     * Page mode: the value "follow" makes a successful unfollow remove the row instead of only
     * clearing its flag. It must be non-null when an unfollow reply arrives, since equals is
     * called on it.
     */
    private String pages;
    private onClickListener listener;
    /**
     * Taken from the parent in onCreateViewHolder and null until the first row is created.
     */
    private Context context;

    public NewFundQuoteAdapter( List<NewFundQuoteData> list,String pages) {
        this.list = list;
        this.pages = pages;
    }

    /**
     * Registers the single row-tap callback; a later call replaces the earlier one.
     */
    public void onClickListener(onClickListener listener) {
        this.listener = listener;
    }

    /**
     * Swaps the data and page mode without notifying the RecyclerView, so the caller must trigger
     * a refresh for the rows to change.
     */
    public void setItem(List<NewFundQuoteData> list ,String pages) {
        this.list = list;
        this.pages = pages;
    }

    @SuppressLint("ResourceType")
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_fund_item, parent, false);
        Holder holder = new Holder(root);
        // Stored after inflation so that setItem can load the bold font and followAndUnFollow can
        // build its web service call.
        context = parent.getContext();
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        holder.setItem(position, holder);
        // The listener captures this bound position; notifyDataSetChanged rebinds every row, which
        // installs fresh listeners with current positions.
        holder.main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                row_index = position;
                notifyDataSetChanged();
                // Tapping still works with no callback registered; only row_index and the refresh
                // happen then.
                if (listener != null) {
                    listener.position(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface onClickListener {
        public void position(int position);
    }

    int row_index;

    /**
     * Returning the position makes each row its own view type, so RecyclerView only reuses a
     * holder for the same position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds the views of one list_fund_item row and, as an inner class, reads the adapter's list
     * and context directly.
     */
    class Holder extends RecyclerView.ViewHolder {
        TextView name_text, value_name, valur_average,name_text_th,dividend_fund,mxd_fund
                ,date_fund,count_date,follow_fund,risk,dividend_rate;
        ImageView image_quote;
        LinearLayout linear_bg,li_dividend_rate;
        View main;

        public Holder(@NonNull View itemView) {
            super(itemView);
            name_text = itemView.findViewById(R.id.name_text);
            value_name = itemView.findViewById(R.id.value_name);
            valur_average = itemView.findViewById(R.id.valur_average);
            name_text_th = itemView.findViewById(R.id.name_text_th);
            dividend_fund = itemView.findViewById(R.id.dividend_fund);
            mxd_fund = itemView.findViewById(R.id.mxd_fund);
            date_fund = itemView.findViewById(R.id.date_fund);
            count_date = itemView.findViewById(R.id.count_date);
            follow_fund = itemView.findViewById(R.id.follow_fund);
            image_quote = itemView.findViewById(R.id.image_quote);
            linear_bg = itemView.findViewById(R.id.linear_bg);
            main = itemView.findViewById(R.id.main);
            risk = itemView.findViewById(R.id.riskfund);
            li_dividend_rate = itemView.findViewById(R.id.li_dividend_rate);
            dividend_rate = itemView.findViewById(R.id.dividend_rate);
        }

        public void setItem(final int position,Holder holder) {

            // Needs context to be set, which onCreateViewHolder does before any holder exists.
            Typeface font = ResourcesCompat.getFont(context, R.font.arial_bold);

            name_text.setText(list.get(position).getTextData());
            name_text.setTypeface(font);

            valur_average.setText(FormatUtil.PriceFormat(list.get(position).getValue_average(),4));
            valur_average.setTypeface(font);

            // is_dividend must be non-null; only the exact value "Y" counts as paying dividends,
            // and anything else gets the non-dividend badge.
            if (list.get(position).getIs_dividend().equals("Y"))
            {
                dividend_fund.setText("Dividend");
                dividend_fund.setBackgroundResource(R.drawable.bg_dividend_quote);
                dividend_fund.setTextColor(Color.parseColor("#5F7FFF"));
                li_dividend_rate.setVisibility(View.VISIBLE);
                dividend_rate.setText(list.get(position).getPdividend());

            }
            else
            {
                dividend_fund.setText("Non Dividend");
                dividend_fund.setBackgroundResource(R.drawable.bg_mxd_quote_r);
                dividend_fund.setTextColor(Color.parseColor("#FF6E6E"));
                // INVISIBLE rather than GONE hides the rate box but keeps its space, so the row
                // layout is the same in both cases.
                li_dividend_rate.setVisibility(View.INVISIBLE);
            }

            name_text_th.setText(list.get(position).getName_th());

            risk.setText(list.get(position).getRisk());

            date_fund.setText(list.get(position).getDate_fund());
            date_fund.setTypeface(font);

            count_date.setText(list.get(position).getCount_date());
            count_date.setTypeface(font);

            // The change is judged by its text, not parsed. A minus sign anywhere means negative,
            // and one of six zero spellings means zero. Anything else is shown as positive with a
            // "+" prefix, e.g. "1.25" becomes "+1.25%" while "-0.50" stays "-0.50%".
            String value = list.get(position).getValue_name();

            if (value.contains("-")) {
                value_name.setTextColor(android.graphics.Color.parseColor("#FF6E6E"));
                valur_average.setTextColor(android.graphics.Color.parseColor("#FF6E6E"));
            }else if(value.equals("0.00000") || value.equals("0.0000") || value.equals("0.000") || value.equals("0.00") || value.equals("0.0") || value.equals("0"))
            {
                value_name.setTextColor(android.graphics.Color.parseColor("#F1C418"));
                valur_average.setTextColor(android.graphics.Color.parseColor("#F1C418"));
            }
            else
            {
                value_name.setTextColor(android.graphics.Color.parseColor("#03C9A1"));
                valur_average.setTextColor(android.graphics.Color.parseColor("#03C9A1"));
                value = "+" + value;
            }

            value_name.setText(value + "%");
            value_name.setTypeface(font);

            // Only "N" means not followed; any other value, including "Y", draws the followed
            // state. Drawables are loaded through the Context stored in the item, not the
            // adapter's.
            if (list.get(position).getFollow_fund().equals("N"))
            {
                image_quote.setBackground(ContextCompat.getDrawable(list.get(position).getContextQuote(), R.drawable.bg_unfollow_image_quote));
                image_quote.setImageDrawable(ContextCompat.getDrawable(list.get(position).getContextQuote(), R.drawable.ic_baseline_add));
                linear_bg.setBackground(ContextCompat.getDrawable(list.get(position).getContextQuote(), R.drawable.bg_unfollow_quote));
                follow_fund.setTextColor(Color.parseColor("#B5C0CD"));
            }
            else
            {
                image_quote.setBackground(ContextCompat.getDrawable(list.get(position).getContextQuote(), R.drawable.bg_follow_image_quote));
                image_quote.setImageDrawable(ContextCompat.getDrawable(list.get(position).getContextQuote(), R.drawable.ic_baseline_check));
                linear_bg.setBackground(ContextCompat.getDrawable(list.get(position).getContextQuote(), R.drawable.bg_follow_quote));
                follow_fund.setTextColor(Color.parseColor("#5F7FFF"));
            }

            String mxd = list.get(position).getMxd();

            // mxd must be numeric text, since parseDouble throws on null or anything else and that
            // stops the bind. Its sign picks the badge, e.g. "-1.2" shows "MXD -1.20%" in the
            // negative style and "0" shows "MXD 0.00%".
            Double x = Double.parseDouble(mxd);

            if (x < 0) {
                mxd_fund.setBackgroundResource(R.drawable.bg_mxd_quote_r);
                mxd_fund.setTextColor(android.graphics.Color.parseColor("#FF6E6E"));
                mxd_fund.setText("MXD " + df.format(Double.parseDouble(list.get(position).getMxd())) + "%");
            }else if(x == 0)
            {
                mxd_fund.setBackgroundResource(R.drawable.bg_mxd_quote_y);
                mxd_fund.setTextColor(android.graphics.Color.parseColor("#F1C418"));
                mxd_fund.setText("MXD " + df.format(Double.parseDouble(list.get(position).getMxd())) + "%");
            }
            else
            {
                mxd_fund.setBackgroundResource(R.drawable.bg_mxd_quote_b);
                mxd_fund.setTextColor(android.graphics.Color.parseColor("#03C9A1"));
                mxd_fund.setText("MXD " + df.format(Double.parseDouble(list.get(position).getMxd())) + "%");
                mxd = "+" +mxd;
            }

            // A new listener is set on each bind; the final position it captures picks the item
            // when tapped.
            linear_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (list.get(position).getFollow_fund().equals("N"))
                    {
                        // The params join the current user's id, the project id and the fund name
                        // with "|". The request code sent depends on whether the fund is currently
                        // followed.
                        followAndUnFollow("HTML104", appModule.CurrentUser.UserEfinance + "|" + list.get(position).getproj_id() + "|" + list.get(position).getTextData(),position);
                        FundQuoteView.listcount = list.get(position).getTextData().length();
                    }
                    else
                    {
                        followAndUnFollow("HTML105", appModule.CurrentUser.UserEfinance + "|" + list.get(position).getproj_id() + "|" + list.get(position).getTextData(),position);
                        FundQuoteView.listcountfollow = list.get(position).getTextData().length();
                    }
                }
            });
        }
    }

    /**
     * Sends one request through libWebservice and applies its reply to the item that was at
     * position when the call was made.
     */
    public void followAndUnFollow(String html, String params,int position)
    {
        // Captured up front so the reply acts on this object even if the list has shifted
        // meanwhile; list.remove below removes this object, not an index.
        final NewFundQuoteData item = list.get(position);
        new libWebservice(context).returnValue(html, params, new libWebservice.OnWebserviceListener() {
            // Per-call count, used only for the follow page header.
            int listcount = 0;

            @Override
            public String onReturnValue(String data) {

                // Any reply other than exactly "Success" leaves the item, the list and the screen
                // unchanged.
                if (data.equals("Success"))
                {
                    // An item that is not followed becomes followed and stays in the list on every
                    // page.
                    if (item.getFollow_fund().equals("N"))
                    {
                        item.setFollow_fund("Y");
                    }
                    else
                    {
                        if (pages.equals("follow"))
                        {
                            // Counted before removal, e.g. 3 followed funds leave a header count
                            // of 2.
                            listcount = list.size()-1;

                            FundQuoteView.txtfund.setText("กองทุนที่กำลังติดตาม ("+listcount+") ");
                            list.remove(item);

                            // Once the last followed fund is removed, the list is hidden and the
                            // no-data text is shown.
                            if (listcount == 0)
                            {
                                FundQuoteView.recyclerView.setVisibility(View.GONE);
                                FundQuoteView.txt_nodata.setVisibility(View.VISIBLE);
                            }
                        }
                        else {
                            item.setFollow_fund("N");
                        }
                    }
                    // Full refresh, because a row may have been removed or changed; the list is
                    // then handed back to FundQuoteView's static updatelists.
                    notifyDataSetChanged();
                    FundQuoteView.updatelists(list);
                }
                return null;
            }
        });
    }
}
