// Stand-in for the Umeng push SDK 6.x (served one is native and lacks setNotificationOnForeground):
// one push message, as handed to a notification click handler.
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {

    public String title;
    public String text;
    public String custom;
    public Map<String, String> extra = new HashMap<String, String>();
}
