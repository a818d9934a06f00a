/*
 * Bottom dialog that lets the user pick a house orientation from a HouseFacePicker. onCreateDialog
 * builds the window: no title, full width, anchored to the bottom, dimmed behind, with an optional
 * animation. onCreateView inflates the picker and its two buttons. Confirming passes the picker's
 * current index and label to the registered listener and closes the dialog; cancelling or touching
 * outside closes it without a callback.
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

/**
 * 选择朝向
 */
public class HouseFaceDialogFragment extends DialogFragment {

    private OnHouseFaceChooseListener mOnHouseFaceChooseListener;
    protected HouseFacePicker mHouseFacePicker;
    protected Button mCancelButton;
    protected Button mDecideButton;
    private String mSelectedFace = "";
    private boolean mIsShowAnimation = true; //是否显示显示动画

    public HouseFaceDialogFragment() {

    }

    /**
     * The arguments bundle is empty; no options are passed through it.
     */
    public static HouseFaceDialogFragment newInstance() {
        Bundle args = new Bundle();
        HouseFaceDialogFragment fragment = new HouseFaceDialogFragment();
        fragment.setArguments(args);


        return fragment;
    }

    /**
     * Must be set before the user confirms; with no listener the confirm button only dismisses.
     */
    public void setOnHoseFaceChooseListener(OnHouseFaceChooseListener onHoseFaceChooseListener) {
        mOnHouseFaceChooseListener = onHoseFaceChooseListener;
    }

    /**
     * Read in onCreateDialog, so it only takes effect if called before the dialog is shown.
     */
    public void showAnimation(boolean showAnimation) {
        mIsShowAnimation = showAnimation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The casts and click wiring below assume that this layout holds the picker and both
        // buttons under these ids.
        View view = inflater.inflate(R.layout.dialoghouseface, container);
        mHouseFacePicker = (HouseFacePicker) view.findViewById(R.id.houseface_dialog);
        mCancelButton = (Button) view.findViewById(R.id.btn_dialog_houseface_cancel);
        mDecideButton = (Button) view.findViewById(R.id.btn_dialog_houseface_decide);
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mDecideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnHouseFaceChooseListener != null) {
                    // Reads the picker's cached selection at the moment of the click, not the
                    // value it had when the dialog opened.
                    mOnHouseFaceChooseListener
                            .onHouseFaceChoose(
                                    mHouseFacePicker.getSelectedHouseFaceInteger(),
                                    mHouseFacePicker.getSelectedHouseFaceString());
                }
                HouseFaceDialogFragment.this.dismiss();
            }
        });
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

    /**
     * Receives the picker's index, 0 to 9, and the matching label.
     */
    public interface OnHouseFaceChooseListener {
        void onHouseFaceChoose(int houseFaceInteger, String houseFaceString);
    }
}
