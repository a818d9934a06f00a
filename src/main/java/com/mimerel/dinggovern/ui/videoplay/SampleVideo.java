/*
 * Subclasses the library's standard player with no changes; both constructors pass straight
 * through, and layout inflation uses the one taking attributes.
 */
package com.mimerel.dinggovern.ui.videoplay;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The video player view of R.layout.activity_play.
 */
public class SampleVideo extends StandardGSYVideoPlayer {

    public SampleVideo(Context context) {
        super(context);
    }

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
