/*
 * Receives posted and removed notification events but ignores them, because both callbacks are
 * empty.
 */
package com.mimerel.dinggovern.permission;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

/**
 * <p>通知监听服务。</p>
 */
public class NotifyListenerService extends NotificationListenerService {

  @Override
  public void onNotificationPosted(StatusBarNotification sbn) {}

  @Override
  public void onNotificationRemoved(StatusBarNotification sbn) {}
}
