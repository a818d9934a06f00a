/*
 * Binds R.layout.dialogroomhalltoilet, rooted at a LinearLayout, and keeps its two Buttons and its
 * RoomHallToiletPicker in final fields set once by a private constructor. Inflation and binding
 * are split so callers can either let inflate create and optionally attach the tree, or pass an
 * existing tree straight to bind.
 */
package com.mimerel.dinggovern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.ui.pickers.RoomHallToiletPicker;

public final class DialogroomhalltoiletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogRoomhalltoiletCancel;

  @NonNull
  public final Button btnDialogRoomhalltoiletDecide;

  @NonNull
  public final RoomHallToiletPicker roomhalltoiletDialog;

  private DialogroomhalltoiletBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogRoomhalltoiletCancel, @NonNull Button btnDialogRoomhalltoiletDecide,
      @NonNull RoomHallToiletPicker roomhalltoiletDialog) {
    this.rootView = rootView;
    this.btnDialogRoomhalltoiletCancel = btnDialogRoomhalltoiletCancel;
    this.btnDialogRoomhalltoiletDecide = btnDialogRoomhalltoiletDecide;
    this.roomhalltoiletDialog = roomhalltoiletDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogroomhalltoiletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogroomhalltoiletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; attaching is left to the addView call
    // below, so the View passed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.dialogroomhalltoilet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogroomhalltoiletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Buttons are checked before the picker; when roomhalltoilet_dialog is absent, both button
    // lookups succeed, the third check breaks, and id still holds R.id.roomhalltoilet_dialog for
    // the message.
    missingId: {
      id = R.id.btn_dialog_roomhalltoilet_cancel;
      Button btnDialogRoomhalltoiletCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogRoomhalltoiletCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_roomhalltoilet_decide;
      Button btnDialogRoomhalltoiletDecide = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogRoomhalltoiletDecide == null) {
        break missingId;
      }

      id = R.id.roomhalltoilet_dialog;
      RoomHallToiletPicker roomhalltoiletDialog = ViewBindings.findChildViewById(rootView, id);
      if (roomhalltoiletDialog == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, which is what keeps the @NonNull
      // fields true; the cast requires a LinearLayout root.
      return new DialogroomhalltoiletBinding((LinearLayout) rootView, btnDialogRoomhalltoiletCancel,
          btnDialogRoomhalltoiletDecide, roomhalltoiletDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
