/*
 * Binds PersonNotesActivity's two @BindView fields. The one-argument constructor looks them up in
 * the window's decor view, and each lookup fails if the view is missing or has the wrong type.
 * unbind nulls the fields and can run only once.
 */
package com.mimerel.dinggovern.ui.person;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonNotesActivity_ViewBinding implements Unbinder {
    private PersonNotesActivity target;

    public PersonNotesActivity_ViewBinding(PersonNotesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonNotesActivity_ViewBinding(PersonNotesActivity target, View source) {
        this.target = target;

        target.refreshLayoutInNotes = Utils.findRequiredViewAsType(source, R.id.refreshlayoutinnotes, "field 'refreshLayoutInNotes'", SmartRefreshLayout.class);
        target.recyclerViewInNotes = Utils.findRequiredViewAsType(source, R.id.recyclerviewinnotes, "field 'recyclerViewInNotes'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PersonNotesActivity target = this.target;
        // A second unbind throws, because the target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayoutInNotes = null;
        target.recyclerViewInNotes = null;
    }
}
