/*
 * Fills MyMessageActivity's refresh layout and list fields by id, from the window's decor view or
 * from a given root view. The lookup fails if a view is missing or of the wrong type. unbind sets
 * both fields back to null.
 */
package com.mimerel.dinggovern.ui.usercenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMessageActivity_ViewBinding implements Unbinder {
    private MyMessageActivity target;

    public MyMessageActivity_ViewBinding(MyMessageActivity target) {
        // Searches the activity's whole window, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MyMessageActivity_ViewBinding(MyMessageActivity target, View source) {
        this.target = target;

        target.refreshLayoutinmessage = Utils.findRequiredViewAsType(source, R.id.refreshLayoutinmessage, "field 'refreshLayoutinmessage'", SmartRefreshLayout.class);
        target.recyclerViewinmessage = Utils.findRequiredViewAsType(source, R.id.recyclerViewinmessage, "field 'recyclerViewinmessage'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyMessageActivity target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayoutinmessage = null;
        target.recyclerViewinmessage = null;
    }
}
