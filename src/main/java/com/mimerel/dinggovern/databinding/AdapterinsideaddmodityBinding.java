/*
 * Binds the adapterinsideaddmodity layout, a RelativeLayout root holding three TextViews and a
 * LastInputEditText from the app's views package. bind checks the four children in a fixed order
 * and builds an instance holding them only if all are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find. The inflate overloads create the
 * tree and pass it to bind.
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
import com.mimerel.dinggovern.views.LastInputEditText;

public final class AdapterinsideaddmodityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LastInputEditText edittextviewmoditycount;

  @NonNull
  public final TextView textviewmoditycountdes;

  @NonNull
  public final TextView textviewmodityname;

  @NonNull
  public final TextView textviewmoditynamedes;

  private AdapterinsideaddmodityBinding(@NonNull RelativeLayout rootView,
      @NonNull LastInputEditText edittextviewmoditycount,
      @NonNull TextView textviewmoditycountdes, @NonNull TextView textviewmodityname,
      @NonNull TextView textviewmoditynamedes) {
    this.rootView = rootView;
    this.edittextviewmoditycount = edittextviewmoditycount;
    this.textviewmoditycountdes = textviewmoditycountdes;
    this.textviewmodityname = textviewmodityname;
    this.textviewmoditynamedes = textviewmoditynamedes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterinsideaddmodityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater ignores the root's layout_ attributes, and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterinsideaddmodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent
    // without adding the view. The separate addView then attaches it, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.adapterinsideaddmodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterinsideaddmodityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches the descendants of rootView and casts to the declared type at
      // assignment, so a matching id on a view of another class throws ClassCastException instead
      // of being reported as missing.
      LastInputEditText edittextviewmoditycount = ViewBindings.findChildViewById(rootView, R.id.edittextviewmoditycount);
      if (edittextviewmoditycount == null) {
        id = R.id.edittextviewmoditycount;
        break missingId;
      }

      TextView textviewmoditycountdes = ViewBindings.findChildViewById(rootView, R.id.textviewmoditycountdes);
      if (textviewmoditycountdes == null) {
        id = R.id.textviewmoditycountdes;
        break missingId;
      }

      TextView textviewmodityname = ViewBindings.findChildViewById(rootView, R.id.textviewmodityname);
      if (textviewmodityname == null) {
        id = R.id.textviewmodityname;
        break missingId;
      }

      TextView textviewmoditynamedes = ViewBindings.findChildViewById(rootView, R.id.textviewmoditynamedes);
      if (textviewmoditynamedes == null) {
        id = R.id.textviewmoditynamedes;
        break missingId;
      }

      return new AdapterinsideaddmodityBinding((RelativeLayout) rootView,
          edittextviewmoditycount, textviewmoditycountdes, textviewmodityname,
          textviewmoditynamedes);
    }
    // This line is reached only after a break. getResourceName gives package:type/entry, e.g.
    // "com.mimerel.dinggovern:id/textviewmodityname", so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
