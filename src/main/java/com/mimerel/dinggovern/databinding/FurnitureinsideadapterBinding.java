/*
 * Gives typed access to the furnitureinsideadapter layout: a RelativeLayout root holding an
 * ImageView, a CardView and five TextViews. The inflate overloads inflate the layout and delegate
 * to bind, and bind can also be applied to an existing view. bind resolves the seven children one
 * by one in the order shown, breaking to a single error path at the first missing id. A returned
 * instance therefore has every public field non-null, and a failure reports exactly one resource
 * name.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;

public final class FurnitureinsideadapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewinsidefurniturein;

  @NonNull
  public final CardView layoutcardinorderinsidefurniture;

  @NonNull
  public final TextView textvewititlenameinsidefurniture;

  @NonNull
  public final TextView textviewbottomwhite;

  @NonNull
  public final TextView textviewcountrightinsidefurniture;

  @NonNull
  public final TextView textviewinfojieinsidefurniture;

  @NonNull
  public final TextView textviewshoppriceinsidefurniture;

  /**
   * The constructor is private, so instances exist only after bind has found all seven children.
   */
  private FurnitureinsideadapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewinsidefurniturein,
      @NonNull CardView layoutcardinorderinsidefurniture,
      @NonNull TextView textvewititlenameinsidefurniture, @NonNull TextView textviewbottomwhite,
      @NonNull TextView textviewcountrightinsidefurniture,
      @NonNull TextView textviewinfojieinsidefurniture,
      @NonNull TextView textviewshoppriceinsidefurniture) {
    this.rootView = rootView;
    this.imageviewinsidefurniturein = imageviewinsidefurniturein;
    this.layoutcardinorderinsidefurniture = layoutcardinorderinsidefurniture;
    this.textvewititlenameinsidefurniture = textvewititlenameinsidefurniture;
    this.textviewbottomwhite = textviewbottomwhite;
    this.textviewcountrightinsidefurniture = textviewcountrightinsidefurniture;
    this.textviewinfojieinsidefurniture = textviewinfojieinsidefurniture;
    this.textviewshoppriceinsidefurniture = textviewshoppriceinsidefurniture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FurnitureinsideadapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given a container's layout params, so
    // the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FurnitureinsideadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because the inflater would otherwise return the parent instead of the
    // RelativeLayout root that bind casts; a parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.furnitureinsideadapter, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FurnitureinsideadapterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups proceed in a fixed order, so the reported id is the earliest missing one. If
    // textviewbottomwhite and textviewshoppriceinsidefurniture are both absent, the error names
    // textviewbottomwhite, the fourth lookup, and the later ones are never attempted.
    missingId: {
      id = R.id.imageviewinsidefurniturein;
      ImageView imageviewinsidefurniturein = ViewBindings.findChildViewById(rootView, id);
      if (imageviewinsidefurniturein == null) {
        break missingId;
      }

      id = R.id.layoutcardinorderinsidefurniture;
      // The CardView is looked up like the TextViews; if the view found under this id is not a
      // CardView, the assignment fails with ClassCastException, not with the missing-view error.
      CardView layoutcardinorderinsidefurniture = ViewBindings.findChildViewById(rootView, id);
      if (layoutcardinorderinsidefurniture == null) {
        break missingId;
      }

      id = R.id.textvewititlenameinsidefurniture;
      TextView textvewititlenameinsidefurniture = ViewBindings.findChildViewById(rootView, id);
      if (textvewititlenameinsidefurniture == null) {
        break missingId;
      }

      id = R.id.textviewbottomwhite;
      TextView textviewbottomwhite = ViewBindings.findChildViewById(rootView, id);
      if (textviewbottomwhite == null) {
        break missingId;
      }

      id = R.id.textviewcountrightinsidefurniture;
      TextView textviewcountrightinsidefurniture = ViewBindings.findChildViewById(rootView, id);
      if (textviewcountrightinsidefurniture == null) {
        break missingId;
      }

      id = R.id.textviewinfojieinsidefurniture;
      TextView textviewinfojieinsidefurniture = ViewBindings.findChildViewById(rootView, id);
      if (textviewinfojieinsidefurniture == null) {
        break missingId;
      }

      id = R.id.textviewshoppriceinsidefurniture;
      TextView textviewshoppriceinsidefurniture = ViewBindings.findChildViewById(rootView, id);
      if (textviewshoppriceinsidefurniture == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException after all child lookups have passed.
      return new FurnitureinsideadapterBinding((RelativeLayout) rootView,
          imageviewinsidefurniturein, layoutcardinorderinsidefurniture,
          textvewititlenameinsidefurniture, textviewbottomwhite,
          textviewcountrightinsidefurniture, textviewinfojieinsidefurniture,
          textviewshoppriceinsidefurniture);
    }
    // This line is reached only through a break, so id still names the lookup that returned null,
    // and getResourceName turns it into the text of the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
