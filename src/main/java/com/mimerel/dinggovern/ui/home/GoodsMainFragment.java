/*
 * Shows a pull-to-refresh list of group-buy products under an image banner header, both filled
 * from one POST request tagged 615. A reload starts from gainDatas, from the no-data view, from
 * pull-to-refresh, or from a SingleHomeEvent with message 210, and goes through getServerDatas.
 * The result passes through httpListener, which checks for HTTP 200, and then apiRequestListener,
 * which parses it. The parser refills three shared lists in place: goodsBanners and imagesBanner
 * feed the banner and its click handler, and mDataResources is the list the adapter holds. Any API
 * error empties all three through methodClearData. EventBus registration is guarded in onCreate
 * and onStart and is released only in onDestroy.
 */
package com.mimerel.dinggovern.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Session;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.divideritemdecoration.Y_Divider;
import com.mimerel.dinggovern.divideritemdecoration.Y_DividerBuilder;
import com.mimerel.dinggovern.divideritemdecoration.Y_DividerItemDecoration;
import com.mimerel.dinggovern.event.EventBusToHome;
import com.mimerel.dinggovern.event.SingleHomeEvent;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.GlideImageLoader;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.response.GoodsBean;
import com.mimerel.dinggovern.response.GoodsDataBean;
import com.mimerel.dinggovern.response.GoodsDatasTools;
import com.mimerel.dinggovern.response.HomeDataBanner;
import com.mimerel.dinggovern.ui.FragmentClamour;
import com.mimerel.dinggovern.ui.groupbuy.WebGoodDetaillActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.utils.RecyclerViewAnimUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.BackgroundToForegroundTransformer;

import io.reactivex.disposables.CompositeDisposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class GoodsMainFragment extends FragmentClamour {

    /**
     * Cached root view. onCreateView builds the views and fires the first load only while this is
     * null, so a later onCreateView on the same instance reuses the existing views, adapter and
     * data without requesting again.
     */
    private View viewGoodsMainFragment;

    private SmartRefreshLayout refreshLayoutGoodsMain;
    private RecyclerView recyclerViewInGoodsMain;
    private Banner goodbanner;
    private GoodsMainAdapter goodsAdapter;
    /**
     * Empty-state text, used both by the footer from getTwoHeaderView and by
     * CommUtils.checkCurrently.
     */
    private String messageNull = "新一波团购正在准备中，敬请期待~";
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Kept index-aligned with imagesBanner: both are cleared and refilled in the same loop, so a
     * banner position clicked in the UI finds its own entry here.
     */
    private ArrayList<HomeDataBanner> goodsBanners = new ArrayList<>();
    private ArrayList<String> imagesBanner = new ArrayList<>();
    /**
     * This exact list object is handed to GoodsMainAdapter, so it is only cleared and refilled,
     * never reassigned; each change must be followed by notifyDataSetChanged.
     */
    private ArrayList<GoodsBean> mDataResources = new ArrayList<>();

    public static GoodsMainFragment newInstance() {
        return new GoodsMainFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }

        // The isRegistered guard is needed because onStart registers too, and greenrobot EventBus
        // throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // First creation only: the loading view is set up and the views are wired before
        // gainDatas, so the response callbacks find the banner and adapter already in place.
        if (viewGoodsMainFragment == null) {
            viewGoodsMainFragment = inflater.inflate(R.layout.goodsmainfragment, container, false);
            initLoading(viewGoodsMainFragment);
            initViews(viewGoodsMainFragment, inflater);
            gainDatas();
        }
        Session.handlerFragment(viewGoodsMainFragment);
        return viewGoodsMainFragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Each time the fragment is shown again after being hidden, it posts an EventBusToHome
            // carrying 2730.
            EventBus.getDefault().post(new EventBusToHome(2730));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner auto-scrolling is tied to onStart/onStop, so it does not run while the fragment
        // is stopped.
        if (goodbanner != null) {
            goodbanner.startAutoPlay();
        }

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (goodbanner != null) {
            goodbanner.stopAutoPlay();
        }
    }

    @Override
    public void onClickNodata(View currentlyView) {
        gainDatas();
    }

    @Override
    protected void gainDatas() {
        // Ids come from _sessionErrorActivity. With no connection, no request is made and only
        // netWorkError runs.
        if (NetworkUtils.isConnected()) {
            getServerDatas(_sessionErrorActivity.getCommunityId(), _sessionErrorActivity.getShopInfoId());
        } else {
            netWorkError();
        }
    }

    private void initViews(View viewGoodsMainFragment, LayoutInflater inflater) {
        refreshLayoutGoodsMain = viewGoodsMainFragment.findViewById(R.id.refreshLayoutingoods);
        recyclerViewInGoodsMain = viewGoodsMainFragment.findViewById(R.id.recyclerviewingoods);
        // Item animations are turned off so that the full-list notifyDataSetChanged calls after
        // each reload do not animate rows.
        recyclerViewInGoodsMain.clearAnimation();
        //关闭默认动画
        RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(recyclerViewInGoodsMain);

        recyclerViewInGoodsMain.addItemDecoration(new DividerItemDecorationInGoods(getActivity()));
        recyclerViewInGoodsMain.setLayoutManager(new LinearLayoutManager(getActivity()));
        View mHeaderView;
        // Inflating against the RecyclerView's parent with attachToRoot false gives the header
        // proper layout params. With no parent it falls back to a null root.
        if (!ObjectUtils.isEmpty((ViewGroup) recyclerViewInGoodsMain.getParent())) {
            mHeaderView = inflater.inflate(R.layout.goodsheader, (ViewGroup) recyclerViewInGoodsMain.getParent(), false);
        } else {
            mHeaderView = inflater.inflate(R.layout.goodsheader, null);
        }

        goodbanner = mHeaderView.findViewById(R.id.goodbanner);
        // Banner height is a quarter of the screen height, for example 2000 px tall gives 500 px.
        goodbanner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 4));

        //1.设置图片集合
        goodbanner.setImages(imagesBanner);
        //2.设置图片加载器
        goodbanner.setImageLoader(new GlideImageLoader());
        //设置指示器位置
        goodbanner.setIndicatorGravity(6);
        //7.设置banner动画效果
        goodbanner.setBannerAnimation(BackgroundToForegroundTransformer.class);
        //3.设置轮播时间
        if (_sessionErrorActivity != null) {
            // The session value is read as seconds, so "5" becomes a 5000 ms delay. An empty
            // value, or no session object, uses 3000 ms. Integer.parseInt throws
            // NumberFormatException on non-numeric text.
            String broadcasting = _sessionErrorActivity.getBroadcastingTime();
            if (!TextUtils.isEmpty(broadcasting)) {
                goodbanner.setDelayTime(Integer.parseInt(broadcasting) * 1000);
            } else {
                goodbanner.setDelayTime(3 * 1000);
            }
        } else {
            goodbanner.setDelayTime(3 * 1000);
        }
        // Click routing for a banner position. The link value decides the action: a link starting
        // with "http" (which includes https) opens the web detail screen with flag 309. Any other
        // non-empty link opens that banner's image large. An empty link opens a read-only gallery
        // of all banner images at the clicked position.
        goodbanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Fast repeat taps are ignored, and so are clicks while goodsBanners is empty.
                if (!DoubleClickListener.isFastDoubleClick()) {
                    if (!goodsBanners.isEmpty()) {
                        if (!TextUtils.isEmpty(goodsBanners.get(position).getInterlinkage())) {
                            if (goodsBanners.get(position).getInterlinkage().startsWith("http")) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("extra_webview_flag", 309);
                                bundle.putString("extrtbroadcasturl", goodsBanners.get(position).getInterlinkage());
                                ActivityUtils.startActivity(bundle, WebGoodDetaillActivity.class);
                            } else {
                                CommUtils.methodBigImageView(mActivityInstance, goodsBanners.get(position).getImgUrl());
                            }
                        } else {
                            if (imagesBanner != null && !imagesBanner.isEmpty()) {
                                Album.gallery(getActivity())
                                        .checkedList(imagesBanner)
                                        .currentPosition(position)
                                        .checkable(false)
                                        .widget(Widget.newLightBuilder(getActivity())
                                                .statusBarColor(Color.WHITE)
                                                .title("查看大图")
                                                .build())
                                        .onResult(new Action<ArrayList<String>>() {
                                            // The gallery is non-checkable, so its result callback
                                            // has nothing to handle.
                                            @Override
                                            public void onAction(@NonNull ArrayList<String> result) {

                                            }
                                        })
                                        .start();
                            }
                        }
                    }
                }
            }
        });

        //5.开始轮播
        goodbanner.start();
        /**
         * 数据
         */
        goodsAdapter = new GoodsMainAdapter(R.layout.goodsadapter, mDataResources);
        // Load animation is turned off, and headers are removed before adding so that the adapter
        // holds exactly one header, the banner view.
        goodsAdapter.closeLoadAnimation();
        goodsAdapter.removeAllHeaderView();
        goodsAdapter.addHeaderView(mHeaderView);
        recyclerViewInGoodsMain.setAdapter(goodsAdapter);

        refreshLayoutGoodsMain.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                // gainDatas is posted to the refresh layout's view so it runs after this callback
                // returns. finishRefresh follows immediately, so the spinner stops without waiting
                // for any response callback in this file.
                refreshlayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        gainDatas();
                        refreshlayout.finishRefresh();
                    }
                });
            }
        });

        // The clicked GoodsBean is passed whole as a Parcelable to the web detail screen. A double
        // tap or an empty item opens nothing.
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!DoubleClickListener.isFastDoubleClick()) {
                    GoodsBean goodsBean = (GoodsBean) adapter.getItem(position);
                    if (!ObjectUtils.isEmpty(goodsBean)) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("extra_productbean", goodsBean);
                        ActivityUtils.startActivity(bundle, WebGoodDetaillActivity.class);
                    }
                }
            }
        });
    }

    /**
     * Binds one GoodsBean to one row: text fields, a price with currency symbol and unit, a stage
     * badge and a logo image.
     */
    class GoodsMainAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

        public GoodsMainAdapter(int layoutResId, @Nullable List<GoodsBean> datas) {
            super(layoutResId, datas);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, GoodsBean item) {
            String stringPicurl = "", stringGoodsTitle, stringGoodCounts, stringStock, stringTimeTuan, stringTihuoplace, stringFuhao = "", stringPrice, stringDanwei;
            BigDecimal bigPrice;
            ImageView states = (ImageView) helper.getView(R.id.imagestagestate);
            stringPicurl = item.getLogoImg();
            stringGoodsTitle = item.getProductFullName();
            stringGoodCounts = item.getStoreInfo();
            stringStock = item.getPurchaseInfo();
            stringTimeTuan = item.getPickingTimeInfo();
            stringTihuoplace = item.getPickingAddInfo();
            // The currency symbol comes from the session object, not from the item, so every row
            // shows the same symbol.
            stringFuhao = _sessionErrorActivity.getCurrencySymbol();
            bigPrice = item.getSalesPrice();
            // A null sales price is shown as a formatted zero instead of leaving the price blank.
            if (!ObjectUtils.isEmpty(bigPrice)) {
                stringPrice = String.valueOf(CommUtils.formatComma2BigDecimal(bigPrice));
            } else {
                stringPrice = String.valueOf(CommUtils.formatComma2BigDecimal(CommUtils.valueOf(0.0)));
            }
            stringDanwei = item.getProductUnit();
            int promotionStatus = item.getPromotionStatus();//团购阶段 0.备货中 1.团购中
            int store = item.getAvailableStore();//当前可用库存
            // Badge choice: status 0 shows preparation. Status 1 shows buying while available
            // stock is above 0, and ending otherwise, for example status 1 with stock 0 shows
            // ending. Any other status leaves the ImageView unchanged.
            switch (promotionStatus) {
                case 0:
                    states.setImageResource(R.drawable.preparation);
                    break;
                case 1:
                    if (store > 0) {
                        states.setImageResource(R.drawable.buying);
                    } else {
                        states.setImageResource(R.drawable.ending);
                    }
                    break;
                default:
                    break;
            }
            // Null or empty strings are set as "", so every row overwrites whatever a recycled
            // view showed before.
            helper.setText(R.id.goods_title, TextUtils.isEmpty(stringGoodsTitle) ? "" : stringGoodsTitle);
            helper.setText(R.id.goods_counts, TextUtils.isEmpty(stringGoodCounts) ? "" : stringGoodCounts);
            helper.setText(R.id.textstock, TextUtils.isEmpty(stringStock) ? "" : stringStock);
            helper.setText(R.id.texttimetuan, TextUtils.isEmpty(stringTimeTuan) ? "" : stringTimeTuan);
            helper.setText(R.id.texttihuoplace, TextUtils.isEmpty(stringTihuoplace) ? "" : stringTihuoplace);
            helper.setText(R.id.textviewfuhao, TextUtils.isEmpty(stringFuhao) ? "" : stringFuhao);
            helper.setText(R.id.textviewfprice, TextUtils.isEmpty(stringPrice) ? "" : stringPrice);
            helper.setText(R.id.textviewdanwei, TextUtils.isEmpty(stringDanwei) ? "" : stringDanwei);
            //加载图片
            GlideApp.with(mContext).
                    load(stringPicurl == null ? null : stringPicurl.trim()).
                    placeholder(R.drawable.icon_errorfang).
                    error(R.drawable.icon_errorfang).
                    fallback(R.drawable.icon_errorfang).
                    into((ImageView) helper.getView(R.id.goods_image));
        }
    }

    /**
     * Every row gets the same bottom divider line, 10 units thick with no start or end padding.
     * itemPosition is not consulted.
     */
    private class DividerItemDecorationInGoods extends Y_DividerItemDecoration {
        public DividerItemDecorationInGoods(Context context) {
            super(context);
        }

        @Override
        public Y_Divider getDivider(int itemPosition) {
            Y_Divider divider = null;
            divider = new Y_DividerBuilder()
                    .setBottomSideLine(true, 0xfff5f5f5, 10, 0, 0)
                    .create();
            return divider;
        }
    }

    /**
     * Handles the parsed response for request code 615. Other codes fall through to the default
     * cases.
     */
    private ApiRequestListener<JSONObject> apiRequestListener = new ApiRequestListener<JSONObject>() {

        @Override
        public void addLog(int whatCode, Request<JSONObject> request, Map<String, Object> param, String data) {
            CommUtils.addLog(whatCode, request, param, data);
        }

        @Override
        public void onStart(int whatCode) {
            // Hides the loading view. onSuccess calls this directly before parsing.
            switch (whatCode) {
                case 615:
                    loadingGone();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onSuccess(int whatCode, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            GoodsDatasTools goodsDatasTools;
            GoodsDataBean goodsDataBean;
            switch (whatCode) {
                case 615:
                    onStart(whatCode);
                    // The whole JSON body is converted to a string and parsed into
                    // GoodsDatasTools. A null result takes the else branch below, showing the
                    // empty state and a connection toast.
                    goodsDatasTools = GoodsDatasTools.getGoodsDatasTools(response.get().toString());
                    if (!ObjectUtils.isEmpty(goodsDatasTools)) {
                        // Only code 20000 counts as success. Any other code goes to onError, which
                        // clears everything, and is logged with its code and message.
                        if (goodsDatasTools.getCode() == 20000) {
                            // Products are cleared before data is checked. A missing data object
                            // shows the empty list and the empty state and returns, leaving the
                            // banner lists untouched.
                            if (!mDataResources.isEmpty()) {
                                mDataResources.clear();
                            }

                            goodsDataBean = goodsDatasTools.getData();
                            if (ObjectUtils.isEmpty(goodsDataBean)) {
                                if (!ObjectUtils.isEmpty(goodsAdapter)) {
                                    goodsAdapter.notifyDataSetChanged();
                                }
                                CommUtils.checkCurrently(GoodsMainFragment.this, R.drawable.errortuan, messageNull, "目前暂无数据");
                                return;
                            }
                            //首页刷新图片数据
                            if (!imagesBanner.isEmpty()) {
                                imagesBanner.clear();
                            }
                            if (!goodsBanners.isEmpty()) {
                                goodsBanners.clear();
                            }

                            // listStrings is a separate copy of the image URLs for banner.update,
                            // so the banner does not receive imagesBanner itself here.
                            ArrayList<HomeDataBanner> broadcastings = goodsDataBean.getBroadcastings();
                            ArrayList<String> listStrings = new ArrayList<>();
                            for (HomeDataBanner homeDataBanner : broadcastings) {
                                goodsBanners.add(homeDataBanner);
                                imagesBanner.add(homeDataBanner.getImgUrl());
                                listStrings.add(homeDataBanner.getImgUrl());
                            }
                            // update is called whether or not the list is empty, so a response
                            // with no banners clears the images shown.
                            if (!broadcastings.isEmpty()) {
                                if (goodbanner != null) {
                                    goodbanner.update(listStrings);
                                }
                            } else {
                                if (goodbanner != null) {
                                    goodbanner.update(listStrings);
                                }
                            }

                            // Three product cases: a non-empty list fills the adapter and drops
                            // the empty footer. An empty list adds the empty-state footer. A null
                            // list only refreshes, so no rows show and the footer stays as it was.
                            ArrayList<GoodsBean> datasSearch = goodsDataBean.getProducts();
                            if (!mDataResources.isEmpty()) {
                                mDataResources.clear();
                            }
                            if (datasSearch != null) {
                                if (!datasSearch.isEmpty()) {
                                    mDataResources.addAll(datasSearch);
                                    if (!ObjectUtils.isEmpty(goodsAdapter)) {
                                        goodsAdapter.removeAllFooterView();
                                        goodsAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    if (!ObjectUtils.isEmpty(goodsAdapter)) {
                                        goodsAdapter.removeAllFooterView();
                                        goodsAdapter.addFooterView(getTwoHeaderView(recyclerViewInGoodsMain));
                                        goodsAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else if (!ObjectUtils.isEmpty(goodsAdapter)) {
                                goodsAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // The listener is referenced by field name so the shared onError path
                            // runs, including its methodClearData call.
                            apiRequestListener.onError(whatCode, goodsDatasTools.getCode(), goodsDatasTools.getMessage());
                            addLog(whatCode, request, params, CommUtils.addLogFormatCodeMessage(goodsDatasTools.getCode(), goodsDatasTools.getMessage()));
                        }
                    } else {
                        CommUtils.checkCurrently(GoodsMainFragment.this, R.drawable.errortuan, messageNull, "目前暂无数据");
                        CommUtils.displayToastShort(getActivity(), "连接失败，请稍后重试");
                    }

                    break;
                default:
                    break;

            }
        }

        /**
         * 请求失败
         *
         * @param error 错误码
         * @param msg   错误信息
         */
        @Override
        public void onError(int whatCode, final int error, final String msg) {
            // Every error empties the banner and product lists first and shows the empty footer.
            // Only code 615 is then passed to CommTools.errorTokenOrEqument, with
            // CommUtils.onError as its follow-up callback.
            methodClearData();
            if (whatCode == 615) {
                CommTools.errorTokenOrEqument(mActivityInstance, error, msg,
                        _sessionErrorActivity, new SequenceListener() {
                            @Override
                            public void doSomeThing() {
                                CommUtils.onError(true, getActivity(), error, msg);
                            }
                        });
            }
        }
    };

    private HttpListener<JSONObject> httpListener = new HttpListener<JSONObject>() {

        /**
         * 请求成功.
         *
         * @param what     what.
         * @param response response.
         * @param request  request.
         */
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // Only HTTP status 200 reaches the body parser. Any other status runs netWorkError and
            // shows a connection toast, without clearing the data already shown.
            if (response.getHeaders().getResponseCode() == 200) {// 请求成功
                apiRequestListener.onSuccess(what, response, request, params);
            } else {// 根据错误码，提示错误原因，这里没有判断。
                netWorkError();
                CommUtils.displayToastShort(getActivity(), "连接失败，请稍后重试");
            }
        }

        /**
         * 请求失败.
         *
         * @param what     what.
         * @param response response.
         * @param request  request.
         */
        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> params) {
            // Transport failures are delegated to CommUtils.onFailed with code 201 and the raw
            // response, and the lists are not cleared here.
            CommUtils.onFailed(GoodsMainFragment.this, 201, response);
        }
    };

    /**
     * Resets the screen to empty. Banner lists are cleared, and the banner is updated with the
     * now-empty imagesBanner. The products are cleared, and the footer is replaced by a single
     * empty-state view, so repeated calls never stack footers.
     */
    private void methodClearData() {
        if (!imagesBanner.isEmpty()) {
            imagesBanner.clear();
        }
        if (!goodsBanners.isEmpty()) {
            goodsBanners.clear();
        }
        if (goodbanner != null) {
            goodbanner.update(imagesBanner);
        }

        if (!mDataResources.isEmpty()) {
            mDataResources.clear();
        }

        if (!ObjectUtils.isEmpty(goodsAdapter)) {
            goodsAdapter.removeAllFooterView();
            goodsAdapter.addFooterView(getTwoHeaderView(recyclerViewInGoodsMain));
            goodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the empty-state view used as the adapter footer. It inflates against the RecyclerView
     * without attaching and sets the error image as the background and messageNull as the text.
     * The application context is used, so it works even when getActivity is null.
     */
    private View getTwoHeaderView(RecyclerView recyclerView) {
        View view = CommUtils.getLayoutInflater(Utils.getApp()).inflate(R.layout.loadsingle, recyclerView, false);
        ImageView imageView = view.findViewById(R.id.imageViewErrorSingle);
        imageView.setBackground(ContextCompat.getDrawable(Utils.getApp(), R.drawable.errortuan));
        TextView textView = view.findViewById(R.id.textViewErrorSingle);
        textView.setText(messageNull);
        return view;
    }

    /**
     * @param communityId 小区id
     * @param shopInfoId  店铺id
     */
    private void getServerDatas(String communityId, String shopInfoId) {
        // POSTs to the shop-home URL with a JSON body built from the two ids, such as
        // {"communityId":"12","shopInfoId":"34"}. Tag 615 is what onStart, onSuccess and onError
        // switch on.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getInstance().getShopHome(), RequestMethod.POST);
        Map<String, Object> param = new HashMap<>();
        param.put("communityId", communityId);
        param.put("shopInfoId", shopInfoId);

        request.setDefineRequestBodyForJson(JSON.toJSONString(param));
        startRequest(615, request, param, httpListener, true, true);
    }

    /**
     * Only delegates to super. viewGoodsMainFragment is kept, which is why the cached view is
     * reused on the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Runs on the main thread. Only message 210 triggers a reload, and it uses the ids carried by
     * the event rather than the session's ids. Offline, it only runs netWorkError.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadEventGoodsMain(SingleHomeEvent singleHomeEvent) {
        if (!ObjectUtils.isEmpty(singleHomeEvent) && singleHomeEvent.getMessage() == 210) {
            if (NetworkUtils.isConnected()) {
                String communityId = singleHomeEvent.getCommunityId();
                String shopInfoId = singleHomeEvent.getShopInfoId();
                getServerDatas(communityId, shopInfoId);
            } else {
                netWorkError();
            }
        }
    }

    /**
     * Empties the shared lists and ends the EventBus subscription set up in onCreate and onStart.
     * No reload event can reach the fragment after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!mDataResources.isEmpty()) {
            mDataResources.clear();
        }
        if (!imagesBanner.isEmpty()) {
            imagesBanner.clear();
        }
        if (!goodsBanners.isEmpty()) {
            goodsBanners.clear();
        }
        EventBus.getDefault().unregister(this);
    }
}
