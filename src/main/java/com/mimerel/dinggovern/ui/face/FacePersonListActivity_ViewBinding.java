/*
 * Connects the two views that FacePersonListActivity needs to its fields by looking them up by id
 * in the given root view, and clears them again in unbind. The one-argument constructor uses the
 * activity window's decor view as the root. Calling unbind a second time throws, because the
 * target reference is cleared on the first call.
 */
package com.mimerel.dinggovern.ui.face;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FacePersonListActivity_ViewBinding implements Unbinder {
    private FacePersonListActivity target;

    public FacePersonListActivity_ViewBinding(FacePersonListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FacePersonListActivity_ViewBinding(FacePersonListActivity target, View source) {
        this.target = target;

        // Each lookup must find a view of the stated type under the id. The quoted field name
        // identifies which field failed if the view is missing.
        target.refreshLayoutInFacePerson = Utils.findRequiredViewAsType(source, R.id.refreshlayoutinfaceperson, "field 'refreshLayoutInFacePerson'", SmartRefreshLayout.class);
        target.recyclerViewInFacePerson = Utils.findRequiredViewAsType(source, R.id.recyclerviewinfaceperson, "field 'recyclerViewInFacePerson'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FacePersonListActivity target = this.target;
        // The target is nulled on the first unbind, so a second call fails here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayoutInFacePerson = null;
        target.recyclerViewInFacePerson = null;
    }
}
