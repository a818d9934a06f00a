/*
 * Binds the activity_my_b_g_a_q_r_code layout: a LinearLayout root with a ZBarView, an album
 * entry, and two flash-light entries, one set of views for open and one for close. inflate creates
 * the tree and passes it to bind, which resolves every child once and stores it in a final field,
 * so callers reach views without repeated id lookups. Which flash entry is shown is not decided
 * here; the binding only holds both. A child missing from the layout stops binding with a
 * NullPointerException naming the first absent id.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.mimerel.dinggovern.R;

public final class ActivityMyBGAQRCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView albumIvinmy;

  @NonNull
  public final LinearLayoutCompat albumLayoutinmy;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  /**
   * The open and close flash-light views come in parallel triples (layout, icon, text) and are
   * bound separately. All six must exist in the layout.
   */
  @NonNull
  public final AppCompatImageView flashLightIvinmyclose;

  @NonNull
  public final AppCompatImageView flashLightIvinmyopen;

  @NonNull
  public final LinearLayoutCompat flashLightLayoutinmyclose;

  @NonNull
  public final LinearLayoutCompat flashLightLayoutinmyopen;

  @NonNull
  public final TextView flashLightTvinmyclose;

  @NonNull
  public final TextView flashLightTvinmyopen;

  /**
   * This is not a child view. bind fills it with the root itself, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout mybgaqrcodeactivityoutside;

  @NonNull
  public final ZBarView zbarviewinmy;

  private ActivityMyBGAQRCodeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView albumIvinmy, @NonNull LinearLayoutCompat albumLayoutinmy,
      @NonNull LinearLayoutCompat bottomLayout, @NonNull AppCompatImageView flashLightIvinmyclose,
      @NonNull AppCompatImageView flashLightIvinmyopen,
      @NonNull LinearLayoutCompat flashLightLayoutinmyclose,
      @NonNull LinearLayoutCompat flashLightLayoutinmyopen,
      @NonNull TextView flashLightTvinmyclose, @NonNull TextView flashLightTvinmyopen,
      @NonNull LinearLayout mybgaqrcodeactivityoutside, @NonNull ZBarView zbarviewinmy) {
    this.rootView = rootView;
    this.albumIvinmy = albumIvinmy;
    this.albumLayoutinmy = albumLayoutinmy;
    this.bottomLayout = bottomLayout;
    this.flashLightIvinmyclose = flashLightIvinmyclose;
    this.flashLightIvinmyopen = flashLightIvinmyopen;
    this.flashLightLayoutinmyclose = flashLightLayoutinmyclose;
    this.flashLightLayoutinmyopen = flashLightLayoutinmyopen;
    this.flashLightTvinmyclose = flashLightTvinmyclose;
    this.flashLightTvinmyopen = flashLightTvinmyopen;
    this.mybgaqrcodeactivityoutside = mybgaqrcodeactivityoutside;
    this.zbarviewinmy = zbarviewinmy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBGAQRCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, and the caller attaches getRoot() itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBGAQRCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment happens through addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_b_g_a_q_r_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBGAQRCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the id before searching, so a break leaves id pointing at the view that
      // failed. Checks run top to bottom, so with albumIvinmy and zbarviewinmy both missing,
      // albumIvinmy is the one reported.
      id = R.id.albumIvinmy;
      AppCompatImageView albumIvinmy = ViewBindings.findChildViewById(rootView, id);
      if (albumIvinmy == null) {
        break missingId;
      }

      id = R.id.albumLayoutinmy;
      LinearLayoutCompat albumLayoutinmy = ViewBindings.findChildViewById(rootView, id);
      if (albumLayoutinmy == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.flashLightIvinmyclose;
      AppCompatImageView flashLightIvinmyclose = ViewBindings.findChildViewById(rootView, id);
      if (flashLightIvinmyclose == null) {
        break missingId;
      }

      id = R.id.flashLightIvinmyopen;
      AppCompatImageView flashLightIvinmyopen = ViewBindings.findChildViewById(rootView, id);
      if (flashLightIvinmyopen == null) {
        break missingId;
      }

      id = R.id.flashLightLayoutinmyclose;
      LinearLayoutCompat flashLightLayoutinmyclose = ViewBindings.findChildViewById(rootView, id);
      if (flashLightLayoutinmyclose == null) {
        break missingId;
      }

      id = R.id.flashLightLayoutinmyopen;
      LinearLayoutCompat flashLightLayoutinmyopen = ViewBindings.findChildViewById(rootView, id);
      if (flashLightLayoutinmyopen == null) {
        break missingId;
      }

      id = R.id.flashLightTvinmyclose;
      TextView flashLightTvinmyclose = ViewBindings.findChildViewById(rootView, id);
      if (flashLightTvinmyclose == null) {
        break missingId;
      }

      id = R.id.flashLightTvinmyopen;
      TextView flashLightTvinmyopen = ViewBindings.findChildViewById(rootView, id);
      if (flashLightTvinmyopen == null) {
        break missingId;
      }

      // No lookup is needed because the root view carries this id. If the root is some other type,
      // the cast throws a ClassCastException, not the missing-id NullPointerException.
      LinearLayout mybgaqrcodeactivityoutside = (LinearLayout) rootView;

      id = R.id.zbarviewinmy;
      // The ZBarView is resolved last, after the root cast, so a layout lacking only this view
      // passes every earlier check before failing here.
      ZBarView zbarviewinmy = ViewBindings.findChildViewById(rootView, id);
      if (zbarviewinmy == null) {
        break missingId;
      }

      return new ActivityMyBGAQRCodeBinding((LinearLayout) rootView, albumIvinmy, albumLayoutinmy,
          bottomLayout, flashLightIvinmyclose, flashLightIvinmyopen, flashLightLayoutinmyclose,
          flashLightLayoutinmyopen, flashLightTvinmyclose, flashLightTvinmyopen,
          mybgaqrcodeactivityoutside, zbarviewinmy);
    }
    // Reached only via break; the message carries the full resource name, e.g.
    // com.mimerel.dinggovern:id/zbarviewinmy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
