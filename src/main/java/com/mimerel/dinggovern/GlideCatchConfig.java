/*
 * Constants for the image cache directory name and its size, set to 100000000.
 */
package com.mimerel.dinggovern;

public class GlideCatchConfig {
    public static final String GLIDE_CARCH_DIR = "image_catch";//缓存的目录名
    public static final int GLIDE_CATCH_SIZE = 100000000; //缓存空间的大小
}
