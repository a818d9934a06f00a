/*
 * Builds the user-centre screen: a RecyclerView whose rows come from three parallel arrays (label,
 * icon, click flag), with a header showing the user's avatar, nickname, sex icon and community or
 * shop name, and a footer that opens settings. A row click is dispatched by that row's flag to an
 * activity, a dialog or an EventBus share event, and each action is guarded by the fast
 * double-click check. onResume fills the header from the inherited session. Later RxBus EventInfo
 * messages and EventBus SingleHomeEvent messages refresh it; both subscriptions are made in
 * onCreate and released in onDestroy. These events can arrive before onCreateView has built the
 * header, so every header update null-checks its views first.
 */
package com.mimerel.dinggovern.ui.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Session;
import com.mimerel.dinggovern.event.EventBusToHome;
import com.mimerel.dinggovern.event.EventInfo;
import com.mimerel.dinggovern.event.EventShare;
import com.mimerel.dinggovern.event.SingleHomeEvent;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.listener.AuthorityCallbackListener;
import com.mimerel.dinggovern.listener.Delivery;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.RxBus;
import com.mimerel.dinggovern.parkmanagement.ParkingActivity;
import com.mimerel.dinggovern.permission.RuntimeRationale;
import com.mimerel.dinggovern.ui.FragmentClamour;
import com.mimerel.dinggovern.ui.coupon.CouponTransActivity;
import com.mimerel.dinggovern.ui.face.FaceCollectionActivity;
import com.mimerel.dinggovern.ui.farmproduce.MineFarmPulishActivity;
import com.mimerel.dinggovern.ui.groupbuy.OrderTransActivity;
import com.mimerel.dinggovern.ui.usercenter.AccountsAndSecurityActivity;
import com.mimerel.dinggovern.ui.usercenter.DecorationActivity;
import com.mimerel.dinggovern.ui.usercenter.FamilyMemberActivity;
import com.mimerel.dinggovern.ui.usercenter.FurnitureActivity;
import com.mimerel.dinggovern.ui.usercenter.MyHomeActivity;
import com.mimerel.dinggovern.ui.usercenter.MyInfoActivity;
import com.mimerel.dinggovern.ui.usercenter.MyMessageActivity;
import com.mimerel.dinggovern.ui.usercenter.ReceiptAddressActivity;
import com.mimerel.dinggovern.ui.usercenter.SettingActivity;
import com.mimerel.dinggovern.ui.usercenter.WebViewNormalActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends FragmentClamour {
    /**
     * Root view, inflated once and kept. Later onCreateView calls return this same view instead of
     * rebuilding the list, header and footer.
     */
    private View viewMineFragment;
    /**
     * Header views. They stay null until getHeadView runs inside the first onCreateView, which is
     * why every method_* updater checks them first.
     */
    private CircleImageView imageviewhead;
    private TextView textUserName, textUserCommunity;
    private ImageView imageSexheader;
    private MineAdapter mineAdapter;
    /**
     * The dialog from the family-member row is kept in a field. A new dialog can then be checked
     * against the old one, and onDestroyView can dismiss it.
     */
    private AlertView mAlertView;
    /**
     * Row icons. Entry i belongs to the row labelled indicatorNames[i] and to flagClicks[i], so
     * all three arrays must keep the same order when rows are added or moved.
     */
    private final int[] imagesId = {R.drawable.iconaddre, R.drawable.icon_anqua,
            R.drawable.iconvip, R.drawable.iconpub,
            R.drawable.house, R.drawable.icon_facsb,
            R.drawable.family, R.drawable.iconqic,
            R.drawable.icon_rentso, R.drawable.minecoupon,
            R.drawable.information,
            R.drawable.iconshareb, R.drawable.help};
    /**
     * Row labels. initViewMine loops over this array's length, so imagesId and flagClicks need at
     * least as many entries; all three currently hold 13.
     */
    private final String[] indicatorNames = {"地址管理", "账户与安全",
            "我的会员", "我发布的",
            "我的房屋", "人脸认证",
            "家庭成员", "车辆管理",
            "我的收藏", "我的优惠券",
            "我的消息", "分享给朋友",
            "帮助中心"};

    /**
     * 条目点击标识，与indicatorNames一一对应
     */
    private final int[] flagClicks = {6682, 6683,
            6681, 6621,
            663, 727,
            664, 6641,
            806, 665,
            666, 6671,
            667};

    /**
     * Created at declaration. onCreate re-creates it only if it is null, and onDestroy calls
     * clear(), which disposes the held subscriptions but leaves the container usable.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public MineFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment without an argument bundle. Everything it shows comes from the session
     * and from events, not from arguments.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // Subscribes to RxBus EventInfo messages on the main thread, and actionFlag decides which
        // header field changes. With 284, msg is used as the avatar URL. With 285, the nickname is
        // reread from the session. With 281, a non-empty msg is the sex code, otherwise the
        // session's sex is used. Any other flag is ignored.
        mCompositeDisposable.add(RxBus.getInstance().toObserverable(EventInfo.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EventInfo>() {
                    @Override
                    public void accept(EventInfo eventInfo) throws Exception {
                        int actionFlag = eventInfo.getActionFlag();
                        String msg = eventInfo.getMsg();
                        if (actionFlag == 284) {
                            method_touxiang(msg);
                        }
                        /**
                         * 昵称改变
                         */
                        else if (actionFlag == 285) {
                            method_nickName(_sessionErrorActivity.getNiceName());
                        }
                        /**
                         * 性别修改
                         */
                        else if (actionFlag == 281) {
                            // Example: msg "2" parses to 2 and method_sex shows the female icon.
                            // An empty or null msg falls back to the session's stored sex instead.
                            if (!TextUtils.isEmpty(msg)) {
                                int parseInt = Integer.parseInt(msg);
                                method_sex(parseInt);
                            } else {
                                method_sex(_sessionErrorActivity.getSex());
                            }
                        }
                    }
                }));
        // The isRegistered guard stops a repeated onCreate on the same instance from registering
        // twice, which EventBus refuses with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 页面重新显示时通知首页更新
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible posts EventBusToHome(2730); hiding the fragment posts
        // nothing.
        if (!hidden) {
            EventBus.getDefault().post(new EventBusToHome(2730));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list, adapter, header and footer are set up only on the first call, while the cached
        // root view still holds no view.
        if (viewMineFragment == null) {
            viewMineFragment = inflater.inflate(R.layout.minefragment, container, false);
            initViewMine(viewMineFragment, inflater);
        }
        Session.handlerFragment(viewMineFragment);
        return viewMineFragment;
    }

    /**
     * 初始化My View For Page
     */
    private void initViewMine(View viewMineFragment, LayoutInflater inflater) {
        // Builds one Status per label. Example: index 4 gives the row with R.drawable.house and
        // flag 663, and the click switch below maps flag 663 to MyHomeActivity.
        List<Status> listStatus = new ArrayList<>();
        for (int i = 0; i < indicatorNames.length; i++) {
            listStatus.add(new Status(indicatorNames[i], imagesId[i], flagClicks[i]));
        }
        RecyclerView rvList = (RecyclerView) viewMineFragment.findViewById(R.id.rv_list);
        rvList.clearAnimation();
        // The layout manager is built with the application context from Utils.getApp(), not the
        // hosting activity.
        rvList.setLayoutManager(new LinearLayoutManager(Utils.getApp()));
        mineAdapter = new MineAdapter(R.layout.mineadapter, listStatus);
        rvList.setAdapter(mineAdapter);
        // The adapter starts with the session held at view creation. onResume replaces it with a
        // freshly read session and rebinds the rows.
        mineAdapter.setSessionInAdapter(_sessionErrorActivity);
        mineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The action is chosen by the clicked row's flag, not its position. Rows can
                // therefore be reordered in the three arrays without touching this switch, as long
                // as each flag stays with its label.
                Status item = (Status) adapter.getItem(position);
                int flagClick = item.getFlagClick();
                switch (flagClick) {
                    /**
                     * 地址管理
                     */
                    case 6682:
                        // Every case runs its action only when isFastDoubleClick returns false, so
                        // a second tap arriving too soon after the first does nothing.
                        if (!DoubleClickListener.isFastDoubleClick()) {
                            Bundle bundle = new Bundle();
                            // The address screen is opened with extra_jumpfrom_where set to 0.
                            bundle.putInt("extra_jumpfrom_where", 0);
                            ActivityUtils.startActivity(bundle, ReceiptAddressActivity.class);
                        }
                        break;
                    /**
                     * 账户与安全
                     */
                    case 6683:
                        if (!DoubleClickListener.isFastDoubleClick()) {
                            ActivityUtils.startActivity(new Bundle(), AccountsAndSecurityActivity.class);
                        }
                        break;
                    /**
                     * 我的会员
                     */
                    case 6681:
                        if (!DoubleClickListener.isFastDoubleClick()) {
                            // The membership row hands an empty bundle and the host activity to
                            // CommUtils.methodToPersonMain, which does the navigation.
                            CommUtils.methodToPersonMain(new Bundle(), getActivity());
                        }
                        break;

                    /**
                     * 我发布的
                     */
                    case 6621:
                        if (!DoubleClickListener.isFastDoubleClick()) {
                            Bundle bundle = new Bundle();
                            // The published-items screen is opened with farm_review_state 0.
                            bundle.putInt("farm_review_state", 0);
                            ActivityUtils.startActivity(bundle, MineFarmPulishActivity.class);
                        }
                        break;
                    /**
                     * 我的房屋
                     */
                    case 663:
                        if (!DoubleClickListener.isFastDoubleClick()) {
                            ActivityUtils.startActivity(MyHomeActivity.class);
                        }
                        break;
                    /**
                     * 人脸认证-人脸底片管理
                     */
                    case 727:
                        if (!DoubleClickListener.isFastDoubleClick()) {
                            ActivityUtils.startActivity(FaceCollectionActivity.class);
                        }
                        break;

                    // Flag 667, the last row, opens WebViewNormalActivity with webview flag 2, and
                    // its category id is the same text as the row label.
                    case 667:
                        if (!DoubleClickListener.isFastDoubleClick()) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("extra_webview_flag", 2);
                            bundle.putString("extra_category_id", "帮助中心");
                            ActivityUtils.startActivity(bundle, WebViewNormalActivity.class);
                        }
                        break;
                    /**
                     * 我的消息
                     */
                    case 666:
                        if (!DoubleClickListener.isFastDoubleClick()) {
                            ActivityUtils.startActivity(MyMessageActivity.class);
                        }
                        break;
                    /**
                     * 我的收藏
                     */
                    case 806:
                        if (!DoubleClickListener.isFastDoubleClick()) {
                            // The favourites row passes its own label to
                            // CommTools.method_rentAndSell_Collect, which does the navigation.
                            CommTools.method_rentAndSell_Collect("我的收藏");
                        }
                        break;
                    /**
                     * 我的家庭成员
                     */
                    case 664:
                        if (!DoubleClickListener.isFastDoubleClick()) {
                            // A houseOwner value of 1 opens the family-member list. A value of 0
                            // shows a dialog offering to add a house. Any other value does
                            // nothing.
                            if (_sessionErrorActivity.getHouseOwner() == 1) {
                                ActivityUtils.startActivity(FamilyMemberActivity.class);
                            } else if (_sessionErrorActivity.getHouseOwner() == 0) {
                                // The previous dialog is passed to checkDialog before the field is
                                // overwritten with the new one.
                                CommUtils.checkDialog(mAlertView);
                                mAlertView = new AlertView("", "您还未添加房产信息~", "关闭", new String[]{"去添加"}, null, getActivity(), AlertView.Style.Alert, new com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(Object o, int position) {
                                        // Any position other than -1 opens MyHomeActivity; -1
                                        // leaves the screen as it is.
                                        if (position != -1) {
                                            ActivityUtils.startActivity(MyHomeActivity.class);
                                        }
                                    }
                                });
                                mAlertView.setCancelable(true).show();
                            }
                        }
                        break;
                    /**
                     * 车辆管理
                     */
                    case 6641:
                        if (!DoubleClickListener.isFastDoubleClick()) {
                            ActivityUtils.startActivity(ParkingActivity.class);
                        }
                        break;
                    /**
                     * 分享给朋友
                     */
                    case 6671:
                        if (!DoubleClickListener.isFastDoubleClick()) {
                            // If all three permissions are already held, the share event is posted
                            // at once. Otherwise authorityRequest shows the explanation text
                            // first, and its callback starts the runtime request for the same
                            // three permissions.
                            if (AndPermission.hasPermissions(mActivityInstance, new String[]{"android.permission.READ_PHONE_STATE",
                                    "android.permission.READ_EXTERNAL_STORAGE",
                                    "android.permission.WRITE_EXTERNAL_STORAGE"})) {
                                EventBus.getDefault().post(new EventShare(2140));
                            } else {
                                CommUtils.authorityRequest(mActivityInstance, "需要打开您的存储权限，以便于完成扫码从相册读取二维码、拍摄图片存储到SD卡、从相册选取图片的功能", new AuthorityCallbackListener() {
                                    @Override
                                    public void doSomeThing() {
                                        AndPermission.with(mActivityInstance).runtime()
                                                .permission("android.permission.READ_PHONE_STATE",
                                                        "android.permission.READ_EXTERNAL_STORAGE",
                                                        "android.permission.WRITE_EXTERNAL_STORAGE")
                                                .rationale(new RuntimeRationale())
                                                .onGranted(new Action<List<String>>() {
                                                    @Override
                                                    public void onAction(List<String> data) {
                                                        // The granted path posts the same EventShare(2140)
                                                        // as the direct path. The empty onDenied means a
                                                        // refusal simply ends the flow with nothing posted.
                                                        EventBus.getDefault().post(new EventShare(2140));
                                                    }
                                                })
                                                .onDenied(new Action<List<String>>() {
                                                    @Override
                                                    public void onAction(List<String> data) {

                                                    }
                                                })
                                                .start();
                                    }
                                });
                            }
                        }
                        break;
                    /**
                     * 我的优惠券
                     */
                    case 665:
                        if (!DoubleClickListener.isFastDoubleClick()) {
                            ActivityUtils.startActivity(CouponTransActivity.class);
                        }
                        break;
                }
            }
        });
        // The header and footer are added once the adapter is attached to the list, and the
        // footer's click opens SettingActivity under the double-click guard.
        mineAdapter.addHeaderView(getHeadView(rvList, inflater));
        mineAdapter.addFooterView(getFooterView(rvList, inflater, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DoubleClickListener.isFastDoubleClick()) {
                    ActivityUtils.startActivity(SettingActivity.class);
                }
            }
        }));
        if (mineAdapter != null) {
            mineAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化footView
     */
    private View getFooterView(RecyclerView rvList, LayoutInflater inflater, View.OnClickListener onClickListener) {
        View footView = null;
        // When the RecyclerView has a parent, the footer is inflated against it with attachToRoot
        // false, so its root layout params come from that parent without attaching it. Without a
        // parent, it is inflated with no root.
        if (!ObjectUtils.isEmpty((ViewGroup) rvList.getParent())) {
            footView = inflater.inflate(R.layout.minefooter, (ViewGroup) rvList.getParent(), false);
        } else {
            footView = inflater.inflate(R.layout.minefooter, null);
        }
        RelativeLayout layoutsetcontent = footView.findViewById(R.id.layoutsetcontent);
        layoutsetcontent.setOnClickListener(onClickListener);
        return footView;
    }

    /**
     * 初始化HeadView
     */
    private View getHeadView(RecyclerView rvList, LayoutInflater inflater) {
        View headView = null;
        // Same inflation rule as the footer: the list's parent supplies layout params when it
        // exists, and it is never attached here because the adapter places the header.
        if (!ObjectUtils.isEmpty((ViewGroup) rvList.getParent())) {
            headView = inflater.inflate(R.layout.mineheader, (ViewGroup) rvList.getParent(), false);
        } else {
            headView = inflater.inflate(R.layout.mineheader, null);
        }
        RelativeLayout layouteditbutton = headView.findViewById(R.id.layouteditbutton);
        RelativeLayout layouteditbuttonshare = headView.findViewById(R.id.layouteditbuttonshare);
        // These field assignments are what later let method_touxiang, method_nickName, method_sex
        // and method_shopName reach the header.
        imageviewhead = headView.findViewById(R.id.imageviewhead);
        textUserName = headView.findViewById(R.id.textusername);
        textUserCommunity = headView.findViewById(R.id.textusercommunity);
        imageSexheader = headView.findViewById(R.id.imagearrowgender);
        // The edit area opens MyInfoActivity directly; unlike the other header buttons, it has no
        // double-click check.
        layouteditbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(MyInfoActivity.class);
            }
        });
        // The header share button posts the same EventShare(2140) as the share row, but without
        // the permission check that the row performs.
        layouteditbuttonshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DoubleClickListener.isFastDoubleClick()) {
                    EventBus.getDefault().post(new EventShare(2140));
                }
            }
        });
        /**
         * 待付款
         */
        RelativeLayout rl_daifukuan = headView.findViewById(R.id.rl_daifukuan);
        rl_daifukuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DoubleClickListener.isFastDoubleClick()) {
                    Bundle bundle = new Bundle();
                    // The order shortcut opens OrderTransActivity with extra_order_state 219.
                    bundle.putInt("extra_order_state", 219);
                    ActivityUtils.startActivity(bundle, OrderTransActivity.class);
                }
            }
        });
        // This shortcut opens DecorationActivity, and the next one opens FurnitureActivity; both
        // use the double-click guard.
        RelativeLayout rl_daishouhuo = headView.findViewById(R.id.rl_daishouhuo);
        rl_daishouhuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DoubleClickListener.isFastDoubleClick()) {
                    ActivityUtils.startActivity(DecorationActivity.class);
                }
            }
        });
        RelativeLayout rl_daipingjia = headView.findViewById(R.id.rl_daipingjia);
        rl_daipingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DoubleClickListener.isFastDoubleClick()) {
                    ActivityUtils.startActivity(FurnitureActivity.class);
                }
            }
        });
        return headView;
    }


    /**
     * 设置店铺或是小区名字
     */
    private void method_shopName(final String contentinfo) {
        // Nothing happens before the header exists. A value sent earlier is not lost for good,
        // because onResume refills this line from the session.
        if (textUserCommunity != null) {
            // The update is posted to the view's message queue, so setText runs on the UI thread.
            // Example: "Oak Court" is shown as "（Oak Court）", wrapped in full-width brackets,
            // while an empty or null value clears the text.
            textUserCommunity.post(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(contentinfo)) {
                        StringBuffer stringBuffer = new StringBuffer("（").append(contentinfo).append("）");
                        textUserCommunity.setText(stringBuffer.toString());
                    } else {
                        textUserCommunity.setText("");
                    }
                }
            });
        }
    }

    /**
     * 设置性别
     */
    private void method_sex(final int sex) {
        // Codes 0 to 3 map to the unknown, male, female and secrecy icons. Any other value leaves
        // the current icon unchanged.
        switch (sex) {
            case 0:
                if (imageSexheader != null) {
                    imageSexheader.setImageResource(R.drawable.unknown);
                }
                break;
            case 1:
                if (imageSexheader != null) {
                    imageSexheader.setImageResource(R.drawable.male);
                }
                break;
            case 2:
                if (imageSexheader != null) {
                    imageSexheader.setImageResource(R.drawable.female);
                }
                break;
            case 3:
                if (imageSexheader != null) {
                    imageSexheader.setImageResource(R.drawable.secrecy);
                }
                break;
        }
    }

    /**
     * 设置昵称
     */
    private void method_nickName(final String nickName) {
        // Skipped when the header has not been built yet; CommUtils.setText then applies the
        // nickname.
        if (textUserName != null) {
            CommUtils.setText(textUserName, nickName);
        }
    }

    /**
     * 设置头像
     */
    private void method_touxiang(String photoUrl) {
        // For a non-empty URL, the trimmed URL is loaded with memory and disk caching both turned
        // off. Each call therefore fetches the image again, so a new avatar stored at an unchanged
        // URL still appears. The placeholder, error and fallback images are all the default
        // avatar.
        if (!TextUtils.isEmpty(photoUrl)) {
            GlideApp.with(getActivity()).load(photoUrl.trim()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.defaulttoub)
                    .error(R.drawable.defaulttoub)
                    .fallback(R.drawable.defaulttoub)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // The drawable is applied only if the header still exists when the
                            // load finishes.
                            if (imageviewhead != null) {
                                imageviewhead.setImageDrawable(resource);
                            }
                        }
                    });
            if (imageviewhead != null) {
                // Tapping the avatar opens a read-only Album gallery titled with the avatar
                // caption, but only when the network is connected; otherwise it shows a short
                // toast. The picture shown is the session's photo URL, not the photoUrl argument,
                // and the empty onResult ignores what the gallery returns.
                imageviewhead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!DoubleClickListener.isFastDoubleClick()) {
                            if (NetworkUtils.isConnected()) {
                                ArrayList<String> stringList = new ArrayList<>();
                                stringList.add(_sessionErrorActivity.getPhotoUrl());
                                Album.gallery(getActivity()).checkedList(stringList)
                                        .checkable(false)
                                        .widget(Widget.newLightBuilder(getActivity())
                                                .statusBarColor(-1)
                                                .title("头像").build())
                                        .onResult(new com.yanzhenjie.album.Action<ArrayList<String>>() {
                                            @Override
                                            public void onAction(@NonNull ArrayList<String> result) {

                                            }
                                        }).start();
                            } else {
                                CommUtils.displayToastShort(getActivity(), "网络未连接");
                            }
                        }
                    }
                });
            }
        } else {
            // An empty or null URL loads the default avatar through the same pipeline, so cropping
            // and the cross-fade match the remote case.
            GlideApp.with(getActivity()).load(R.drawable.defaulttoub).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.defaulttoub)
                    .error(R.drawable.defaulttoub)
                    .fallback(R.drawable.defaulttoub)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (imageviewhead != null) {
                                imageviewhead.setImageDrawable(resource);
                            }
                        }
                    });
            if (imageviewhead != null) {
                // Puts a no-op listener in place of the gallery listener, so a tap on the default
                // avatar does nothing instead of keeping an earlier avatar's action.
                imageviewhead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        }
    }

    /**
     * 每次生命周期到达该片段为resume时都会调用一次
     */
    @Override
    public void onResume() {
        super.onResume();
        // The session is reread on every resume, so changes made on other screens appear here.
        // This must happen before the calls below that read from it.
        _sessionErrorActivity = Session.get(getActivity());
        if (mineAdapter != null) {
            mineAdapter.setSessionInAdapter(_sessionErrorActivity);
            // Rebinding the rows refreshes the message row's unread dot from the new session's
            // message count.
            mineAdapter.notifyDataSetChanged();
        }
        method_touxiang(_sessionErrorActivity.getPhotoUrl());
        method_nickName(_sessionErrorActivity.getNiceName());
        method_sex(_sessionErrorActivity.getSex());
        // The header is refilled field by field. Any value an event delivered while the header did
        // not yet exist is restored here.
        method_shopName(_sessionErrorActivity.getShopInfoOrCommunityName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposes the RxBus subscription, so the consumer no longer touches this
        // fragment's views after it is destroyed.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        // Pairs with the guarded register in onCreate; both happen once per fragment lifetime.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only a dialog that is still showing is dismissed and released. A dialog that is already
        // closed keeps its reference until the next one replaces it.
        if (mAlertView != null && mAlertView.isShowing()) {
            mAlertView.dismiss();
            mAlertView = null;
        }
    }

    /**
     * Left empty: this screen reads its data from the session in onResume rather than loading it
     * here.
     */
    @Override
    protected void gainDatas() {

    }

    /**
     * 我的适配器
     */
    class MineAdapter extends BaseQuickAdapter<Status, BaseViewHolder> {
        /**
         * Session read by convert to decide the unread dot. While it is null, the message row
         * shows no dot.
         */
        private Session sessionInAdapter;

        public void setSessionInAdapter(Session session) {
            this.sessionInAdapter = session;
        }

        public MineAdapter(int layoutResId, @Nullable List<Status> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Status item) {
            if (item != null) {
                String titleName = item.getTitleName();
                int flagClick = item.getFlagClick();
                helper.setText(R.id.textindicator, titleName);
                helper.setImageResource(R.id.imageleft, item.getImageId());
                final TextView textviewlinehelp = helper.getView(R.id.textviewlinehelp);
                final ImageView imageviewdianmessage = helper.getView(R.id.imageviewdianmessage);
                if (flagClick == 666) {
                    if (sessionInAdapter != null && sessionInAdapter.getMessageNumber() != 0) {
                        // The visibility changes are posted through Delivery rather than applied
                        // inline; each runnable still checks that the dot view exists.
                        Delivery.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                if (imageviewdianmessage != null) {
                                    imageviewdianmessage.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    } else {
                        Delivery.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                if (imageviewdianmessage != null) {
                                    imageviewdianmessage.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                } else {
                    Delivery.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            if (imageviewdianmessage != null) {
                                imageviewdianmessage.setVisibility(View.GONE);
                            }
                        }
                    });
                }
                // The divider is hidden only for the flag 667 row, which is last in the arrays,
                // and is shown on every other row, resetting recycled views either way.
                if (flagClick == 667) {
                    CommUtils.setViewGone(textviewlinehelp);
                } else {
                    CommUtils.setViewVisible(textviewlinehelp);
                }
            }
        }
    }

    /**
     * 标题名字
     */
    class Status {
        /**
         * One list row: its label, icon resource and click flag. The flag drives both the click
         * switch in initViewMine and the per-row styling in convert.
         */
        private String titleName;
        private int imageId;
        private int flagClick;

        public Status(String titleName, int imageId, int flagClick) {
            this.titleName = titleName;
            this.imageId = imageId;
            this.flagClick = flagClick;
        }

        public int getFlagClick() {
            return flagClick;
        }

        public void setFlagClick(int flagClick) {
            this.flagClick = flagClick;
        }

        public String getTitleName() {
            return titleName;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        public int getImageId() {
            return imageId;
        }

        public void setImageId(int imageId) {
            this.imageId = imageId;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadEventLoginInMine(SingleHomeEvent singleEvent) {
        // Runs on the main thread because of ThreadMode.MAIN. Only message 210 has an effect,
        // replacing the community or shop line with the event's value; other messages and empty
        // events are ignored.
        if (!ObjectUtils.isEmpty(singleEvent)) {
            if (singleEvent.getMessage() == 210) {
                method_shopName(singleEvent.getShopInfoOrCommunityName());
            }
        }
    }


    /**
     * Empty: this screen has no no-data view to react to.
     */
    @Override
    public void onClickNodata(View view) {

    }
}
