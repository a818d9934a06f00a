/*
 * Looks up the activity's refresh layout and list view by id, starting from the given view or by
 * default from the window's decor view, and assigns them to the activity's fields. unbind nulls
 * those fields and the stored target.
 */
package com.mimerel.dinggovern.ui.groupbuy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PickUpAddressActivity_ViewBinding implements Unbinder {
    private PickUpAddressActivity target;

    public PickUpAddressActivity_ViewBinding(PickUpAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PickUpAddressActivity_ViewBinding(PickUpAddressActivity target, View source) {
        this.target = target;

        target.refreshLayoutInPickUp = Utils.findRequiredViewAsType(source, R.id.refreshlayoutinpickup, "field 'refreshLayoutInPickUp'", SmartRefreshLayout.class);
        target.recyclerViewInPickUp = Utils.findRequiredViewAsType(source, R.id.recyclerviewinpickup, "field 'recyclerViewInPickUp'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PickUpAddressActivity target = this.target;
        // A second unbind call finds the target already cleared and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayoutInPickUp = null;
        target.recyclerViewInPickUp = null;
    }
}
