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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.views.ClearEditText;
import com.suke.widget.SwitchButton;

/**
 * A view binding class for the file {@code res/layout/fragment_ding.xml}, which can be used to
 * easily access views in the layout while avoiding {@link View#findViewById(int)} calls and
 * runtime exceptions caused by mismatched IDs, if any.
 */
public final class FragmentDingBinding implements ViewBinding {
  /**
   * Root of the inflated layout. The snackbarrootviewregister field holds this same object,
   * because that id is on the root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field of the binding class that corresponds to the view with ID R.id.editviewaddresshome
   * in the layout file.
   */
  @NonNull
  public final ClearEditText editviewaddresshome;

  /**
   * The field of the binding class that corresponds to the view with ID R.id.editviewhuzhunamehome
   * in the layout file.
   */
  @NonNull
  public final ClearEditText editviewhuzhunamehome;

  /**
   * The field of the binding class that corresponds to the view with ID R.id.editviewhuzhuphonehome
   * in the layout file.
   */
  @NonNull
  public final ClearEditText editviewhuzhuphonehome;

  /**
   * The field of the binding class that corresponds to the view with ID R.id.editviewyournamehome
   * in the layout file.
   */
  @NonNull
  public final ClearEditText editviewyournamehome;

  /**
   * The field of the binding class that corresponds to the view with ID R.id.editviewyourphonehome
   * in the layout file.
   */
  @NonNull
  public final ClearEditText editviewyourphonehome;

  /**
   * The field of the binding class that corresponds to the view with ID R.id.imageviewaddressdeshome
   * in the layout file.
   */
  @NonNull
  public final ImageView imageviewaddressdeshome;

  /**
   * The field of the binding class that corresponds to the view with ID R.id.imageviewguanxideshome
   * in the layout file.
   */
  @NonNull
  public final ImageView imageviewguanxideshome;

  /**
   * The field of the binding class that corresponds to the view with ID R.id.imageviewhuzhudeshome
   * in the layout file.
   */
  @NonNull
  public final ImageView imageviewhuzhudeshome;

  /**
   * The field of the binding class that corresponds to the view with ID
   * R.id.imageviewhuzhuphonedeshome in the layout file.
   */
  @NonNull
  public final ImageView imageviewhuzhuphonedeshome;

  /**
   * The field of the binding class that corresponds to the view with ID R.id.imageviewisdefahome in
   * the layout file.
   */
  @NonNull
  public final ImageView imageviewisdefahome;

  /**
   * The field of the binding class that corresponds to the view with ID R.id.imageviewxuanzedeshome
   * in the layout file.
   */
  @NonNull
  public final ImageView imageviewxuanzedeshome;

  /**
   * The field of the binding class that corresponds to the view with ID
   * R.id.imageviewyournamedeshome in the layout file.
   */
  @NonNull
  public final ImageView imageviewyournamedeshome;

  /**
   * The field of the binding class that corresponds to the view with ID
   * R.id.imageviewyourphonedeshome in the layout file.
   */
  @NonNull
  public final ImageView imageviewyourphonedeshome;

  /**
   * The field of the binding class that corresponds to the view with ID
   * R.id.layoutchooseguanxihome in the layout file.
   */
  @NonNull
  public final RelativeLayout layoutchooseguanxihome;

  /**
   * The field of the binding class that corresponds to the view with ID
   * R.id.layoutchooselequyuhome in the layout file.
   */
  @NonNull
  public final RelativeLayout layoutchooselequyuhome;

  /**
   * The field of the binding class that corresponds to the view with ID
   * R.id.layoutnestedscrollviewhome in the layout file.
   */
  @NonNull
  public final NestedScrollView layoutnestedscrollviewhome;

  /**
   * The field of the binding class that corresponds to the view with ID
   * R.id.snackbarrootviewregister in the layout file.
   */
  @NonNull
  public final LinearLayout snackbarrootviewregister;

  /**
   * The field of the binding class that corresponds to the view with ID R.id.switchbuttonhousehome
   * in the layout file.
   */
  @NonNull
  public final SwitchButton switchbuttonhousehome;

  /**
   * The field of the binding class that corresponds to the view with ID R.id.textviedefaulthousedes
   * in the layout file.
   */
  @NonNull
  public final TextView textviedefaulthousedes;

  /**
   * The field of the binding class that corresponds to the view with ID R.id.textviewguanxihome in
   * the layout file.
   */
  @NonNull
  public final TextView textviewguanxihome;

  /**
   * The field of the binding class that corresponds to the view with ID R.id.textviewquyunamehome
   * in the layout file.
   */
  @NonNull
  public final TextView textviewquyunamehome;

  /**
   * Private, so instances come only from bind, after every argument has been found and cast to its
   * declared type.
   */
  private FragmentDingBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText editviewaddresshome, @NonNull ClearEditText editviewhuzhunamehome,
      @NonNull ClearEditText editviewhuzhuphonehome, @NonNull ClearEditText editviewyournamehome,
      @NonNull ClearEditText editviewyourphonehome, @NonNull ImageView imageviewaddressdeshome,
      @NonNull ImageView imageviewguanxideshome, @NonNull ImageView imageviewhuzhudeshome,
      @NonNull ImageView imageviewhuzhuphonedeshome, @NonNull ImageView imageviewisdefahome,
      @NonNull ImageView imageviewxuanzedeshome, @NonNull ImageView imageviewyournamedeshome,
      @NonNull ImageView imageviewyourphonedeshome,
      @NonNull RelativeLayout layoutchooseguanxihome,
      @NonNull RelativeLayout layoutchooselequyuhome,
      @NonNull NestedScrollView layoutnestedscrollviewhome,
      @NonNull LinearLayout snackbarrootviewregister, @NonNull SwitchButton switchbuttonhousehome,
      @NonNull TextView textviedefaulthousedes, @NonNull TextView textviewguanxihome,
      @NonNull TextView textviewquyunamehome) {
    this.rootView = rootView;
    this.editviewaddresshome = editviewaddresshome;
    this.editviewhuzhunamehome = editviewhuzhunamehome;
    this.editviewhuzhuphonehome = editviewhuzhuphonehome;
    this.editviewyournamehome = editviewyournamehome;
    this.editviewyourphonehome = editviewyourphonehome;
    this.imageviewaddressdeshome = imageviewaddressdeshome;
    this.imageviewguanxideshome = imageviewguanxideshome;
    this.imageviewhuzhudeshome = imageviewhuzhudeshome;
    this.imageviewhuzhuphonedeshome = imageviewhuzhuphonedeshome;
    this.imageviewisdefahome = imageviewisdefahome;
    this.imageviewxuanzedeshome = imageviewxuanzedeshome;
    this.imageviewyournamedeshome = imageviewyournamedeshome;
    this.imageviewyourphonedeshome = imageviewyourphonedeshome;
    this.layoutchooseguanxihome = layoutchooseguanxihome;
    this.layoutchooselequyuhome = layoutchooselequyuhome;
    this.layoutnestedscrollviewhome = layoutnestedscrollviewhome;
    this.snackbarrootviewregister = snackbarrootviewregister;
    this.switchbuttonhousehome = switchbuttonhousehome;
    this.textviedefaulthousedes = textviedefaulthousedes;
    this.textviewguanxihome = textviewguanxihome;
    this.textviewquyunamehome = textviewquyunamehome;
  }

  /**
   * Returns the LinearLayout given to bind. It is the same view as snackbarrootviewregister.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static FragmentDingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentDingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent.
    // The parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_ding, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the LinearLayout that bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id not found under rootView. If a found
   * view has a different type from its field, or the root is a ViewGroup but not a LinearLayout,
   * it throws ClassCastException instead.
   */
  @NonNull
  public static FragmentDingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing, only the first one here
      // is reported.
      id = R.id.editviewaddresshome;
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself. It returns null when rootView is not a ViewGroup, and bind then reports this first
      // id as missing.
      ClearEditText editviewaddresshome = ViewBindings.findChildViewById(rootView, id);
      if (editviewaddresshome == null) {
        break missingId;
      }

      id = R.id.editviewhuzhunamehome;
      ClearEditText editviewhuzhunamehome = ViewBindings.findChildViewById(rootView, id);
      if (editviewhuzhunamehome == null) {
        break missingId;
      }

      id = R.id.editviewhuzhuphonehome;
      ClearEditText editviewhuzhuphonehome = ViewBindings.findChildViewById(rootView, id);
      if (editviewhuzhuphonehome == null) {
        break missingId;
      }

      // ClearEditText is this app's own class, so the five editview ids must be declared with it
      // or a subclass.
      id = R.id.editviewyournamehome;
      ClearEditText editviewyournamehome = ViewBindings.findChildViewById(rootView, id);
      if (editviewyournamehome == null) {
        break missingId;
      }

      id = R.id.editviewyourphonehome;
      ClearEditText editviewyourphonehome = ViewBindings.findChildViewById(rootView, id);
      if (editviewyourphonehome == null) {
        break missingId;
      }

      id = R.id.imageviewaddressdeshome;
      ImageView imageviewaddressdeshome = ViewBindings.findChildViewById(rootView, id);
      if (imageviewaddressdeshome == null) {
        break missingId;
      }

      id = R.id.imageviewguanxideshome;
      ImageView imageviewguanxideshome = ViewBindings.findChildViewById(rootView, id);
      if (imageviewguanxideshome == null) {
        break missingId;
      }

      id = R.id.imageviewhuzhudeshome;
      ImageView imageviewhuzhudeshome = ViewBindings.findChildViewById(rootView, id);
      if (imageviewhuzhudeshome == null) {
        break missingId;
      }

      id = R.id.imageviewhuzhuphonedeshome;
      ImageView imageviewhuzhuphonedeshome = ViewBindings.findChildViewById(rootView, id);
      if (imageviewhuzhuphonedeshome == null) {
        break missingId;
      }

      id = R.id.imageviewisdefahome;
      ImageView imageviewisdefahome = ViewBindings.findChildViewById(rootView, id);
      if (imageviewisdefahome == null) {
        break missingId;
      }

      id = R.id.imageviewxuanzedeshome;
      ImageView imageviewxuanzedeshome = ViewBindings.findChildViewById(rootView, id);
      if (imageviewxuanzedeshome == null) {
        break missingId;
      }

      id = R.id.imageviewyournamedeshome;
      ImageView imageviewyournamedeshome = ViewBindings.findChildViewById(rootView, id);
      if (imageviewyournamedeshome == null) {
        break missingId;
      }

      id = R.id.imageviewyourphonedeshome;
      ImageView imageviewyourphonedeshome = ViewBindings.findChildViewById(rootView, id);
      if (imageviewyourphonedeshome == null) {
        break missingId;
      }

      id = R.id.layoutchooseguanxihome;
      RelativeLayout layoutchooseguanxihome = ViewBindings.findChildViewById(rootView, id);
      if (layoutchooseguanxihome == null) {
        break missingId;
      }

      id = R.id.layoutchooselequyuhome;
      RelativeLayout layoutchooselequyuhome = ViewBindings.findChildViewById(rootView, id);
      if (layoutchooselequyuhome == null) {
        break missingId;
      }

      id = R.id.layoutnestedscrollviewhome;
      NestedScrollView layoutnestedscrollviewhome = ViewBindings.findChildViewById(rootView, id);
      if (layoutnestedscrollviewhome == null) {
        break missingId;
      }

      // The root carries this id, so it is taken by cast, since the child search above would never
      // match it. The lookups before it have already shown that rootView is a ViewGroup.
      LinearLayout snackbarrootviewregister = (LinearLayout) rootView;

      id = R.id.switchbuttonhousehome;
      // SwitchButton comes from a library. The layout must declare that class or a subclass for
      // this typed assignment to succeed.
      SwitchButton switchbuttonhousehome = ViewBindings.findChildViewById(rootView, id);
      if (switchbuttonhousehome == null) {
        break missingId;
      }

      id = R.id.textviedefaulthousedes;
      TextView textviedefaulthousedes = ViewBindings.findChildViewById(rootView, id);
      if (textviedefaulthousedes == null) {
        break missingId;
      }

      id = R.id.textviewguanxihome;
      TextView textviewguanxihome = ViewBindings.findChildViewById(rootView, id);
      if (textviewguanxihome == null) {
        break missingId;
      }

      id = R.id.textviewquyunamehome;
      TextView textviewquyunamehome = ViewBindings.findChildViewById(rootView, id);
      if (textviewquyunamehome == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The root is cast a second time for the
      // rootView field.
      return new FragmentDingBinding((LinearLayout) rootView, editviewaddresshome,
          editviewhuzhunamehome, editviewhuzhuphonehome, editviewyournamehome,
          editviewyourphonehome, imageviewaddressdeshome, imageviewguanxideshome,
          imageviewhuzhudeshome, imageviewhuzhuphonedeshome, imageviewisdefahome,
          imageviewxuanzedeshome, imageviewyournamedeshome, imageviewyourphonedeshome,
          layoutchooseguanxihome, layoutchooselequyuhome, layoutnestedscrollviewhome,
          snackbarrootviewregister, switchbuttonhousehome, textviedefaulthousedes,
          textviewguanxihome, textviewquyunamehome);
    }
    // getResourceName gives the id in "package:type/name" form for the message. It throws
    // Resources.NotFoundException if the id is not in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a mismatch between layout and binding at bind time, before any field
    // can be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
