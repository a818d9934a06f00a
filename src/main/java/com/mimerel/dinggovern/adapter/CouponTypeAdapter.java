/*
 * Lists selectable coupons by name and shows a check image only on coupons marked checked. The
 * constructor sets the checked flags from a preselected coupon customer id before anything is
 * drawn, and getView then only reads those flags. A CouponTypeListener set from outside is told
 * when RadioClicker selects or clears a coupon, and the list then redraws.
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
import android.widget.TextView;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.response.CouponBean;
import com.mimerel.dinggovern.utils.CommUtils;

import java.util.ArrayList;

public class CouponTypeAdapter extends BaseAdapter {
    private ArrayList<CouponBean> filesReplace = new ArrayList<>();
    private Context context;
    private Activity activity;
    private LayoutInflater mLayoutInflater;
    CouponTypeListener couponTypeListener = null;
    private String couponCustomerId;


    /**
     * The list must not be null here, because isEmpty is called on it directly; getCount and
     * getItem return 0 and null for a null list.
     */
    public CouponTypeAdapter(Activity activity, Context context, ArrayList<CouponBean> filesReplace,String couponCustomerId) {
        this.activity = activity;
        this.context = context;
        this.filesReplace = filesReplace;
        this.couponCustomerId = couponCustomerId;

        mLayoutInflater = CommUtils.getLayoutInflater(context);


        if (!this.filesReplace.isEmpty()) {
            // Only a coupon whose getCouponCustomerId equals couponCustomerId is checked, and
            // every other coupon is cleared. Example: id "B" over coupons A, B, C leaves only B
            // checked. An empty or null id clears every coupon, because the emptiness test runs
            // before any comparison.
            for (int i = 0; i < this.filesReplace.size(); i++) {

                CouponBean couponBean = this.filesReplace.get(i);
                if (!TextUtils.isEmpty(this.couponCustomerId)) {
                    if (TextUtils.equals(this.couponCustomerId, couponBean.getCouponCustomerId())) {
                        couponBean.setChecked(true);
                        this.filesReplace.set(i, couponBean);
                    } else {
                        this.filesReplace.get(i).setChecked(false);
                    }
                }else {
                    this.filesReplace.get(i).setChecked(false);
                }

            }
            notifyDataSetChanged();
        }

    }

    public void setCouponTypeListener(CouponTypeListener couponTypeListener) {
        this.couponTypeListener = couponTypeListener;
    }

    @Override
    public int getCount() {
        return filesReplace == null ? 0 : filesReplace.size();
    }

    @Override
    public Object getItem(int arg0) {
        // An index at or past the end gives null instead of throwing.
        return (filesReplace != null && arg0 < getCount()) ? filesReplace.get(arg0) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.paycoupontypeadapter, parent, false);
        }


        TextView textviewpaycoupon = SparseArrayViewHolder.get(convertView, R.id.textviewpaycoupon);
        ImageView imagebuttonpaycoupon = SparseArrayViewHolder.get(convertView, R.id.imagebuttonpaycoupon);

        CouponBean couponBean = filesReplace.get(position);


        CommUtils.setText(textviewpaycoupon, couponBean.getCouponName());

        // Both branches set visibility, because a reused row may still show the previous coupon's
        // check.
        if (couponBean.isChecked()) {
            CommUtils.setViewVisible(imagebuttonpaycoupon);
        } else {
            CommUtils.setViewGone(imagebuttonpaycoupon);
        }

        return convertView;
    }

    /**
     * Toggles one coupon's checked flag and reports the change. Unchecking calls
     * clearPayCouponInfo, and checking passes the coupon to setPayCouponInfo. No other coupon's
     * flag is touched.
     */
    private final class RadioClicker implements View.OnClickListener {

        private int position;
        private CouponBean curPayCoupon;

        public RadioClicker(int position, CouponBean curPayCoupon) {
            this.position = position;
            this.curPayCoupon = curPayCoupon;
        }

        @Override
        public void onClick(View v) {


            if (curPayCoupon.isChecked()) {//取消操作

                curPayCoupon.setChecked(false);
                filesReplace.set(position, curPayCoupon);

                if (couponTypeListener != null) {
                    couponTypeListener.clearPayCouponInfo();
                }
                notifyDataSetChanged();
            } else {//选择操作

                curPayCoupon.setChecked(true);
                filesReplace.set(position, curPayCoupon);
                if (couponTypeListener != null) {
                    couponTypeListener.setPayCouponInfo(curPayCoupon);
                }
                notifyDataSetChanged();
            }


        }
    }


    /**
     * Callbacks through which the host learns which coupon is now chosen, or that the choice was
     * cleared.
     */
    public interface CouponTypeListener {

        public void setPayCouponInfo(CouponBean payCouponBean);

        public void clearPayCouponInfo();

    }

}
