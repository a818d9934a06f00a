/*
 * Binds the footerindooropen layout, a LinearLayout holding a RecyclerView and a TextView, into
 * one holder with a field for each view. Inflating goes through bind, which finds both children by
 * id and throws if either is absent. The two-argument inflate shares that path, so a holder from
 * either route has all its fields filled.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;

public final class FooterindooropenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewinfooterdoor;

  @NonNull
  public final TextView textviewfooterindooropen;

  private FooterindooropenBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewinfooterdoor, @NonNull TextView textviewfooterindooropen) {
    this.rootView = rootView;
    this.recyclerviewinfooterdoor = recyclerviewinfooterdoor;
    this.textviewfooterindooropen = textviewfooterindooropen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterindooropenBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root whose layout params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterindooropenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so adding the view is done by hand. A null parent
    // combined with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.footerindooropen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterindooropenBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The RecyclerView is checked first, so if both views are missing, the exception names the
    // RecyclerView id.
    missingId: {
      id = R.id.recyclerviewinfooterdoor;
      RecyclerView recyclerviewinfooterdoor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewinfooterdoor == null) {
        break missingId;
      }

      id = R.id.textviewfooterindooropen;
      TextView textviewfooterindooropen = ViewBindings.findChildViewById(rootView, id);
      if (textviewfooterindooropen == null) {
        break missingId;
      }

      // Casting assumes the inflated root is a LinearLayout, or it throws ClassCastException.
      return new FooterindooropenBinding((LinearLayout) rootView, recyclerviewinfooterdoor,
          textviewfooterindooropen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
