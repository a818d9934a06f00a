/*
 * Binds a layout whose LinearLayout root contains a RelativeLayout row, a RecyclerView and four
 * text views. inflate builds the layout and hands the root to bind. bind uses the root itself as
 * layoutcontentfeedbackcomplatework and looks up the other six views by ID in a fixed order. It
 * throws a NullPointerException naming the first one that is absent, so a binding exists only when
 * every view was found.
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

public final class LayoutworkpooldetailfeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view returned by getRoot; it is taken from the root rather than looked
   * up.
   */
  @NonNull
  public final LinearLayout layoutcontentfeedbackcomplatework;

  @NonNull
  public final RelativeLayout layoutcontentfeedbacktextcompleterepair;

  /**
   * bind only stores this view and sets no adapter on it.
   */
  @NonNull
  public final RecyclerView recyclersatisfactionhuifang;

  @NonNull
  public final TextView textsatisfactiontitlehuifangdetail;

  @NonNull
  public final TextView textviewdesfeedbackcompleterepair;

  @NonNull
  public final TextView textviewfeedbackcompleterepair;

  /**
   * Required like the others: a layout without it makes bind throw even when the earlier five
   * lookups succeeded.
   */
  @NonNull
  public final TextView textviewlinefeedbacktop;

  private LayoutworkpooldetailfeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutcontentfeedbackcomplatework,
      @NonNull RelativeLayout layoutcontentfeedbacktextcompleterepair,
      @NonNull RecyclerView recyclersatisfactionhuifang,
      @NonNull TextView textsatisfactiontitlehuifangdetail,
      @NonNull TextView textviewdesfeedbackcompleterepair,
      @NonNull TextView textviewfeedbackcompleterepair, @NonNull TextView textviewlinefeedbacktop) {
    this.rootView = rootView;
    this.layoutcontentfeedbackcomplatework = layoutcontentfeedbackcomplatework;
    this.layoutcontentfeedbacktextcompleterepair = layoutcontentfeedbacktextcompleterepair;
    this.recyclersatisfactionhuifang = recyclersatisfactionhuifang;
    this.textsatisfactiontitlehuifangdetail = textsatisfactiontitlehuifangdetail;
    this.textviewdesfeedbackcompleterepair = textviewdesfeedbackcompleterepair;
    this.textviewfeedbackcompleterepair = textviewfeedbackcompleterepair;
    this.textviewlinefeedbacktop = textviewlinefeedbacktop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutworkpooldetailfeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutworkpooldetailfeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the inflated LinearLayout; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layoutworkpooldetailfeedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutworkpooldetailfeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The root cast runs before any lookup and sets no id, so a non-LinearLayout root fails with
      // ClassCastException, not the missing-view exception.
      LinearLayout layoutcontentfeedbackcomplatework = (LinearLayout) rootView;

      // id is reassigned before each lookup, so on a break it still holds the ID of the view that
      // was not found.
      id = R.id.layoutcontentfeedbacktextcompleterepair;
      RelativeLayout layoutcontentfeedbacktextcompleterepair = ViewBindings.findChildViewById(rootView, id);
      if (layoutcontentfeedbacktextcompleterepair == null) {
        break missingId;
      }

      id = R.id.recyclersatisfactionhuifang;
      RecyclerView recyclersatisfactionhuifang = ViewBindings.findChildViewById(rootView, id);
      if (recyclersatisfactionhuifang == null) {
        break missingId;
      }

      id = R.id.textsatisfactiontitlehuifangdetail;
      TextView textsatisfactiontitlehuifangdetail = ViewBindings.findChildViewById(rootView, id);
      if (textsatisfactiontitlehuifangdetail == null) {
        break missingId;
      }

      id = R.id.textviewdesfeedbackcompleterepair;
      TextView textviewdesfeedbackcompleterepair = ViewBindings.findChildViewById(rootView, id);
      if (textviewdesfeedbackcompleterepair == null) {
        break missingId;
      }

      id = R.id.textviewfeedbackcompleterepair;
      TextView textviewfeedbackcompleterepair = ViewBindings.findChildViewById(rootView, id);
      if (textviewfeedbackcompleterepair == null) {
        break missingId;
      }

      // Final check; passing it means all six lookups succeeded.
      id = R.id.textviewlinefeedbacktop;
      TextView textviewlinefeedbacktop = ViewBindings.findChildViewById(rootView, id);
      if (textviewlinefeedbacktop == null) {
        break missingId;
      }

      // The root is passed twice, as the private root and as layoutcontentfeedbackcomplatework.
      // The four TextView arguments share a type, so their order must match the constructor's; a
      // swap would still compile.
      return new LayoutworkpooldetailfeedbackBinding((LinearLayout) rootView,
          layoutcontentfeedbackcomplatework, layoutcontentfeedbacktextcompleterepair,
          recyclersatisfactionhuifang, textsatisfactiontitlehuifangdetail,
          textviewdesfeedbackcompleterepair, textviewfeedbackcompleterepair,
          textviewlinefeedbacktop);
    }
    // If the RelativeLayout row, the RecyclerView and textsatisfactiontitlehuifangdetail are found
    // but textviewdesfeedbackcompleterepair is not, id holds
    // R.id.textviewdesfeedbackcompleterepair and the message ends with
    // <package>:id/textviewdesfeedbackcompleterepair; the two later views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
