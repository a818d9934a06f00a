/*
 * Gives typed access to the four child views of the repairdetailcomebackadapter layout, whose root
 * is a RelativeLayout. inflate creates the tree and passes its root to bind. bind finds each child
 * by ID in the declared order and builds the binding only when all four exist. Otherwise it throws
 * a NullPointerException naming the first missing ID.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.views.MarqueTextView;

public final class RepairdetailcomebackadapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textviewlineincomebackadapter;

  @NonNull
  public final TextView textviewstateinworkpoolcombackitem;

  /**
   * Typed as the app's MarqueTextView. The view with this ID in the layout must be that class or a
   * subclass, because the generic lookup in bind casts to it.
   */
  @NonNull
  public final MarqueTextView textviewworkcombacknumber;

  @NonNull
  public final TextView textviewworknumbercomebackdes;

  private RepairdetailcomebackadapterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textviewlineincomebackadapter,
      @NonNull TextView textviewstateinworkpoolcombackitem,
      @NonNull MarqueTextView textviewworkcombacknumber,
      @NonNull TextView textviewworknumbercomebackdes) {
    this.rootView = rootView;
    this.textviewlineincomebackadapter = textviewlineincomebackadapter;
    this.textviewstateinworkpoolcombackitem = textviewstateinworkpoolcombackitem;
    this.textviewworkcombacknumber = textviewworkcombacknumber;
    this.textviewworknumbercomebackdes = textviewworknumbercomebackdes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairdetailcomebackadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairdetailcomebackadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but attached separately, so the view returned here is
    // the layout root that bind needs. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.repairdetailcomebackadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairdetailcomebackadapterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and its ID is reported.
    int id;
    // A break from this block carries the failing ID in id to the error path below. On success the
    // block ends in a return, so the error path runs only after a break.
    missingId: {
      id = R.id.textviewlineincomebackadapter;
      TextView textviewlineincomebackadapter = ViewBindings.findChildViewById(rootView, id);
      if (textviewlineincomebackadapter == null) {
        break missingId;
      }

      id = R.id.textviewstateinworkpoolcombackitem;
      TextView textviewstateinworkpoolcombackitem = ViewBindings.findChildViewById(rootView, id);
      if (textviewstateinworkpoolcombackitem == null) {
        break missingId;
      }

      id = R.id.textviewworkcombacknumber;
      MarqueTextView textviewworkcombacknumber = ViewBindings.findChildViewById(rootView, id);
      if (textviewworkcombacknumber == null) {
        break missingId;
      }

      id = R.id.textviewworknumbercomebackdes;
      TextView textviewworknumbercomebackdes = ViewBindings.findChildViewById(rootView, id);
      if (textviewworknumbercomebackdes == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after the lookups, so a root of another type fails with a
      // ClassCastException rather than the missing-view message.
      return new RepairdetailcomebackadapterBinding((RelativeLayout) rootView,
          textviewlineincomebackadapter, textviewstateinworkpoolcombackitem,
          textviewworkcombacknumber, textviewworknumbercomebackdes);
    }
    // The message uses the resource name instead of the int. For example, if only
    // textviewworkcombacknumber is missing, the two lookups before it pass and its name is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
