/*
 * Builds and refreshes the home tab. A request for the current community and shop returns one
 * payload, and eight ordered main-thread steps copy its banner, grid, title, product and notice
 * parts into this fragment's lists. Step 5 posts a message to BetterHandlerInHome, which installs
 * a freshly built adapter (header plus notice rows) and then appends up to four product footers
 * from the lists the earlier steps filled. A second request replaces the local cart with the
 * server cart. EventBus events trigger reloads, cart syncs and QR-code jumps, and
 * methodJumpByFlagCode routes every grid tap by its serial number.
 */
package com.mimerel.dinggovern.ui.home;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Session;
import com.mimerel.dinggovern.adapter.HomeTopGridAdapter;
import com.mimerel.dinggovern.comdynamic.CommunityDynamicActivity;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.dao.ShopGoodsEntity;
import com.mimerel.dinggovern.event.EventBusToHome;
import com.mimerel.dinggovern.event.RxPermissionSetting;
import com.mimerel.dinggovern.event.SingleHomeEvent;
import com.mimerel.dinggovern.event.SingleJumpToQrCode;
import com.mimerel.dinggovern.event.SingleShopHomeEvent;
import com.mimerel.dinggovern.listener.ApiRequestListener;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.GlideImageLoader;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.RxBus;
import com.mimerel.dinggovern.listener.SequenceListener;
import com.mimerel.dinggovern.parkmanagement.ParkingActivity;
import com.mimerel.dinggovern.payment.PropertyPaymentActivity;
import com.mimerel.dinggovern.response.GoodsBean;
import com.mimerel.dinggovern.response.HomeDataBanner;
import com.mimerel.dinggovern.response.HomeDataBean;
import com.mimerel.dinggovern.response.HomeDataClick;
import com.mimerel.dinggovern.response.HomeDatas;
import com.mimerel.dinggovern.response.HomeDatasTools;
import com.mimerel.dinggovern.response.HomeTopBean;
import com.mimerel.dinggovern.response.ShopCartInSideBean;
import com.mimerel.dinggovern.response.ShopCartOutSideBeanSelectionTemp;
import com.mimerel.dinggovern.response.ShopCartOutSideBeanTemp;
import com.mimerel.dinggovern.response.ShopCartSeletctionDatasTools;
import com.mimerel.dinggovern.ui.FragmentClamour;
import com.mimerel.dinggovern.ui.borrow.CommodityBorrowActivity;
import com.mimerel.dinggovern.ui.door.DoorOpenActivity;
import com.mimerel.dinggovern.ui.enforce.EnforceUpLoadActivity;
import com.mimerel.dinggovern.ui.face.FaceCollectionActivity;
import com.mimerel.dinggovern.ui.farmproduce.FarmProduceActivity;
import com.mimerel.dinggovern.ui.genservice.GeneralServiceActivity;
import com.mimerel.dinggovern.ui.groupbuy.WebGoodDetaillActivity;
import com.mimerel.dinggovern.ui.property.PropertyRepairTransActivity;
import com.mimerel.dinggovern.ui.usercenter.MyHomeActivity;
import com.mimerel.dinggovern.ui.usercenter.MyMessageActivity;
import com.mimerel.dinggovern.ui.usercenter.WebViewNormalActivity;
import com.mimerel.dinggovern.utils.CommTools;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.utils.RecyclerViewAnimUtil;
import com.mimerel.dinggovern.utils.ToolUtils;
import com.mimerel.dinggovern.views.MyLinearLayoutManager;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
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

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Lifecycle runs in this order. onCreate makes the handler, the disposable container and the
 * EventBus registration. onCreateView inflates the view once and starts the first load. onDestroy
 * clears every list, cancels pending Rx work and queued messages, and unregisters. The same list
 * objects, not fresh ones, are handed to the response steps, the handler message and the adapter
 * builders, so a clear in one place affects what the others read.
 */
public class HomeFragment extends FragmentClamour{
    /**
     * Root view inflated on the first onCreateView. While it is non-null, later calls return it as
     * is and skip initView and the first load.
     */
    private View viewHomeFragment;
    private RefreshLayout refreshLayoutInHome;
    private RecyclerView recyclerViewHomeMain;
    //主页和消息关联
    private ArrayList<HomeDatas> mDatasMainNotice=new ArrayList<>();
    /**
     * Banner image URLs in server order; the banner displays these. A click position indexes
     * imagesBannerWithHomeData, which step 0 fills from the same server list in the same order, so
     * the two stay aligned.
     */
    private ArrayList<String> imagesBanner=new ArrayList<>();//主页轮播图数据源
    /**
     * Full banner records behind imagesBanner. A record's interlinkage decides whether a click
     * opens a page or an image gallery. Step 0 refills it; netWorkErrorReplace does not clear it.
     */
    private ArrayList<HomeDataBanner> imagesBannerWithHomeData=new ArrayList<>();//主页轮播图数据源
    /**
     * Grid entries built in step 1, in server order. The QR-code event handler also searches it
     * for an entry whose serial number matches the scanned code.
     */
    private ArrayList<HomeTopBean> mDatasGrid=new ArrayList<>();//GRID应用分布
    /**
     * Notice section title. Step 2 sets it, falling back to a default when the server sends none.
     * It also labels the empty-notice footer and is passed as extra_category_id when a notice or
     * the community page opens.
     */
    private String noticeInfo;//公告栏目名称
    /**
     * Title of the group-buy footer section, set in step 2 with a default when empty.
     */
    private String productPromotionInfo;
    /**
     * Presale goods from step 2. They appear in the first product footer, built by
     * getNomalPreSaleFooterView, and only when the list is non-empty.
     */
    private ArrayList<GoodsBean> presaleDatas=new ArrayList<>();
    /**
     * Group-buy goods from step 2. They appear in the second footer, drawn by TuanAdapterTop.
     */
    private ArrayList<GoodsBean> tuanDatas=new ArrayList<>();
    /**
     * Goods from step 4 (getAgricultureProductList). They form the last footer, titled
     * agricultureProductInfo.
     */
    private ArrayList<GoodsBean> supplyResourecesDatas=new ArrayList<>();
    /**
     * Title of the presale footer. Its header click also passes this value to method_presale, read
     * at click time.
     */
    private String productPreSaleInfo;
    /**
     * Goods from step 3 (getProductVoList). They form the third footer, titled productInfo.
     */
    private ArrayList<GoodsBean> supplayMarketDatas=new ArrayList<>();
    private String productInfo;
    /**
     * Title shown on the last footer. Its header click ignores this value and passes a fixed name
     * to method_SupplyStore.
     */
    private String agricultureProductInfo;

    //消息返还
    public static final int HANDLER_HAS_NOTICESADAPTER=204;
    /**
     * What-code for an empty notice list. With it, the handler adds the empty-notice footer before
     * any product footers.
     */
    public static final int HANDLER_HASNO_NOTICESADAPTER=205;

    /**
     * Holds every Rx chain and timer started here. onDestroy clears it, which stops queued steps
     * and the delayed cart or token calls. onCreate recreates it only when null, since this
     * initializer already made one.
     */
    private CompositeDisposable mCompositeDisposable=new CompositeDisposable();
    /**
     * Created in onCreate and set to null in onDestroy, after its queued messages are removed.
     */
    private BetterHandlerInHome handlerHomeMain;
    /**
     * Handler that turns a notice list into the rebuilt home adapter on the thread it was created
     * on (onCreate). It holds the fragment through a WeakReference, so a queued message does not
     * keep the fragment reachable. A message that arrives after the fragment is collected is
     * dropped by the null check.
     */
    private static class BetterHandlerInHome extends Handler{
        WeakReference<HomeFragment> mHomeFragmentInSide;
        public BetterHandlerInHome(HomeFragment mHomeFragment){
            this.mHomeFragmentInSide=new WeakReference<HomeFragment>(mHomeFragment);
        }
        @Override
        public void handleMessage(Message msg) {
            final HomeFragment currentHomeFragment=mHomeFragmentInSide.get();
          if (currentHomeFragment!=null){
              switch (msg.what){
                  case HANDLER_HAS_NOTICESADAPTER:
                     // The rebuild replaces the adapter on recyclerViewHomeMain with one whose
                     // header uses the current banner, grid and noticeInfo. msg.obj is the notice
                     // list that step 5 sent.
                     final HomeNoticeMainAdapter _homeMainAdapterHasSomeDatas=currentHomeFragment.getHomeNoticeMainAdapter(currentHomeFragment.recyclerViewHomeMain,
                              (ArrayList<HomeDatas>) msg.obj,currentHomeFragment.imagesBanner,currentHomeFragment.imagesBannerWithHomeData,currentHomeFragment.mDatasGrid);
                      // Product footers are appended through a single main-thread Rx emission
                      // after the new adapter is installed, so they sit below the notice rows. The
                      // disposable is tracked so onDestroy can cancel it.
                      currentHomeFragment.mCompositeDisposable.add(Observable.just(0)
                              .subscribeOn(AndroidSchedulers.mainThread())
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribe(new Consumer<Integer>() {
                                  @Override
                                  public void accept(Integer integer) throws Exception {
                                      if (integer==0){
                                          currentHomeFragment.method_threeList(_homeMainAdapterHasSomeDatas,currentHomeFragment.presaleDatas,
                                                  currentHomeFragment.tuanDatas,currentHomeFragment.supplayMarketDatas,
                                                  currentHomeFragment.supplyResourecesDatas);
                                      }
                                  }
                              })
                      );

                      break;
                  case HANDLER_HASNO_NOTICESADAPTER:
                      final HomeNoticeMainAdapter _homeMainAdapterHasNoDatas=currentHomeFragment.getHomeNoticeMainAdapter(currentHomeFragment.recyclerViewHomeMain,
                              (ArrayList<HomeDatas>) msg.obj,currentHomeFragment.imagesBanner,currentHomeFragment.imagesBannerWithHomeData,currentHomeFragment.mDatasGrid);
                      // Same rebuild as above, but with no notices the error footer must come
                      // first. Item 0 adds it, then item 1 appends the product footers, and
                      // observeOn keeps that order. The empty-notice hint therefore sits above the
                      // product sections.
                      if (_homeMainAdapterHasNoDatas!=null){
                          currentHomeFragment.mCompositeDisposable.add(Observable.just(0,1)
                                  .subscribeOn(AndroidSchedulers.mainThread())
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(new Consumer<Integer>() {
                                      @Override
                                      public void accept(Integer integer) throws Exception {
                                          if (integer==0){
                                              _homeMainAdapterHasNoDatas.addFooterView(currentHomeFragment.getErrorPositionOneFooterView(currentHomeFragment.recyclerViewHomeMain));
                                              _homeMainAdapterHasNoDatas.notifyDataSetChanged();

                                          }else if (integer==1){
                                              currentHomeFragment.method_threeList(_homeMainAdapterHasNoDatas,currentHomeFragment.presaleDatas,
                                                      currentHomeFragment.tuanDatas,currentHomeFragment.supplayMarketDatas,
                                                      currentHomeFragment.supplyResourecesDatas);
                                          }
                                      }
                                  })
                          );
                      }
                     break;
              }
          }
        }
    }

    /**
     * Factory with no arguments. The fragment later reads its community and shop IDs from
     * _sessionErrorActivity rather than from a Bundle.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragmentHome = new HomeFragment();
        return fragmentHome;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate, set up and load only on the first call. A recreated view hierarchy reuses the
        // cached root without sending a new request.
        if (viewHomeFragment == null){
            viewHomeFragment = inflater.inflate(R.layout.homefragment, container, false);
            initLoading(viewHomeFragment);
            initView(viewHomeFragment);
            gainDatas();
        }
        Session.handlerFragment(viewHomeFragment);
        return viewHomeFragment;
    }


    /**
     *隐藏
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the tab becomes visible again, an EventBusToHome with code 2730 is posted.
        // Showing the tab does not reload anything here.
        if (!hidden){
            EventBus.getDefault().post(new EventBusToHome(2730));
        }
    }

    /**
     * Finds the refresh layout and the main list. The custom linear layout manager is applied only
     * while the host activity is alive. Item animation is turned off, and pull-to-refresh is wired
     * to gainDatas.
     */
    private void initView(View viewHomeFragment){
        refreshLayoutInHome = (RefreshLayout)viewHomeFragment.findViewById(R.id.refreshLayouthome);
        recyclerViewHomeMain=viewHomeFragment.findViewById(R.id.recyclerviewhome);
        recyclerViewHomeMain.clearAnimation();
        if (ActivityUtils.isActivityAlive(mActivityInstance)){
            recyclerViewHomeMain.setLayoutManager(new MyLinearLayoutManager(mActivityInstance));
        }
        RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(recyclerViewHomeMain);

        refreshLayoutInHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The reload runs in a runnable posted to the refresh layout. finishRefresh is
                // called as soon as gainDatas returns, not from a response callback.
                refreshlayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        gainDatas();
                        refreshlayout.finishRefresh();
                    }
                });
            }
        });

    }
    //数据请求
    @Override
    protected void gainDatas() {
        // When offline, no request is sent; the home list is rebuilt empty with the error footer
        // instead.
        if (NetworkUtils.isConnected()){
            // isFirst is true on this path. The SingleHomeEvent path passes false.
            getServerDatas(_sessionErrorActivity.getCommunityId(),_sessionErrorActivity.getShopInfoId(),true);
        }else {
            netWorkErrorReplace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These guards keep a single handler and disposable container if onCreate runs again on
        // the same instance. EventBus throws when the same subscriber registers twice, which is
        // why the isRegistered check comes before register.
        if (handlerHomeMain==null){
            handlerHomeMain=new BetterHandlerInHome(this);
        }
        if (mCompositeDisposable==null){
            mCompositeDisposable=new CompositeDisposable();
        }
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Builds a complete new home adapter and installs it on the given list. It contains a new
     * header (banner, four-column grid, notice title), the notice rows, and click handling for
     * each. Every refresh, error and empty path calls it, so each rebuild discards the footers of
     * the previous adapter; callers must add footers after it returns. It always returns a new
     * adapter.
     */
    private HomeNoticeMainAdapter getHomeNoticeMainAdapter(RecyclerView recyclerViewHomeMain, final ArrayList<HomeDatas> mDatasMainNotice, final ArrayList<String> imagesBanner, final ArrayList<HomeDataBanner> _imagesBannerWithHomeData, final ArrayList<HomeTopBean> mDatasGrid){
        View headerView =null;
        // Inflates against the list's parent when there is one, so the header gets that parent's
        // layout params without being attached. Otherwise it inflates with no parent.
        if (!ObjectUtils.isEmpty((ViewGroup)recyclerViewHomeMain.getParent())){
            headerView=LayoutInflater.from(Utils.getApp()).inflate(R.layout.headerhome,(ViewGroup)recyclerViewHomeMain.getParent(),
                    false);
        }else {
            headerView=LayoutInflater.from(Utils.getApp()).inflate(R.layout.headerhome, null);
        }
        //轮播图
        Banner bannerHome=headerView.findViewById(R.id.bannerhome);
        // Banner height is 43% of screen width, truncated to int. For example, a 1080-pixel-wide
        // screen gives (int) 464.4 = 464 pixels.
        bannerHome.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenWidth() * 0.43)));
        bannerHome.startAutoPlay();
        bannerHome.setImageLoader(new GlideImageLoader());
        // The session's broadcasting time is read as whole seconds, so "5" gives a 5000 ms delay.
        // An empty value or a missing session falls back to 3000 ms.
        if (_sessionErrorActivity!=null){
            if (!TextUtils.isEmpty(_sessionErrorActivity.getBroadcastingTime())){
                bannerHome.setDelayTime(Integer.parseInt(_sessionErrorActivity.getBroadcastingTime())*1000);
            }else {
                //设置轮播时间
                bannerHome.setDelayTime(3000);
            }
        }else {
            //设置轮播时间
            bannerHome.setDelayTime(3000);
        }
        bannerHome.setIndicatorGravity(6);
        bannerHome.setBannerAnimation(BackgroundToForegroundTransformer.class);
        bannerHome.setImages(imagesBanner);
        bannerHome.start();
        // The click listener is attached only when full banner records exist. With none, tapping
        // the banner does nothing.
        if (_imagesBannerWithHomeData!=null&&!_imagesBannerWithHomeData.isEmpty()){
            bannerHome.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // position indexes the record list that mirrors imagesBanner. A record with an
                    // interlinkage opens that link in WebGoodDetaillActivity with flag 310.
                    if (!TextUtils.isEmpty(_imagesBannerWithHomeData.get(position).getInterlinkage())){
                        Bundle bundle=new Bundle();
                        bundle.putInt("extra_webview_flag",310);
                        bundle.putString("extrtbroadcasturl",_imagesBannerWithHomeData.get(position).getInterlinkage());
                        ActivityUtils.startActivity(bundle,WebGoodDetaillActivity.class);
                    }else {
                        // A record without a link collects every banner image URL and opens them
                        // in a non-checkable gallery at the tapped index. The gallery's result is
                        // ignored.
                        ArrayList<String> bannerpictureUrls=new ArrayList<>();
                        for (HomeDataBanner _banner:_imagesBannerWithHomeData){
                            bannerpictureUrls.add(_banner.getImgUrl());
                        }
                        Album.gallery(mActivityInstance).checkedList(bannerpictureUrls).currentPosition(position).
                                checkable(false). widget(Widget.newLightBuilder(mActivityInstance).statusBarColor(-1).
                                        title("查看大图").build()).onResult(new Action<ArrayList<String>>() {
                            @Override
                            public void onAction(ArrayList<String> result) {
                            }
                        }).start();
                    }
                }
            });
        }
        //顶部应用分布
        RecyclerView recyclerViewgrid=headerView.findViewById(R.id.recyclerviewinhometopitem);
        // The grid shows four entries per row and is built with the application context.
        recyclerViewgrid.setLayoutManager(new GridLayoutManager(Utils.getApp(),4));
        HomeTopGridAdapter gridAdapter=new HomeTopGridAdapter(R.layout.hometopadapter,mDatasGrid);
        gridAdapter.closeLoadAnimation();
        gridAdapter.setHasStableIds(true);
        gridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap forwards the entry's serial number, name and URL. methodJumpByFlagCode
                // routes on the serial number and reads the URL only in some cases.
                if ((HomeTopBean)adapter.getItem(position)!=null){
                    methodJumpByFlagCode(((HomeTopBean)adapter.getItem(position)).getSerialNumber(),((HomeTopBean)adapter.getItem(position)).getName(),
                            ((HomeTopBean)adapter.getItem(position)).getUrl());
                }
            }
        });
        recyclerViewgrid.setAdapter(gridAdapter);
        gridAdapter.notifyDataSetChanged();
        //公告
        headerView.findViewById(R.id.layoutnoticemore).setOnClickListener(new ClickEventinHome());
        TextView textView= (TextView) headerView.findViewById(R.id.textviewonote);
        textView.setText(noticeInfo);
        TextView textMore= (TextView) headerView.findViewById(R.id.textmore);
        textMore.setText("为你推荐 》");
        // Notice rows come from the list passed in. The new header is added before the adapter is
        // set on the list.
        HomeNoticeMainAdapter _mainAdapter=new HomeNoticeMainAdapter(R.layout.homelistadapter,mDatasMainNotice);
        _mainAdapter.closeLoadAnimation();
        _mainAdapter.removeAllFooterView();
        _mainAdapter.removeAllHeaderView();
        _mainAdapter.addHeaderView(headerView);
        recyclerViewHomeMain.setAdapter(_mainAdapter);
        _mainAdapter.notifyDataSetChanged();
        _mainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //防抖
                if (!DoubleClickListener.isFastDoubleClick()){
                    String noteId=((HomeDatas)adapter.getItem(position)).getNoticeId();
                    if (!TextUtils.isEmpty(noteId)){
                        Bundle bundle=new Bundle();
                        bundle.putString("extra_category_id",noticeInfo);
                        bundle.putInt("extra_webview_flag",1);
                        bundle.putString("extra_webview_noticeid",noteId);
                        ActivityUtils.startActivity(bundle,WebViewNormalActivity.class);
                    }else {
                        CommUtils.displayToastShort(mActivityInstance,"");
                    }
                }
            }
        });
        return _mainAdapter;
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties every content list, cancels all pending Rx work including the delayed timers,
        // and drops queued handler messages so no rebuild runs after destroy. Finally it
        // unregisters from EventBus.
        if (mDatasMainNotice!=null&&!mDatasMainNotice.isEmpty()){
            mDatasMainNotice.clear();
        }
        if (imagesBanner!=null&&!imagesBanner.isEmpty()){
            imagesBanner.clear();
        }
        if (mDatasGrid!=null&&!mDatasGrid.isEmpty()){
            mDatasGrid.clear();
        }
        if (presaleDatas!=null&&!presaleDatas.isEmpty()){
            presaleDatas.clear();
        }
        if (tuanDatas!=null&&!tuanDatas.isEmpty()){
            tuanDatas.clear();
        }
        if (supplyResourecesDatas!=null&&!supplyResourecesDatas.isEmpty()){
            supplyResourecesDatas.clear();
        }
        if (supplayMarketDatas!=null&&!supplayMarketDatas.isEmpty()){
            supplayMarketDatas.clear();
        }
        if (mCompositeDisposable!=null){
            // clear, unlike dispose, cancels the current members but leaves the container itself
            // usable.
            mCompositeDisposable.clear();
        }
        if (!ObjectUtils.isEmpty(handlerHomeMain)){
            // Messages are removed before the field is set to null, so a queued HANDLER_* message
            // cannot rebuild the list afterwards.
            handlerHomeMain.removeCallbacksAndMessages(null);
            handlerHomeMain=null;
        }
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onClickNodata(View view) {
        // Tapping the no-data view retries through the same path as the first load, including the
        // network check.
        gainDatas();
    }



    //匿名-内部
    private class ClickEventinHome implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // Only the notice "more" link is handled. A debounced tap opens the community page
            // with the section title as its category.
            switch (v.getId()){
                case R.id.layoutnoticemore:
                    if (!DoubleClickListener.isFastDoubleClick()){
                      //更多公告
                        Bundle bundle=new Bundle();
                        bundle.putString("extra_category_id",noticeInfo);
                        ActivityUtils.startActivity(bundle, CommunityDynamicActivity.class);
                    }
                break;
            }
        }
    }

    /**
     * Handles a scanned code on the main thread. If a grid entry's serial number equals the code,
     * it jumps as if that entry were tapped. Otherwise it shows the link dialog for the scanned
     * value, if that value is non-empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadJumpByQrCode(SingleJumpToQrCode _jumpByQrCode){
        if (_jumpByQrCode!=null){
            int code=_jumpByQrCode.getMessage();
            if (mDatasGrid!=null&&!mDatasGrid.isEmpty()){
                for (int i=0;i<mDatasGrid.size();i++){
                    // The first match wins and returns. Example: with serials [901, 935], code 935
                    // matches at index 1. Code 999 matches nothing, so at i == 1, the last index,
                    // the value goes to the link dialog.
                    if (mDatasGrid.get(i).getSerialNumber()==code){
                        methodJumpByFlagCode(mDatasGrid.get(i).getSerialNumber(),mDatasGrid.get(i).getName(),
                                mDatasGrid.get(i).getUrl());
                        return;
                    }else {
                        if (i==mDatasGrid.size()-1){
                            if (!TextUtils.isEmpty(_jumpByQrCode.getValue())){
                                CommUtils.linkJumpDialog(getContext(),mActivityInstance,_jumpByQrCode.getValue());
                            }
                        }
                    }
                }
            }else if (!TextUtils.isEmpty(_jumpByQrCode.getValue())){
                // With an empty grid there is nothing to match, so a non-empty value goes straight
                // to the link dialog.
                CommUtils.linkJumpDialog(getContext(),mActivityInstance,_jumpByQrCode.getValue());
            }
        }
    }

    //刷新底部购物车信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadShopNumber(SingleShopHomeEvent singleShopHomeEvent){
        if (singleShopHomeEvent!=null){
            // Only message 2721 triggers a cart sync; any other code is ignored. When offline,
            // only a toast is shown.
            if (singleShopHomeEvent.getMessage()==2721){
                //重新刷新
                if (NetworkUtils.isConnected()){
                    getShopCartDatas(_sessionErrorActivity.getCommunityId(),_sessionErrorActivity.getShopInfoId());
                }else {
                    CommUtils.displayToastShort(mActivityInstance,"网络连接失败，请稍后重试");
                }
            }
        }
    }
    //单独刷新数据集合(channel 标识符)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadSingleHome(SingleHomeEvent singleHomeEvent){
        if (singleHomeEvent!=null){
            // Only message 210 reloads, using the IDs carried by the event instead of the
            // session's, with isFirst false.
            if (singleHomeEvent.getMessage()==210){
                //重新刷新
                if (NetworkUtils.isConnected()){
                    getServerDatas(singleHomeEvent.getCommunityId(),singleHomeEvent.getShopInfoId(),false);
                }else {
                    netWorkErrorReplace();
                }
            }
        }
    }

    private void getShopCartDatas(String communityId, String shopInfoId){
        // Sends the cart request, what-code 629, when at least one of the two IDs is non-empty.
        // With both empty nothing is sent, and the local cart stays as it is.
        if (!TextUtils.isEmpty(communityId)||!TextUtils.isEmpty(shopInfoId)){
            // A JSON-object POST to the cart URL. The same map becomes the fastjson body and is
            // also handed to startRequest for logging and callbacks.
            Request<JSONObject> request= NoHttp.createJsonObjectRequest(Constants.getInstance().getCartShopInfo(),RequestMethod.POST);
            Map<String,Object> map=new HashMap<>();
            map.put("shopInfoId",shopInfoId);
            map.put("communityId",communityId);
            request.setDefineRequestBodyForJson(JSON.toJSONString(map));
            startRequest(629,request,map, httpListener,true,false);
        }
    }

    //网络请求
    private void getServerDatas(String communityId, String shopInfoId,boolean isFirst){
        // Both IDs empty means there is nothing to load, so the empty state is shown. One
        // non-empty ID is enough to send what-code 609.
        if (TextUtils.isEmpty(communityId)&&TextUtils.isEmpty(shopInfoId)){
            netWorkErrorReplace();
        }else {
            Request<JSONObject> request=NoHttp.createJsonObjectRequest(Constants.getInstance().getVillageAppHome(), RequestMethod.POST);
            Map<String,Object> map=new HashMap<>();
            map.put("communityId",communityId);
            map.put("shopInfoId",shopInfoId);
            request.setDefineRequestBodyForJson(JSON.toJSONString(map));
            // For the default community the last startRequest flag is false whatever isFirst is.
            // Otherwise isFirst passes through unchanged.
            if (_sessionErrorActivity.isDefaultCommunity()){
                startRequest(609,request,map, httpListener,true,false);
            }else {
                startRequest(609,request,map, httpListener,true,isFirst);
            }
        }
    }

    /**
     * Builds a product section header: the given title on the left and a fixed label on the right.
     * The whole header takes the click listener. Each product footer's inner grid uses one as its
     * header.
     */
    private View getNomalHeaderView(RecyclerView recyclerView, final String content, View.OnClickListener onClickListener){
        View headerView =null;
        if (!ObjectUtils.isEmpty((ViewGroup)recyclerView.getParent())){
            headerView=LayoutInflater.from(Utils.getApp()).inflate(R.layout.hometuangongheader,(ViewGroup)recyclerView.getParent(),
                    false);
        }else {
            headerView=LayoutInflater.from(Utils.getApp()).inflate(R.layout.hometuangongheader, null);
        }
        if (!ObjectUtils.isEmpty(headerView)){
            TextView textleft=headerView.findViewById(R.id.textviewleft);
            TextView textright=headerView.findViewById(R.id.textmoreright);
            textleft.setText(content);
            textright.setText("为你推荐 》");
            headerView.setOnClickListener(onClickListener);
        }
        return  headerView;
    }

    private HttpListener<JSONObject> httpListener=new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> req) {
            // Only HTTP 200 reaches the business handler. Any other status on the home request
            // shows the empty state.
            if (response.getHeaders().getResponseCode()==200){
                apiRequestListener.onSuccess(what,response,request,req);
            }else if (what==609){
                netWorkErrorReplace();
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> req) {
            // Only a failed home request (609) is reported, through CommUtils.onFailed with 201. A
            // failed cart request (629) is dropped without any message.
            switch (what){
                case 609:
                    CommUtils.onFailed(mFragmentInstance,201,response);
              break;
            }
        }
    };

    /**
     * Business handler for parsed responses, reached from httpListener only on HTTP 200. What-code
     * 609 is the home payload and 629 is the cart.
     */
    private ApiRequestListener<JSONObject> apiRequestListener=new ApiRequestListener<JSONObject>() {
        @Override
        public void onSuccess(int what, Response<JSONObject> response, Request<JSONObject> request, Map<String, Object> req) {
            switch (what){
                case 609:
                    // The raw JSON is parsed into HomeDatasTools. A null result falls to the last
                    // else branch, which shows the empty state and a toast.
                    HomeDatasTools homeDatasToos=HomeDatasTools.getHomeDatasToos(response.get().toString());
                  if (homeDatasToos!=null){
                      // 20000 is the success code checked for both requests. Any other code on 609
                      // goes to onError, which rebuilds the list with the empty footer, and is
                      // also logged.
                      if (homeDatasToos.getCode()==20000){
                          final HomeDataBean homedatabean=homeDatasToos.getData();
                          if (homedatabean!=null){
                              // onStart(609) hides the loading view before the steps are queued.
                              onStart(what);
                              // Each emitted integer is one step, run in order on the main thread.
                              // Steps 0 to 4 fill the banner, grid, titles and product lists. Step
                              // 5 fills the notices and posts the handler message that rebuilds
                              // the list from all of them, so it must stay after 0 to 4. Steps 6
                              // and 7 only schedule delayed follow-up calls.
                              mCompositeDisposable.add(Observable.just(0,1,2,3,4,5,6,7)
                                  .doOnSubscribe(new Consumer<Disposable>() {
                                      @Override
                                      public void accept(Disposable disposable) throws Exception {
                                      }
                                  }).subscribeOn(AndroidSchedulers.mainThread())
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(new Consumer<Integer>() {
                                      @Override
                                      public void accept(Integer integer) throws Exception {
                                          // Step 0 clears both banner lists and refills them from
                                          // the same server list in the same order, which keeps
                                          // click positions aligned. An empty or null server list
                                          // leaves both lists empty.
                                          if (integer==0){
                                              //轮播图信息
                                              if (imagesBanner!=null&&!imagesBanner.isEmpty()){
                                                  imagesBanner.clear();
                                              }
                                              if (imagesBannerWithHomeData!=null&&!imagesBannerWithHomeData.isEmpty()){
                                                  imagesBannerWithHomeData.clear();
                                              }
                                              if (homedatabean.getBroadcastingVoList()!=null&&!homedatabean.getBroadcastingVoList().isEmpty()){
                                                  for (HomeDataBanner _banner:homedatabean.getBroadcastingVoList()){
                                                      imagesBanner.add(_banner.getImgUrl());
                                                  }
                                                  imagesBannerWithHomeData.addAll(homedatabean.getBroadcastingVoList());
                                              }
                                          }else if (integer==1){//顶部分布信息
                                              if (mDatasGrid!=null&&!mDatasGrid.isEmpty()){
                                                  mDatasGrid.clear();
                                              }
                                              // Step 1 collects grid entries in a LinkedHashSet.
                                              // It keeps server order and drops any entry equal to
                                              // one already added.
                                              LinkedHashSet<HomeTopBean> _linkSets=new LinkedHashSet<>();
                                              if (homedatabean.getShopInfoAppPurviewVoList()!=null&&!homedatabean.getShopInfoAppPurviewVoList().isEmpty()){
                                                  for (HomeDataClick _datas_data:homedatabean.getShopInfoAppPurviewVoList()){
                                                      // Each known purview code is kept as the entry's
                                                      // serial number and selects an icon; name, purview
                                                      // URL and URL are copied unchanged. Some codes share
                                                      // an icon: 907 and 10000, and 918 and 926.
                                                      if (_datas_data.getPurviewCode()==901){
                                                          _linkSets.add(new HomeTopBean(901,_datas_data.getPurviewName(),R.drawable.iconnzheng,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else if (_datas_data.getPurviewCode()==902){
                                                          _linkSets.add(new HomeTopBean(902,_datas_data.getPurviewName(),R.drawable.iconngener,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else if (_datas_data.getPurviewCode()==903){
                                                          _linkSets.add(new HomeTopBean(903,_datas_data.getPurviewName(),R.drawable.iconnhua,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else if (_datas_data.getPurviewCode()==904){
                                                          _linkSets.add(new HomeTopBean(904,_datas_data.getPurviewName(),R.drawable.icnonnzheng,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else if (_datas_data.getPurviewCode()==905){
                                                          _linkSets.add(new HomeTopBean(905,_datas_data.getPurviewName(),R.drawable.iconnnong,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else if (_datas_data.getPurviewCode()==906){
                                                          _linkSets.add(new HomeTopBean(906,_datas_data.getPurviewName(),R.drawable.iconnnon,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else if (_datas_data.getPurviewCode()==907){
                                                          _linkSets.add(new HomeTopBean(907,_datas_data.getPurviewName(),R.drawable.tugouicon,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else if (_datas_data.getPurviewCode()==908){
                                                          _linkSets.add(new HomeTopBean(908,_datas_data.getPurviewName(),R.drawable.iconngong,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else if (_datas_data.getPurviewCode()==909){
                                                          _linkSets.add(new HomeTopBean(909,_datas_data.getPurviewName(),R.drawable.icongongsh,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else if (_datas_data.getPurviewCode()==910){
                                                          _linkSets.add(new HomeTopBean(910,_datas_data.getPurviewName(),R.drawable.iconcunp,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else if (_datas_data.getPurviewCode()==911){
                                                          _linkSets.add(new HomeTopBean(911,_datas_data.getPurviewName(),R.drawable.iconnaolai,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else if (_datas_data.getPurviewCode()==912){
                                                          _linkSets.add(new HomeTopBean(912,_datas_data.getPurviewName(),R.drawable.iconnzhigou,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else if (_datas_data.getPurviewCode()==919){
                                                          _linkSets.add(new HomeTopBean(919,_datas_data.getPurviewName(),R.drawable.iconyesch,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else if (_datas_data.getPurviewCode()==10000){
                                                          _linkSets.add(new HomeTopBean(10000,_datas_data.getPurviewName(),R.drawable.tugouicon,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else if (_datas_data.getPurviewCode()==20000){
                                                          _linkSets.add(new HomeTopBean(20000,_datas_data.getPurviewName(),R.drawable.iconhomebuy,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else if (_datas_data.getPurviewCode()==30000){
                                                          _linkSets.add(new HomeTopBean(30000,_datas_data.getPurviewName(),R.drawable.icondoorop,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else if (_datas_data.getPurviewCode()==40000){
                                                          _linkSets.add(new HomeTopBean(40000,_datas_data.getPurviewName(),R.drawable.payment,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else if (_datas_data.getPurviewCode()==50000){
                                                          _linkSets.add(new HomeTopBean(50000,_datas_data.getPurviewName(),R.drawable.repair,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else if (_datas_data.getPurviewCode()==60000){
                                                          _linkSets.add(new HomeTopBean(60000,_datas_data.getPurviewName(),R.drawable.iconnoti,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else if (_datas_data.getPurviewCode()==70000){
                                                          _linkSets.add(new HomeTopBean(70000,_datas_data.getPurviewName(),R.drawable.iconmyhos,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else if (_datas_data.getPurviewCode()==80000){
                                                          _linkSets.add(new HomeTopBean(80000,_datas_data.getPurviewName(),R.drawable.iconmymes,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else if (_datas_data.getPurviewCode()==913){
                                                          _linkSets.add(new HomeTopBean(913,_datas_data.getPurviewName(),R.drawable.iconsugg,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else if (_datas_data.getPurviewCode()==914){
                                                          _linkSets.add(new HomeTopBean(914,_datas_data.getPurviewName(),R.drawable.iconyus,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else if (_datas_data.getPurviewCode()==915){
                                                          _linkSets.add(new HomeTopBean(915,_datas_data.getPurviewName(),R.drawable.iconshc,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else if (_datas_data.getPurviewCode()==916){
                                                          _linkSets.add(new HomeTopBean(916,_datas_data.getPurviewName(),R.drawable.iconwyzc,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else if (_datas_data.getPurviewCode()==917){
                                                          _linkSets.add(new HomeTopBean(917,_datas_data.getPurviewName(),R.drawable.iconsbj,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else if (_datas_data.getPurviewCode()==918){
                                                          _linkSets.add(new HomeTopBean(918,_datas_data.getPurviewName(),R.drawable.icongure,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else if (_datas_data.getPurviewCode()==920){
                                                          _linkSets.add(new HomeTopBean(920,_datas_data.getPurviewName(),R.drawable.iconmeji,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else if (_datas_data.getPurviewCode()==921){
                                                          _linkSets.add(new HomeTopBean(921,_datas_data.getPurviewName(),R.drawable.iconxyt,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else if (_datas_data.getPurviewCode()==922){
                                                          _linkSets.add(new HomeTopBean(922,_datas_data.getPurviewName(),R.drawable.iconmodho,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else if (_datas_data.getPurviewCode()==923){
                                                          _linkSets.add(new HomeTopBean(923,_datas_data.getPurviewName(),R.drawable.iconwgy,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else if (_datas_data.getPurviewCode()==926){
                                                          _linkSets.add(new HomeTopBean(926,_datas_data.getPurviewName(),R.drawable.icongure,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else if (_datas_data.getPurviewCode()==929){
                                                          _linkSets.add(new HomeTopBean(929,_datas_data.getPurviewName(),R.drawable.iconzbms,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else if (_datas_data.getPurviewCode()==931){
                                                          _linkSets.add(new HomeTopBean(931,_datas_data.getPurviewName(),R.drawable.iconshenjf,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else if (_datas_data.getPurviewCode()==935){
                                                          _linkSets.add(new HomeTopBean(935,_datas_data.getPurviewName(),R.drawable.iconcamn,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else if (_datas_data.getPurviewCode()==936){
                                                          _linkSets.add(new HomeTopBean(936,_datas_data.getPurviewName(),R.drawable.iconfains,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else if (_datas_data.getPurviewCode()==938){
                                                          _linkSets.add(new HomeTopBean(938,_datas_data.getPurviewName(),R.drawable.icon_senwa,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else if (_datas_data.getPurviewCode()==939){
                                                          _linkSets.add(new HomeTopBean(939,_datas_data.getPurviewName(),R.drawable.icon_zsho,_datas_data.getPurviewUrl(),_datas_data.getUrl()));

                                                      }else {
                                                          // Any code not listed becomes serial 91777 with a
                                                          // generic icon. methodJumpByFlagCode has no case for
                                                          // it, so a tap on it is routed by URL in the default
                                                          // branch.
                                                          _linkSets.add(new HomeTopBean(91777,_datas_data.getPurviewName(),R.drawable.iconmri,_datas_data.getPurviewUrl(),_datas_data.getUrl()));
                                                      }
                                                  }
                                              }
                                              // The grid list is refilled from the set. The grid
                                              // adapter built during the step 5 rebuild reads this
                                              // list.
                                              for (HomeTopBean _myTopBean:_linkSets){
                                                  mDatasGrid.add(_myTopBean);
                                              }
                                          }else if (integer==2){//公告
                                              // Step 2: each section title takes the server text,
                                              // or a built-in default when that text is null or
                                              // empty.
                                              noticeInfo= TextUtils.isEmpty(homedatabean.getNoticeInfo())?"社区动态":homedatabean.getNoticeInfo();
                                              productPromotionInfo=TextUtils.isEmpty(homedatabean.getProductPromotionInfo())?"商品团购":homedatabean.getProductPromotionInfo();
                                              productInfo=TextUtils.isEmpty(homedatabean.getProductInfo())?"供销便利":homedatabean.getProductInfo();
                                              agricultureProductInfo=TextUtils.isEmpty(homedatabean.getAgricultureProductInfo())?"供销农资":homedatabean.getAgricultureProductInfo();
                                              productPreSaleInfo=TextUtils.isEmpty(homedatabean.getProductPreSaleInfo())?"新鲜预售":homedatabean.getProductPreSaleInfo();
                                              //预售
                                              if (presaleDatas!=null&&!presaleDatas.isEmpty()){
                                                  presaleDatas.clear();
                                              }
                                              // The presale and group-buy lists are cleared, then
                                              // refilled only from a non-empty server list. A
                                              // missing list leaves that section empty, and
                                              // method_threeList skips it.
                                              if (homedatabean.getProductPreSaleList()!=null&&!homedatabean.getProductPreSaleList().isEmpty()){
                                                  presaleDatas.addAll(homedatabean.getProductPreSaleList());
                                              }
                                              //团购
                                              if (tuanDatas!=null&&!tuanDatas.isEmpty()){
                                                  tuanDatas.clear();
                                              }
                                              if (homedatabean.getProductPromotionVoList()!=null&&!homedatabean.getProductPromotionVoList().isEmpty()){
                                                  tuanDatas.addAll(homedatabean.getProductPromotionVoList());
                                              }
                                          }else if (integer==3){//市场供销
                                              // Steps 3 and 4 apply the same clear-then-fill rule
                                              // to the market and agricultural lists.
                                              if (supplayMarketDatas!=null&&!supplayMarketDatas.isEmpty()){
                                                  supplayMarketDatas.clear();
                                              }
                                              if (homedatabean.getProductVoList()!=null&&!homedatabean.getProductVoList().isEmpty()){
                                                  supplayMarketDatas.addAll(homedatabean.getProductVoList());
                                              }
                                          }else if (integer==4){//农资有机
                                              if (supplyResourecesDatas!=null&&!supplyResourecesDatas.isEmpty()){
                                                  supplyResourecesDatas.clear();
                                              }
                                              if (homedatabean.getAgricultureProductList()!=null&&!homedatabean.getAgricultureProductList().isEmpty()){
                                                  supplyResourecesDatas.addAll(homedatabean.getAgricultureProductList());
                                              }
                                          }else if (integer==5){
                                             //公告消息
                                              if (mDatasMainNotice!=null&&!mDatasMainNotice.isEmpty()){
                                                  mDatasMainNotice.clear();
                                              }
                                              // Step 5 refills the notices. The same list object
                                              // goes to the handler, which reads it back from
                                              // msg.obj. The what-code tells the handler whether
                                              // to add the empty-notice footer.
                                              if (homedatabean.getNoticeVoList()!=null&&!homedatabean.getNoticeVoList().isEmpty()){
                                                  mDatasMainNotice.addAll(homedatabean.getNoticeVoList());
                                                  sendMsg(handlerHomeMain,HANDLER_HAS_NOTICESADAPTER,mDatasMainNotice);
                                              }else {
                                                  sendMsg(handlerHomeMain,HANDLER_HASNO_NOTICESADAPTER,mDatasMainNotice);
                                              }
                                          }else if (integer==6){
                                              //重新获取购物车信息
                                              mCompositeDisposable.add(Observable.timer(500,TimeUnit.MILLISECONDS)
                                                  .subscribeOn(AndroidSchedulers.mainThread())
                                                  .observeOn(AndroidSchedulers.mainThread())
                                                  .subscribe(new Consumer<Long>() {
                                                      @Override
                                                      public void accept(Long aLong) throws Exception {
                                                          // Step 6 fires 500 ms later and syncs the cart using
                                                          // the session IDs current at that moment.
                                                          getShopCartDatas(_sessionErrorActivity.getCommunityId(),_sessionErrorActivity.getShopInfoId());
                                                      }
                                                  }));
                                          }else if (integer==7){
                                              //同意隐私政策后，没有令牌时重新获取
                                              mCompositeDisposable.add(Observable.timer(1200,TimeUnit.MILLISECONDS)
                                                  .subscribeOn(AndroidSchedulers.mainThread())
                                                  .observeOn(AndroidSchedulers.mainThread())
                                                  .subscribe(new Consumer<Long>() {
                                                      @Override
                                                      public void accept(Long aLong) throws Exception {
                                                          // Step 7 runs 1200 ms later. A token is requested
                                                          // only if the privacy agreement flag in MMKV is true
                                                          // and no token is stored. Without agreement, nothing
                                                          // is called and only a debug log line is written.
                                                          if (MMKV.defaultMMKV().decodeBool("secrecyturl_agree")){
                                                              if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("p_token"))){
                                                                  CommUtils.getTokenInterface(Constants.getInstance().getPublic_url_prefix(),mActivityInstance,_sessionErrorActivity);
                                                              }
                                                          }else {
                                                              Log.d("devlog-->","首页-页面，用户还【未同意】隐私政策~不能调用接口");
                                                          }
                                                      }
                                                  }));
                                          }
                                      }
                                  })
                              );

                          }else {
                              netWorkErrorReplace();
                          }
                      }else {
                          // A non-success code is passed to onError for 609 and written to the log
                          // with its code and message.
                          apiRequestListener.onError(what,homeDatasToos.getCode(),homeDatasToos.getMessage());
                          apiRequestListener.addLog(what,request,req,CommUtils.addLogFormatCodeMessage(homeDatasToos.getCode(),homeDatasToos.getMessage()));
                      }
                    }else {
                      // An unparsable body shows the empty state plus a short toast.
                      netWorkErrorReplace();
                      CommUtils.displayToastShort(mActivityInstance,"连接失败，请稍后重试");
                  }
                    break;
                case 629:
                    // Cart response. A null parse result changes nothing. A non-20000 code is only
                    // logged, and the local cart is left untouched.
                    ShopCartSeletctionDatasTools  shopCartDatasTools=ShopCartSeletctionDatasTools.getShopCartDatasTools(response.get().toString());
                    if (shopCartDatasTools!=null){
                    if (shopCartDatasTools.getCode()==20000){
                    // onStart(629) deletes the whole local cart before the server contents are
                    // read. A server cart with no products therefore leaves the local cart empty.
                    onStart(what);
                    ShopCartOutSideBeanSelectionTemp shopCartOutSideBeanTemp=shopCartDatasTools.getData();
                    if (shopCartOutSideBeanTemp!=null){
                    // Products from available shops and area-limited shops are flattened into one
                    // list of product ID (as a string) and count. Example: one available shop with
                    // product 7 (x2) and 9 (x1), plus one limited shop with 7 (x1), gives three
                    // entries: 7/2, 9/1, 7/1. Duplicate IDs are not merged here.
                    ArrayList<ShopGoodsEntity> shopGoodsEntities=new ArrayList<>();

                    if (shopCartOutSideBeanTemp.getAvailableShopInfo()!=null&&!shopCartOutSideBeanTemp.getAvailableShopInfo().isEmpty()){
                    for (ShopCartOutSideBeanTemp sideTemp:shopCartOutSideBeanTemp.getAvailableShopInfo()){
                    if (sideTemp.getProducts()!=null&&!sideTemp.getProducts().isEmpty()){
                    for (ShopCartInSideBean inSideBean:sideTemp.getProducts()){
                    ShopGoodsEntity shopGoodsEntity=new ShopGoodsEntity();
                    shopGoodsEntity.setProductid(String.valueOf(inSideBean.getProductId()));
                    shopGoodsEntity.setNumber(inSideBean.getProductCount());
                    shopGoodsEntities.add(shopGoodsEntity);
                    }
                    }
                    }
                    }
                    if (shopCartOutSideBeanTemp.getAreaLimitedShopInfo()!=null&&!shopCartOutSideBeanTemp.getAreaLimitedShopInfo().isEmpty()){
                    for (ShopCartOutSideBeanTemp sideTemp:shopCartOutSideBeanTemp.getAreaLimitedShopInfo()){
                    if (sideTemp.getProducts()!=null&&!sideTemp.getProducts().isEmpty()){
                    for (ShopCartInSideBean inSideBean:sideTemp.getProducts()){
                    ShopGoodsEntity shopGoodsEntity=new ShopGoodsEntity();
                    shopGoodsEntity.setProductid(String.valueOf(inSideBean.getProductId()));
                    shopGoodsEntity.setNumber(inSideBean.getProductCount());
                    shopGoodsEntities.add(shopGoodsEntity);
                    }
                    }
                    }
                    }
                    // The list is written back only when non-empty. methodRestData deletes the
                    // cart again before inserting.
                    if (!shopGoodsEntities.isEmpty()){
                        //重新插入数据
                    methodRestData(shopGoodsEntities);
                    }
                    }
                        // After any 20000 cart response, the notification count and the privacy
                        // agreement check are fetched through ToolUtils. They share this
                        // fragment's disposable container, so onDestroy cancels them too.
                        ToolUtils.getAppNotificationCountSlowly(mActivityInstance,mActivityInstance,_sessionErrorActivity,mCompositeDisposable,apiRequestListener);//获取通知信息
                        ToolUtils.getNewPrivacyAgreementSlowly(mActivityInstance,mActivityInstance,_sessionErrorActivity,mCompositeDisposable,apiRequestListener,893);
                    }else {
                    if (apiRequestListener!=null){
                    apiRequestListener.addLog(what,request,req,CommUtils.addLogFormatCodeMessage(shopCartDatasTools.getCode(),shopCartDatasTools.getMessage()));
                    }
                    }
                    }
              break;
            }
        }

        @Override
        public void onStart(int what) {
            // Hook run before a response is applied: 629 clears the local cart, and 609 hides the
            // loading view. Other codes do nothing.
            switch (what){
                case 629:
                    //底部购物车同步修改
                    _sessionErrorActivity.deleteShopCarAll(true);
                break;
                case 609:
                    loadingGone();
                 break;
            }
        }

        @Override
        public void onError(int what, int code, String errorStr) {
            switch (what){
                case 609:
                    // A failed home payload rebuilds the list with no notices and the empty
                    // footer. Then, while the activity is alive, CommTools.errorTokenOrEqument
                    // receives the code and message; its callback shows the error through
                    // CommUtils.onError.
                    methodClearData();
                    if (mActivityInstance!=null&&ActivityUtils.isActivityAlive(mActivityInstance)){
                        CommTools.errorTokenOrEqument(mActivityInstance,code,errorStr,_sessionErrorActivity, new SequenceListener() {
                            @Override
                            public void doSomeThing() {
                                CommUtils.onError(true,mActivityInstance,code,errorStr);
                            }
                        });
                    }
                break;
            }
        }

        @Override
        public void addLog(int what, Request<JSONObject> request, Map<String, Object> params, String errorInfo) {
            CommUtils.addLog(what,request,params,errorInfo);
        }
    };

    /**
     * Each method_* helper below opens a page by filling a Bundle that the target activity reads;
     * they differ in the flag and extras. This one and method_sendWater set both
     * extra_jumpfrom_where and extra_webview_flag to the same value, 800 or 2630.
     */
    private void method_rentAndSell(String name){
        Bundle bundle=new Bundle();
        bundle.putString("extra_category_id",name);
        bundle.putInt("extra_jumpfrom_where",800);
        bundle.putInt("extra_webview_flag",800);
        ActivityUtils.startActivity(bundle, WebViewNormalActivity.class);
    }

    private void method_sendWater(String name){
        Bundle bundle=new Bundle();
        bundle.putString("extra_category_id",name);
        bundle.putInt("extra_jumpfrom_where",2630);
        bundle.putInt("extra_webview_flag",2630);
        ActivityUtils.startActivity(bundle, WebViewNormalActivity.class);
    }

    /**
     * Opens the goods page with only a jump-from value of 2611 and no product attached.
     */
    private void method_GongXiaoBianLi(){
        Bundle bundle=new Bundle();
        bundle.putInt("extra_jumpfrom_where",2611);
        ActivityUtils.startActivity(bundle, WebGoodDetaillActivity.class);
    }

    private void method_suggestions(String name){
        Bundle bundle=new Bundle();
        bundle.putString("extra_category_id",name);
        bundle.putInt("extra_webview_flag",2622);
        ActivityUtils.startActivity(bundle, WebViewNormalActivity.class);
    }

    private void method_presale(String name){
        Bundle bundle=new Bundle();
        bundle.putString("extra_category_id",name);
        bundle.putInt("extra_webview_flag",2623);
        ActivityUtils.startActivity(bundle, WebViewNormalActivity.class);
    }
    private void method_commonsale(String name){
        Bundle bundle=new Bundle();
        bundle.putString("extra_category_id",name);
        bundle.putInt("extra_webview_flag",2624);
        ActivityUtils.startActivity(bundle, WebViewNormalActivity.class);
    }

    private void method_directpurchase(String name){
        Bundle bundle=new Bundle();
        bundle.putString("extra_category_id",name);
        bundle.putInt("extra_webview_flag",2626);
        ActivityUtils.startActivity(bundle, WebViewNormalActivity.class);
    }

    /**
     * The village-product pages (flags 2614, 2616, 2618) and the supply store (2617) also pass the
     * name as hometop_title.
     */
    private void method_VillageProduct(String name){
        Bundle bundle=new Bundle();
        bundle.putString("extra_category_id",name);
        bundle.putString("hometop_title",name);
        bundle.putInt("extra_webview_flag",2614);
        ActivityUtils.startActivity(bundle, WebViewNormalActivity.class);
    }

    /**
     * The name argument is not used; only jump-from 2629 is passed.
     */
    private void method_CountySeatProduct(String name){
        Bundle bundle=new Bundle();
        bundle.putInt("extra_jumpfrom_where",2629);
        ActivityUtils.startActivity(bundle, WebGoodDetaillActivity.class);
    }

    /**
     * Same as method_otherWebView but with flag 776. Both pass the link as extra_linkurl and the
     * name as both title and category.
     */
    private void method_otherWebViewInsuranceNew(String name,String url){
        Bundle bundle=new Bundle();
        bundle.putString("extra_category_id",name);
        bundle.putString("hometop_title",name);
        bundle.putString("extra_linkurl",url);
        bundle.putInt("extra_webview_flag",776);
        ActivityUtils.startActivity(bundle, WebViewNormalActivity.class);
    }

    private void method_otherWebView(String name,String url){
        Bundle bundle=new Bundle();
        bundle.putString("extra_category_id",name);
        bundle.putString("hometop_title",name);
        bundle.putString("extra_linkurl",url);
        bundle.putInt("extra_webview_flag",2627);
        ActivityUtils.startActivity(bundle, WebViewNormalActivity.class);
    }

    private void method_SupplyStore(String name){
        Bundle bundle=new Bundle();
        bundle.putString("extra_category_id",name);
        bundle.putString("hometop_title",name);
        bundle.putInt("extra_webview_flag",2617);
        ActivityUtils.startActivity(bundle, WebViewNormalActivity.class);
    }
    private void method_VillageProductOle(String name){
        Bundle bundle=new Bundle();
        bundle.putString("extra_category_id",name);
        bundle.putString("hometop_title",name);
        bundle.putInt("extra_webview_flag",2616);
        ActivityUtils.startActivity(bundle, WebViewNormalActivity.class);
    }

    private void method_VillageProductDirect(String name){
        Bundle bundle=new Bundle();
        bundle.putString("extra_category_id",name);
        bundle.putString("hometop_title",name);
        bundle.putInt("extra_webview_flag",2618);
        ActivityUtils.startActivity(bundle, WebViewNormalActivity.class);
    }

    /**
     * Debounced tap shared by every product grid. The tapped GoodsBean goes to the goods page as a
     * Parcelable, with jump-from 2610. A null item does nothing.
     */
    private void method_ToDetail(BaseQuickAdapter baseQuickAdapter, int position){
        if (!DoubleClickListener.isFastDoubleClick()){
            GoodsBean _goods=(GoodsBean)baseQuickAdapter.getItem(position);
            if (_goods!=null){
                Bundle bundle=new Bundle();
                bundle.putInt("extra_jumpfrom_where",2610);
                bundle.putParcelable("extra_productbean",_goods);
                ActivityUtils.startActivity(bundle, WebGoodDetaillActivity.class);
            }
        }
    }

    /**
     * Opens no page. It checks the rb_gongxiao button in the host's main RadioGroup, which
     * switches tabs, and only when that group exists.
     */
    private void method_GoodsMain(){
        if (!DoubleClickListener.isFastDoubleClick()){
            //商品团购
            if (_sessionErrorActivity.getRadioGroupMain()!=null){
                _sessionErrorActivity.getRadioGroupMain().check(R.id.rb_gongxiao);
            }
        }
    }


    /**
     * Product cell for the group-buy, market and agricultural footers. It shows the title and sale
     * price, and the market price only when it differs from the sale price.
     */
    private class TuanAdapterTop extends BaseQuickAdapter<GoodsBean,BaseViewHolder>{
        public TuanAdapterTop(int layoutResId, List<GoodsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsBean item) {
            if (item!=null){
                String contenttitle=item.getProductFullName();
                BigDecimal realprice=item.getSalesPrice();//实价
                BigDecimal realpriceorg=item.getMarketPrice();//原价
                // itme keeps the compareTo result, or -1 when either price is missing, so the
                // market price shows unless both prices exist and are equal. compareTo ignores
                // scale: 10.0 against 10.00 gives 0 and hides it, while 9.90 against 12.00 gives
                // -1 and shows it.
                int itme=-1;
                if (realprice!=null){
                    if (realpriceorg!=null){
                        itme=realprice.compareTo(realpriceorg);
                    }
                }
                String realpricetext="";
                if (realprice!=null){
                    // Prices are prefixed with the currency symbol stored in MMKV, or with the
                    // app's string resource when none is stored. A null price shows as a formatted
                    // zero.
                    realpricetext=MMKV.defaultMMKV().decodeString("p_currencysymbol",StringUtils.getString(R.string.yangjiaocurrencysymbol))+CommUtils.formatComma2BigDecimal(realprice);
                }else {
                    realpricetext=MMKV.defaultMMKV().decodeString("p_currencysymbol",StringUtils.getString(R.string.yangjiaocurrencysymbol))+CommUtils.formatComma2BigDecimal(CommUtils.valueOf(0.00));
                }
                String realpriceorgtext="";
                if (realpriceorg!=null){
                    realpriceorgtext=MMKV.defaultMMKV().decodeString("p_currencysymbol",StringUtils.getString(R.string.yangjiaocurrencysymbol))+CommUtils.formatComma2BigDecimal(realpriceorg);
                }else {
                    realpriceorgtext=MMKV.defaultMMKV().decodeString("p_currencysymbol",StringUtils.getString(R.string.yangjiaocurrencysymbol))+CommUtils.formatComma2BigDecimal(CommUtils.valueOf(0.00));
                }
                TextView textView=helper.getView(R.id.textviewpriceinyuantuanprice);
                //内容
                helper.setText(R.id.textviewcontenintuan,TextUtils.isEmpty(contenttitle)?"":contenttitle);
                //价格
                helper.setText(R.id.textviewpriceintuan,TextUtils.isEmpty(realpricetext)?"":realpricetext);
                //原价
                if (itme!=0){
                    textView.setVisibility(View.VISIBLE);
                    CommUtils.setText(textView,realpriceorgtext);
                    CommUtils.textViewPain(textView);
                }else {
                    // INVISIBLE rather than GONE keeps the market price view's space in the cell
                    // when it is hidden.
                    textView.setVisibility(View.INVISIBLE);
                }
                //封面
                GlideApp.with(mContext).load(item.getLogoImg()==null?null:item.getLogoImg().trim()).placeholder(R.drawable.icon_errorfang).fallback(R.drawable.icon_errorfang).error(R.drawable.icon_errorfang).into((ImageView) helper.getView(R.id.imageviewtuan));
            }
        }
    }

    //预售adapter
    private class PresaleAdapterBottom extends BaseQuickAdapter<GoodsBean,BaseViewHolder>{

        /**
         * Presale cell. It works like TuanAdapterTop and also shows the start date and the pickup
         * date as yyyy-MM-dd, left blank when a date is missing.
         */
        public PresaleAdapterBottom(int layoutResId, List<GoodsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsBean item) {
            if (item!=null){
                BigDecimal realprice=item.getSalesPrice();//实价
                BigDecimal realpriceorg=item.getMarketPrice();//原价
                int itme=-1;
                if (realprice!=null){
                    if (realpriceorg!=null){
                        itme=realprice.compareTo(realpriceorg);
                    }
                }
                String realpricetext="";
                if (realprice!=null){
                    realpricetext=MMKV.defaultMMKV().decodeString("p_currencysymbol",StringUtils.getString(R.string.yangjiaocurrencysymbol))+CommUtils.formatComma2BigDecimal(realprice);
                }else {
                    realpricetext=MMKV.defaultMMKV().decodeString("p_currencysymbol",StringUtils.getString(R.string.yangjiaocurrencysymbol))+CommUtils.formatComma2BigDecimal(CommUtils.valueOf(0.00));
                }
                String realpriceorgtext="";
                if (realpriceorg!=null){
                    realpriceorgtext=MMKV.defaultMMKV().decodeString("p_currencysymbol",StringUtils.getString(R.string.yangjiaocurrencysymbol))+CommUtils.formatComma2BigDecimal(realpriceorg);
                }else {
                    realpriceorgtext=MMKV.defaultMMKV().decodeString("p_currencysymbol",StringUtils.getString(R.string.yangjiaocurrencysymbol))+CommUtils.formatComma2BigDecimal(CommUtils.valueOf(0.00));
                }
                TextView textView=helper.getView(R.id.textviewpriceinpresalemarket);
                helper.setText(R.id.textviewcontentpresale,TextUtils.isEmpty(item.getProductFullName())?"":item.getProductFullName());
                //时间
                Date startimetime=item.getStartTime();
                String starttimeMonth="";
                // A new SimpleDateFormat is made on each bind and formats in the device's default
                // time zone.
                if (!ObjectUtils.isEmpty(startimetime)){
                    starttimeMonth= TimeUtils.date2String(startimetime,new SimpleDateFormat("yyyy-MM-dd"));
                }
                helper.setText(R.id.textviewtimepresale,TextUtils.isEmpty(starttimeMonth)?"":starttimeMonth);

                //预售取货
                Date pickDaymontime=item.getCarryGoodsTime();
                String pickDayMonthredemption="";
                if (!ObjectUtils.isEmpty(pickDaymontime)){
                    pickDayMonthredemption= TimeUtils.date2String(pickDaymontime,new SimpleDateFormat("yyyy-MM-dd"));
                }
                helper.setText(R.id.textviewtimepickuppresale,TextUtils.isEmpty(pickDayMonthredemption)?"":pickDayMonthredemption);

                //预售价
                helper.setText(R.id.textviewpriceinpresalesale,TextUtils.isEmpty(realpricetext)?"":realpricetext);
                //原价
                if (itme!=0){
                    textView.setVisibility(View.VISIBLE);
                    CommUtils.setText(textView,realpriceorgtext);
                    CommUtils.textViewPain(textView);
                }else {
                    textView.setVisibility(View.INVISIBLE);
                }

                // The logo URL is trimmed before loading. A null URL stays null, so Glide shows
                // the fallback image.
                GlideApp.with(mContext).load(item.getLogoImg()==null?null:item.getLogoImg().trim()).placeholder(R.drawable.icon_errorfang).fallback(R.drawable.icon_errorfang).error(R.drawable.icon_errorfang).into((ImageView) helper.getView(R.id.imageviewpresale));
            }
        }
    }


    /**
     * Builds the group-buy footer: a two-column grid of the given goods under a header titled
     * productPromotionInfo, whose click switches to the goods tab. The inner grid's layout manager
     * uses mActivityInstance as its context.
     */
    private View getNomalTuanFooterView(RecyclerView recyclerView,ArrayList<GoodsBean> goodsList){
        View footerView =null;
        if (!ObjectUtils.isEmpty((ViewGroup)recyclerView.getParent())){
            footerView=LayoutInflater.from(Utils.getApp()).inflate(R.layout.hometuanfooterview,(ViewGroup)recyclerView.getParent(),
                    false);
        }else {
            footerView=LayoutInflater.from(Utils.getApp()).inflate(R.layout.hometuanfooterview, null);
        }
        GridLayoutManager gridLayoutManager=new GridLayoutManager(mActivityInstance,2);
        RecyclerView recyclerViewInside=footerView.findViewById(R.id.recyclerviewtuan);
        recyclerViewInside.setLayoutManager(gridLayoutManager);
        TuanAdapterTop adapterTop=new TuanAdapterTop(R.layout.tuanadaptertop,goodsList);
        adapterTop.closeLoadAnimation();
        adapterTop.removeAllHeaderView();
        // The section header is added to the inner adapter before the adapter is set on the inner
        // grid.
        adapterTop.addHeaderView(getNomalHeaderView(recyclerViewInside, productPromotionInfo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                method_GoodsMain();
            }
        }));
        recyclerViewInside.setAdapter(adapterTop);
        adapterTop.notifyDataSetChanged();
        adapterTop.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                method_ToDetail(adapter,position);
            }
        });
        return footerView;
    }
    /**
     * Builds the presale footer. The inner grid is wired only while the host activity is alive.
     * Otherwise the inflated footer is returned with no adapter on its grid, which then shows
     * nothing.
     */
    private View getNomalPreSaleFooterView(RecyclerView recyclerView,ArrayList<GoodsBean> presaleDatas){
        View footerView =null;
        if (!ObjectUtils.isEmpty((ViewGroup)recyclerView.getParent())){
            footerView=LayoutInflater.from(Utils.getApp()).inflate(R.layout.homepresalefooterview,(ViewGroup)recyclerView.getParent(),
                    false);
        }else {
            footerView=LayoutInflater.from(Utils.getApp()).inflate(R.layout.homepresalefooterview, null);
        }
        if (ActivityUtils.isActivityAlive(mActivityInstance)){
            GridLayoutManager gridLayoutManager=new GridLayoutManager(mActivityInstance,2);
            RecyclerView recyclerViewInside=footerView.findViewById(R.id.recyclerviewpresale);
            recyclerViewInside.setLayoutManager(gridLayoutManager);
            PresaleAdapterBottom adapterBottom=new PresaleAdapterBottom(R.layout.presaleadapterbottom,presaleDatas);
            adapterBottom.closeLoadAnimation();
            adapterBottom.removeAllHeaderView();
            adapterBottom.addHeaderView(getNomalHeaderView(recyclerViewInside, productPreSaleInfo, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The header click opens the presale page with productPreSaleInfo as read at
                    // click time.
                    method_presale(productPreSaleInfo);
                }
            }));
            recyclerViewInside.setAdapter(adapterBottom);
            adapterBottom.notifyDataSetChanged();
            adapterBottom.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    method_ToDetail(adapter,position);
                }
            });
        }
        return footerView;
    }

    /**
     * Market footer. It uses the same layout and cell adapter as the group-buy footer, titled
     * productInfo, and its header opens the convenience goods page.
     */
    private View getNomalSupplyMarket(RecyclerView recyclerView,ArrayList<GoodsBean> supplyMarket){
        View footerView =null;
        if (!ObjectUtils.isEmpty((ViewGroup)recyclerView.getParent())){
            footerView=LayoutInflater.from(Utils.getApp()).inflate(R.layout.hometuanfooterview,(ViewGroup)recyclerView.getParent(),
                    false);
        }else {
            footerView=LayoutInflater.from(Utils.getApp()).inflate(R.layout.hometuanfooterview, null);
        }
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getActivity(),2);
        RecyclerView recyclerViewInside=footerView.findViewById(R.id.recyclerviewtuan);
        recyclerViewInside.setLayoutManager(gridLayoutManager);
        TuanAdapterTop adapterTop=new TuanAdapterTop(R.layout.tuanadaptertop,supplyMarket);
        adapterTop.closeLoadAnimation();
        adapterTop.removeAllHeaderView();
        adapterTop.addHeaderView(getNomalHeaderView(recyclerViewInside, productInfo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                method_GongXiaoBianLi();
            }
        }));
        recyclerViewInside.setAdapter(adapterTop);
        adapterTop.notifyDataSetChanged();
        adapterTop.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               method_ToDetail(adapter,position);
            }
        });
        return footerView;
    }
    /**
     * Agricultural footer. It uses the same layout and cell adapter, titled
     * agricultureProductInfo, but its header opens the supply store under a fixed name whatever
     * that title is.
     */
    private View getNomalResourcesFooterView(RecyclerView recyclerView,ArrayList<GoodsBean> supplyResources){
        View footerView =null;
        if (!ObjectUtils.isEmpty((ViewGroup)recyclerView.getParent())){
            footerView=LayoutInflater.from(Utils.getApp()).inflate(R.layout.hometuanfooterview,(ViewGroup)recyclerView.getParent(),
                    false);
        }else {
            footerView=LayoutInflater.from(Utils.getApp()).inflate(R.layout.hometuanfooterview, null);
        }
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getActivity(),2);
        RecyclerView recyclerViewInside=footerView.findViewById(R.id.recyclerviewtuan);
        recyclerViewInside.setLayoutManager(gridLayoutManager);
        TuanAdapterTop adapterTop=new TuanAdapterTop(R.layout.tuanadaptertop,supplyResources);
        adapterTop.closeLoadAnimation();
        adapterTop.removeAllHeaderView();
        adapterTop.addHeaderView(getNomalHeaderView(recyclerViewInside, agricultureProductInfo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                method_SupplyStore("供销农资");
            }
        }));
        recyclerViewInside.setAdapter(adapterTop);
        adapterTop.notifyDataSetChanged();
        adapterTop.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                method_ToDetail(adapter,position);
            }
        });
        return footerView;
    }

    //适配器
    private class HomeNoticeMainAdapter extends BaseQuickAdapter<HomeDatas,BaseViewHolder>{

        /**
         * Notice row: logo, title, optional tag badge, creation date and summary.
         */
        public HomeNoticeMainAdapter(int layoutResId, List<HomeDatas> data) {
            super(layoutResId, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, HomeDatas item) {
            String noticeName=item.getTitle();
            String tag=item.getTop();
            Date data=item.getCreateTime();
            String dataTime="";
            if (!ObjectUtils.isEmpty(data)){
                dataTime=TimeUtils.date2String(data,new SimpleDateFormat("yyyy-MM-dd"));
            }
            String noticeContent=item.getSummary();
           ImageView imageView=helper.getView(R.id.imageleftlogo);
           TextView textViewNoticeName=helper.getView(R.id.textnoticenameinmain);
           RoundTextView roundTextView=helper.getView(R.id.textnoticetag);
           TextView textViewtime=helper.getView(R.id.textviewtimetop);
           TextView textViewContent=helper.getView(R.id.textnoticecontent);
            //封面
            GlideApp.with(mContext).load(item.getLogoImg()==null?null:item.getLogoImg().trim()).placeholder(R.drawable.icon_errorfang).error(R.drawable.icon_errorfang).into(imageView);
            //尺寸
            if (ScreenUtils.getScreenWidth()<720){
                // Text size is 13 up to a screen width of 1080 pixels and 14 above it, so a
                // 1440-pixel screen gets 14. The first two branches set the same size.
                textViewNoticeName.setTextSize(13);
                textViewContent.setTextSize(13);
            }else if (720<=ScreenUtils.getScreenWidth()&&ScreenUtils.getScreenWidth()<=1080){
                textViewNoticeName.setTextSize(13);
                textViewContent.setTextSize(13);
            }
            else if (ScreenUtils.getScreenWidth()>1080){
                textViewNoticeName.setTextSize(14);
                textViewContent.setTextSize(14);
            }
            CommUtils.setText(textViewNoticeName,noticeName);
            // A non-empty tag shows the badge. An empty tag sets it GONE and clears its text, so a
            // recycled row keeps no earlier tag.
            if (!TextUtils.isEmpty(tag)){
                CommUtils.setViewVisible(roundTextView);
                CommUtils.setText(roundTextView,tag);
            }else {
                CommUtils.setViewGone(roundTextView);
                CommUtils.setText(roundTextView,"");
            }
            CommUtils.setText(textViewtime,dataTime);
            CommUtils.setText(textViewContent,noticeContent);
        }
    }
    //没有网络调用接口
    private void netWorkErrorReplace(){
        // Empty state for offline loads and missing IDs. It clears notices, banner URLs and grid
        // entries, then rebuilds so the header shows an empty banner and grid. The product lists
        // are not cleared, but no product footers are added.
        if (mDatasMainNotice!=null&&!mDatasMainNotice.isEmpty()){
            mDatasMainNotice.clear();
        }
        if (imagesBanner!=null&&!imagesBanner.isEmpty()){
            imagesBanner.clear();
        }
        if (mDatasGrid!=null&&!mDatasGrid.isEmpty()){
            mDatasGrid.clear();
        }
        HomeNoticeMainAdapter _mainAdapter=getHomeNoticeMainAdapter(recyclerViewHomeMain,mDatasMainNotice,imagesBanner,imagesBannerWithHomeData,mDatasGrid);
        if (_mainAdapter!=null){
            _mainAdapter.removeAllFooterView();
            if (recyclerViewHomeMain!=null){
                // The footer is added only when the main list exists. After removeAllFooterView on
                // the new adapter, the empty-notice footer is its only footer.
                _mainAdapter.addFooterView(getErrorPositionOneFooterView(recyclerViewHomeMain));//数据为空，添加空数据提示
            }
            _mainAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Inflates the single empty-notice footer. Its message names the notice section by noticeInfo,
     * or by the default title when noticeInfo is empty.
     */
    private View getErrorPositionOneFooterView(RecyclerView recyclerView){
        View footerView=null;
        if (!ObjectUtils.isEmpty((ViewGroup)recyclerView.getParent())){
            footerView=LayoutInflater.from(Utils.getApp()).inflate(R.layout.loadsingle,(ViewGroup)recyclerView.getParent(),
                    false);
        }else {
            footerView=LayoutInflater.from(Utils.getApp()).inflate(R.layout.loadsingle, null);
        }
        ImageView imageView= footerView.findViewById(R.id.imageViewErrorSingle);
        imageView.setBackground(ContextCompat.getDrawable(Utils.getApp(),R.drawable.errornotice));
        TextView textView=footerView.findViewById(R.id.textViewErrorSingle);
        if (!TextUtils.isEmpty(noticeInfo)){
            textView.setText("还未发布"+noticeInfo+",请您持续关注~");
        }else {
            textView.setText("还未发布"+"社区动态,请您持续关注~");
        }
        return footerView;
    }

    /**
     * Appends product footers to the given adapter in a fixed order: presale, group-buy, market,
     * agricultural. A section is added only when its list is non-empty, after any footer already
     * present such as the empty-notice one. Example: with presale empty and the other three
     * filled, it adds three footers, group-buy first.
     */
    private void method_threeList(HomeNoticeMainAdapter homeNoticeMainAdapter,final ArrayList<GoodsBean> presaleDatas,final ArrayList<GoodsBean> tuanDatas,
                                  final ArrayList<GoodsBean> supplyMarketDatas,final ArrayList<GoodsBean> supplyResourecesDatas){
        if (!presaleDatas.isEmpty()&&homeNoticeMainAdapter!=null){
            homeNoticeMainAdapter.addFooterView(getNomalPreSaleFooterView(recyclerViewHomeMain,presaleDatas));
            homeNoticeMainAdapter.notifyDataSetChanged();
          }
        if (!tuanDatas.isEmpty()&&homeNoticeMainAdapter!=null){
            homeNoticeMainAdapter.addFooterView(getNomalTuanFooterView(recyclerViewHomeMain,tuanDatas));
            homeNoticeMainAdapter.notifyDataSetChanged();
          }
        if (!supplyMarketDatas.isEmpty()&&homeNoticeMainAdapter!=null){
            homeNoticeMainAdapter.addFooterView(getNomalSupplyMarket(recyclerViewHomeMain,supplyMarketDatas));
            homeNoticeMainAdapter.notifyDataSetChanged();
          }
        if (!supplyResourecesDatas.isEmpty()&&homeNoticeMainAdapter!=null){
            homeNoticeMainAdapter.addFooterView(getNomalResourcesFooterView(recyclerViewHomeMain,supplyResourecesDatas));
            homeNoticeMainAdapter.notifyDataSetChanged();
          }
    }

    //同步购物车数据
    private void methodRestData( ArrayList<ShopGoodsEntity> _shopEntities){
        // Replaces the local cart: it deletes everything, inserts each entry in order, then sets
        // the session's total number from its own getter once all inserts are done.
        _sessionErrorActivity.deleteShopCarAll(true);
       for (ShopGoodsEntity _shopGoodsEntity:_shopEntities){
           _sessionErrorActivity.insertShopCar(_shopGoodsEntity,mActivityInstance);
       }
       _sessionErrorActivity.setTotalNumber(_sessionErrorActivity.getTotalNumber());
    }
    //清理数据及适配
    private void methodClearData(){
        // Error path for a failed home payload. Only the notices are cleared, so the rebuilt
        // header still shows the last banner and grid, and the empty-notice footer is added below
        // it.
        if (mDatasMainNotice!=null&&!mDatasMainNotice.isEmpty()){
            mDatasMainNotice.clear();
        }
        HomeNoticeMainAdapter _mainAdapterClearData=getHomeNoticeMainAdapter(recyclerViewHomeMain,mDatasMainNotice,imagesBanner,imagesBannerWithHomeData,mDatasGrid);
        if (_mainAdapterClearData!=null){
            _mainAdapterClearData.addFooterView(getErrorPositionOneFooterView(recyclerViewHomeMain));//数据为空，添加空数据提示
            _mainAdapterClearData.notifyDataSetChanged();
        }else {
            _mainAdapterClearData.notifyDataSetChanged();
        }
    }

    /**
     * Routes a grid tap or a scanned code by serial number. Most cases are debounced with
     * DoubleClickListener. Serial numbers without a case, including 91777, fall to the default
     * branch, which routes by the form of the URL.
     */
    private void methodJumpByFlagCode(int serialNumber,String name,String url){
          switch (serialNumber){
              case 935:
                  //小区停车
                  if (!DoubleClickListener.isFastDoubleClick()){
                      ActivityUtils.startActivity(ParkingActivity.class);
                  }
                  break;
              case 936:
                  //人脸采集
                  if (!DoubleClickListener.isFastDoubleClick()){
                    ActivityUtils.startActivity(FaceCollectionActivity.class);
                  }
                  break;
              case 938:
                  if (!DoubleClickListener.isFastDoubleClick()){
                      method_sendWater(name);
                  }
                  break;
              case 939:
                  if (!DoubleClickListener.isFastDoubleClick()){
                      method_rentAndSell(name);
                  }
                  break;
              case 901://红色链接
                  if (!DoubleClickListener.isFastDoubleClick()){
                      Bundle b=new Bundle();
                      b.putInt("extra_webview_flag",7);
                      b.putString("hometop_title",name);
                      ActivityUtils.startActivity(b, WebViewNormalActivity.class);
                  }
                 break;
              case 902://一般服务
                  if (!DoubleClickListener.isFastDoubleClick()){
                      Bundle b=new Bundle();
                      b.putInt("extra_jumpfrom_extracode",902);
                      b.putString("hometop_title",name);
                      ActivityUtils.startActivity(b, GeneralServiceActivity.class);
                  }
                  break;
              case 903://政府热线
                  if (!DoubleClickListener.isFastDoubleClick()){
                      ActivityUtils.startActivity(GovernmentPhoneActivity.class);
                  }
                  break;
              case 904://政务咨询
                  if (!DoubleClickListener.isFastDoubleClick()){
                      ActivityUtils.startActivity(GovernmentAdvisoryActivity.class);
                  }
                  break;
              case 905://菜场供销
                  if (!DoubleClickListener.isFastDoubleClick()){
                      method_SupplyStore(name);
                  }
                  break;
              case 906://农场产品
                  if (!DoubleClickListener.isFastDoubleClick()){
                      Bundle bundle=new Bundle();
                      bundle.putBoolean("republish_isedit",false);
                      ActivityUtils.startActivity(bundle, FarmProduceActivity.class);
                  }
                  break;
              // 907 and 10000 both switch to the goods tab instead of opening a page.
              case 907://商品团购
                  if (!DoubleClickListener.isFastDoubleClick()){
                     method_GoodsMain();
                  }
                  break;
              case 908://供销便利
                  if (!DoubleClickListener.isFastDoubleClick()){
                      method_GongXiaoBianLi();
                  }
                  break;
              case 909://乡村供销
                  if (!DoubleClickListener.isFastDoubleClick()){
                      // 909 opens nothing; it only shows a short toast.
                      CommUtils.displayToastShort(getActivity(),"该功能即将开通，敬请期待~");
                  }
                  break;
              case 910://乡村供销-优农特产
                  if (!DoubleClickListener.isFastDoubleClick()){
                      method_VillageProduct(name);
                  }
                  break;
              case 911://乡村供销-有机生态
                  if (!DoubleClickListener.isFastDoubleClick()){
                      method_VillageProductOle(name);
                  }
                  break;
              case 912://乡村供销-匠心直购
                  if (!DoubleClickListener.isFastDoubleClick()){
                      method_VillageProductDirect(name);
                  }
                  break;
              case 913://意见建议
                  if (!DoubleClickListener.isFastDoubleClick()){
                      method_suggestions(name);
                  }
                  break;
              case 914://新鲜预售
                  if (!DoubleClickListener.isFastDoubleClick()){
                      method_presale(name);
                  }
                  break;
              case 915://市场生鲜
                  if (!DoubleClickListener.isFastDoubleClick()){
                      method_commonsale(name);
                  }
                  break;
              case 916://玩运野菜
                  if (!DoubleClickListener.isFastDoubleClick()){
                      method_directpurchase(name);
                  }
                  break;
              case 917://微信小程序
                  if (!DoubleClickListener.isFastDoubleClick()){
                      String originalid="YOUR_MINIPROGRAM_ID_A";
                      methodJumpToWechat(originalid);
                  }
                  break;
              case 918://骨干老人管理
                  // 918 and 926 need a URL. Without one they show an alert instead of a page, and
                  // with one they differ only in the web flag used.
                  if (!DoubleClickListener.isFastDoubleClick()){
                      if (!TextUtils.isEmpty(url)){
                          method_otherWebView(name,url);
                      }else {
                          CommUtils.method_showAlertView(getActivity(),"该功能暂未开通~",null).setCancelable(true).show();
                      }
                  }
                  break;
              case 919://党员服务站
                  // 919 hands the name, serial number and URL to CommUtils.method_childWeb with
                  // false as the last argument.
                  if (!DoubleClickListener.isFastDoubleClick()){
                      CommUtils.method_childWeb(name,serialNumber,url,false);
                  }
                  break;
              case 920://周边美食
                  if (!DoubleClickListener.isFastDoubleClick()){
                      String originalid="YOUR_MINIPROGRAM_ID_B";
                    methodJumpToWechat(originalid);
                  }
                  break;
              case 921://乡镇特产
                  if (!DoubleClickListener.isFastDoubleClick()){
                      method_CountySeatProduct(name);
                  }
                  break;
              case 922://物品借用
                  if (!DoubleClickListener.isFastDoubleClick()){
                      ActivityUtils.startActivity(new Bundle(), CommodityBorrowActivity.class);
                  }
                  break;
              case 929://小区会议
                  // This case is not debounced. It does nothing when the URL is empty or lacks
                  // "http".
                  if (!TextUtils.isEmpty(url)&&url.contains("http")){
                      method_otherWebView(name,url);
                  }
                  break;
              case 931://生活缴费
                  // 931 passes its URL to methodJumpToAlipay, which falls back to a mini program
                  // when no app handles the alipays scheme.
                  if (!DoubleClickListener.isFastDoubleClick()){
                      methodJumpToAlipay(url);
                  }
                  break;
              case 923:
                  if (!DoubleClickListener.isFastDoubleClick()){
                      ActivityUtils.startActivity(new Bundle(), EnforceUpLoadActivity.class);
                  }
                  break;
              case 926://保险报销
                  if (!DoubleClickListener.isFastDoubleClick()){
                      if (!TextUtils.isEmpty(url)){
                          method_otherWebViewInsuranceNew(name,url);
                      }else {
                          CommUtils.method_showAlertView(getActivity(),"该功能暂未开通~",null).setCancelable(true).show();
                      }
                  }
                  break;
              case 10000:
                  //商品团购
                  if (!DoubleClickListener.isFastDoubleClick()){
                      method_GoodsMain();
                  }
                  break;
              case 20000:
                  //业主报事
                  if (!DoubleClickListener.isFastDoubleClick()){
                      Bundle b=new Bundle();
                      b.putInt("extra_webview_flag",10);
                      b.putString("hometop_title",name);
                      ActivityUtils.startActivity(b, WebViewNormalActivity.class);
                  }
                  break;
              case 40000:
                 //业主结算
                  if (!DoubleClickListener.isFastDoubleClick()){
                      // The payment, door and repair entries (40000, 30000, 50000) open only when
                      // the session's house owner value is 1. Any other value posts
                      // RxPermissionSetting 686 on RxBus instead.
                      if (_sessionErrorActivity.getHouseOwner()==1){
                          ActivityUtils.startActivity(PropertyPaymentActivity.class);
                      }else {
                          RxBus.getInstance().post(new RxPermissionSetting(686));
                      }
                  }
                  break;
              case 30000:
                  //开门
                  if (!DoubleClickListener.isFastDoubleClick()){
                      if (_sessionErrorActivity.getHouseOwner()==1){
                          ActivityUtils.startActivity(DoorOpenActivity.class);
                      }else {
                          RxBus.getInstance().post(new RxPermissionSetting(686));
                      }
                  }
                  break;
              case 50000:
                  //物业报修(同住业主)
                  if (!DoubleClickListener.isFastDoubleClick()){
                      if (_sessionErrorActivity.getHouseOwner()==1){
                          ActivityUtils.startActivity(PropertyRepairTransActivity.class);
                      }else {
                          RxBus.getInstance().post(new RxPermissionSetting(686));
                      }
                  }
                  break;
              case 60000:
                  //社区广场
                  if (!DoubleClickListener.isFastDoubleClick()){
                      Bundle c=new Bundle();
                      c.putString("extra_category_id",noticeInfo);
                      ActivityUtils.startActivity(c, CommunityDynamicActivity.class);
                  }
                  break;
              case 70000:
                  //我的房子
                  if (!DoubleClickListener.isFastDoubleClick()){
                      ActivityUtils.startActivity(MyHomeActivity.class);
                  }
                  break;
              case 80000:
                  //我的消息
                  if (!DoubleClickListener.isFastDoubleClick()){
                      ActivityUtils.startActivity(MyMessageActivity.class);
                  }
                  break;
              default:
                  // Default routing. A URL containing "http" opens as a web page; one starting
                  // with the alipays startapp prefix goes to methodJumpToAlipay; one starting with
                  // open.wechat launches a mini program. Any other URL, or an empty one, shows an
                  // alert. The http test is a substring test and runs first, so an alipays URL
                  // whose query contains http opens as a web page.
                  if (!TextUtils.isEmpty(url)){
                            if (url.contains("http")){
                                method_otherWebView(name,url);
                            }else if (url.startsWith("alipays://platformapi/startapp?")){
                                methodJumpToAlipay(url);
                            }else if (url.startsWith("open.wechat")){
                                String mStart=url.substring(14);
                                if (mStart!=null){
                                    if (mStart.contains("?")){
                                        String[] args = mStart.split("\\?");
                                        if (args!=null){
                                            mStart=args[0];
                                        }else {
                                            mStart="";
                                        }
                                    }
                                    if (!TextUtils.isEmpty(mStart)){
                                        methodJumpToWechat(mStart);
                                    }else {
                                        CommUtils.method_showAlertView(mActivityInstance,"启动参数为空~",null).setCancelable(true).show();
                                    }
                                }else {
                                    CommUtils.method_showAlertView(mActivityInstance,"启动参数为空~",null).setCancelable(true).show();
                                }
                            }
                            else {
                                CommUtils.method_showAlertView(mActivityInstance,"该功能暂未开通或升级到最新版本~",null).setCancelable(true).show();
                            }
                        }
                        else {
                            CommUtils.method_showAlertView(mActivityInstance,"该功能暂未开通~",null).setCancelable(true).show();
                        }
                        break;
          }
    }

    //跳转微信
    private void methodJumpToWechat(String originalid){
        // Launches only when the WeChat package is installed: the SDK is asked to open the mini
        // program named by originalid, with an empty path and type 0. Otherwise a single-button
        // alert is shown.
        if (AppUtils.isAppInstalled("com.tencent.mm")){
            IWXAPI mVerWXAPI = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req=new WXLaunchMiniProgram.Req();
            req.userName=originalid;
            req.path="";
            req.miniprogramType=0;
            mVerWXAPI.sendReq(req);
        }else {
            CommUtils.method_showAlertViewSingle(getActivity(),"提示","您未安装微信应用~",true);
        }
    }

    //跳转支付宝
    private void methodJumpToAlipay(String uploadUrl){
         try {
             // Checks whether any installed activity handles the alipays scheme. If one does, the
             // given URL is opened with ACTION_VIEW; if not, the fixed mini program is launched
             // through methodJumpToWechat. Any exception from the lookup or from startActivity is
             // printed and otherwise ignored.
             Uri uri = Uri.parse("alipays://platformapi/startApp");
             Intent intent = new Intent(Intent.ACTION_VIEW, uri);
             ComponentName componentName = intent.resolveActivity(getActivity().getPackageManager());
             if (componentName!=null){
                 Intent intent1=new Intent(Intent.ACTION_VIEW,Uri.parse(uploadUrl));
                 startActivity(intent1);
             }else {
                 String zhiNengGongJiao="YOUR_MINIPROGRAM_ID_B";
                 methodJumpToWechat(zhiNengGongJiao);
             }
         }catch (Exception e){
             e.printStackTrace();
         }
    }
}
