package com.mimerel.dinggovern.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Current time as text: getNow for request logs, getNowPic for file names.
 */
public class TimeUtilSer {

    /** For example "2024-05-01 08:30:00". */
    public static String getNow() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** For example "20240501083000". */
    public static String getNowPic() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }
}
