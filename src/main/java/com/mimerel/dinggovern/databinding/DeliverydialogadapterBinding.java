/*
 * Holds the four child views of R.layout.deliverydialogadapter, whose root must be a
 * MaterialRippleLayout, as final fields set once in the private constructor. Callers get an
 * instance through inflate, which builds the tree and passes it to bind, or call bind directly on
 * a tree inflated elsewhere. bind looks the children up in field order and either returns a
 * complete instance or throws, so no instance ever has a null field.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.mimerel.dinggovern.R;

public final class DeliverydialogadapterBinding implements ViewBinding {
  @NonNull
  private final MaterialRippleLayout rootView;

  @NonNull
  public final ImageView imagepaymentselectinroom;

  @NonNull
  public final RelativeLayout layoutcontentpickupmore;

  @NonNull
  public final TextView texttitledesadapter;

  @NonNull
  public final TextView texttitleinfoadapter;

  private DeliverydialogadapterBinding(@NonNull MaterialRippleLayout rootView,
      @NonNull ImageView imagepaymentselectinroom,
      @NonNull RelativeLayout layoutcontentpickupmore, @NonNull TextView texttitledesadapter,
      @NonNull TextView texttitleinfoadapter) {
    this.rootView = rootView;
    this.imagepaymentselectinroom = imagepaymentselectinroom;
    this.layoutcontentpickupmore = layoutcontentpickupmore;
    this.texttitledesadapter = texttitledesadapter;
    this.texttitleinfoadapter = texttitleinfoadapter;
  }

  @Override
  @NonNull
  public MaterialRippleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliverydialogadapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without parent-derived layout params, so the caller
    // attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliverydialogadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.deliverydialogadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliverydialogadapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so when a break leaves the block id
    // names the first missing view; for example, if the ImageView is found but
    // layoutcontentpickupmore is not, the second check breaks, the ImageView reference is dropped,
    // and the exception names layoutcontentpickupmore.
    missingId: {
      id = R.id.imagepaymentselectinroom;
      ImageView imagepaymentselectinroom = ViewBindings.findChildViewById(rootView, id);
      if (imagepaymentselectinroom == null) {
        break missingId;
      }

      id = R.id.layoutcontentpickupmore;
      RelativeLayout layoutcontentpickupmore = ViewBindings.findChildViewById(rootView, id);
      if (layoutcontentpickupmore == null) {
        break missingId;
      }

      id = R.id.texttitledesadapter;
      TextView texttitledesadapter = ViewBindings.findChildViewById(rootView, id);
      if (texttitledesadapter == null) {
        break missingId;
      }

      id = R.id.texttitleinfoadapter;
      TextView texttitleinfoadapter = ViewBindings.findChildViewById(rootView, id);
      if (texttitleinfoadapter == null) {
        break missingId;
      }

      // The cast requires the passed root to be a MaterialRippleLayout; any other root type throws
      // ClassCastException here, after all child lookups have succeeded.
      return new DeliverydialogadapterBinding((MaterialRippleLayout) rootView,
          imagepaymentselectinroom, layoutcontentpickupmore, texttitledesadapter,
          texttitleinfoadapter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
