/*
 * Bottom dialog for choosing a payment type from a list of HousePayTypeBean. newInstance stores
 * the list in the arguments. onCreate copies it into mDatasHouseType, using the list held by
 * Session when the argument is null or empty. onCreateView hands that list to the
 * HousePayTypePicker and wires the buttons. Confirming sends the picker's current number and label
 * to the listener and closes the dialog; cancelling closes it without a callback.
 */
package com.mimerel.dinggovern.ui.pickers;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.mimerel.dinggovern.R;
import com.mimerel.dinggovern.Session;
import com.mimerel.dinggovern.response.HousePayTypeBean;

import java.util.ArrayList;

/**
 * 选择付款方式
 */
public class HousePayTypeDialogFragment extends DialogFragment {

    private OnHousePayTypeChooseListener mOnHousePayTypeChooseListener;
    protected HousePayTypePicker mHousePayTypePicker;
    protected Button mCancelButton;
    protected Button mDecideButton;
    /**
     * Bundle key under which newInstance stores the list and onCreate reads it back.
     */
    private static final String ARG_PARAM_DATAS = "arg_param_datas"; // 列表对象
    /**
     * Filled in onCreate and handed to the picker in onCreateView, so it is ready before the view
     * is built.
     */
    private ArrayList<HousePayTypeBean> mDatasHouseType = new ArrayList<>();//付款方式对象
    private int mSelectedPayType = 0;
    private boolean mIsShowAnimation = true; //是否显示显示动画

    public HousePayTypeDialogFragment() {
    }

    /**
     * Must be set before the user confirms; with no listener the confirm button only dismisses.
     */
    public void setOnHosePayTypeChooseListener(OnHousePayTypeChooseListener onHousePayTypeChooseListener) {
        mOnHousePayTypeChooseListener = onHousePayTypeChooseListener;
    }

    /**
     * Read in onCreateDialog, so it only takes effect if called before the dialog is shown.
     */
    public void showAnimation(boolean showAnimation) {
        mIsShowAnimation = showAnimation;
    }

    public static HousePayTypeDialogFragment newInstance(ArrayList<HousePayTypeBean> list) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_PARAM_DATAS, list);
        HousePayTypeDialogFragment fragment = new HousePayTypeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as when built through the public constructor, the list stays empty.
        if (getArguments() != null) {
            ArrayList<HousePayTypeBean> arrayList = getArguments().getParcelableArrayList(ARG_PARAM_DATAS);
            // An empty argument list counts as absent, so the Session data is used in either case.
            if (arrayList == null || arrayList.isEmpty()) {//为空时使用 Session 中的数据
                arrayList = Session.get(getActivity()).getHousePayTypeBeans();
                if (mDatasHouseType != null) {
                    // Cleared before copying so the field holds exactly the chosen list and never
                    // adds to an earlier one.
                    mDatasHouseType.clear();
                    mDatasHouseType.addAll(arrayList);
                }
            } else {
                if (mDatasHouseType != null) {
                    mDatasHouseType.clear();
                    mDatasHouseType.addAll(arrayList);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialoghousepaytype, container);
        mHousePayTypePicker = (HousePayTypePicker) view.findViewById(R.id.housepaytype_dialog);
        if (mHousePayTypePicker != null) {
            // Passes the list filled in onCreate; with no picker in the layout this step is
            // skipped.
            mHousePayTypePicker.setHousePayTypeReallyDatas(mDatasHouseType);
        }
        if (view != null) {
            mCancelButton = (Button) view.findViewById(R.id.btn_dialog_housepaytype_cancel);
            mDecideButton = (Button) view.findViewById(R.id.btn_dialog_housepaytype_decide);
            mCancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            mDecideButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnHousePayTypeChooseListener != null) {
                        // Both values are read from the picker at click time, so they reflect the
                        // last wheel selection.
                        mOnHousePayTypeChooseListener.onHousePayTypeChoose(
                                mHousePayTypePicker.getSelectedHouseFaceInteger(),
                                mHousePayTypePicker.getSelectedPayTypeString());
                    }
                    HousePayTypeDialogFragment.this.dismiss();
                }
            });
        }

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DatePickerBottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialoghouseface);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        if (window != null) {
            if (mIsShowAnimation) {
                // The animations from this style run as the dialog enters and leaves.
                window.getAttributes().windowAnimations = R.style.DatePickerDialogAnim;
            }
            WindowManager.LayoutParams wlp = window.getAttributes();

            wlp.gravity = Gravity.BOTTOM;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Takes effect only together with FLAG_DIM_BEHIND, which is added below.
            wlp.dimAmount = 0.35f; //调节灰色背景透明度[0-1]
            window.setAttributes(wlp);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); //设置显示 Dialog 背景遮罩
        }

        return dialog;
    }

    public interface OnHousePayTypeChooseListener {
        /**
         * Receives the picker's selected number and the payment type label.
         */
        void onHousePayTypeChoose(int houseFaceInteger, String payTypeString);
    }
}
