/*
 * Shows a full-screen advertisement carousel with a seconds countdown, then opens
 * HomeMainActivity. processExtraData reads a Shuffling from the intent extras and derives the
 * total seconds and the delay per image, then methodLoadImage fills the Banner and starts a Timer.
 * The Timer task posts the remaining seconds to mHandler once a second; the handler updates the
 * countdown text, stops autoplay on the last second and leaves at zero. Leaving goes through
 * breakThisActivity, which the skip layout also reaches, while tapping an image with a link opens
 * WebViewNormalActivity instead.
 */
package com.mimerel.dinggovern.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.ErrorParentSingleListener;
import com.mimerel.dinggovern.listener.GlideImageLoader;
import com.mimerel.dinggovern.response.Shuffling;
import com.mimerel.dinggovern.response.ShufflingImage;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.usercenter.WebViewNormalActivity;
import com.mimerel.dinggovern.utils.CommUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.DefaultTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 功能：广告图片页面
 */
public class AdvertiseMentImageActivity extends ErrorActivity implements ErrorParentSingleListener
{

    @BindView(R.id.bannerimageadvertise)
    Banner bannerimageadvertise;
    @BindView(R.id.textviewsecondes)
    TextView textviewSecondes;

    @BindView(R.id.layoutseconds)
    RelativeLayout layoutSeconds;


    //交互传递的参数
    private Shuffling shufflingParcelable;


    //轮播时间
    private int timeflag_total = 5; //默认5秒
    /**
     * Milliseconds each image stays in the banner; it keeps 1 unless the image list is non-empty.
     * timeflag_total above is both the configured length and the live countdown, because the timer
     * thread decrements it after each tick.
     */
    private int timeflag_single = 1;
    //总体计时器
    private Timer timerMain;
    /**
     * Set only in methodLoadImage; stopMaintask cancels both and nulls both together.
     */
    private TimerTask timerTaskMain;

    /*
     * 计时规则
     * 用手机Handler+Timer+Runnable方式
     */
    private Handler mHandler = new Handler()
    {
        // Runs on the main thread, because the Handler is created with the activity there, so the
        // views can be changed here although the counts come from the Timer thread.
        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == 0x310)
            {
                // With 5 seconds, the ticks at 0, 1, 2, 3, 4 and 5 s carry 5, 4, 3, 2, 1 and 0, so
                // the text counts down from 5 and the activity leaves on the sixth tick, about 5 s
                // after the start.
                if ((int) msg.obj > 0)
                {
                    if (textviewSecondes != null)
                    {
                        textviewSecondes.setText((int) msg.obj + getString(R.string.kongge0) + "跳过");
                    }
                    // Autoplay stops while the text shows 1, so the banner holds its current image
                    // for the final second.
                    if ((int) msg.obj == 1)
                    {
                        if (bannerimageadvertise != null)
                        {
                            bannerimageadvertise.stopAutoPlay();
                        }
                    }
                } else
                {
                    // A count of zero or below ends the countdown; stopMaintask inside
                    // breakThisActivity keeps the timer from posting further ticks.
                    breakThisActivity();
                }
            }
        }
    };

    @Override
    protected int getContentViewId()
    {
        return R.layout.activity_advertise_ment_image;
    }

    @Override
    protected void initToolBar(ToolbarHelper mToolHelper)
    {

    }

    /**
     * Skip button handler; DoubleClickListener.isFastDoubleClick filters repeated taps on top of
     * the binding's own debouncing.
     */
    @OnClick({R.id.layoutseconds})
    public void ClickInAdvertise(View view)
    {
        switch (view.getId())
        {
            case R.id.layoutseconds:
                if (!(DoubleClickListener.isFastDoubleClick()))
                {
                    breakThisActivity();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The anonymous banner listener uses this as its Context when it starts the web page.
        mActivityInstance = this;
        // processExtraData runs before initViews, so the banner and timer are already started when
        // the skip layout's alpha is set.
        processExtraData();
        initViews();
    }

    @Override
    protected void gainDatas()
    {

    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Autoplay starts in onStart and stops in onStop, so the banner only turns while visible;
        // the countdown timer is not paused.
        if (bannerimageadvertise != null)
        {
            bannerimageadvertise.startAutoPlay();
        }
    }


    @Override
    protected void initViews()
    {
        //全局文字透明度
        if (layoutSeconds != null)
        {
            // Makes the skip layout and its contents half transparent.
            layoutSeconds.setAlpha(((float) 0.5));
        }
    }

    @Override
    protected void onClickNodata(View view)
    {

    }

    @Override
    protected void methodBack()
    {
        // Finishing is skipped once ActivityUtils no longer reports the activity alive.
        if (ActivityUtils.isActivityAlive(this))
        {
            ActivityUtils.finishActivity(this);
        }
    }

    private void breakThisActivity()
    {
        // The timer is cancelled first so that no further ticks reach mHandler and call this
        // method again.
        stopMaintask();
        method_goHome();
        // method_goHome has already called finish, so this check normally skips the second call.
        if (!(this.isFinishing()))
        {
            finish();
        }
    }

    private void stopMaintask()
    {
        //取消计时任务
        if (timerMain != null)
        {
            // Nulling both fields makes repeat calls do nothing, such as the call from onDestroy
            // after breakThisActivity.
            if (timerTaskMain != null)
            {
                timerTaskMain.cancel();
                timerTaskMain = null;
            }
            timerMain.cancel();
            timerMain = null;
        }
    }

    private void method_goHome()
    {
        Intent intent = new Intent();
        intent.setClass(this, HomeMainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        if (bannerimageadvertise != null)
        {
            bannerimageadvertise.stopAutoPlay();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Cancels the timer if the activity is destroyed before the countdown ends, so its thread
        // stops posting messages.
        stopMaintask();
    }

    @Override
    public void processExtraData()
    {
        //数据交互接口
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null)
        {
            shufflingParcelable = bundle.getParcelable("adverimageurl");
            if (shufflingParcelable != null)
            {
                // Only values above 1 replace the default of 5; for example 8 becomes the new
                // total, while 0 or 1 keep 5.
                if (shufflingParcelable.getTwinkleDate() > 1)
                {
                    timeflag_total = shufflingParcelable.getTwinkleDate();
                }
                if (shufflingParcelable.getPicUrls() != null && (!shufflingParcelable.getPicUrls().isEmpty()))
                {
                    // Splits the total evenly over the images in milliseconds with integer
                    // division: 5 s and 3 images give 5000 / 3 = 1666 ms each.
                    timeflag_single = (timeflag_total * 1000) / (shufflingParcelable.getPicUrls().size());
                }
                // Not reached when the extras or the Shuffling are missing, so no banner or timer
                // is started in that case.
                methodLoadImage();
            }
        }
    }

    private void methodLoadImage()
    {
        if (textviewSecondes != null)
        {
            textviewSecondes.setText(String.valueOf(timeflag_total) + "跳过");
        }

        if (shufflingParcelable.getPicUrls() != null && (!(shufflingParcelable.getPicUrls().isEmpty())))
        {
            // URLs are collected in the same order as getPicUrls, so a banner position maps
            // straight back to its ShufflingImage in the click handler.
            List<String> imageurl = new ArrayList<>();
            for (ShufflingImage shufflingImage : shufflingParcelable.getPicUrls())
            {
                imageurl.add(shufflingImage.getPicUrlAll());
            }
            if (!(imageurl.isEmpty()))
            {
                if (bannerimageadvertise != null)
                {
                    bannerimageadvertise.setDelayTime(timeflag_single);
                    //设置图片加载
                    bannerimageadvertise.setImageLoader(new GlideImageLoader());
                    //设置图片集合
                    bannerimageadvertise.setImages(imageurl);
                    //开始轮播
                    bannerimageadvertise.isAutoPlay(true);
                    // A single image only gets its indicator gravity set; with several images the
                    // indicator style is updated and the DefaultTransformer page animation is
                    // added.
                    if (imageurl.size() == 1)
                    {
                        bannerimageadvertise.setIndicatorGravity(0);
                    }else
                    {
                        //设置轮播的动画效果
                        bannerimageadvertise.updateBannerStyle(2);
                        bannerimageadvertise.setBannerAnimation(DefaultTransformer.class);

                    }

                    bannerimageadvertise.setOnBannerListener(new OnBannerListener()
                    {
                        @Override
                        public void OnBannerClick(int position)
                        {
                            // position indexes the original getPicUrls list, whose order matches
                            // the banner's.
                            ShufflingImage shufflingImage = shufflingParcelable.getPicUrls().get(position);
                            if (shufflingImage != null )
                            {
                                String interlinkage = shufflingImage.getInterlinkage();
                                if (!(TextUtils.isEmpty(interlinkage)) )
                                {
                                    _sessionErrorActivity.setClickToAdvertiseMentWebviewProce(true);
                                    Intent intent = new Intent();
                                    intent.setClass(mActivityInstance, WebViewNormalActivity.class);
                                    intent.putExtra("extra_category_id", "详情");
                                    intent.putExtra("extra_webview_flag", 14);
                                    intent.putExtra("extra_jumpfrom_extraurl", interlinkage);
                                    mActivityInstance.startActivity(intent);
                                    // The timer stops and this activity finishes without going
                                    // home, so leaving through a link opens the web page instead
                                    // of HomeMainActivity.
                                    stopMaintask();
                                    methodBack();
                                }else
                                {
                                    // With an empty link, only a toast is shown and the countdown
                                    // keeps running.
                                    CommUtils.displayToastShort(mActivityInstance, "interlinkage是空值~");
                                }
                            }

                        }
                    });
                    //启动
                    bannerimageadvertise.start();
                }
            }

            // The Timer runs on its own thread. Each run posts the current count and then
            // decrements it, so the first message, sent at once because of the zero delay, carries
            // the full total.
            timerMain = new Timer();
            timerTaskMain = new TimerTask()
            {
                @Override
                public void run()
                {
                    Message message = mHandler.obtainMessage();
                    message.what = 0x310;
                    message.obj = timeflag_total;
                    mHandler.sendMessage(message);
                    timeflag_total--;
                }
            };
            if (timeflag_total == 0)
            {
                breakThisActivity();
            }
            // A period of 1000 ms gives one countdown message per second.
            timerMain.schedule(timerTaskMain, 0, 1000);
        } else
        {
            // With no images, nothing is shown and the activity goes straight to HomeMainActivity.
            breakThisActivity();
        }
    }


    /**
     * Left empty without calling super, so the back key does not close the advertisement; it ends
     * only through skip, the countdown or an image link.
     */
    @Override
    public void onBackPressed()
    {

    }
}
