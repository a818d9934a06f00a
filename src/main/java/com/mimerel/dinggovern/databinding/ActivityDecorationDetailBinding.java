/*
 * Binds the activity_decoration_detail layout: a RecyclerView inside a SmartRefreshLayout, a
 * RoundTextView button in a RelativeLayout, and two price TextViews. inflate builds the tree and
 * passes its root to bind, which looks up the six children by id in field order and stops with a
 * NullPointerException at the first one absent. The constructor is private and only stores those
 * views, so inflate and bind are the only ways to get an instance, and every field is non-null.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityDecorationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView buttonlijipayindecor;

  @NonNull
  public final RelativeLayout layoutonebuttonindecoration;

  @NonNull
  public final RecyclerView recyclerViewindecorationdetail;

  @NonNull
  public final SmartRefreshLayout refreshLayoutindecorationdetail;

  @NonNull
  public final TextView textpricetotalindecordes;

  @NonNull
  public final TextView textpricetotalindecortail;

  /**
   * textpricetotalindecordes and textpricetotalindecortail are both TextView, so passing them in
   * the wrong order from bind would compile but put each view in the other's field.
   */
  private ActivityDecorationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView buttonlijipayindecor,
      @NonNull RelativeLayout layoutonebuttonindecoration,
      @NonNull RecyclerView recyclerViewindecorationdetail,
      @NonNull SmartRefreshLayout refreshLayoutindecorationdetail,
      @NonNull TextView textpricetotalindecordes, @NonNull TextView textpricetotalindecortail) {
    this.rootView = rootView;
    this.buttonlijipayindecor = buttonlijipayindecor;
    this.layoutonebuttonindecoration = layoutonebuttonindecoration;
    this.recyclerViewindecorationdetail = recyclerViewindecorationdetail;
    this.refreshLayoutindecorationdetail = refreshLayoutindecorationdetail;
    this.textpricetotalindecordes = textpricetotalindecordes;
    this.textpricetotalindecortail = textpricetotalindecortail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDecorationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecorationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added to parent by
    // hand, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_decoration_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDecorationDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id and then searches; on a null result the break skips the remaining lookups
    // and the constructor call.
    missingId: {
      id = R.id.buttonlijipayindecor;
      RoundTextView buttonlijipayindecor = ViewBindings.findChildViewById(rootView, id);
      if (buttonlijipayindecor == null) {
        break missingId;
      }

      id = R.id.layoutonebuttonindecoration;
      RelativeLayout layoutonebuttonindecoration = ViewBindings.findChildViewById(rootView, id);
      if (layoutonebuttonindecoration == null) {
        break missingId;
      }

      id = R.id.recyclerViewindecorationdetail;
      RecyclerView recyclerViewindecorationdetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewindecorationdetail == null) {
        break missingId;
      }

      id = R.id.refreshLayoutindecorationdetail;
      SmartRefreshLayout refreshLayoutindecorationdetail = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutindecorationdetail == null) {
        break missingId;
      }

      // Two separate TextViews are required here, and each is checked on its own, so a layout that
      // defines only one of them fails binding.
      id = R.id.textpricetotalindecordes;
      TextView textpricetotalindecordes = ViewBindings.findChildViewById(rootView, id);
      if (textpricetotalindecordes == null) {
        break missingId;
      }

      id = R.id.textpricetotalindecortail;
      TextView textpricetotalindecortail = ViewBindings.findChildViewById(rootView, id);
      if (textpricetotalindecortail == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which requires the layout's top element to be one.
      return new ActivityDecorationDetailBinding((LinearLayout) rootView, buttonlijipayindecor,
          layoutonebuttonindecoration, recyclerViewindecorationdetail,
          refreshLayoutindecorationdetail, textpricetotalindecordes, textpricetotalindecortail);
    }
    // getResourceName turns the numeric id left by the break into its resource name; e.g. if only
    // the button is missing, the message names buttonlijipayindecor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
