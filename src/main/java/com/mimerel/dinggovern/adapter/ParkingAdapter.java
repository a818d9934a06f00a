/*
 * Binds a two-level expandable list of parking entries. Level-0 rows are ParkingSpaceBean items
 * that show a space, its end time and its available days. Level-1 rows are ParkingLicenseBean
 * items that show a plate number. The constructor pairs each item type with a layout, and convert
 * casts each item to the bean for its view type, so an item's reported type must match its class.
 * Tapping a level-0 row expands or collapses it through the base adapter, and tapping the frame of
 * a level-1 row posts an EventParkingInside on the default EventBus.
 */
package com.mimerel.dinggovern.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.event.EventParkingInside;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.response.ParkingLicenseBean;
import com.mimerel.dinggovern.response.ParkingSpaceBean;
import com.mimerel.dinggovern.utils.CommUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ParkingAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Item type codes that the beans report. Each is paired with a layout in the constructor and
     * matched by the literal cases 0 and 1 in convert.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public ParkingAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_expandable_lv1);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Any type other than 0 or 1 falls to default and leaves the row unbound.
        switch (helper.getItemViewType()) {
            case 0:
                final ParkingSpaceBean lv0 = (ParkingSpaceBean) item;
                String spaceCode = lv0.getParkSpaceStr();
                SuperTextView levelTextViewOne = helper.getView(R.id.textviewlevelone);
                // The arrow shows jiantxia while the space is expanded and jiantsh while it is
                // collapsed, read from the bean at bind time.
                levelTextViewOne.setRightIcon(lv0.isExpanded() ? ContextCompat.getDrawable(mContext, R.drawable.jiantxia) : ContextCompat.getDrawable(mContext, R.drawable.jiantsh));
                levelTextViewOne.setLeftString(spaceCode);
                String availabledd = lv0.getAvailableDay();//有效天数
                // The bottom line joins the end time as formatted by
                // CommUtils.methodTimeCutIntoSections, the kongge string resource as a separator,
                // and the available day count.
                levelTextViewOne.setLeftBottomString("有效期至:" + CommUtils.methodTimeCutIntoSections(lv0.getParkingEndTime()) + mContext.getString(R.string.kongge) + "可用:" + availabledd + "天");
                levelTextViewOne.setLeftBottomTextColor(ColorUtils.getColor(R.color.gray17));
                levelTextViewOne.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The position is read from the holder when the tap happens rather
                                // than captured at bind. It therefore stays correct after child
                                // rows above it have been inserted or removed.
                                if (lv0.isExpanded()) {
                                    collapse(helper.getAdapterPosition());
                                } else {
                                    expand(helper.getAdapterPosition());
                                }
                            }
                        });
                break;
            case 1:
                final ParkingLicenseBean lv1 = (ParkingLicenseBean) item;
                String storeCode = lv1.getCarNo();//车牌号
                SuperTextView levelTextViewTwo = helper.getView(R.id.textviewleveltwo);
                FrameLayout frameLayout = helper.getView(R.id.frameimageview);
                levelTextViewTwo.setLeftString(storeCode);
                frameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Taps that isFastDoubleClick reports as too quick are dropped, so a quick
                        // double tap posts a single event.
                        if (!DoubleClickListener.isFastDoubleClick()){
                            // The event carries the fixed value 397 with this item's space id,
                            // plate id and plate number. Nothing here waits for or reads a reply.
                            EventBus.getDefault().post(
                                    new EventParkingInside(397,
                                            lv1.getParkingSpaceId(),
                                            lv1.getCarNoId(),//车牌号ID
                                            lv1.getCarNo()));//车牌号
                        }
                    }
                });
                break;
            default:
                break;
        }
    }
}
