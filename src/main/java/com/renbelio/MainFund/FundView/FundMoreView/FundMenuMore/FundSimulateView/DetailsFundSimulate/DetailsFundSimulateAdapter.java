/*
 * Binds one fund's transaction records into rows of a RecyclerView. Each row shows the fund name
 * passed to the constructor, plus one record's date, cost and latest NAV, units, dividend label,
 * profit/loss and total value. onCreateViewHolder inflates the row and captures the Context that
 * the inner Holder's setItem later needs for the bold font, so a holder must be created before it
 * is bound. Tapping a row's edit area forwards that row's position to the registered
 * onClickListener, if one is set.
 */
package com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundSimulateView.DetailsFundSimulate;

import Module.FN;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renbelio.R;
import com.renbelio.Utility.FormatUtil;

import java.util.List;

public class DetailsFundSimulateAdapter extends RecyclerView.Adapter<DetailsFundSimulateAdapter.Holder> {

    /**
     * Taken from the parent in onCreateViewHolder. It is null until the first holder is created,
     * and setItem depends on it.
     */
    private Context context;
    private onClickListener listener;

    /**
     * Registers the single receiver of row taps. A later call replaces the earlier one, and null
     * stops forwarding.
     */
    void onClickListener(onClickListener listener) {
        this.listener = listener;
    }

    private List<DetailsFundSimulateDataAdapter> list;

    private String namesymbol;
    private String namesymbol_th;
    /**
     * Compared against exactly "Y" when binding. It must be non-null, and any other value gets the
     * non-dividend style.
     */
    private String is_dividend;

    DetailsFundSimulateAdapter(List<DetailsFundSimulateDataAdapter> list, String namesymbol, String namesymbol_th, String is_dividend) {
        this.list = list;
        this.namesymbol = namesymbol;
        this.namesymbol_th = namesymbol_th;
        this.is_dividend = is_dividend;
    }

    /**
     * Swaps the backing list but does not notify the RecyclerView, so the caller has to trigger a
     * refresh before the rows change.
     */
    public void setItem(List<DetailsFundSimulateDataAdapter> list){
        this.list = list;
    }
    @Override
    public DetailsFundSimulateAdapter.Holder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_fund_portfolio_item, parent, false);

        Holder viewHolder = new Holder(v);
        context = parent.getContext();

        return viewHolder;
    }

    int row_index;

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.setItem(position, holder);
        // The click handler captures the position the row was bound with, and that is the index
        // sent to listener.position.
        holder.edit_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                row_index = position;
                notifyDataSetChanged();


                if (listener != null) {
                    listener.position(position);
                }

            }

            private void notifyDataSetChanged() {
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Callback for a tap on a row's edit area; it receives the bound row's index into the list.
     */
    interface onClickListener {
        void position(int position);

    }

    class Holder extends RecyclerView.ViewHolder {

        View main;
        TextView name_text, name_text_th, date_fund, divi_fund, nav_cost, nav_current, total_unit, port_loss, totalvalue;
        LinearLayout li_cost, edit_detail;

        public Holder(View itemView) {
            super(itemView);


            main = itemView.findViewById(R.id.main);
            name_text = itemView.findViewById(R.id.name_text);
            name_text_th = itemView.findViewById(R.id.name_text_th);
            date_fund = itemView.findViewById(R.id.date_fund);
            divi_fund = itemView.findViewById(R.id.divi_fund);
            nav_cost = itemView.findViewById(R.id.nav_cost);
            nav_current = itemView.findViewById(R.id.nav_current);
            total_unit = itemView.findViewById(R.id.total_unit);
            port_loss = itemView.findViewById(R.id.port_loss);
            totalvalue = itemView.findViewById(R.id.totalvalue);
            li_cost = itemView.findViewById(R.id.li_cost);
            edit_detail = itemView.findViewById(R.id.edit_detail);
        }

        /**
         * Fills the row from list.get(position). The name texts come from the adapter fields, not
         * from the record.
         */
        public void setItem(int position, Holder holder) {
            Typeface myCustomFont = ResourcesCompat.getFont(context, R.font.arial_bold);

            DetailsFundSimulateData.Record recordsclass = list.get(position).getRecordsclass();

            holder.edit_detail.setVisibility(View.VISIBLE);

            holder.name_text.setText(namesymbol);
            holder.name_text.setTypeface(myCustomFont);

            holder.name_text_th.setText(namesymbol_th);

            // Shows the first nine characters of the timestamp. A timestamp shorter than nine
            // characters throws StringIndexOutOfBoundsException.
            holder.date_fund.setText(recordsclass.timestamp.substring(0, 9));
            holder.date_fund.setTypeface(myCustomFont);

            holder.nav_cost.setText(FormatUtil.PriceFormat(recordsclass.nav_cost, 4));
            holder.nav_cost.setTypeface(myCustomFont);

            holder.nav_current.setText(FormatUtil.PriceFormat(recordsclass.nav_latest, 4));
            holder.nav_current.setTypeface(myCustomFont);

            // INVISIBLE rather than GONE keeps the cost block's space in the layout.
            holder.li_cost.setVisibility(View.INVISIBLE);

            // Units of one million or more go through FN.Addmillion, and smaller amounts are
            // formatted with two decimals; for example, 999999.5 takes the PriceFormat path.
            if (recordsclass.total_unit >= 1000000) {
                holder.total_unit.setText(FN.Addmillion(recordsclass.total_unit));
                holder.total_unit.setTypeface(myCustomFont);
            } else {
                holder.total_unit.setText(FormatUtil.PriceFormat(recordsclass.total_unit, 2));
                holder.total_unit.setTypeface(myCustomFont);
            }

            if (is_dividend.equals("Y")) {
                holder.divi_fund.setText("Dividend " + FormatUtil.PriceFormat(recordsclass.dividend, 2));
                holder.divi_fund.setBackgroundResource(R.drawable.bg_dividend_quote);
                holder.divi_fund.setTextColor(Color.parseColor("#03C9A1"));
            } else {
                holder.divi_fund.setText("Non Dividend " + FormatUtil.PriceFormat(recordsclass.dividend, 2));
                holder.divi_fund.setBackgroundResource(R.drawable.bg_mxd_quote_r);
                holder.divi_fund.setTextColor(Color.parseColor("#FF6E6E"));
            }

            String profit_loss = FormatUtil.PriceFormat(recordsclass.profit_loss, 2);
            String percent_profit_loss = FormatUtil.PriceFormat(recordsclass.percent_profit_loss, 2);

            // The sign and colour are decided by the formatted percentage alone, and the same sign
            // is then applied to the profit amount.
            if (percent_profit_loss.contains("-")) {
                holder.port_loss.setTextColor(Color.parseColor("#FF6E6E"));

                if (percent_profit_loss.equals("0.00")) {
                    percent_profit_loss = "-" + percent_profit_loss;
                }

            } else {

                // A percentage that formats to exactly "0.00" gets the yellow colour and no sign.
                if (percent_profit_loss.equals("0.00")) {
                    holder.port_loss.setTextColor(Color.parseColor("#F1C418"));

                } else {
                    // In the positive case both strings get a "+" prefix, so values formatted as
                    // 120.00 and 2.50 read "+120.00/ +2.50%".
                    holder.port_loss.setTextColor(Color.parseColor("#03C9A1"));
                    profit_loss = "+" + profit_loss;
                    percent_profit_loss = "+" + percent_profit_loss;

                }

            }

            holder.port_loss.setText(profit_loss + "/ " + percent_profit_loss + "%");
            holder.port_loss.setTypeface(myCustomFont);

            // Uses the same one-million threshold as total_unit.
            if (recordsclass.total_value >= 1000000) {
                holder.totalvalue.setText(FN.Addmillion(recordsclass.total_value));
                holder.totalvalue.setTypeface(myCustomFont);
            } else {
                holder.totalvalue.setText(FormatUtil.PriceFormat(recordsclass.total_value, 2));
                holder.totalvalue.setTypeface(myCustomFont);
            }


        }

    }
}
