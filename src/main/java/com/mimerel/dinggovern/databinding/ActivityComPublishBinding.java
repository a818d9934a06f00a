/*
 * Gives typed access to the publish screen: a cover ImageView, an ImageShowPickerView, a title
 * ClearEditText, an FJEditTextCountPublish intro field, and their surrounding layouts and label
 * TextViews. Callers use inflate, which inflates the layout and delegates to bind, or call bind on
 * a view they already hold. bind looks up nine children by ID, fails on the first one missing, and
 * passes the results to the private constructor. layoutcontentpublish is not looked up, because it
 * is the root view itself.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.imagespick.ImageShowPickerView;
import com.mimerel.dinggovern.views.ClearEditText;
import com.mimerel.dinggovern.views.FJEditTextCountPublish;

/**
 * A view binding class for the layout activity_com_publish.xml
 * (com.mimerel.dinggovern.R.layout.activity_com_publish). It contains references to the views
 * with IDs from the layout file.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityComPublishBinding implements ViewBinding {
  // Returned by getRoot. bind casts the root to LinearLayout, so the layout's top element must be
  // a LinearLayout or binding fails with a ClassCastException.
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewcoverbig;

  @NonNull
  public final ImageShowPickerView itPickerViewpublish;

  @NonNull
  public final RelativeLayout laycontentaddcover;

  // Holds the same object as rootView; bind assigns it from the root without a lookup, so it can
  // never be missing.
  @NonNull
  public final LinearLayout layoutcontentpublish;

  @NonNull
  public final LinearLayout linarincenterchoose;

  @NonNull
  public final TextView textviewbootomheight;

  @NonNull
  public final FJEditTextCountPublish textviewintropulish;

  @NonNull
  public final TextView textviewpublishcontentdes;

  @NonNull
  public final TextView textviewpublishtitledes;

  @NonNull
  public final ClearEditText textviewtitlepulish;

  // The argument order must match the call at the end of bind exactly; several parameters share a
  // type, so a swap would still compile but bind the wrong views.
  private ActivityComPublishBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewcoverbig, @NonNull ImageShowPickerView itPickerViewpublish,
      @NonNull RelativeLayout laycontentaddcover, @NonNull LinearLayout layoutcontentpublish,
      @NonNull LinearLayout linarincenterchoose, @NonNull TextView textviewbootomheight,
      @NonNull FJEditTextCountPublish textviewintropulish,
      @NonNull TextView textviewpublishcontentdes, @NonNull TextView textviewpublishtitledes,
      @NonNull ClearEditText textviewtitlepulish) {
    this.rootView = rootView;
    this.imageviewcoverbig = imageviewcoverbig;
    this.itPickerViewpublish = itPickerViewpublish;
    this.laycontentaddcover = laycontentaddcover;
    this.layoutcontentpublish = layoutcontentpublish;
    this.linarincenterchoose = linarincenterchoose;
    this.textviewbootomheight = textviewbootomheight;
    this.textviewintropulish = textviewintropulish;
    this.textviewpublishcontentdes = textviewpublishcontentdes;
    this.textviewpublishtitledes = textviewpublishtitledes;
    this.textviewtitlepulish = textviewtitlepulish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the view is not added during inflation; the addView step below
    // attaches it, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_com_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComPublishBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on any break it holds the ID of the first view that was not
    // found, checked in the order written here.
    missingId: {
      id = R.id.imageviewcoverbig;
      ImageView imageviewcoverbig = ViewBindings.findChildViewById(rootView, id);
      if (imageviewcoverbig == null) {
        break missingId;
      }

      id = R.id.it_picker_viewpublish;
      ImageShowPickerView itPickerViewpublish = ViewBindings.findChildViewById(rootView, id);
      if (itPickerViewpublish == null) {
        break missingId;
      }

      id = R.id.laycontentaddcover;
      RelativeLayout laycontentaddcover = ViewBindings.findChildViewById(rootView, id);
      if (laycontentaddcover == null) {
        break missingId;
      }

      // Reuses the root directly, with no null check; this step cannot break out of the block.
      LinearLayout layoutcontentpublish = (LinearLayout) rootView;

      id = R.id.linarincenterchoose;
      LinearLayout linarincenterchoose = ViewBindings.findChildViewById(rootView, id);
      if (linarincenterchoose == null) {
        break missingId;
      }

      id = R.id.textviewbootomheight;
      TextView textviewbootomheight = ViewBindings.findChildViewById(rootView, id);
      if (textviewbootomheight == null) {
        break missingId;
      }

      id = R.id.textviewintropulish;
      FJEditTextCountPublish textviewintropulish = ViewBindings.findChildViewById(rootView, id);
      if (textviewintropulish == null) {
        break missingId;
      }

      id = R.id.textviewpublishcontentdes;
      TextView textviewpublishcontentdes = ViewBindings.findChildViewById(rootView, id);
      if (textviewpublishcontentdes == null) {
        break missingId;
      }

      id = R.id.textviewpublishtitledes;
      TextView textviewpublishtitledes = ViewBindings.findChildViewById(rootView, id);
      if (textviewpublishtitledes == null) {
        break missingId;
      }

      id = R.id.textviewtitlepulish;
      ClearEditText textviewtitlepulish = ViewBindings.findChildViewById(rootView, id);
      if (textviewtitlepulish == null) {
        break missingId;
      }

      return new ActivityComPublishBinding((LinearLayout) rootView, imageviewcoverbig,
          itPickerViewpublish, laycontentaddcover, layoutcontentpublish, linarincenterchoose,
          textviewbootomheight, textviewintropulish, textviewpublishcontentdes,
          textviewpublishtitledes, textviewtitlepulish);
    }
    // Turns the failing ID into its resource name for a readable NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
