/*
 * Gives typed access to the views of the applyfordetailadapter layout: a card, an image and five
 * text views under a RelativeLayout root. inflate builds the tree, and bind resolves the seven
 * children by id in declaration order. bind returns a holder only when all seven exist; the first
 * absent id ends the search and is reported in a NullPointerException. The constructor is private,
 * so a holder can only come from bind, and every field it exposes is set.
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

public final class ApplyfordetailadapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewinapplydetail;

  @NonNull
  public final CardView layoutcardinapplydetail;

  @NonNull
  public final TextView textvewititlenameinapplydetail;

  @NonNull
  public final TextView textviewcountrightinapplydetail;

  @NonNull
  public final TextView textviewinfojieinapplydetail;

  @NonNull
  public final TextView textviewlinapplydetail;

  @NonNull
  public final TextView textviewshoppriceinapplydetail;

  private ApplyfordetailadapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewinapplydetail, @NonNull CardView layoutcardinapplydetail,
      @NonNull TextView textvewititlenameinapplydetail,
      @NonNull TextView textviewcountrightinapplydetail,
      @NonNull TextView textviewinfojieinapplydetail, @NonNull TextView textviewlinapplydetail,
      @NonNull TextView textviewshoppriceinapplydetail) {
    this.rootView = rootView;
    this.imageviewinapplydetail = imageviewinapplydetail;
    this.layoutcardinapplydetail = layoutcardinapplydetail;
    this.textvewititlenameinapplydetail = textvewititlenameinapplydetail;
    this.textviewcountrightinapplydetail = textviewcountrightinapplydetail;
    this.textviewinfojieinapplydetail = textviewinfojieinapplydetail;
    this.textviewlinapplydetail = textviewlinapplydetail;
    this.textviewshoppriceinapplydetail = textviewshoppriceinapplydetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyfordetailadapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so no parent-based layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyfordetailadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root. Passing true would
    // return parent instead, and bind would then search and cast the wrong tree.
    View root = inflater.inflate(R.layout.applyfordetailadapter, parent, false);
    // Requires parent to be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyfordetailadapterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the id being searched for. Lookups after the first miss never run.
    missingId: {
      id = R.id.imageviewinapplydetail;
      ImageView imageviewinapplydetail = ViewBindings.findChildViewById(rootView, id);
      if (imageviewinapplydetail == null) {
        break missingId;
      }

      id = R.id.layoutcardinapplydetail;
      // Each typed local relies on the generic return of findChildViewById. A view of a different
      // class under this id throws ClassCastException here rather than coming back as null.
      CardView layoutcardinapplydetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutcardinapplydetail == null) {
        break missingId;
      }

      id = R.id.textvewititlenameinapplydetail;
      TextView textvewititlenameinapplydetail = ViewBindings.findChildViewById(rootView, id);
      if (textvewititlenameinapplydetail == null) {
        break missingId;
      }

      id = R.id.textviewcountrightinapplydetail;
      TextView textviewcountrightinapplydetail = ViewBindings.findChildViewById(rootView, id);
      if (textviewcountrightinapplydetail == null) {
        break missingId;
      }

      id = R.id.textviewinfojieinapplydetail;
      TextView textviewinfojieinapplydetail = ViewBindings.findChildViewById(rootView, id);
      if (textviewinfojieinapplydetail == null) {
        break missingId;
      }

      id = R.id.textviewlinapplydetail;
      TextView textviewlinapplydetail = ViewBindings.findChildViewById(rootView, id);
      if (textviewlinapplydetail == null) {
        break missingId;
      }

      id = R.id.textviewshoppriceinapplydetail;
      TextView textviewshoppriceinapplydetail = ViewBindings.findChildViewById(rootView, id);
      if (textviewshoppriceinapplydetail == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout.
      return new ApplyfordetailadapterBinding((RelativeLayout) rootView, imageviewinapplydetail,
          layoutcardinapplydetail, textvewititlenameinapplydetail, textviewcountrightinapplydetail,
          textviewinfojieinapplydetail, textviewlinapplydetail, textviewshoppriceinapplydetail);
    }
    // Reached only through a break. For example, if textviewlinapplydetail is missing after five
    // successful lookups, id stays at R.id.textviewlinapplydetail and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
