/*
 * Binds the borrow-detail screen's views into fields of CommodityBorrowDetailActivity. These are a
 * refresh layout, views named for the used or borrow record (room, name, phone, item list,
 * address, time, photo grid, signature, remarks), a return-button area, and a second group named
 * for the returned record. No click handlers are attached, so this binder keeps only the target
 * reference, and unbind() just nulls the fields the constructor set. Building the binder needs the
 * activity's layout already inflated, and unbind() may run only once.
 */
package com.mimerel.dinggovern.ui.borrow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.views.NoScrollGridView;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * @function 功能描述：借还详情
 */
public class CommodityBorrowDetailActivity_ViewBinding
        implements Unbinder
{

    /**
     * Non-null from construction until unbind(); a null value marks the binding as cleared.
     */
    private CommodityBorrowDetailActivity target;

    /**
     * Passes the window's decor view on as the root, so the activity's content view must already
     * be set.
     */
    public CommodityBorrowDetailActivity_ViewBinding(CommodityBorrowDetailActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * There is no View local and no listener field here, because every view is bound with
     * findRequiredViewAsType. That call finds and casts in one step, and throws
     * IllegalStateException naming the field if the id is missing or the type does not match.
     */
    public CommodityBorrowDetailActivity_ViewBinding(CommodityBorrowDetailActivity target,
                                                     View source)
    {
        this.target = target;

        // The refresh layout is bound like any other view; this binder attaches no refresh
        // listener to it.
        target.refreshLayoutInModityBorrowDetail = Utils.findRequiredViewAsType(source,
                R.id.refreshlayoutinmodityborrowdetail,
                "field 'refreshLayoutInModityBorrowDetail'",
                SmartRefreshLayout.class);
        target.imageViewInModityDetailUsed = Utils.findRequiredViewAsType(source,
                R.id.imageviewinmoditydetailused,
                "field 'imageViewInModityDetailUsed'",
                ImageView.class);
        target.textViewInModityDetailUsed = Utils.findRequiredViewAsType(source,
                R.id.textviewinmoditydetailused,
                "field 'textViewInModityDetailUsed'",
                TextView.class);
        target.textViewInmodityDetailTimeLimitUsed = Utils.findRequiredViewAsType(source,
                R.id.textviewinmoditydetailtimelimitused,
                "field 'textViewInmodityDetailTimeLimitUsed'",
                TextView.class);
        target.textViewRoomInModityDetail = Utils.findRequiredViewAsType(source,
                R.id.textviewroominmoditydetail,
                "field 'textViewRoomInModityDetail'",
                TextView.class);
        target.textViewNameInModityDetail = Utils.findRequiredViewAsType(source,
                R.id.textviewnameinmoditydetail,
                "field 'textViewNameInModityDetail'",
                TextView.class);
        target.textViewPhoneNumberInModityDetail = Utils.findRequiredViewAsType(source,
                R.id.textviewphonenumberinmoditydetail,
                "field 'textViewPhoneNumberInModityDetail'",
                TextView.class);
        // Bound without an adapter or a layout manager; the activity must set both before the list
        // can show rows.
        target.recyclerViewInModityDetail = Utils.findRequiredViewAsType(source,
                R.id.recyclerviewinmoditydetail,
                "field 'recyclerViewInModityDetail'",
                RecyclerView.class);
        target.textViewAddressInModityDetail = Utils.findRequiredViewAsType(source,
                R.id.textviewaddressinmoditydetail,
                "field 'textViewAddressInModityDetail'",
                TextView.class);
        target.textViewTimeInModityDetail = Utils.findRequiredViewAsType(source,
                R.id.textviewtimeinmoditydetail,
                "field 'textViewTimeInModityDetail'",
                TextView.class);
        // The cast fails at bind time unless the view at this id is a NoScrollGridView.
        target.gridViewPicsInModityDetail = Utils.findRequiredViewAsType(source,
                R.id.gridviewpicsinmoditydetail,
                "field 'gridViewPicsInModityDetail'",
                NoScrollGridView.class);
        target.imageViewSignatureBigInModityDetail = Utils.findRequiredViewAsType(source,
                R.id.imageviewsignaturebiginmoditydetail,
                "field 'imageViewSignatureBigInModityDetail'",
                ImageView.class);
        target.textViewInModityDetailRemarks = Utils.findRequiredViewAsType(source,
                R.id.textviewinmoditydetailremarks,
                "field 'textViewInModityDetailRemarks'",
                TextView.class);
        target.layoutButtonReturnedInCommodity = Utils.findRequiredViewAsType(source,
                R.id.layoutbuttonreturnedincommodity,
                "field 'layoutButtonReturnedInCommodity'",
                LinearLayout.class);
        target.buttonToReturnedInModityDetail = Utils.findRequiredViewAsType(source,
                R.id.buttontoreturnedinmoditydetail,
                "field 'buttonToReturnedInModityDetail'",
                RoundTextView.class);
        // The returned-record views below are required too, so the layout must contain all of them
        // whether or not that section is ever filled.
        target.linearLayoutModityUsedReturned = Utils.findRequiredViewAsType(source,
                R.id.linearlayoutmodityusedreturned,
                "field 'linearLayoutModityUsedReturned'",
                LinearLayout.class);

        target.textViewAddressInModityReturned = Utils.findRequiredViewAsType(source,
                R.id.textviewaddressinmodityreturned,
                "field 'textViewAddressInModityReturned'",
                TextView.class);
        target.gridViewPicsInModityReturned = Utils.findRequiredViewAsType(source,
                R.id.gridviewpicsinmodityreturned,
                "field 'gridViewPicsInModityReturned'",
                NoScrollGridView.class);
        target.imageViewSignatureBigInModityReturned = Utils.findRequiredViewAsType(source,
                R.id.imageviewsignaturebiginmodityreturned,
                "field 'imageViewSignatureBigInModityReturned'",
                ImageView.class);
        target.textViewInModityReturned = Utils.findRequiredViewAsType(source,
                R.id.textviewinmodityreturned,
                "field 'textViewInModityReturned'",
                TextView.class);






    }

    /**
     * Clears target first, so any later call hits the null check and throws instead of nulling the
     * fields a second time.
     */
    @Override
    public void unbind()
    {
        CommodityBorrowDetailActivity t = target;
        if (t == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;

        // Nulls each constructor-bound field in the same order it was bound. A new binding above
        // needs a matching line here, or the activity keeps a reference to that view.
        t.refreshLayoutInModityBorrowDetail = null;
        t.imageViewInModityDetailUsed = null;
        t.textViewInModityDetailUsed = null;
        t.textViewInmodityDetailTimeLimitUsed = null;
        t.textViewRoomInModityDetail = null;
        t.textViewNameInModityDetail = null;
        t.textViewPhoneNumberInModityDetail = null;
        t.recyclerViewInModityDetail = null;
        t.textViewAddressInModityDetail = null;
        t.textViewTimeInModityDetail = null;
        t.gridViewPicsInModityDetail = null;
        t.imageViewSignatureBigInModityDetail= null;
        t.textViewInModityDetailRemarks = null;
        t.layoutButtonReturnedInCommodity = null;
        t.buttonToReturnedInModityDetail = null;
        t.linearLayoutModityUsedReturned = null;
        t.textViewAddressInModityReturned = null;
        t.gridViewPicsInModityReturned = null;
        t.imageViewSignatureBigInModityReturned = null;
        t.textViewInModityReturned = null;
    }
}
