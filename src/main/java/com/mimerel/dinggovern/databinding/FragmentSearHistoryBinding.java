package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * A view binding class for the file {@code res/layout/fragment_sear_history.xml}, which can be used
 * to easily access views in the layout while avoiding {@link View#findViewById(int)} calls and
 * runtime exceptions caused by mismatched IDs, if any.
 */
public final class FragmentSearHistoryBinding implements ViewBinding {
  /**
   * Root of the layout; none of the four fields refers to it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field of the binding class that corresponds to the view with ID R.id.id_flowlayout in the
   * layout file.
   */
  @NonNull
  public final TagFlowLayout idFlowlayout;

  /**
   * The field of the binding class that corresponds to the view with ID R.id.imageviewdelela in the
   * layout file.
   */
  @NonNull
  public final ImageView imageviewdelela;

  /**
   * The field of the binding class that corresponds to the view with ID R.id.layconttopallinsear in
   * the layout file.
   */
  @NonNull
  public final RelativeLayout layconttopallinsear;

  /**
   * The field of the binding class that corresponds to the view with ID R.id.layoutcontentdelete in
   * the layout file.
   */
  @NonNull
  public final RelativeLayout layoutcontentdelete;

  /**
   * Private, so instances come only from bind after all four lookups succeed.
   */
  private FragmentSearHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout idFlowlayout, @NonNull ImageView imageviewdelela,
      @NonNull RelativeLayout layconttopallinsear, @NonNull RelativeLayout layoutcontentdelete) {
    this.rootView = rootView;
    this.idFlowlayout = idFlowlayout;
    this.imageviewdelela = imageviewdelela;
    this.layconttopallinsear = layconttopallinsear;
    this.layoutcontentdelete = layoutcontentdelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's LinearLayout rather than parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_sear_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in field order and throws NullPointerException naming the first missing one. It
   * throws ClassCastException when a found view's type differs from its field.
   */
  @NonNull
  public static FragmentSearHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.id_flowlayout;
      // TagFlowLayout comes from a library. The view with id_flowlayout must be that class or a
      // subclass for this assignment to succeed.
      TagFlowLayout idFlowlayout = ViewBindings.findChildViewById(rootView, id);
      if (idFlowlayout == null) {
        break missingId;
      }

      id = R.id.imageviewdelela;
      ImageView imageviewdelela = ViewBindings.findChildViewById(rootView, id);
      if (imageviewdelela == null) {
        break missingId;
      }

      id = R.id.layconttopallinsear;
      RelativeLayout layconttopallinsear = ViewBindings.findChildViewById(rootView, id);
      if (layconttopallinsear == null) {
        break missingId;
      }

      id = R.id.layoutcontentdelete;
      RelativeLayout layoutcontentdelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutcontentdelete == null) {
        break missingId;
      }

      // The root cast here throws ClassCastException if the root is a ViewGroup other than a
      // LinearLayout.
      return new FragmentSearHistoryBinding((LinearLayout) rootView, idFlowlayout, imageviewdelela,
          layconttopallinsear, layoutcontentdelete);
    }
    // Throws Resources.NotFoundException instead if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
