/*
 * Gives typed access to the root LinearLayout and nineteen descendant views of
 * R.layout.layoutworkpooldetailtworepairinfo, so callers use fields instead of repeated lookups.
 * Both inflate overloads inflate the layout unattached, optionally add it to a parent, and pass
 * the root to bind. bind resolves every required ID in a fixed order and only then calls the
 * private constructor. Because it throws on the first missing ID, any instance that exists has
 * every field set, each tied to that one view tree.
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
import com.mimerel.dinggovern.views.NoScrollGridView;

public final class LayoutworkpooldetailtworepairinfoBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field, this is found below the root, never the root itself, because
   * findChildViewById only searches rootView's children and their descendants.
   */
  @NonNull
  public final NoScrollGridView gridviewpics;

  @NonNull
  public final RelativeLayout layoucontshowdownreasoncontent;

  @NonNull
  public final RelativeLayout layoutbaoxiupics;

  @NonNull
  public final LinearLayout linearlayoutrepaircomback;

  @NonNull
  public final RecyclerView recyclerviewinrepairdetailcomeback;

  @NonNull
  public final TextView textviewcanreceiveorder;

  @NonNull
  public final TextView textviewcanreceiveorderdes;

  @NonNull
  public final TextView textviewcategory;

  @NonNull
  public final TextView textviewcategorydes;

  @NonNull
  public final TextView textviewcombackdes;

  @NonNull
  public final TextView textviewcompletiontimelimitwork;

  @NonNull
  public final TextView textviewcompletiontimelimitworkdes;

  @NonNull
  public final TextView textviewcontentdes;

  @NonNull
  public final TextView textviewcontenttext;

  @NonNull
  public final TextView textviewhometimeindetail;

  @NonNull
  public final TextView textviewhometimeindetaildes;

  @NonNull
  public final TextView textviewshutdownorder;

  @NonNull
  public final TextView textviewshutdownorhanguporderdes;

  @NonNull
  public final TextView textviewxianchang;

  /**
   * Private so that bind is the only way in, which is what guarantees each argument was actually
   * found; the parameter order matches the field declarations and bind's lookup order.
   */
  private LayoutworkpooldetailtworepairinfoBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gridviewpics,
      @NonNull RelativeLayout layoucontshowdownreasoncontent,
      @NonNull RelativeLayout layoutbaoxiupics, @NonNull LinearLayout linearlayoutrepaircomback,
      @NonNull RecyclerView recyclerviewinrepairdetailcomeback,
      @NonNull TextView textviewcanreceiveorder, @NonNull TextView textviewcanreceiveorderdes,
      @NonNull TextView textviewcategory, @NonNull TextView textviewcategorydes,
      @NonNull TextView textviewcombackdes, @NonNull TextView textviewcompletiontimelimitwork,
      @NonNull TextView textviewcompletiontimelimitworkdes, @NonNull TextView textviewcontentdes,
      @NonNull TextView textviewcontenttext, @NonNull TextView textviewhometimeindetail,
      @NonNull TextView textviewhometimeindetaildes, @NonNull TextView textviewshutdownorder,
      @NonNull TextView textviewshutdownorhanguporderdes, @NonNull TextView textviewxianchang) {
    this.rootView = rootView;
    this.gridviewpics = gridviewpics;
    this.layoucontshowdownreasoncontent = layoucontshowdownreasoncontent;
    this.layoutbaoxiupics = layoutbaoxiupics;
    this.linearlayoutrepaircomback = linearlayoutrepaircomback;
    this.recyclerviewinrepairdetailcomeback = recyclerviewinrepairdetailcomeback;
    this.textviewcanreceiveorder = textviewcanreceiveorder;
    this.textviewcanreceiveorderdes = textviewcanreceiveorderdes;
    this.textviewcategory = textviewcategory;
    this.textviewcategorydes = textviewcategorydes;
    this.textviewcombackdes = textviewcombackdes;
    this.textviewcompletiontimelimitwork = textviewcompletiontimelimitwork;
    this.textviewcompletiontimelimitworkdes = textviewcompletiontimelimitworkdes;
    this.textviewcontentdes = textviewcontentdes;
    this.textviewcontenttext = textviewcontenttext;
    this.textviewhometimeindetail = textviewhometimeindetail;
    this.textviewhometimeindetaildes = textviewhometimeindetaildes;
    this.textviewshutdownorder = textviewshutdownorder;
    this.textviewshutdownorhanguporderdes = textviewshutdownorhanguporderdes;
    this.textviewxianchang = textviewxianchang;
  }

  /**
   * Returns the exact root given to bind, so adding it to or removing it from a parent moves every
   * view the fields refer to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutworkpooldetailtworepairinfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no LayoutParams from a parent during
    // inflation, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutworkpooldetailtworepairinfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: with true, LayoutInflater.inflate would return parent
    // rather than the layout root, and bind would search the wrong tree and fail its LinearLayout
    // cast. Passing parent still turns the root's layout_ attributes into LayoutParams for that
    // parent.
    View root = inflater.inflate(R.layout.layoutworkpooldetailtworepairinfo, parent, false);
    // Adding by hand keeps root pointed at the layout's own root; parent must be non-null whenever
    // attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutworkpooldetailtworepairinfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block to the single error path below; a
    // successful run never leaves it normally because the block ends in a return.
    missingId: {
      // Lookups run in field order, so when several IDs are missing only the first is reported:
      // with both R.id.textviewcategory and R.id.textviewxianchang absent, the check at
      // textviewcategory breaks first and the message names it.
      id = R.id.gridviewpics;
      // findChildViewById visits rootView's children in order and returns the first match in their
      // subtrees, so with duplicate IDs the earliest child's view wins; a view of another class
      // under this ID throws ClassCastException here.
      NoScrollGridView gridviewpics = ViewBindings.findChildViewById(rootView, id);
      if (gridviewpics == null) {
        break missingId;
      }

      id = R.id.layoucontshowdownreasoncontent;
      RelativeLayout layoucontshowdownreasoncontent = ViewBindings.findChildViewById(rootView, id);
      if (layoucontshowdownreasoncontent == null) {
        break missingId;
      }

      id = R.id.layoutbaoxiupics;
      RelativeLayout layoutbaoxiupics = ViewBindings.findChildViewById(rootView, id);
      if (layoutbaoxiupics == null) {
        break missingId;
      }

      id = R.id.linearlayoutrepaircomback;
      LinearLayout linearlayoutrepaircomback = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutrepaircomback == null) {
        break missingId;
      }

      id = R.id.recyclerviewinrepairdetailcomeback;
      RecyclerView recyclerviewinrepairdetailcomeback = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewinrepairdetailcomeback == null) {
        break missingId;
      }

      id = R.id.textviewcanreceiveorder;
      TextView textviewcanreceiveorder = ViewBindings.findChildViewById(rootView, id);
      if (textviewcanreceiveorder == null) {
        break missingId;
      }

      id = R.id.textviewcanreceiveorderdes;
      TextView textviewcanreceiveorderdes = ViewBindings.findChildViewById(rootView, id);
      if (textviewcanreceiveorderdes == null) {
        break missingId;
      }

      id = R.id.textviewcategory;
      TextView textviewcategory = ViewBindings.findChildViewById(rootView, id);
      if (textviewcategory == null) {
        break missingId;
      }

      id = R.id.textviewcategorydes;
      TextView textviewcategorydes = ViewBindings.findChildViewById(rootView, id);
      if (textviewcategorydes == null) {
        break missingId;
      }

      id = R.id.textviewcombackdes;
      TextView textviewcombackdes = ViewBindings.findChildViewById(rootView, id);
      if (textviewcombackdes == null) {
        break missingId;
      }

      id = R.id.textviewcompletiontimelimitwork;
      TextView textviewcompletiontimelimitwork = ViewBindings.findChildViewById(rootView, id);
      if (textviewcompletiontimelimitwork == null) {
        break missingId;
      }

      id = R.id.textviewcompletiontimelimitworkdes;
      TextView textviewcompletiontimelimitworkdes = ViewBindings.findChildViewById(rootView, id);
      if (textviewcompletiontimelimitworkdes == null) {
        break missingId;
      }

      id = R.id.textviewcontentdes;
      TextView textviewcontentdes = ViewBindings.findChildViewById(rootView, id);
      if (textviewcontentdes == null) {
        break missingId;
      }

      id = R.id.textviewcontenttext;
      TextView textviewcontenttext = ViewBindings.findChildViewById(rootView, id);
      if (textviewcontenttext == null) {
        break missingId;
      }

      id = R.id.textviewhometimeindetail;
      TextView textviewhometimeindetail = ViewBindings.findChildViewById(rootView, id);
      if (textviewhometimeindetail == null) {
        break missingId;
      }

      id = R.id.textviewhometimeindetaildes;
      TextView textviewhometimeindetaildes = ViewBindings.findChildViewById(rootView, id);
      if (textviewhometimeindetaildes == null) {
        break missingId;
      }

      id = R.id.textviewshutdownorder;
      TextView textviewshutdownorder = ViewBindings.findChildViewById(rootView, id);
      if (textviewshutdownorder == null) {
        break missingId;
      }

      id = R.id.textviewshutdownorhanguporderdes;
      TextView textviewshutdownorhanguporderdes = ViewBindings.findChildViewById(rootView, id);
      if (textviewshutdownorhanguporderdes == null) {
        break missingId;
      }

      id = R.id.textviewxianchang;
      TextView textviewxianchang = ViewBindings.findChildViewById(rootView, id);
      if (textviewxianchang == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new LayoutworkpooldetailtworepairinfoBinding((LinearLayout) rootView, gridviewpics,
          layoucontshowdownreasoncontent, layoutbaoxiupics, linearlayoutrepaircomback,
          recyclerviewinrepairdetailcomeback, textviewcanreceiveorder, textviewcanreceiveorderdes,
          textviewcategory, textviewcategorydes, textviewcombackdes,
          textviewcompletiontimelimitwork, textviewcompletiontimelimitworkdes, textviewcontentdes,
          textviewcontenttext, textviewhometimeindetail, textviewhometimeindetaildes,
          textviewshutdownorder, textviewshutdownorhanguporderdes, textviewxianchang);
    }
    // getResourceName converts the numeric ID into its package:type/name form for a readable
    // message, and throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
