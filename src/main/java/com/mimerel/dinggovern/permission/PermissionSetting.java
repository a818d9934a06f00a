/*
 * Tells the user that permissions remain denied and offers to open the app's permission settings
 * screen. showSetting chooses the dialog by code: 680 gives three buttons, 683 and every other
 * code give two. The settings screen is opened with request code 301 for 680 and 683, and with 300
 * for any other code. Before showing a new dialog, each call dismisses the previous one if it is
 * still visible. A dialog is shown only while the activity is alive.
 */
package com.mimerel.dinggovern.permission;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.utils.CommUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * <p>提示用户去设置里面开启权限。</p>
 */
public final class PermissionSetting {

  private final Context mContext;

  /**
   * The dialog shown last, kept so the next call can dismiss it. The reference stays set after
   * that dialog closes.
   */
  MaterialDialog materialDialogSetting;

  public PermissionSetting(Context context) {
    this.mContext = context;
  }

  public void showSetting(int code, final Activity context, List<String> permissions) {
    // Permission names are turned into readable labels, joined one per line, and inserted into the
    // string resource; for example, two permissions give a two-line list.
    String message = context
        .getString(R.string.message_permission_always_failed, TextUtils.join("\n", Permission.transformText(context, permissions)));
    if (code == 680) {
      MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
              .title("使用提示：")
              .content(message)
              .positiveText("去允许")
              .negativeText("手动设置")
              .positiveColor(ColorUtils.getColor(R.color.red_normal))
              .neutralText("暂不设置")
              .onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                }
              })
              .onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                  // Opens the settings screen with request code 301.
                  setPermissionLocation(context);
                }
              })
              .onNeutral(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                  // The toast gives the in-app path where the user can enable the permission
                  // later.
                  CommUtils.displayToastLong(context, "请在:我的-设置-应用设置-权限中手动开启该权限。");
                }
              })
              .cancelable(false);
      // The old dialog is dismissed only if it is still showing, so two dialogs from repeated
      // calls never stack.
      if (materialDialogSetting != null) {
        if (materialDialogSetting.isShowing()) {
          materialDialogSetting.dismiss();
          materialDialogSetting = null;
        }
      }
      // Showing a dialog on a finishing or destroyed activity fails for lack of a valid window, so
      // such calls show nothing.
      if (ActivityUtils.isActivityAlive(context)) {
        materialDialogSetting = builder.show();
      }
    } else if (code == 683) {
      MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
          .title("使用提示：")
          .content(message)
          .positiveText("手动设置")
          .negativeText("暂不设置")
          .positiveColor(ContextCompat.getColor(context,R.color.red_normal))
          .onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
              // Same action as code 680's "手动设置" button, request code 301.
              setPermissionLocation(context);
            }
          })
          .onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
              CommUtils.displayToastLong(context, "请在:我的-设置-应用设置-权限中手动开启该权限。");
            }
          })
          .cancelable(false);
      if (materialDialogSetting != null) {
        if (materialDialogSetting.isShowing()) {
          materialDialogSetting.dismiss();
          materialDialogSetting = null;
        }
      }
      if (ActivityUtils.isActivityAlive(context)) {
        materialDialogSetting = builder.show();
      }
    } else {
      // Any code other than 680 or 683 lands here and opens settings with request code 300
      // instead.
      MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
              .title("使用提示：")
              .content(message)
              .positiveText("手动设置")
              .negativeText("暂不设置")
              .positiveColor(ContextCompat.getColor(context, R.color.red_normal))
              .onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                  setPermission(context);
                }
              })
              .onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                  CommUtils.displayToastLong(context, "请在:我的-设置-应用设置-权限中手动开启该权限。");
                }
              })
              .cancelable(false);
      if (materialDialogSetting != null) {
        if (materialDialogSetting.isShowing()) {
          materialDialogSetting.dismiss();
          materialDialogSetting = null;
        }
      }
      if (ActivityUtils.isActivityAlive(context)) {
        materialDialogSetting = builder.show();
      }
    }
  }

  // 设置权限
  private void setPermissionLocation(Activity activity) {
    // AndPermission starts the settings screen for a result. The activity gets 301 back as the
    // request code, which tells it apart from the 300 path.
    AndPermission.with(activity)
            .runtime()
            .setting()
            .start(301);
  }

  // 设置权限
  private void setPermission(Activity activity) {
    // Request code 300 lets the activity tell this return apart from the 301 path.
    AndPermission.with(activity)
            .runtime()
            .setting()
            .start(300);
  }

}
