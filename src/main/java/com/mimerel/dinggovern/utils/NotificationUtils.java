package com.mimerel.dinggovern.utils;

/**
 * Declared as a field type by EnforceUpLoadActivity, which never creates one.
 */
public class NotificationUtils {
}
