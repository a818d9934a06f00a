/*
 * Looks up the activity's refresh layout and RecyclerView by id, stores them in its fields, and
 * clears both fields when unbound.
 */
package com.mimerel.dinggovern.ui.door;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimerel.dinggovern.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DoorNotesActivity_ViewBinding implements Unbinder {
  private DoorNotesActivity target;

  public DoorNotesActivity_ViewBinding(DoorNotesActivity target) {
    // With only a target, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DoorNotesActivity_ViewBinding(DoorNotesActivity target, View source) {
    this.target = target;

    target.refreshLayoutInDoorNotes = Utils.findRequiredViewAsType(source, R.id.refreshLayoutindoornotes, "field 'refreshLayoutInDoorNotes'", SmartRefreshLayout.class);
    target.recyclerViewInDoorNotes = Utils.findRequiredViewAsType(source, R.id.recyclerviewinindoornotes, "field 'recyclerViewInDoorNotes'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DoorNotesActivity target = this.target;
    // The stored target is nulled first, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayoutInDoorNotes = null;
    target.recyclerViewInDoorNotes = null;
  }
}
