/*
 * Binds the activity's refresh layout and list views by id into its fields, and clears those
 * fields on unbind. The single-argument constructor searches the window's decor view, and unbind
 * may run only once.
 */
package com.mimerel.dinggovern.ui.property;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PropertyRepairActivity_ViewBinding implements Unbinder {
    private PropertyRepairActivity target;

    @UiThread
    public PropertyRepairActivity_ViewBinding(PropertyRepairActivity target) {
        // Uses the whole window as the search root for both views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PropertyRepairActivity_ViewBinding(PropertyRepairActivity target, View source) {
        this.target = target;

        target.refreshLayoutinrepair = Utils.findRequiredViewAsType(source, R.id.refreshLayoutinrepair, "field 'refreshLayoutinrepair'", SmartRefreshLayout.class);
        target.recyclerViewinrepair = Utils.findRequiredViewAsType(source, R.id.recyclerViewinrepair, "field 'recyclerViewinrepair'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PropertyRepairActivity target = this.target;
        // A second unbind throws, because the first one clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayoutinrepair = null;
        target.recyclerViewinrepair = null;
    }
}
