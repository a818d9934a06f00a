/*
 * Shows a single-choice list of payment types, each row with a Glide-loaded icon, a name and a
 * radio button. The selection lives in isChekeds, a Boolean list kept parallel to filesReplace.
 * The constructor preselects entries whose pay type code equals payTypeFromServer, and a tap
 * rewrites the list so only that index is true. getView copies the flags into the radio buttons
 * and reports the checked entry to the PayTypeListener on every bind. A tap reports the entry
 * through payType and then redraws every row.
 */
package com.mimerel.dinggovern.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.PayTypeList;
import com.mimerel.dinggovern.utils.CommUtils;

import java.util.ArrayList;

public class PayTypeAccountAdapter extends BaseAdapter {

    private Context context;
    private Activity activity;
    private LayoutInflater mLayoutInflater;
    /**
     * Entries in display order. The constructor replaces this initial list with the caller's list,
     * which the shown code reads but never modifies.
     */
    private ArrayList<PayTypeList> filesReplace = new ArrayList<PayTypeList>();
    private String payTypeFromServer;
    PayTypeListener payTypeListener = null;

    public void setPayTypeListener(PayTypeListener payTypeListener) {

        this.payTypeListener = payTypeListener;
    }

    /**
     * One flag per entry, by position. getView reads it with the same index as filesReplace, so
     * its size must match the entry count.
     */
    private ArrayList<Boolean> isChekeds = new ArrayList<Boolean>();

    public PayTypeAccountAdapter(Activity activity, Context context, ArrayList<PayTypeList> filesReplace, String payTypeFromServer) {
        this.activity = activity;
        this.context = context;
        this.filesReplace = filesReplace;
        this.payTypeFromServer = payTypeFromServer;
        mLayoutInflater = CommUtils.getLayoutInflater(context);
        if (isChekeds == null) {
            isChekeds = new ArrayList<Boolean>();
        }
        // Example: codes [A, B, C] with server value B give [false, true, false]. If no code
        // matches, nothing starts selected, and duplicate matching codes would each be marked.
        if (payTypeFromServer != null) {
            for (int i = 0; i < filesReplace.size(); i++) {
                PayTypeList paytype = filesReplace.get(i);
                boolean isEqual = TextUtils.equals(paytype.getPayTypeCode(), payTypeFromServer);
                if (isEqual) {
                    isChekeds.add(true);
                } else {
                    isChekeds.add(false);
                }
            }
        } else {
            // With no server value, every entry starts unselected.
            for (int i = 0; i < this.filesReplace.size(); i++) {
                isChekeds.add(false);
            }
        }
    }

    public int getCount() {

        return (filesReplace == null) ? 0 : filesReplace.size();
    }

    public Object getItem(int position) {

        // Positions at or past the end return null.
        if (filesReplace != null && position < getCount()) {
            return filesReplace.get(position);
        } else {
            return null;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Old row views are reused when the list passes one back, so every child below is reset
        // from the current entry.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.paytypeaccountadapter, parent, false);
        }
        final LinearLayout layoutContentView = SparseArrayViewHolder.get(convertView, R.id.layoutcontentciew);
        ImageView imageViewPay = SparseArrayViewHolder.get(convertView, R.id.imageviewpay);
        TextView textViewPayName = SparseArrayViewHolder.get(convertView, R.id.textviewpay);
        RadioButton radioButtonType = SparseArrayViewHolder.get(convertView, R.id.radiaobuttonpay);

        PayTypeList payTypeList = filesReplace.get(position);
        String imagePay = payTypeList.getImage();
        String payName = payTypeList.getPayName();
        // A null image string is passed on as null so the fallback is shown. Placeholder, error
        // and fallback share one drawable.
        GlideApp.with(context).load(imagePay == null ? null : imagePay.trim()).transition(new DrawableTransitionOptions().crossFade())
                .placeholder(R.drawable.ic_marker_inactive)
                .error(R.drawable.ic_marker_inactive)
                .fallback(R.drawable.ic_marker_inactive)
                .into(imageViewPay);
        CommUtils.setText(textViewPayName, payName);
        // The button is set from isChekeds on every bind, so a recycled row never keeps another
        // entry's check.
        radioButtonType.setChecked(isChekeds.get(position));
        // The listener is told about the checked entry on each bind of that row, not just once.
        // After a tap, the redraw from notifyDataSetChanged calls this again when the checked row
        // is bound, which follows the payType call.
        if (radioButtonType.isChecked()) {
            if (payTypeListener != null) {
                payTypeListener.setPayTypeList(payTypeList);
            }
        }
        if (layoutContentView != null) {
            // A new clicker holding this position and entry replaces the previous one on each
            // bind, so a reused view acts on its current row.
            layoutContentView.setOnClickListener(new RadioClicker(position, payTypeList));
        }
        return convertView;
    }

    public long getItemId(int position) {

        // The position doubles as the row id.
        return position;
    }

    /**
     * Handles a tap on a row's content layout, using the position and entry captured when the row
     * was bound.
     */
    private final class RadioClicker implements View.OnClickListener {

        private int position;
        private PayTypeList payTypeList;

        public RadioClicker(int position, PayTypeList payTypeList) {

            super();
            this.position = position;
            this.payTypeList = payTypeList;

        }

        @Override
        public void onClick(View v) {
            // Example: with three entries and a tap on position 1, the flags become [false, true,
            // false] and payType is called once with that entry.
            for (int i = 0; i < isChekeds.size(); i++) {
                if (i == this.position) {
                    isChekeds.set(this.position, true);
                    if (payTypeListener != null) {
                        payTypeListener.payType(payTypeList);
                    }
                } else {
                    isChekeds.set(i, false);
                }
            }
            // Redraws all rows so the radio buttons match the new flags.
            notifyDataSetChanged();

        }
    }

    /**
     * Callbacks to the hosting screen. payType fires on a user tap, and setPayTypeList fires
     * whenever a checked row is bound, including a preselected one.
     */
    public interface PayTypeListener {
        public void payType(PayTypeList payTypeList);

        public void setPayTypeList(PayTypeList payTypeList);
    }
}
