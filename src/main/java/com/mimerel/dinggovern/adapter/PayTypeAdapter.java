/*
 * Shows a single-choice list of payment types with an icon, a name and a mark image that is
 * visible only on the chosen row. The selection is isChekeds, a Boolean list parallel to
 * filesReplace. The constructor preselects entries whose pay type code equals a non-empty
 * payTypeFromServer, a tap on a row sets only that index, and getView turns the flags into mark
 * visibility. The PayTypeListener receives the chosen entry through payType on a tap, and through
 * setPayTypeList each time the chosen row is bound.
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
import android.widget.TextView;

import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.PayTypeList;
import com.mimerel.dinggovern.utils.CommUtils;

import java.util.ArrayList;

public class PayTypeAdapter extends BaseAdapter {

    private Context context;
    private Activity activity;
    private LayoutInflater mLayoutInflater;
    /**
     * Entries in display order, replaced by the caller's list in the constructor.
     */
    private ArrayList<PayTypeList> filesReplace = new ArrayList<PayTypeList>();
    private String payTypeFromServer;
    PayTypeListener payTypeListener = null;

    public void setPayTypeListener(PayTypeListener payTypeListener) {

        this.payTypeListener = payTypeListener;
    }

    /**
     * Selection flags, one per entry by position. getView indexes this list with the same position
     * as filesReplace.
     */
    private ArrayList<Boolean> isChekeds = new ArrayList<Boolean>();

    public PayTypeAdapter(Activity activity, Context context, ArrayList<PayTypeList> filesReplace, String payTypeFromServer) {
        this.activity = activity;
        this.context = context;
        this.filesReplace = filesReplace;
        this.payTypeFromServer = payTypeFromServer;
        mLayoutInflater = CommUtils.getLayoutInflater(context);
        if (isChekeds == null) {
            isChekeds = new ArrayList<Boolean>();
        }
        // A null or empty server value goes to the else branch, which starts every entry
        // unselected.
        if (payTypeFromServer != null && !TextUtils.isEmpty(payTypeFromServer)) {
            // A null or empty entry list leaves the flags empty. getCount then reports zero, so no
            // row is requested.
            if (filesReplace != null && !filesReplace.isEmpty()) {
                for (int i = 0; i < filesReplace.size(); i++) {
                    PayTypeList paytype = filesReplace.get(i);
                    // Example: codes [A, B] with server value B give [false, true].
                    // TextUtils.equals compares them, so a null code never matches the non-empty
                    // server value.
                    boolean isEqual = TextUtils.equals(paytype.getPayTypeCode(), payTypeFromServer);
                    if (isEqual) {
                        isChekeds.add(true);
                    } else {
                        isChekeds.add(false);
                    }
                }
            }
        } else {
            if (this.filesReplace != null && !this.filesReplace.isEmpty()) {
                for (int i = 0; i < this.filesReplace.size(); i++) {
                    isChekeds.add(false);
                }
            }
        }

    }

    public int getCount() {

        return (filesReplace == null) ? 0 : filesReplace.size();
    }

    public Object getItem(int position) {

        // Returns null for positions at or past the end.
        if (filesReplace != null && position < getCount()) {
            return filesReplace.get(position);
        } else {
            return null;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reused row views are refilled from the current entry on every call, so nothing from an
        // earlier entry remains.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.paytypeadapter, parent, false);
        }
        final LinearLayout layoutContentView = SparseArrayViewHolder.get(convertView, R.id.layoutcontentciewnomal);
        ImageView imageViewPay = SparseArrayViewHolder.get(convertView, R.id.imageviewpaynomal);
        TextView textViewPayName = SparseArrayViewHolder.get(convertView, R.id.textviewpaynomal);
        ImageView imageButton = SparseArrayViewHolder.get(convertView, R.id.imagebuttonpaynomal);
        TextView textViewLine = SparseArrayViewHolder.get(convertView, R.id.textviewlinepaytype);
        PayTypeList payTypeList = filesReplace.get(position);
        String imagePay = payTypeList.getImage();
        String payName = payTypeList.getPayName();
        // A null image string is passed as null so the fallback applies. All three fallback drawables are the same.
        GlideApp.with(context).load(imagePay == null ? null : imagePay.trim())
                .placeholder(R.drawable.ic_marker_inactive)
                .error(R.drawable.ic_marker_inactive)
                .fallback(R.drawable.ic_marker_inactive)
                .into(imageViewPay);
        CommUtils.setText(textViewPayName, payName);
        // The mark is shown or hidden on every bind, so a recycled row never keeps another row's
        // mark. The listener is told each time the chosen row is drawn.
        if (isChekeds.get(position)) {
            if (payTypeListener != null) {
                payTypeListener.setPayTypeList(payTypeList);
            }

            CommUtils.setViewVisible(imageButton);
        } else {
            CommUtils.setViewGone(imageButton);
        }
        if (layoutContentView != null) {
            // A new clicker bound to this position and entry replaces any earlier one on the
            // reused layout.
            layoutContentView.setOnClickListener(new RadioClicker(position, payTypeList));
        }
        return convertView;
    }

    public long getItemId(int position) {

        // The position serves as the row id.
        return position;
    }

    /**
     * Click handler for a row, holding the position and entry it was created with.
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
            // Every flag is rewritten: true at the tapped position and false elsewhere, with
            // payType called once inside the loop. Example: with four entries and a tap on
            // position 3, the flags become [false, false, false, true].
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
            // The redraw moves the mark to the new row, and binding that row then calls
            // setPayTypeList for it.
            notifyDataSetChanged();

        }
    }

    /**
     * payType reports a user's choice. setPayTypeList reports the chosen entry each time its row
     * is bound, including a preselected one.
     */
    public interface PayTypeListener {
        public void payType(PayTypeList payTypeList);

        public void setPayTypeList(PayTypeList payTypeList);
    }
}
