/*
 * Gives typed access to the views of the activity_parking_bundle layout: a Button, an EditText, an
 * ImageView, a KeyboardView, two RelativeLayout containers and a TextView, all under a
 * LinearLayout root. inflate builds the tree and hands the root to bind. bind looks up the seven
 * children in a fixed order and constructs the binding only when all are present. The first absent
 * one ends bind with a NullPointerException naming its id.
 */
package com.mimerel.dinggovern.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;

/**
 * All public fields are final and non-null once an instance exists, because bind checks each one
 * before calling the constructor.
 */
public final class ActivityParkingBundleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnsubmit;

  @NonNull
  public final EditText etplatenumber;

  @NonNull
  public final ImageView imgicon;

  /**
   * The only field whose name differs from its resource id, which is keyboard_view. It is bound
   * like the other views, and nothing here configures it further.
   */
  @NonNull
  public final KeyboardView keyboardView;

  @NonNull
  public final RelativeLayout rlplatenumber;

  @NonNull
  public final RelativeLayout rlshurucontent;

  @NonNull
  public final TextView textviewchepaicenter;

  /**
   * Private, so the only way to obtain an instance is through bind or the inflate methods that
   * call it.
   */
  private ActivityParkingBundleBinding(@NonNull LinearLayout rootView, @NonNull Button btnsubmit,
      @NonNull EditText etplatenumber, @NonNull ImageView imgicon,
      @NonNull KeyboardView keyboardView, @NonNull RelativeLayout rlplatenumber,
      @NonNull RelativeLayout rlshurucontent, @NonNull TextView textviewchepaicenter) {
    this.rootView = rootView;
    this.btnsubmit = btnsubmit;
    this.etplatenumber = etplatenumber;
    this.imgicon = imgicon;
    this.keyboardView = keyboardView;
    this.rlplatenumber = rlplatenumber;
    this.rlshurucontent = rlshurucontent;
    this.textviewchepaicenter = textviewchepaicenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingBundleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityParkingBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent. bind must receive the layout's
    // LinearLayout root, and addView attaches it afterwards.
    View root = inflater.inflate(R.layout.activity_parking_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingBundleBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // Order of checks: btnsubmit, etplatenumber, imgicon, keyboard_view, rlplatenumber,
    // rlshurucontent, textviewchepaicenter. Only the first missing one is reported.
    missingId: {
      id = R.id.btnsubmit;
      Button btnsubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnsubmit == null) {
        break missingId;
      }

      id = R.id.etplatenumber;
      EditText etplatenumber = ViewBindings.findChildViewById(rootView, id);
      if (etplatenumber == null) {
        break missingId;
      }

      id = R.id.imgicon;
      ImageView imgicon = ViewBindings.findChildViewById(rootView, id);
      if (imgicon == null) {
        break missingId;
      }

      // If this view is missing, the message shows keyboard_view, the id name, not the field name
      // keyboardView.
      id = R.id.keyboard_view;
      KeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.rlplatenumber;
      RelativeLayout rlplatenumber = ViewBindings.findChildViewById(rootView, id);
      if (rlplatenumber == null) {
        break missingId;
      }

      id = R.id.rlshurucontent;
      RelativeLayout rlshurucontent = ViewBindings.findChildViewById(rootView, id);
      if (rlshurucontent == null) {
        break missingId;
      }

      id = R.id.textviewchepaicenter;
      TextView textviewchepaicenter = ViewBindings.findChildViewById(rootView, id);
      if (textviewchepaicenter == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type, even when all
      // seven children were found.
      return new ActivityParkingBundleBinding((LinearLayout) rootView, btnsubmit, etplatenumber,
          imgicon, keyboardView, rlplatenumber, rlshurucontent, textviewchepaicenter);
    }
    // id holds the constant of the lookup that returned null, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
