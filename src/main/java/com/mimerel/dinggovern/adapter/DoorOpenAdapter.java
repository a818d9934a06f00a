/*
 * Binds door devices to clickable rows on the door page, showing the name, a type icon and a lock
 * icon chosen by whether the open succeeded. Each row's taps go through an RxBinding click stream
 * throttled to one per five seconds and are forwarded to CallBackDoorListener.clickLimit.
 * setCallBackDoorListener must be called before rows are bound, because convert adds every row
 * subscription to the shared CompositeDisposable.
 */
package com.mimerel.dinggovern.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.listener.CallBackDoorListener;
import com.mimerel.dinggovern.response.DoorOpenBean;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class DoorOpenAdapter extends BaseQuickAdapter<DoorOpenBean, BaseViewHolder> {
    //回调链接
    private CallBackDoorListener callBackDoorListener;
    /**
     * Supplied by the caller; holds the click subscription of every bound row.
     */
    private CompositeDisposable compositeDisposable;

    public void setCallBackDoorListener(CallBackDoorListener callBackDoorListener, CompositeDisposable compositeDisposable) {
        this.callBackDoorListener = callBackDoorListener;
        this.compositeDisposable = compositeDisposable;
    }

    public DoorOpenAdapter(int layoutResId, @Nullable List<DoorOpenBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DoorOpenBean item) {
        if (item != null) {
            helper.setText(R.id.textviewdooropen, TextUtils.isEmpty(item.getDeviceName()) ? "" : item.getDeviceName());
            ImageView imageviewdoor = helper.getView(R.id.imageviewdooropen);
            // Same icon choice as the door notes list: lowercase "w" gives iconda, "m" gives
            // icondan, and anything else or an empty type gives iconqitat.
            if (!TextUtils.isEmpty(item.getDeviceType())) {
                if (TextUtils.equals(item.getDeviceType().toLowerCase(), "w")) {
                    imageviewdoor.setBackground(ContextCompat.getDrawable(mContext, R.drawable.iconda));
                } else if (TextUtils.equals(item.getDeviceType().toLowerCase(), "m")) {
                    imageviewdoor.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icondan));
                } else {
                    imageviewdoor.setBackground(ContextCompat.getDrawable(mContext, R.drawable.iconqitat));
                }
            } else {
                imageviewdoor.setBackground(ContextCompat.getDrawable(mContext, R.drawable.iconqitat));
            }
            ImageView imageviewdoorlock = helper.getView(R.id.imageviewdoorlock);
            if (item.isOpenDoorSuccess()) {
                imageviewdoorlock.setBackground(ContextCompat.getDrawable(mContext, R.drawable.iconsuopen));
            } else {
                imageviewdoorlock.setBackground(ContextCompat.getDrawable(mContext, R.drawable.iconsuclose));
            }
            //门禁上的选项点击
            RelativeLayout indoorrelativelayout = helper.getView(R.id.materialripplelayoutindoor);
            // A recycled row view still carries, in this tag, the subscription made for its
            // previous item. Removing it from the composite disposes it, so a tap cannot fire for
            // the old item as well as the new one.
            Object previous = indoorrelativelayout.getTag(R.id.materialripplelayoutindoor);
            if (previous instanceof Disposable) {
                compositeDisposable.remove((Disposable) previous);
            }
            // throttleFirst passes the first tap and drops the rest for five seconds: taps at 0 s,
            // 2 s and 6 s deliver only the 0 s and 6 s taps.
            Disposable subscribe = RxView.clicks(indoorrelativelayout)
                    .throttleFirst(5, TimeUnit.SECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Taps on items whose isCanClickable is false are swallowed here, but
                            // they have already started the throttle window.
                            if (item.isCanClickable()) {
                                if (null != callBackDoorListener) {
                                    callBackDoorListener.clickLimit(item);
                                }
                            }
                        }
                    });
            compositeDisposable.add(subscribe);
            indoorrelativelayout.setTag(R.id.materialripplelayoutindoor, subscribe);
        }
    }
}
