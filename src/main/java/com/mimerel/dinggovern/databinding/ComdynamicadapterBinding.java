/*
 * Binds the comdynamicadapter layout, a LinearLayout root holding two ImageViews, a
 * CircleImageView, two TextViews, and SuperTextViews from two different libraries. bind resolves
 * all eight child ids in field order. On the first miss it exits to one shared error path;
 * otherwise it passes the views to the private constructor. inflate builds the layout and reuses
 * bind.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.mimerel.dinggovern.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ComdynamicadapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewdynamiclogo;

  @NonNull
  public final ImageView imageviewdyzan;

  @NonNull
  public final CircleImageView imageviewheadpush;

  @NonNull
  public final SuperTextView supertextviewpinluncount;

  @NonNull
  public final SuperTextView supertextviewyuedu;

  /**
   * supertextviewpinluncount and supertextviewyuedu use the imported
   * com.coorchice.library.SuperTextView. This field uses the same simple name from
   * com.allen.library, so it must be written fully qualified to avoid an import clash.
   */
  @NonNull
  public final com.allen.library.SuperTextView textviewnicndynamic;

  @NonNull
  public final TextView textviewtitledynamic;

  @NonNull
  public final TextView textviewzancounts;

  private ComdynamicadapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewdynamiclogo, @NonNull ImageView imageviewdyzan,
      @NonNull CircleImageView imageviewheadpush,
      @NonNull SuperTextView supertextviewpinluncount, @NonNull SuperTextView supertextviewyuedu,
      @NonNull com.allen.library.SuperTextView textviewnicndynamic,
      @NonNull TextView textviewtitledynamic, @NonNull TextView textviewzancounts) {
    this.rootView = rootView;
    this.imageviewdynamiclogo = imageviewdynamiclogo;
    this.imageviewdyzan = imageviewdyzan;
    this.imageviewheadpush = imageviewheadpush;
    this.supertextviewpinluncount = supertextviewpinluncount;
    this.supertextviewyuedu = supertextviewyuedu;
    this.textviewnicndynamic = textviewnicndynamic;
    this.textviewtitledynamic = textviewtitledynamic;
    this.textviewzancounts = textviewzancounts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComdynamicadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComdynamicadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root goes to bind; the manual addView needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.comdynamicadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComdynamicadapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageviewdynamiclogo;
      ImageView imageviewdynamiclogo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewdynamiclogo == null) {
        break missingId;
      }

      id = R.id.imageviewdyzan;
      ImageView imageviewdyzan = ViewBindings.findChildViewById(rootView, id);
      if (imageviewdyzan == null) {
        break missingId;
      }

      id = R.id.imageviewheadpush;
      // Each view's runtime class must match the declared type of its local. A plain ImageView
      // under this id would throw ClassCastException on the assignment instead of reaching the
      // missing-view path.
      CircleImageView imageviewheadpush = ViewBindings.findChildViewById(rootView, id);
      if (imageviewheadpush == null) {
        break missingId;
      }

      id = R.id.supertextviewpinluncount;
      SuperTextView supertextviewpinluncount = ViewBindings.findChildViewById(rootView, id);
      if (supertextviewpinluncount == null) {
        break missingId;
      }

      id = R.id.supertextviewyuedu;
      SuperTextView supertextviewyuedu = ViewBindings.findChildViewById(rootView, id);
      if (supertextviewyuedu == null) {
        break missingId;
      }

      id = R.id.textviewnicndynamic;
      // Because this type is spelled out in full, changing the SuperTextView import would change
      // the checked type of only the two earlier lookups, not this one.
      com.allen.library.SuperTextView textviewnicndynamic = ViewBindings.findChildViewById(rootView, id);
      if (textviewnicndynamic == null) {
        break missingId;
      }

      id = R.id.textviewtitledynamic;
      TextView textviewtitledynamic = ViewBindings.findChildViewById(rootView, id);
      if (textviewtitledynamic == null) {
        break missingId;
      }

      id = R.id.textviewzancounts;
      TextView textviewzancounts = ViewBindings.findChildViewById(rootView, id);
      if (textviewzancounts == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; rootView must be a LinearLayout for
      // this cast to succeed.
      return new ComdynamicadapterBinding((LinearLayout) rootView, imageviewdynamiclogo,
          imageviewdyzan, imageviewheadpush, supertextviewpinluncount, supertextviewyuedu,
          textviewnicndynamic, textviewtitledynamic, textviewzancounts);
    }
    // Builds the message from the id left by the break. With every view present except
    // textviewzancounts, it names textviewzancounts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
