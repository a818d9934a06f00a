/*
 * Binds one row per PersonMallOutBean: a title from the shop code and info name, and a nested
 * RecyclerView listing that shop's vip cards through PersonMallInsideAdapter. Each bind builds a
 * fresh layout manager and inner adapter, so the nested list reflects the current item. Tapping a
 * card opens PersonDetailFeeActivity with that card's id.
 */
package com.mimerel.dinggovern.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.response.PersonMallBean;
import com.mimerel.dinggovern.response.PersonMallOutBean;
import com.mimerel.dinggovern.ui.person.PersonDetailFeeActivity;
import com.mimerel.dinggovern.utils.CommUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonMallOutsideAdapter extends BaseQuickAdapter<PersonMallOutBean, BaseViewHolder> {
    public PersonMallOutsideAdapter(int layoutResId, List<PersonMallOutBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, PersonMallOutBean item) {
        if (!ObjectUtils.isEmpty(item)) {
            TextView textView = helper.getView(R.id.textviewtitlemiddle);
            RecyclerView recyclerView = helper.getView(R.id.recyclerviewinpersonmall);
            // A new LinearLayoutManager on each bind replaces the one left from the row's previous
            // use.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            CommUtils.setText(textView, item.getShopCodeAndInfoName());
            ArrayList<PersonMallBean> arrayList = item.getVipCardList();
            // A null or empty card list clears the adapter, so a recycled row shows no cards from
            // the shop it had before.
            if (null != arrayList && !arrayList.isEmpty()) {
                // The inner adapter wraps the bean's own card list and shows the cards in their
                // stored order.
                PersonMallInsideAdapter insideAdapter = new PersonMallInsideAdapter(R.layout.personmallinsideadapter, arrayList);
                recyclerView.setAdapter(insideAdapter);
                insideAdapter.notifyDataSetChanged();
                // The listener is attached to this row's inner adapter, so each shop row handles
                // only its own cards.
                insideAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Taps reported as a fast repeat are ignored, so a double tap opens the
                        // detail screen only once.
                        if (!DoubleClickListener.isFastDoubleClick()) {//双击判断
                            // Items that ObjectUtils reports as empty are skipped, and no screen
                            // opens.
                            if (!ObjectUtils.isEmpty((PersonMallBean) adapter.getItem(position))) {
                                Bundle bundle = new Bundle();
                                // The card id goes under extra_vipcardid, and
                                // extra_showorhide_buyornot is passed as false.
                                bundle.putString("extra_vipcardid", ((PersonMallBean) adapter.getItem(position)).getVipCardId());
                                bundle.putBoolean("extra_showorhide_buyornot", false);//隐藏商城
                                ActivityUtils.startActivity(bundle, PersonDetailFeeActivity.class);
                            }
                        }
                    }
                });
            } else {
                recyclerView.setAdapter(null);
            }
        }
    }
}
