/*
 * Hosts the form for submitting a borrowing request for the goods passed in through the intent. It
 * shows the chosen items with editable quantities and collects a room, borrower name and phone, a
 * duration, remarks, at least one photo and a signature, then posts everything as one multipart
 * request. Photos and the signature are compressed with Tiny and kept as local paths in
 * uploadImageListPass and signatureFile_pass, which methodUploadModityBorrow and
 * methodDeleteImageFile both read. The room comes back from another screen as an RxBus event and
 * the signature as an EventBus event, so onCreate registers both listeners before either screen
 * can answer. A successful response tagged 752 posts a list refresh, opens
 * MineCommodityBorrowActivity, deletes the compressed files and closes this screen, in that order,
 * while leaving early with input present asks for confirmation first.
 */
package com.mimerel.dinggovern.ui.borrow;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimerel.dinggovern.GlideApp;
import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.adapter.AdapterInSideAddModity;
import com.mimerel.dinggovern.constant.Constants;
import com.mimerel.dinggovern.event.RxFamilyMember;
import com.mimerel.dinggovern.imagespick.ImageBean;
import com.mimerel.dinggovern.imagespick.ImageShowPickerBean;
import com.mimerel.dinggovern.imagespick.ImageShowPickerListener;
import com.mimerel.dinggovern.imagespick.ImageShowPickerView;
import com.mimerel.dinggovern.imagespick.Loader;
import com.mimerel.dinggovern.imagespick.alertview.AlertView;
import com.mimerel.dinggovern.imagespick.alertview.OnItemClickListener;
import com.mimerel.dinggovern.listener.ApiRequestListenerUpload;
import com.mimerel.dinggovern.listener.AuthorityCallbackListener;
import com.mimerel.dinggovern.listener.Delivery;
import com.mimerel.dinggovern.listener.DoubleClickListener;
import com.mimerel.dinggovern.listener.ErrorParentSingleListener;
import com.mimerel.dinggovern.listener.FillDataChangeAfterModityListener;
import com.mimerel.dinggovern.listener.HttpListener;
import com.mimerel.dinggovern.listener.OnDialogCancelClickListener;
import com.mimerel.dinggovern.listener.OnDialogItemClickListener;
import com.mimerel.dinggovern.listener.RxBus;
import com.mimerel.dinggovern.permission.PermissionSetting;
import com.mimerel.dinggovern.permission.RuntimeRationale;
import com.mimerel.dinggovern.response.CommodityBorrowBean;
import com.mimerel.dinggovern.response.OperationBean;
import com.mimerel.dinggovern.response.SingleObjectTools;
import com.mimerel.dinggovern.ui.ErrorActivity;
import com.mimerel.dinggovern.ui.property.SelectRoomActivity;
import com.mimerel.dinggovern.utils.CommUtils;
import com.mimerel.dinggovern.views.ClearEditText;
import com.mimerel.dinggovern.views.EditListDialog;
import com.mimerel.dinggovern.views.FJEditTextCountModity;
import com.mimerel.dinggovern.views.MyLinearLayoutManager;
import com.mimerel.propertyred.event.EventBusSignature;
import com.mimerel.propertyred.event.EventCommodityBorrowList;
import com.flyco.roundview.RoundTextView;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.nohttp.Binary;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.yanzhenjie.permission.AndPermission;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 物品借用-待提交页面
 */
public class CommodityBorrowAddSubmitActivity extends ErrorActivity implements ErrorParentSingleListener {

  /**
   * 页面点击事件
   */
  @OnClick({R.id.buttontosubmitinmodityborrow, R.id.layoutchooseroominmodity, R.id.layoutchoosetimeinmodity, R.id.relativelayoutsignatureinmodity})
  public void ClickInModityBorrowAddSubmit(View view) {
    // The soft keyboard is hidden before any of the four bound views acts, so a dialog or a new
    // screen does not open over it.
    if (KeyboardUtils.isSoftInputVisible(mActivityInstance)) {
      KeyboardUtils.hideSoftInput(mActivityInstance);
    }
    switch (view.getId()) {
      case R.id.buttontosubmitinmodityborrow:
        // Repeated taps within the DoubleClickListener window are dropped, which keeps two confirm
        // dialogs or two submissions from stacking up.
        if (DoubleClickListener.isFastDoubleClick()) {
          return;
        }
        // mAlertView is one shared alert slot. The old alert is handed to CommUtils.checkDialog
        // before a new one replaces it, and every method here that shows an alert follows the same
        // pattern.
        CommUtils.checkDialog(mAlertView);
        mAlertView = new AlertView("提示", "确定提交吗？", "取消",
            new String[]{"提交"}, null, mActivityInstance, AlertView.Style.Alert, new OnItemClickListener() {
          @Override
          public void onItemClick(Object o, int position) {
            // Position -1 is treated as the cancel choice, so only the 提交 item goes on to upload.
            if (position != -1) {
              // The upload runs inside a one-item Observable so that an exception thrown by
              // methodUploadModityBorrow reaches the error consumer. For example, a borrowNumber
              // of "" or "2a" makes Integer.parseInt throw after the progress dialog has opened,
              // and the error consumer closes that dialog and asks the user to check the
              // quantities.
              mCompositeDisposable.add(Observable.just(0).subscribeOn(AndroidSchedulers.mainThread())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                      methodUploadModityBorrow(uploadImageListPass, signatureFile_pass);
                    }
                  }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                      CommUtils.checkMaterialDialog(materialDialog);
                      CommUtils.displayToastShort(mActivityInstance, "提交失败，请检查借用数量~");
                    }
                  }));
            }
          }
        });
        mAlertView.setCancelable(true);
        mAlertView.show();
        break;
      // The room picker gets the same extra_jumpfrom_where value 744 as the signing screen. Its
      // answer arrives through the RxBus subscription set up in onCreate.
      case R.id.layoutchooseroominmodity:
        Bundle bundle = new Bundle();
        bundle.putInt("extra_jumpfrom_where", 744);
        ActivityUtils.startActivity(bundle, SelectRoomActivity.class);
        break;
      case R.id.layoutchoosetimeinmodity:
        // The dialog lists mDatasTime. Because setCancelable(false) is set below, the cancel
        // callback and an item pick are the ways to close it.
        final EditListDialog editListDialogTimeLimit = EditListDialog.newInstance("请选择借用时长", mDatasTime);
        editListDialogTimeLimit.setonCancelListener(new OnDialogCancelClickListener() {
          @Override
          public void onCancelClick(int position) {
            if (null != editListDialogTimeLimit) {
              editListDialogTimeLimit.dismissAllowingStateLoss();
            }
          }
        });
        editListDialogTimeLimit.setOnDialogItemClickListener(new OnDialogItemClickListener() {
          @Override
          public void onItemClick(final OperationBean position) {
            if (null != editListDialogTimeLimit) {
              editListDialogTimeLimit.dismissAllowingStateLoss();
            }
            // The picked item's getNameId() becomes the duration value sent on submit, while its
            // getName() only changes the visible label.
            nameIdFinalTimeLimit = position.getNameId();
            Delivery.getInstance().post(new Runnable() {
              @Override
              public void run() {
                if (null != textViewTimeInModity) {
                  textViewTimeInModity.setText(position.getName());
                }
              }
            });

          }
        });
        editListDialogTimeLimit.setCancelable(false);
        editListDialogTimeLimit.show(getSupportFragmentManager(), "editlistdialogtimelimit");
        break;
      // Tapping the signature area opens the signing screen; the result is handled in
      // onEventMainThreadEventAddSubmit.
      case R.id.relativelayoutsignatureinmodity:
        methodToSignature();
        break;
      default:
        break;
    }
  }

  @BindView(R.id.layoutchooseroominmodity)
  RelativeLayout layoutChooseRoomInModity;
  @BindView(R.id.textviewroominmodity)
  TextView textViewRoomInModity;
  @BindView(R.id.editviewnameinmodity)
  ClearEditText editViewNameInModity;
  @BindView(R.id.textviewphonenumberinmodity)
  ClearEditText textViewPhoneNumberInModity;
  @BindView(R.id.textviewhelpincommodityborrow)
  TextView textViewHelpInCommodityBorrow;
  @BindView(R.id.recyclerviewinaddmodity)
  RecyclerView recyclerViewInAddModity;
  @BindView(R.id.textviewaddressinmodity)
  TextView textViewAddressInModity;
  @BindView(R.id.layoutchoosetimeinmodity)
  RelativeLayout layoutChooseTimeInModity;
  @BindView(R.id.textviewtimeinmodity)
  TextView textViewTimeInModity;
  @BindView(R.id.editincommodityborrowremarks)
  FJEditTextCountModity editInCommodityBorrowRemarks;
  @BindView(R.id.relativelayoutsignatureinmodity)
  RelativeLayout relativeLayoutSignatureInModity;
  @BindView(R.id.linerlayoutsignatureinmodity)
  LinearLayout linerLayoutSignatureInModity;
  @BindView(R.id.imageviewsignaturebig)
  ImageView imageViewSignatureBig;
  @BindView(R.id.buttontosubmitinmodityborrow)
  RoundTextView buttonToSubmitInModityBorrow;
  @BindView(R.id.layoutbuttonincommodityaddsubmit)
  LinearLayout layoutButtonInCommodityAddSubmit;
  @BindView(R.id.it_picker_viewinmodityborrow)
  ImageShowPickerView it_picker_viewInModityBorrow;

  /**
   * Shows tagsCheckedReceive and reports quantity edits back through
   * fillDataChangeAfterModityListener.
   */
  private AdapterInSideAddModity adapterInSideAddModity;
  private PermissionSetting mPermissionSetting;
  /**
   * Shared by the photo compression and the signature compression calls; it is set in onCreate and
   * nulled in onDestroy.
   */
  private Tiny.FileCompressOptions compressOptions;

  /**
   * Progress dialog opened by methodUploadModityBorrow and handed off when the response or an
   * error arrives.
   */
  private MaterialDialog materialDialog;
  private AlertView mAlertView;

  /**
   * Set from the room picker event together with the room label. Validation checks the label text,
   * not this id, and the label text is what is sent as borrowerAddress.
   */
  private String houseIdPass = "";
  /**
   * Signature path that is both shown and submitted: the compressed file, or the original path
   * when compression fails.
   */
  private String signatureFile_pass = "";
  /**
   * Uncompressed signature path as received from the signing screen, kept so methodDeleteImageFile
   * can remove it.
   */
  private String signatureFile_original = "";
  /**
   * Duration value sent on submit. It starts at 0, becomes 2 in initViews when at least one item
   * was passed in, and otherwise takes whatever value the duration dialog supplies.
   */
  private int nameIdFinalTimeLimit;
  //判断当前的签字是否成功
  private boolean isLoadQianZiSuccessed = false;

  /**
   * Holds the photos in the same order the picker view shows them, because fillImagesLogic appends
   * to both in one callback. delOnClickListener relies on that order to remove by position.
   */
  private ArrayList<ImageBean> uploadImageListPass = new ArrayList<>();
  //物品借用的bean
  private ArrayList<CommodityBorrowBean> tagsCheckedReceive = new ArrayList<>();
  //下拉框数据
  private ArrayList<OperationBean> mDatasTime = new ArrayList<>();
  //RxJava使用
  private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Callbacks and dialogs below use mActivityInstance, so it is set before anything else runs.
    this.mActivityInstance = this;
    if (null == mCompositeDisposable) {
      mCompositeDisposable = new CompositeDisposable();
    }
    mPermissionSetting = new PermissionSetting(this);

    // processExtraData must run before initViews, because the adapter is built on the list this
    // step assigns to tagsCheckedReceive.
    processExtraData();

    /**
     * 框架自带压缩
     */
    compressOptions = new Tiny.FileCompressOptions();
    // ARGB_8888 keeps four bytes per pixel during compression, so photos and the signature keep
    // full color and alpha.
    compressOptions.config = Bitmap.Config.ARGB_8888;

    // Clearing first keeps the list at exactly the seven entries below, even if it already held
    // data.
    if (null != mDatasTime && !mDatasTime.isEmpty()) {
      mDatasTime.clear();
    }
    // Each entry pairs a number of hours with its label, from 2 for 2小时 up to 120 for 5天.
    mDatasTime.add(new OperationBean(2, "2小时"));
    mDatasTime.add(new OperationBean(12, "0.5天"));
    mDatasTime.add(new OperationBean(24, "1天"));
    mDatasTime.add(new OperationBean(48, "2天"));
    mDatasTime.add(new OperationBean(72, "3天"));
    mDatasTime.add(new OperationBean(96, "4天"));
    mDatasTime.add(new OperationBean(120, "5天"));

    initViews();

    // EventBus throws when the same subscriber registers twice, hence the check. This subscriber
    // receives the signature result.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }

    // The subscription is added to mCompositeDisposable so onDestroy can drop it. Only message 749
    // is acted on, and its room bean supplies the house id and the label.
    mCompositeDisposable.add(RxBus.getInstance().toObserverable(RxFamilyMember.class)
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<RxFamilyMember>() {
          @Override
          public void accept(RxFamilyMember rxFamilyMember) throws Exception {
            if (rxFamilyMember.getMessage() == 749) {
              // The house id is stored at once. The label update is posted through Delivery and is
              // skipped if the text view is already gone.
              houseIdPass = rxFamilyMember.getRoomBean().getHouseId();
              if (null != textViewRoomInModity) {
                Delivery.getInstance().post(new Runnable() {
                  @Override
                  public void run() {
                    textViewRoomInModity.setText(rxFamilyMember.getRoomBean().getCommunityName());
                  }
                });

              }
            }
          }
        }));

  }

  @Override
  protected int getContentViewId() {
    return R.layout.activity_commodity_borrow_add_submit;
  }

  @Override
  protected void initToolBar(ToolbarHelper toolbarHelper) {
    // Only the left back icon is enabled. It routes through checkEdit, the same path as the
    // hardware back key, so both ask before discarding input.
    toolbarHelper.setLayoutSao(false, null);
    toolbarHelper.setTitle("物品借用");
    toolbarHelper.setLayoutLeft(true, R.drawable.backicon, new ClickUtils.OnDebouncingClickListener() {
      @Override
      public void onDebouncingClick(View view) {
        checkEdit();
      }
    });
    toolbarHelper.setLayoutClose(false, "", null);
    toolbarHelper.setLayoutRight(false, 0, "", null);
  }

  @Override
  protected void gainDatas() {

  }

  @Override
  protected void initViews() {
    // Name and phone are prefilled from the session, and the user can still edit them before
    // validation.
    CommUtils.setText(editViewNameInModity, _sessionErrorActivity.getTrueName());
    CommUtils.setText(textViewPhoneNumberInModity, _sessionErrorActivity.getUserPhone());
    ViewGroup.LayoutParams lp = textViewHelpInCommodityBorrow.getLayoutParams();
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    // The help text takes a third of the screen height, e.g. 640 px on a 1920 px tall screen.
    lp.height = ScreenUtils.getScreenHeight() / 3;
    textViewHelpInCommodityBorrow.setLayoutParams(lp);

    recyclerViewInAddModity.setLayoutManager(new MyLinearLayoutManager(this));
    // The adapter is given tagsCheckedReceive itself. The listener writes edited quantities into
    // that same list, which methodUploadModityBorrow later reads.
    adapterInSideAddModity = new AdapterInSideAddModity(R.layout.adapterinsideaddmodity, tagsCheckedReceive, 747);
    adapterInSideAddModity.setFillDataChangeAfterModityListener(fillDataChangeAfterModityListener);
    recyclerViewInAddModity.setAdapter(adapterInSideAddModity);
    adapterInSideAddModity.notifyDataSetChanged();
    adapterInSideAddModity.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

      }
    });

    /**
     * 只显示第一个物品的存放地址，借用时长默认2小时
     */
    if (null != tagsCheckedReceive && !tagsCheckedReceive.isEmpty()) {
      // If no items were passed in, this block is skipped and nameIdFinalTimeLimit stays 0 until a
      // duration is picked.
      Delivery.getInstance().post(new Runnable() {
        @Override
        public void run() {
          CommUtils.setText(textViewAddressInModity, tagsCheckedReceive.get(0).getStorageLocation());
          CommUtils.setText(textViewTimeInModity, "2小时");
          nameIdFinalTimeLimit = 2;
        }
      });

    }

    // The picker view gets its loader, animation, add icon and listener before show() is called.
    it_picker_viewInModityBorrow.setImageLoaderInterface(new Loader());
    it_picker_viewInModityBorrow.setShowAnim(true);
    it_picker_viewInModityBorrow.setmAddLabel(R.drawable.addpublish);
    it_picker_viewInModityBorrow.setPickerListener(imageShowPickerListener);
    it_picker_viewInModityBorrow.show();

  }

  @Override
  protected void onClickNodata(View view) {

  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only the first back event is handled, so holding the key does not fire checkEdit repeatedly.
    // Returning true keeps the default finish from running.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      checkEdit();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void methodBack() {
    // Finishing is skipped when the activity is already finishing or destroyed.
    if (ActivityUtils.isActivityAlive(this)) {
      ActivityUtils.finishActivity(this);
    }
  }

  /**
   * Any open progress dialog and alert are handed off and mAlertView is cleared first. Because of
   * this, methodAlertView always builds a fresh confirm dialog when called from here.
   */
  private void checkEdit() {
    CommUtils.checkMaterialDialog(materialDialog);
    CommUtils.checkDialog(mAlertView);
    mAlertView = null;
    KeyboardUtils.hideSoftInput(mActivityInstance);
    // The screen closes without asking only when no room label, no photo and no signature path
    // exist. Name, phone and remarks are not considered.
    if (TextUtils.isEmpty(textViewRoomInModity.getText().toString().trim())
        && uploadImageListPass.isEmpty() && TextUtils.isEmpty(signatureFile_pass)) {
      methodBack();
    } else {
      methodAlertView();
    }
  }

  /**
   * Toggles the exit confirmation. With no alert in the slot, it shows one whose 退出 item finishes
   * the activity; otherwise it dismisses the current alert and clears the slot.
   */
  private void methodAlertView() {
    if (null == this.mAlertView) {
      this.mAlertView = new AlertView("提示", "您还未提交，确定退出吗？", "取消",
          new String[]{"退出"}, null, this.mActivityInstance, AlertView.Style.Alert, new OnItemClickListener() {
        @Override
        public void onItemClick(Object o, int position) {
          if (position != -1) {
            ActivityUtils.finishActivity(mActivityInstance);
          } else {
            CommUtils.checkDialog(mAlertView);
            if (null != mAlertView) {
              mAlertView = null;
            }
          }

        }
      }).setCancelable(true);
      this.mAlertView.show();
    } else {
      CommUtils.checkDialog(this.mAlertView);
      this.mAlertView = null;
    }
  }

  /**
   * 接收参数
   */
  @Override
  public void processExtraData() {
    // The received list replaces the field's initial empty list; with no extras at all, the field
    // keeps that empty list.
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      tagsCheckedReceive = extras.getParcelableArrayList("extra_key_commodityborrow_list");
    }
  }

  /**
   * Only flag 745 with a non-empty path is handled. Other flags fall through, including the 746
   * this class posts after loading a signature.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThreadEventAddSubmit(EventBusSignature eventBusSignature) {
    if (null != eventBusSignature) {
      int flag = eventBusSignature.getActionFlag();
      String value = eventBusSignature.getMsg();
      if (flag == 745) {//签字
        if (!TextUtils.isEmpty(value)) {
          tinyCoverImageView(value);
        }
      }
    }
  }

  private void tinyCoverImageView(final String _imagePath) {
    // The original path is recorded before compression so it can still be deleted later when the
    // compressed copy replaces it.
    signatureFile_original = _imagePath;
    // Compression runs asynchronously. On failure the original path is shown and submitted
    // instead, so a compression error does not drop the signature.
    Tiny.getInstance().source(_imagePath).asFile().withOptions(compressOptions).compress(new FileCallback() {
      @Override
      public void callback(boolean isSuccess, String outfile, Throwable t) {
        if (!isSuccess) {
          fillCoverImageView(_imagePath);
        } else {
          fillCoverImageView(outfile);
        }
      }
    });
  }

  private void fillCoverImageView(String _url) {
    // signatureFile_pass is updated before the view checks, so the submit check sees the new path
    // even while the image is still loading.
    signatureFile_pass = _url;
    if (!TextUtils.isEmpty(signatureFile_pass)) {
      if (null != imageViewSignatureBig) {
        imageViewSignatureBig.setVisibility(View.VISIBLE);
        // A tap reopens the signing screen, and a new result then replaces the current signature.
        imageViewSignatureBig.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            KeyboardUtils.hideSoftInput(mActivityInstance);
            methodToSignature();
          }
        });
        // A long press previews the single signature file in a read-only Album gallery, and the
        // result action does nothing.
        imageViewSignatureBig.setOnLongClickListener(new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View v) {
            if (KeyboardUtils.isSoftInputVisible(mActivityInstance)) {
              KeyboardUtils.hideSoftInput(mActivityInstance);
            }
            /*调用图片拾取器*/
            ArrayList<String> lists = new ArrayList<>();
            lists.add(signatureFile_pass);
            Album.gallery(mActivityInstance)
                .checkedList(lists)
                .checkable(false)
                .widget(
                    Widget.newDarkBuilder(mActivityInstance)
                        .title("图片查看")
                        .build())
                .onResult(new Action<ArrayList<String>>() {
                  @Override
                  public void onAction(@NonNull ArrayList<String> result) {

                  }
                })
                .start();
            return true;
          }
        });
        if (ActivityUtils.isActivityAlive(this)) {
          // The bitmap is loaded straight from the file with no disk cache. The listener sets
          // isLoadQianZiSuccessed, which submit requires to be true, and both listener methods
          // return false so Glide still puts the image or the failure into the view itself.
          GlideApp.with(this)
              .asBitmap()
              .load(new File(signatureFile_pass.trim()))
              .centerInside()
              .priority(Priority.HIGH)
              .addListener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                  isLoadQianZiSuccessed = false;
                  return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                  if (resource != null) {
                    isLoadQianZiSuccessed = true;
                  }
                  return false;
                }
              })
              .diskCacheStrategy(DiskCacheStrategy.NONE)
              .into(imageViewSignatureBig);
          // These run right after the load is queued, not after it finishes, so they say nothing
          // about whether the image decoded.
          EventBus.getDefault().post(new EventBusSignature(746, ""));
          CommUtils.displayToastShort(mActivityInstance, "签字完成~");
        }
      } else {
        if (null != imageViewSignatureBig) {
          imageViewSignatureBig.setVisibility(View.GONE);
        }
        if (null != linerLayoutSignatureInModity) {
          linerLayoutSignatureInModity.setVisibility(View.VISIBLE);
        }
      }
    }
  }

  /**
   * 去签字页面
   */
  private void methodToSignature() {
    // Uses the same extra_jumpfrom_where value 744 as the room picker. This class then waits for
    // an EventBusSignature with flag 745 to fill in the signature.
    Bundle bundle = new Bundle();
    bundle.putInt("extra_jumpfrom_where", 744);
    ActivityUtils.startActivity(bundle, CommoditySignatureActivity.class);
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Temp files are deleted before the fields below are cleared. methodDeleteImageFile snapshots
    // the paths, so clearing them afterwards does not affect the background deletion.
    methodDeleteImageFile();
    // Lists are cleared and nulled only when non-empty, so an empty list keeps its reference.
    if (null != tagsCheckedReceive && !tagsCheckedReceive.isEmpty()) {
      tagsCheckedReceive.clear();
      tagsCheckedReceive = null;
    }
    signatureFile_pass = "";
    signatureFile_original = "";
    CommUtils.checkMaterialDialog(materialDialog);
    if (null != uploadImageListPass && !uploadImageListPass.isEmpty()) {
      uploadImageListPass.clear();
      uploadImageListPass = null;
    }
    if (null != mDatasTime && !mDatasTime.isEmpty()) {
      mDatasTime.clear();
      mDatasTime = null;
    }
    // clear() disposes the RxBus subscription and any pending submit work while leaving the
    // container reusable.
    if (null != mCompositeDisposable) {
      mCompositeDisposable.clear();
    }
    CommUtils.checkDialog(mAlertView);
    mAlertView = null;
    CommUtils.checkMaterialDialog(materialDialog);
    if (null != compressOptions) {
      compressOptions = null;
    }
    if (null != picChooseCallbackInModity) {
      picChooseCallbackInModity = null;
    }
    // Unregisters the subscriber registered in onCreate, so no signature event reaches a destroyed
    // activity.
    EventBus.getDefault().unregister(this);
  }

  /*图片添加，设置到视图当中*/
  private void fillImagesLogic(String _url) {
    // Each photo is compressed asynchronously, with the original path used on failure. In both
    // cases the same ImageBean goes to the picker view and to uploadImageListPass, which keeps
    // their order aligned.
    Tiny.getInstance().source(_url).asFile().withOptions(compressOptions).compress(new FileCallback() {
      @Override
      public void callback(boolean isSuccess, String outfile, Throwable t) {
        if (!isSuccess) {
          ImageBean imageBean = new ImageBean(_url);
          if (null != it_picker_viewInModityBorrow) {
            it_picker_viewInModityBorrow.addData(imageBean);
          }
          uploadImageListPass.add(imageBean);
        } else {
          ImageBean imageBean = new ImageBean(outfile);
          if (null != it_picker_viewInModityBorrow) {
            it_picker_viewInModityBorrow.addData(imageBean);
          }
          uploadImageListPass.add(imageBean);
        }
      }
    });
  }

  /**
   * One-method callback; the instance below opens the camera and does not read fromWhere.
   */
  interface PicChooseCallbackInModity {
    void clickCamera(int fromWhere);

  }

  private PicChooseCallbackInModity picChooseCallbackInModity = new PicChooseCallbackInModity() {
    @Override
    public void clickCamera(int fromWhere) {
      // The photo is written to the app's external files folder, named by the current time in
      // milliseconds plus .jpg, so each shot gets its own file. Its result path then goes through
      // fillImagesLogic like a gallery pick.
      Album.camera(mActivityInstance)
          .image()
          .filePath(PathUtils.getExternalAppFilesPath() + File.separator + TimeUtils.getNowMills() + ".jpg")
          .onResult(new Action<String>() {
            @Override
            public void onAction(@NonNull String result) {
              fillImagesLogic(result);
            }
          })
          .onCancel(new Action<String>() {
            @Override
            public void onAction(@NonNull String result) {
              CommUtils.displayToastShort(mActivityInstance, getResources().getString(R.string.camera_cancel));
            }
          })
          .start();
    }
  };

  /*相册多图选择*/
  public void clickAlum(int _maxCount) {
    // Multiple choice allows _maxCount + 1 images, e.g. 4 when _maxCount is 3. Each returned path
    // is compressed and added one by one through fillImagesLogic.
    Album.image(this) // 选择图片.

        .multipleChoice() // 批量选择。

        .camera(true) // 拍照效果。

        .columnCount(3) // 照片列表的列数。

        .selectCount(_maxCount + 1) // 选择照片的数量。

        .widget(
            Widget.newLightBuilder(this)
                .title("选择图库")
                .statusBarColor(Color.WHITE)
                .toolBarColor(Color.WHITE)
                .mediaItemCheckSelector(Color.BLUE, Color.RED)
                .bucketItemCheckSelector(Color.BLUE, Color.WHITE)
                .buttonStyle(
                    Widget.ButtonStyle.newLightBuilder(this)
                        .setButtonSelector(Color.BLUE, Color.WHITE)
                        .build()) // 设置按钮选择器。
                .build())
        .onResult(new Action<ArrayList<AlbumFile>>() {
          @Override
          public void onAction(@NonNull ArrayList<AlbumFile> result) {
            for (int i = 0; i < result.size(); i++) {
              AlbumFile albumFile = result.get(i);
              String path = albumFile.getPath();
              fillImagesLogic(path);
            }
          }
        })
        .onCancel(new Action<String>() {
          @Override
          public void onAction(@NonNull String result) {
            CommUtils.displayToastShort(mActivityInstance, "取消了");
          }
        })
        .start();
  }

  /**
   * The adapter calls this when an item's quantity changes. Every bean whose goodsId equals itemId
   * gets the new borrowNumber string, which submit later parses with Integer.parseInt.
   */
  private FillDataChangeAfterModityListener fillDataChangeAfterModityListener = new FillDataChangeAfterModityListener() {
    @Override
    public void changeEditTextModity(String itemId, String phoneReceive, String finalListString) {
      for (int i = 0; i < tagsCheckedReceive.size(); i++) {
        if (TextUtils.equals(itemId, tagsCheckedReceive.get(i).getGoodsId())) {
          tagsCheckedReceive.get(i).setBorrowNumber(finalListString);
        }
      }
    }
  };

  /**
   * 图片选择
   */
  private ImageShowPickerListener imageShowPickerListener = new ImageShowPickerListener() {
    // The add tile leads only to the camera, never to the gallery. With camera and both storage
    // permissions granted, the camera opens at once; otherwise a rationale is shown through
    // CommUtils.authorityRequest and the runtime request follows.
    @Override
    public void addOnClickListener(int position) {/*添加*/
      // Any open alert is handed off before the camera or the permission prompt appears.
      CommUtils.checkDialog(mAlertView);
      if (AndPermission.hasPermissions(mActivityInstance, Manifest.permission.CAMERA) &&
          AndPermission.hasPermissions(mActivityInstance, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
          AndPermission.hasPermissions(mActivityInstance, Manifest.permission.READ_EXTERNAL_STORAGE)) {
        if (null != picChooseCallbackInModity) {
          picChooseCallbackInModity.clickCamera(0);
        }
      } else {
        CommUtils.authorityRequest(mActivityInstance, "需要打开您的相册和读取存储的权限，以便于完成从相册选择图片、或从SD卡选择相册的功能", new AuthorityCallbackListener() {
          @Override
          public void doSomeThing() {
            AndPermission.with(mActivityInstance)
                .runtime()
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new RuntimeRationale())
                .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                  @Override
                  public void onAction(List<String> permissions) {
                    if (null != picChooseCallbackInModity) {
                      picChooseCallbackInModity.clickCamera(0);
                    }
                  }
                })
                .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                  @Override
                  public void onAction(List<String> permissions) {
                    CommUtils.displayToastShort(mActivityInstance, "获取权限失败");
                    // When a permission is denied permanently, the settings page is offered
                    // through mPermissionSetting with request code 681.
                    if (AndPermission.hasAlwaysDeniedPermission(mActivityInstance, permissions)) {
                      mPermissionSetting.showSetting(681, mActivityInstance, permissions);
                    }
                  }
                })
                .start();
          }
        });
      }
    }

    @Override
    public void picOnClickListener(List<ImageShowPickerBean> imageShowPickerBeans, int position, int imageSize) {
      /*调用图片拾取器*/
      ArrayList<String> lists = new ArrayList<>();
      // Every picker image is collected into a read-only gallery preview, whose result action does
      // nothing.
      for (ImageShowPickerBean bean : imageShowPickerBeans) {
        lists.add(bean.getImageShowPickerUrl());
      }
      Album.gallery(mActivityInstance)
          .checkedList(lists)
          .checkable(false)
          .widget(
              Widget.newLightBuilder(mActivityInstance)
                  .title("图片查看")
                  .toolBarColor(Color.WHITE)
                  .statusBarColor(Color.WHITE)
                  .build())
          .onResult(new Action<ArrayList<String>>() {
            @Override
            public void onAction(@NonNull ArrayList<String> result) {

            }
          })
          .start();
    }

    @Override
    public void delOnClickListener(int position, int allSize) {
      // Removal is by position and relies on uploadImageListPass matching the picker view's order.
      // The emptiness check skips removal when no photo is tracked.
      if (!uploadImageListPass.isEmpty()) {
        uploadImageListPass.remove(position);
      }
    }

    @Override
    public void longClickListener(List<ImageShowPickerBean> imageShowPickerBeans, int position, int imageSize) {

    }
  };


  /**
   * Only HTTP 200 replies reach apiRequestListenerUpload.onSuccess. Other status codes only show a
   * toast, and transport failures go to CommUtils.onFailedUpload.
   */
  private HttpListener<String> httpListenerUpload = new HttpListener<String>() {
    @Override
    public void onSucceed(int what, Response<String> response, Request<String> request, Map<String, Object> params) {
      if (response.getHeaders().getResponseCode() == 200) {
        apiRequestListenerUpload.onSuccess(what, response, request, params);
      } else {
        CommUtils.displayToastShort(mActivityInstance, "连接失败，请稍后重试");
      }
    }

    @Override
    public void onFailed(int what, Response<String> response, Request<String> request, Map<String, Object> params) {
      CommUtils.onFailedUpload((ErrorActivity) mActivityInstance, response);
    }
  };

  /**
   * 完成上传，添加物品借用
   */
  private ApiRequestListenerUpload<String> apiRequestListenerUpload = new ApiRequestListenerUpload<String>() {
    @Override
    public void onStart(int what) {

    }

    @Override
    public void onSuccess(int what, Response<String> response, Request<String> request, Map<String, Object> params) {
      // Only responses tagged 752, the tag methodUploadModityBorrow passes to startRequest, are
      // handled here.
      if (what == 752) {
        // The progress dialog is handed off first, whatever the business result.
        CommUtils.checkMaterialDialog(materialDialog);
        SingleObjectTools singleObject = SingleObjectTools.getSingleObject(response.get());
        if (null != singleObject) {
          // Code 20000 with non-empty data counts as success. Code 20000 with empty data only
          // closes the dialog, and a null parse result leads to nothing further.
          if (singleObject.getCode() == 20000) {
            if (!TextUtils.isEmpty(singleObject.getData())) {
              // Emitting 0 to 3 in order on the main thread runs four steps in sequence: post
              // EventCommodityBorrowList(740), open MineCommodityBorrowActivity, delete the temp
              // files, then finish this screen. bindUntilEvent(DESTROY) stops the remaining steps
              // once the activity is destroyed.
              mCompositeDisposable.add(Observable.just(0, 1, 2, 3).subscribeOn(AndroidSchedulers.mainThread())
                  .observeOn(AndroidSchedulers.mainThread())
                  .compose(bindUntilEvent(ActivityEvent.DESTROY))
                  .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                      //刷新  物品借用  我的列表
                      if (integer == 0) {
                        EventBus.getDefault().post(new EventCommodityBorrowList(740));
                      } else if (integer == 1) {
                        //跳到我的借用列表
                        ActivityUtils.startActivity(new Bundle(), MineCommodityBorrowActivity.class);
                      } else if (integer == 2) {
                        methodDeleteImageFile();
                      } else if (integer == 3) {
                        methodBack();
                      }
                    }
                  }));
            }
          } else {
            // Any other code is passed to onError for display and to addLog with the code and
            // message formatted by CommUtils.
            apiRequestListenerUpload.onError(what, singleObject.getCode(), singleObject.getMessage());
            apiRequestListenerUpload.addLog(what, request, params, CommUtils.addLogFormatCodeMessage(singleObject.getCode(), singleObject.getMessage()));
          }
        }
      }
    }

    @Override
    public void onError(int what, int responseCode, String stringBody) {
      if (what == 752) {
        // For request 752, code 20003 shows the server's message in a single alert placed in the
        // shared slot. Every other code or tag goes to CommUtils.onError.
        if (responseCode == 20003) {
          CommUtils.checkDialog(mAlertView);
          mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance, "", stringBody, true);
          mAlertView.show();
        } else {
          CommUtils.onError(true, mActivityInstance, responseCode, stringBody);
        }
      } else {
        CommUtils.onError(true, mActivityInstance, responseCode, stringBody);
      }
    }

    @Override
    public void addLog(int what, Request<String> request, Map<String, Object> params, String logInfo) {
      CommUtils.addLog(what, request, params, logInfo);
    }
  };

  /**
   * 上传申请数据
   */
  private void methodUploadModityBorrow(ArrayList<ImageBean> _uploadImagePath, String _signatureFile) {
    // Checks run in a fixed order and stop at the first failure, showing one alert and returning
    // before any progress dialog or request exists. The order is: room, name, phone present,
    // isMobileSimple, isMobileExact, at least one photo, then a loaded signature.
    if (TextUtils.isEmpty(textViewRoomInModity.getText().toString().trim())) {
      CommUtils.checkDialog(mAlertView);
      mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance,
          "提示", "请选择房屋地址~", true);
      mAlertView.show();
      return;
    }

    if (TextUtils.isEmpty(editViewNameInModity.getText().toString().trim())) {
      CommUtils.checkDialog(mAlertView);
      mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance,
          "提示", "请填写姓名~", true);
      mAlertView.show();
      return;
    }

    if (TextUtils.isEmpty(textViewPhoneNumberInModity.getText().toString().trim())) {
      CommUtils.checkDialog(mAlertView);
      mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance,
          "提示", "请填写手机号~", true);
      mAlertView.show();
      return;
    }
    // The looser isMobileSimple check runs first with its own message. isMobileExact below gives a
    // different message for numbers that pass it but fail the stricter match.
    if (!RegexUtils.isMobileSimple(textViewPhoneNumberInModity.getText().toString().trim())) {
      CommUtils.checkDialog(mAlertView);
      mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance,
          "提示", "电话格式不对~", true);
      mAlertView.show();
      return;
    }

    if (!RegexUtils.isMobileExact(textViewPhoneNumberInModity.getText().toString().trim())) {
      CommUtils.checkDialog(mAlertView);
      mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance,
          "提示", "请输入有效手机号~", true);
      mAlertView.show();
      return;
    }

    // _uploadImagePath is this same uploadImageListPass list, so passing this check also
    // guarantees a non-empty file list below.
    if (uploadImageListPass == null || uploadImageListPass.isEmpty()) {
      CommUtils.checkDialog(mAlertView);
      mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance,
          "提示", "请实物拍照，至少一张~", true);
      mAlertView.show();
      return;
    }

    // A path alone is not enough: the signature image must also have loaded, as recorded in
    // isLoadQianZiSuccessed by fillCoverImageView.
    if (TextUtils.isEmpty(signatureFile_pass) || !isLoadQianZiSuccessed) {
      CommUtils.checkDialog(mAlertView);
      mAlertView = CommUtils.method_showAlertViewSingleSlowly(mActivityInstance,
          "提示", "请负责人签字~", true);
      mAlertView.show();
      return;
    }
    //提交
    CommUtils.checkMaterialDialog(materialDialog);
    // The dialog opens before the goods list is parsed. A parse exception therefore reaches the
    // submit button's error consumer while the dialog is open, and that consumer closes it.
    materialDialog = CommUtils.createMaterialDialog(mActivityInstance, "提交中");

    String addUrl = Constants.getInstance().addBorrowAPP();
    Request<String> stringRequest = new StringRequest(addUrl, RequestMethod.POST);
    List<Binary> binaryList = new ArrayList<>();
    List<String> stringList = new ArrayList<>();
    if (null != _uploadImagePath && !_uploadImagePath.isEmpty()) {
      // Each photo becomes a FileBinary for the form, and its path becomes a plain string for the
      // log map.
      for (ImageBean bean : _uploadImagePath) {
        String file = bean.getImageShowPickerUrl();
        binaryList.add(new FileBinary(new File(file)));
        stringList.add(file);
      }
    }

    FileBinary signBinary = null;
    if (!TextUtils.isEmpty(_signatureFile)) {
      signBinary = new FileBinary(new File(_signatureFile));
    }

    ArrayList<Map<String, Object>> strGoodsManages = new ArrayList<>();
    if (null != tagsCheckedReceive && !tagsCheckedReceive.isEmpty()) {
      for (CommodityBorrowBean bean : tagsCheckedReceive) {
        Map<String, Object> map = new HashMap<>();
        // Ids and quantities are parsed to ints. For example, goodsId "5" with borrowNumber "2"
        // becomes one element holding goodsId 5 and borrowNumber 2 in the JSON array sent as
        // strGoodsManages; a non-numeric value throws here.
        map.put("goodsId", Integer.parseInt(bean.getGoodsId()));
        map.put("borrowNumber", Integer.parseInt(bean.getBorrowNumber()));
        strGoodsManages.add(map);
      }
    }
    String strGoodsManagesFinal = JSON.toJSONString(strGoodsManages);

    stringRequest.add("borrower", editViewNameInModity.getText().toString().trim());
    stringRequest.add("borrowerAddress", textViewRoomInModity.getText().toString().trim());
    stringRequest.add("borrowerPhone", textViewPhoneNumberInModity.getText().toString().trim());
    // duration is nameIdFinalTimeLimit: 2 by default, or the value picked in the duration dialog.
    stringRequest.add("duration", nameIdFinalTimeLimit);
    stringRequest.add("logMessage", editInCommodityBorrowRemarks.getText().toString().trim());
    stringRequest.add("strGoodsManages", strGoodsManagesFinal);
    stringRequest.add("fileList", binaryList);
    stringRequest.add("signatureImage", signBinary);
    // Multipart mode is needed because the form carries the photo list and the signature file
    // along with the text fields.
    stringRequest.setMultipartFormEnable(true);

    // The params map repeats the form with photo paths in place of binaries. It is passed to
    // startRequest alongside the request, and the callbacks' params are what addLog records.
    Map<String, Object> paramsMap = new HashMap<>();
    paramsMap.put("borrower", editViewNameInModity.getText().toString().trim());
    paramsMap.put("borrowerAddress", textViewRoomInModity.getText().toString().trim());
    paramsMap.put("borrowerPhone", textViewPhoneNumberInModity.getText().toString().trim());
    paramsMap.put("duration", nameIdFinalTimeLimit);
    paramsMap.put("logMessage", editInCommodityBorrowRemarks.getText().toString().trim());
    paramsMap.put("strGoodsManages", strGoodsManagesFinal);
    paramsMap.put("fileList", stringList);
    paramsMap.put("signatureImage", signBinary);
    // Tag 752 is the value the response handlers filter on.
    startRequest(752, stringRequest, paramsMap, httpListenerUpload, true, true);
  }

  /**
   * 删除上传的本地图片
   */
  private void methodDeleteImageFile() {
    // The paths are copied on the main thread because onDestroy clears and nulls these fields
    // right after calling this method, while the deletion runs later on a background thread.
    final ArrayList<ImageBean> imageListSnapshot = null != uploadImageListPass ? new ArrayList<>(uploadImageListPass) : new ArrayList<ImageBean>();
    final String signatureOriginalSnapshot = signatureFile_original;
    final String signaturePassSnapshot = signatureFile_pass;
    // executeBySingle runs the task on a single background thread, keeping the file deletes off
    // the main thread.
    ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Void>() {
      @Override
      public Void doInBackground() throws Throwable {
        //框架压缩后
        if (!imageListSnapshot.isEmpty()) {
          for (ImageBean bean : imageListSnapshot) {
            if (!TextUtils.isEmpty(bean.getImageShowPickerUrl())) {
              String finalString = bean.getImageShowPickerUrl().substring(bean.getImageShowPickerUrl().lastIndexOf("/") + 1);
              // Only photo files whose names start with tiny are deleted. For example,
              // .../tiny-01.jpg goes, while a gallery original such as .../IMG_01.jpg, kept after
              // a failed compression, stays.
              if (finalString.startsWith("tiny")) {
                FileUtils.delete(bean.getImageShowPickerUrl());
              }
            }
          }
        }
        //签字，原图
        if (!TextUtils.isEmpty(signatureOriginalSnapshot)) {
          String finalString = signatureOriginalSnapshot.substring(signatureOriginalSnapshot.lastIndexOf("/") + 1);
          // The original signature is deleted only when its name starts with signature, and the
          // compressed path only when it starts with tiny. So when compression failed and both
          // paths are the same file, only this first check deletes it.
          if (!TextUtils.isEmpty(finalString) && finalString.startsWith("signature")) {
            FileUtils.delete(signatureOriginalSnapshot);
          }
        }
        //签字，压缩图
        if (!TextUtils.isEmpty(signaturePassSnapshot)) {
          String finalString = signaturePassSnapshot.substring(signaturePassSnapshot.lastIndexOf("/") + 1);
          if (!TextUtils.isEmpty(finalString) && finalString.startsWith("tiny")) {
            FileUtils.delete(signaturePassSnapshot);
          }
        }
        return null;
      }

      @Override
      public void onSuccess(Void result) {

      }
    });
  }
}
