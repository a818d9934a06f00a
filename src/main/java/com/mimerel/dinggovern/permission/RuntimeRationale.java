/*
 * Called by AndPermission when a runtime permission request is made again after being refused. It
 * shows a dialog listing the permissions that cannot be dismissed by back or outside touch. The
 * user either resumes the pending request with execute() or aborts it with cancel(). Each instance
 * remembers the dialog it last showed, so a repeat call replaces a visible dialog instead of
 * stacking a second one. Nothing is shown unless the context is a live activity.
 */
package com.mimerel.dinggovern.permission;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.mimerel.dinggovern.R;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * <p>运行时权限，被拒绝后再次发起会执行的回调。</p>
 */
public final class RuntimeRationale implements Rationale<List<String>> {
  /**
   * Last dialog this instance showed. It is checked and dismissed at the start of the next call.
   */
  MaterialDialog materialDialog;

  @Override
  public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
    // 这里使用一个Dialog询问用户是否继续授权。
    String message = context
        .getString(R.string.message_permission_rationale, TextUtils.join("\n", Permission.transformText(context, permissions)));

    // Because the dialog is not cancelable, the pending request is only answered through one of
    // its two buttons.
    MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
        .title("使用提示：")
        .content(message)
        .positiveText("去允许")
        .positiveColor(ContextCompat.getColor(context,R.color.couponpayment))
        .negativeText("取消")
        .onPositive(new MaterialDialog.SingleButtonCallback() {
          @Override
          public void onClick(MaterialDialog dialog, DialogAction which) {
            // 如果用户继续：
            executor.execute();
          }
        })
        .onNegative(new MaterialDialog.SingleButtonCallback() {
          @Override
          public void onClick(MaterialDialog dialog, DialogAction which) {
            // 如果用户中断：
            executor.cancel();

          }
        }).cancelable(false);
    // A still-visible earlier dialog is closed first, so only the newest permission list is on
    // screen.
    if (materialDialog != null) {
      if (materialDialog.isShowing()) {
        materialDialog.dismiss();
        materialDialog = null;
      }
    }
    if (ActivityUtils.isActivityAlive(context)) {
      materialDialog = builder.show();
    }
  }
}
