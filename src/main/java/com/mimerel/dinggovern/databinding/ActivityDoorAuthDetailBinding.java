/*
 * Binds the activity_door_auth_detail layout, which holds a CircleImageView and fourteen TextViews
 * under a LinearLayout root. inflate builds the tree and passes its root to bind, which looks up
 * all fifteen children by id in field order and throws a NullPointerException naming the first one
 * it cannot find. The constructor is private and only stores the views, so a binding comes only
 * from inflate or bind and never holds a null field.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityDoorAuthDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only field that is not a TextView, a circular image view from the de.hdodenhof library.
   */
  @NonNull
  public final CircleImageView imageviewhead;

  @NonNull
  public final TextView textviewvisitIdentityindetail;

  @NonNull
  public final TextView textviewvisitIdentityindetaildes;

  /**
   * A separate view from textviewvisitcommunityindetail and textviewvisitcommunityindetaildes; all
   * three ids must be present in the layout.
   */
  @NonNull
  public final TextView textviewvisitcommunity;

  @NonNull
  public final TextView textviewvisitcommunityindetail;

  @NonNull
  public final TextView textviewvisitcommunityindetaildes;

  @NonNull
  public final TextView textviewvisitendtimeindetail;

  @NonNull
  public final TextView textviewvisitendtimeindetaildes;

  @NonNull
  public final TextView textviewvisitnameindetail;

  @NonNull
  public final TextView textviewvisitnameindetaildes;

  @NonNull
  public final TextView textviewvisitphoneindetail;

  @NonNull
  public final TextView textviewvisitphoneindetaildes;

  @NonNull
  public final TextView textviewvisitreasondes;

  @NonNull
  public final TextView textviewvisitstateindetail;

  @NonNull
  public final TextView textviewvisitstateindetaildes;

  /**
   * Fourteen of these parameters are TextView, so the compiler cannot catch a swapped argument in
   * the call from bind; that call must list the views in exactly this order or each field will
   * point at the wrong text.
   */
  private ActivityDoorAuthDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageviewhead, @NonNull TextView textviewvisitIdentityindetail,
      @NonNull TextView textviewvisitIdentityindetaildes,
      @NonNull TextView textviewvisitcommunity,
      @NonNull TextView textviewvisitcommunityindetail,
      @NonNull TextView textviewvisitcommunityindetaildes,
      @NonNull TextView textviewvisitendtimeindetail,
      @NonNull TextView textviewvisitendtimeindetaildes,
      @NonNull TextView textviewvisitnameindetail,
      @NonNull TextView textviewvisitnameindetaildes,
      @NonNull TextView textviewvisitphoneindetail,
      @NonNull TextView textviewvisitphoneindetaildes, @NonNull TextView textviewvisitreasondes,
      @NonNull TextView textviewvisitstateindetail,
      @NonNull TextView textviewvisitstateindetaildes) {
    this.rootView = rootView;
    this.imageviewhead = imageviewhead;
    this.textviewvisitIdentityindetail = textviewvisitIdentityindetail;
    this.textviewvisitIdentityindetaildes = textviewvisitIdentityindetaildes;
    this.textviewvisitcommunity = textviewvisitcommunity;
    this.textviewvisitcommunityindetail = textviewvisitcommunityindetail;
    this.textviewvisitcommunityindetaildes = textviewvisitcommunityindetaildes;
    this.textviewvisitendtimeindetail = textviewvisitendtimeindetail;
    this.textviewvisitendtimeindetaildes = textviewvisitendtimeindetaildes;
    this.textviewvisitnameindetail = textviewvisitnameindetail;
    this.textviewvisitnameindetaildes = textviewvisitnameindetaildes;
    this.textviewvisitphoneindetail = textviewvisitphoneindetail;
    this.textviewvisitphoneindetaildes = textviewvisitphoneindetaildes;
    this.textviewvisitreasondes = textviewvisitreasondes;
    this.textviewvisitstateindetail = textviewvisitstateindetail;
    this.textviewvisitstateindetaildes = textviewvisitstateindetaildes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorAuthDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorAuthDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root is the layout itself; when attachToParent is true, it is added
    // to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_door_auth_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorAuthDetailBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order; the labelled block ends at the first null, so any views
    // after it are never searched and only one id is reported.
    missingId: {
      id = R.id.imageviewhead;
      CircleImageView imageviewhead = ViewBindings.findChildViewById(rootView, id);
      if (imageviewhead == null) {
        break missingId;
      }

      // Most names here come in a plain and a des form, and each is a distinct required view with
      // its own check.
      id = R.id.textviewvisitIdentityindetail;
      TextView textviewvisitIdentityindetail = ViewBindings.findChildViewById(rootView, id);
      if (textviewvisitIdentityindetail == null) {
        break missingId;
      }

      id = R.id.textviewvisitIdentityindetaildes;
      TextView textviewvisitIdentityindetaildes = ViewBindings.findChildViewById(rootView, id);
      if (textviewvisitIdentityindetaildes == null) {
        break missingId;
      }

      id = R.id.textviewvisitcommunity;
      TextView textviewvisitcommunity = ViewBindings.findChildViewById(rootView, id);
      if (textviewvisitcommunity == null) {
        break missingId;
      }

      id = R.id.textviewvisitcommunityindetail;
      TextView textviewvisitcommunityindetail = ViewBindings.findChildViewById(rootView, id);
      if (textviewvisitcommunityindetail == null) {
        break missingId;
      }

      id = R.id.textviewvisitcommunityindetaildes;
      TextView textviewvisitcommunityindetaildes = ViewBindings.findChildViewById(rootView, id);
      if (textviewvisitcommunityindetaildes == null) {
        break missingId;
      }

      id = R.id.textviewvisitendtimeindetail;
      TextView textviewvisitendtimeindetail = ViewBindings.findChildViewById(rootView, id);
      if (textviewvisitendtimeindetail == null) {
        break missingId;
      }

      id = R.id.textviewvisitendtimeindetaildes;
      TextView textviewvisitendtimeindetaildes = ViewBindings.findChildViewById(rootView, id);
      if (textviewvisitendtimeindetaildes == null) {
        break missingId;
      }

      id = R.id.textviewvisitnameindetail;
      TextView textviewvisitnameindetail = ViewBindings.findChildViewById(rootView, id);
      if (textviewvisitnameindetail == null) {
        break missingId;
      }

      id = R.id.textviewvisitnameindetaildes;
      TextView textviewvisitnameindetaildes = ViewBindings.findChildViewById(rootView, id);
      if (textviewvisitnameindetaildes == null) {
        break missingId;
      }

      id = R.id.textviewvisitphoneindetail;
      TextView textviewvisitphoneindetail = ViewBindings.findChildViewById(rootView, id);
      if (textviewvisitphoneindetail == null) {
        break missingId;
      }

      id = R.id.textviewvisitphoneindetaildes;
      TextView textviewvisitphoneindetaildes = ViewBindings.findChildViewById(rootView, id);
      if (textviewvisitphoneindetaildes == null) {
        break missingId;
      }

      // The reason row has only a des view; no matching plain view is looked up.
      id = R.id.textviewvisitreasondes;
      TextView textviewvisitreasondes = ViewBindings.findChildViewById(rootView, id);
      if (textviewvisitreasondes == null) {
        break missingId;
      }

      id = R.id.textviewvisitstateindetail;
      TextView textviewvisitstateindetail = ViewBindings.findChildViewById(rootView, id);
      if (textviewvisitstateindetail == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor call means all fifteen children were found.
      id = R.id.textviewvisitstateindetaildes;
      TextView textviewvisitstateindetaildes = ViewBindings.findChildViewById(rootView, id);
      if (textviewvisitstateindetaildes == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails with
      // ClassCastException instead of the missing-view error.
      return new ActivityDoorAuthDetailBinding((LinearLayout) rootView, imageviewhead,
          textviewvisitIdentityindetail, textviewvisitIdentityindetaildes, textviewvisitcommunity,
          textviewvisitcommunityindetail, textviewvisitcommunityindetaildes,
          textviewvisitendtimeindetail, textviewvisitendtimeindetaildes, textviewvisitnameindetail,
          textviewvisitnameindetaildes, textviewvisitphoneindetail, textviewvisitphoneindetaildes,
          textviewvisitreasondes, textviewvisitstateindetail, textviewvisitstateindetaildes);
    }
    // id holds the value set just before the failed search; for example, if only
    // textviewvisitphoneindetail is absent, the ten earlier lookups succeed and the message names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
