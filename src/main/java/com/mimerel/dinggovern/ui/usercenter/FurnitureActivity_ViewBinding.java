/*
 * Binds FurnitureActivity's refresh layout and RecyclerView fields to their views by id, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails if a view is missing or has the wrong type.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FurnitureActivity_ViewBinding implements Unbinder {

    private FurnitureActivity target;

    public FurnitureActivity_ViewBinding(FurnitureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FurnitureActivity_ViewBinding(FurnitureActivity target, View source) {
        this.target = target;
        target.refreshLayoutInFurniture = Utils.findRequiredViewAsType(source, R.id.refreshLayoutinfurniture, "field 'refreshLayoutInFurniture'", SmartRefreshLayout.class);
        target.recyclerViewInFurniture =  Utils.findRequiredViewAsType(source, R.id.recyclerviewinfurniture, "field 'recyclerViewInFurniture'", RecyclerView.class);
    }

    @Override
    public void unbind(){
        FurnitureActivity target = this.target;
        // target is set to null on the first unbind, so a second call throws.
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.refreshLayoutInFurniture = null;
        target.recyclerViewInFurniture = null;
    }

}
