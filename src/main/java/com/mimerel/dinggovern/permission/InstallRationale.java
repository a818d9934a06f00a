/*
 * Shows a dialog that cannot be dismissed by back or outside touch when the device does not allow
 * installing an app. The settings button resumes the pending AndPermission install request, and
 * the cancel button abandons it, so each close goes through exactly one executor call.
 */
package com.mimerel.dinggovern.permission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.mimerel.dinggovern.R;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.io.File;

/**
 * <p>安装权限。</p>
 */
public class InstallRationale implements Rationale<File> {

  @Override
  public void showRationale(Context context, File apk, final RequestExecutor executor) {
    new AlertDialog.Builder(context)
        .setCancelable(false)
        .setTitle(R.string.title_dialog)
        .setMessage("您的设备不允许我们安装应用")
        .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // execute() lets AndPermission continue the paused install request.
            executor.execute();
          }
        })
        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // 如果用户取消了这次权限申请，取消本次任务。
            executor.cancel();
          }
        }).show();
  }
}
