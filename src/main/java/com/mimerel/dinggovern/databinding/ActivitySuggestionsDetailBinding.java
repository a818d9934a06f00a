/*
 * Binds the suggestion-detail screen layout to typed fields, so callers can reach each of its
 * views without doing their own lookups. Callers either pass a LayoutInflater to inflate, which
 * builds R.layout.activity_suggestions_detail and hands its root on, or pass an existing view tree
 * straight to bind. Both paths end in bind, which resolves every required child by id and only
 * then calls the private constructor. The object holds only final references, so it keeps the
 * views that were found when bind ran. If the tree lacks any required id, bind throws a
 * NullPointerException naming that id instead of returning a partly filled binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.views.NoScrollGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so that code written against that interface can fetch the top view
 * through getRoot.
 */
public final class ActivitySuggestionsDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object as
   * repairddetailactivityoutside, since bind casts the root it receives to LinearLayout for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and never null. bind reaches the constructor only after
   * every lookup has succeeded, so callers need no null checks.
   */
  @NonNull
  public final NoScrollGridView gridviewcomplaintimages;

  @NonNull
  public final RelativeLayout layoutcomplaintimages;

  @NonNull
  public final RelativeLayout layoutphonerightinfeedbackdetail;

  @NonNull
  public final RelativeLayout layoutrepaircagetorytop;

  @NonNull
  public final MaterialRippleLayout layoutrepaircategortopsuggestions;

  @NonNull
  public final NestedScrollView nestedScrollViewinsuggestions;

  @NonNull
  public final SmartRefreshLayout refreshlayoutinsuggestionsdetail;

  /**
   * This field is not looked up by id. It is the root view itself, so it and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout repairddetailactivityoutside;

  @NonNull
  public final TextView textsuggestioncategorydetail;

  @NonNull
  public final TextView textsuggestioncontentintroduction;

  @NonNull
  public final TextView textviewcomplaintimagesdes;

  @NonNull
  public final TextView textviewhelpcomplaintimages;

  @NonNull
  public final TextView textviewsuggestioncategorybottom;

  @NonNull
  public final TextView textviewsuggestioncategorybottomdes;

  @NonNull
  public final TextView textviewsuggestioncontentbottom;

  @NonNull
  public final TextView textviewsuggestioncontentbottomdes;

  @NonNull
  public final TextView textviewsuggestionpersonname;

  @NonNull
  public final TextView textviewsuggestionpersonnamedes;

  @NonNull
  public final TextView textviewsuggestionsroomcode;

  @NonNull
  public final TextView textviewsuggestionsroomdes;

  @NonNull
  public final TextView textviewsuggestionsstate;

  @NonNull
  public final TextView textviewsuggestiontime;

  @NonNull
  public final TextView textviewsuggestiontimedes;

  @NonNull
  public final TextView textviewsuggestphone;

  @NonNull
  public final TextView textviewsuggestphonedes;

  /**
   * Private, so instances come only from bind, which ensures every argument was found. The
   * constructor stores the references as given, with no further checks.
   */
  private ActivitySuggestionsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gridviewcomplaintimages,
      @NonNull RelativeLayout layoutcomplaintimages,
      @NonNull RelativeLayout layoutphonerightinfeedbackdetail,
      @NonNull RelativeLayout layoutrepaircagetorytop,
      @NonNull MaterialRippleLayout layoutrepaircategortopsuggestions,
      @NonNull NestedScrollView nestedScrollViewinsuggestions,
      @NonNull SmartRefreshLayout refreshlayoutinsuggestionsdetail,
      @NonNull LinearLayout repairddetailactivityoutside,
      @NonNull TextView textsuggestioncategorydetail,
      @NonNull TextView textsuggestioncontentintroduction,
      @NonNull TextView textviewcomplaintimagesdes,
      @NonNull TextView textviewhelpcomplaintimages,
      @NonNull TextView textviewsuggestioncategorybottom,
      @NonNull TextView textviewsuggestioncategorybottomdes,
      @NonNull TextView textviewsuggestioncontentbottom,
      @NonNull TextView textviewsuggestioncontentbottomdes,
      @NonNull TextView textviewsuggestionpersonname,
      @NonNull TextView textviewsuggestionpersonnamedes,
      @NonNull TextView textviewsuggestionsroomcode,
      @NonNull TextView textviewsuggestionsroomdes,
      @NonNull TextView textviewsuggestionsstate,
      @NonNull TextView textviewsuggestiontime,
      @NonNull TextView textviewsuggestiontimedes,
      @NonNull TextView textviewsuggestphone,
      @NonNull TextView textviewsuggestphonedes) {
    this.rootView = rootView;
    this.gridviewcomplaintimages = gridviewcomplaintimages;
    this.layoutcomplaintimages = layoutcomplaintimages;
    this.layoutphonerightinfeedbackdetail = layoutphonerightinfeedbackdetail;
    this.layoutrepaircagetorytop = layoutrepaircagetorytop;
    this.layoutrepaircategortopsuggestions = layoutrepaircategortopsuggestions;
    this.nestedScrollViewinsuggestions = nestedScrollViewinsuggestions;
    this.refreshlayoutinsuggestionsdetail = refreshlayoutinsuggestionsdetail;
    this.repairddetailactivityoutside = repairddetailactivityoutside;
    this.textsuggestioncategorydetail = textsuggestioncategorydetail;
    this.textsuggestioncontentintroduction = textsuggestioncontentintroduction;
    this.textviewcomplaintimagesdes = textviewcomplaintimagesdes;
    this.textviewhelpcomplaintimages = textviewhelpcomplaintimages;
    this.textviewsuggestioncategorybottom = textviewsuggestioncategorybottom;
    this.textviewsuggestioncategorybottomdes = textviewsuggestioncategorybottomdes;
    this.textviewsuggestioncontentbottom = textviewsuggestioncontentbottom;
    this.textviewsuggestioncontentbottomdes = textviewsuggestioncontentbottomdes;
    this.textviewsuggestionpersonname = textviewsuggestionpersonname;
    this.textviewsuggestionpersonnamedes = textviewsuggestionpersonnamedes;
    this.textviewsuggestionsroomcode = textviewsuggestionsroomcode;
    this.textviewsuggestionsroomdes = textviewsuggestionsroomdes;
    this.textviewsuggestionsstate = textviewsuggestionsstate;
    this.textviewsuggestiontime = textviewsuggestiontime;
    this.textviewsuggestiontimedes = textviewsuggestiontimedes;
    this.textviewsuggestphone = textviewsuggestphone;
    this.textviewsuggestphonedes = textviewsuggestphonedes;
  }

  /**
   * Returns the top view held since construction. The return type is LinearLayout, narrower than
   * the View the interface declares, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout parameters from. The
   * root's layout_ attributes from XML therefore have no effect until the view is added somewhere.
   */
  @NonNull
  public static ActivitySuggestionsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the three-argument overload never
    // calls addView on the null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachment is wanted, then adds the view by hand.
   * This way inflater.inflate returns the layout's own root rather than the parent, and that root
   * is what bind needs.
   */
  @NonNull
  public static ActivitySuggestionsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even without attaching, lets the inflater build layout parameters for
    // the root that suit that parent.
    View root = inflater.inflate(R.layout.activity_suggestions_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout missing a required id fails here exactly as a
    // direct bind call would.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and builds the binding only if all are present.
   * The first absent id ends the search, so when several are missing only the earliest one in this
   * order is reported.
   */
  @NonNull
  public static ActivitySuggestionsDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: each break jumps past the return to the error path below, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.gridviewcomplaintimages;
      // findChildViewById searches rootView's children for the id and returns null when none match
      // or when rootView is not a ViewGroup. Its generic result is cast to NoScrollGridView on
      // assignment, so a view of another class at this id throws ClassCastException instead of
      // failing the null check.
      NoScrollGridView gridviewcomplaintimages = ViewBindings.findChildViewById(rootView, id);
      if (gridviewcomplaintimages == null) {
        break missingId;
      }

      id = R.id.layoutcomplaintimages;
      RelativeLayout layoutcomplaintimages = ViewBindings.findChildViewById(rootView, id);
      if (layoutcomplaintimages == null) {
        break missingId;
      }

      id = R.id.layoutphonerightinfeedbackdetail;
      RelativeLayout layoutphonerightinfeedbackdetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutphonerightinfeedbackdetail == null) {
        break missingId;
      }

      id = R.id.layoutrepaircagetorytop;
      RelativeLayout layoutrepaircagetorytop = ViewBindings.findChildViewById(rootView, id);
      if (layoutrepaircagetorytop == null) {
        break missingId;
      }

      id = R.id.layoutrepaircategortopsuggestions;
      MaterialRippleLayout layoutrepaircategortopsuggestions = ViewBindings.findChildViewById(rootView, id);
      if (layoutrepaircategortopsuggestions == null) {
        break missingId;
      }

      // The id resource is nested_scroll_viewinsuggestions, while the field is
      // nestedScrollViewinsuggestions. Renaming either one means keeping this line and the field
      // declaration in step.
      id = R.id.nested_scroll_viewinsuggestions;
      NestedScrollView nestedScrollViewinsuggestions = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewinsuggestions == null) {
        break missingId;
      }

      id = R.id.refreshlayoutinsuggestionsdetail;
      SmartRefreshLayout refreshlayoutinsuggestionsdetail = ViewBindings.findChildViewById(rootView, id);
      if (refreshlayoutinsuggestionsdetail == null) {
        break missingId;
      }

      // No lookup is done here: the root passed in is itself the outer LinearLayout, so it is cast
      // instead of searched for. A root of another class throws ClassCastException at this point,
      // after the seven lookups above and before the remaining ones.
      LinearLayout repairddetailactivityoutside = (LinearLayout) rootView;

      id = R.id.textsuggestioncategorydetail;
      TextView textsuggestioncategorydetail = ViewBindings.findChildViewById(rootView, id);
      if (textsuggestioncategorydetail == null) {
        break missingId;
      }

      id = R.id.textsuggestioncontentintroduction;
      TextView textsuggestioncontentintroduction = ViewBindings.findChildViewById(rootView, id);
      if (textsuggestioncontentintroduction == null) {
        break missingId;
      }

      id = R.id.textviewcomplaintimagesdes;
      TextView textviewcomplaintimagesdes = ViewBindings.findChildViewById(rootView, id);
      if (textviewcomplaintimagesdes == null) {
        break missingId;
      }

      id = R.id.textviewhelpcomplaintimages;
      TextView textviewhelpcomplaintimages = ViewBindings.findChildViewById(rootView, id);
      if (textviewhelpcomplaintimages == null) {
        break missingId;
      }

      id = R.id.textviewsuggestioncategorybottom;
      TextView textviewsuggestioncategorybottom = ViewBindings.findChildViewById(rootView, id);
      if (textviewsuggestioncategorybottom == null) {
        break missingId;
      }

      id = R.id.textviewsuggestioncategorybottomdes;
      TextView textviewsuggestioncategorybottomdes = ViewBindings.findChildViewById(rootView, id);
      if (textviewsuggestioncategorybottomdes == null) {
        break missingId;
      }

      id = R.id.textviewsuggestioncontentbottom;
      TextView textviewsuggestioncontentbottom = ViewBindings.findChildViewById(rootView, id);
      if (textviewsuggestioncontentbottom == null) {
        break missingId;
      }

      id = R.id.textviewsuggestioncontentbottomdes;
      TextView textviewsuggestioncontentbottomdes = ViewBindings.findChildViewById(rootView, id);
      if (textviewsuggestioncontentbottomdes == null) {
        break missingId;
      }

      id = R.id.textviewsuggestionpersonname;
      TextView textviewsuggestionpersonname = ViewBindings.findChildViewById(rootView, id);
      if (textviewsuggestionpersonname == null) {
        break missingId;
      }

      id = R.id.textviewsuggestionpersonnamedes;
      TextView textviewsuggestionpersonnamedes = ViewBindings.findChildViewById(rootView, id);
      if (textviewsuggestionpersonnamedes == null) {
        break missingId;
      }

      id = R.id.textviewsuggestionsroomcode;
      TextView textviewsuggestionsroomcode = ViewBindings.findChildViewById(rootView, id);
      if (textviewsuggestionsroomcode == null) {
        break missingId;
      }

      id = R.id.textviewsuggestionsroomdes;
      TextView textviewsuggestionsroomdes = ViewBindings.findChildViewById(rootView, id);
      if (textviewsuggestionsroomdes == null) {
        break missingId;
      }

      id = R.id.textviewsuggestionsstate;
      TextView textviewsuggestionsstate = ViewBindings.findChildViewById(rootView, id);
      if (textviewsuggestionsstate == null) {
        break missingId;
      }

      id = R.id.textviewsuggestiontime;
      TextView textviewsuggestiontime = ViewBindings.findChildViewById(rootView, id);
      if (textviewsuggestiontime == null) {
        break missingId;
      }

      id = R.id.textviewsuggestiontimedes;
      TextView textviewsuggestiontimedes = ViewBindings.findChildViewById(rootView, id);
      if (textviewsuggestiontimedes == null) {
        break missingId;
      }

      id = R.id.textviewsuggestphone;
      TextView textviewsuggestphone = ViewBindings.findChildViewById(rootView, id);
      if (textviewsuggestphone == null) {
        break missingId;
      }

      id = R.id.textviewsuggestphonedes;
      TextView textviewsuggestphonedes = ViewBindings.findChildViewById(rootView, id);
      if (textviewsuggestphonedes == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is cast again for the rootView
      // field, so rootView and repairddetailactivityoutside end up as the same object.
      return new ActivitySuggestionsDetailBinding((LinearLayout) rootView, gridviewcomplaintimages,
          layoutcomplaintimages, layoutphonerightinfeedbackdetail, layoutrepaircagetorytop,
          layoutrepaircategortopsuggestions, nestedScrollViewinsuggestions,
          refreshlayoutinsuggestionsdetail, repairddetailactivityoutside, textsuggestioncategorydetail,
          textsuggestioncontentintroduction, textviewcomplaintimagesdes, textviewhelpcomplaintimages,
          textviewsuggestioncategorybottom, textviewsuggestioncategorybottomdes,
          textviewsuggestioncontentbottom, textviewsuggestioncontentbottomdes,
          textviewsuggestionpersonname, textviewsuggestionpersonnamedes, textviewsuggestionsroomcode,
          textviewsuggestionsroomdes, textviewsuggestionsstate, textviewsuggestiontime,
          textviewsuggestiontimedes, textviewsuggestphone, textviewsuggestphonedes);
    }
    // Turns the numeric id into its full resource name in the package:type/entry form. The message
    // then points at the exact view that must be restored in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is returned on this path, so callers get either every view or an
    // exception, never a partial set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
