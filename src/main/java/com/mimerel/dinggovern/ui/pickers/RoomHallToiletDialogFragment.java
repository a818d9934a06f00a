/*
 * Builds its bottom sheet entirely in code: a button row over one RoomHallToiletPicker, inside a
 * dialog window that is restyled each time the fragment starts. The decide button reads all three
 * wheels when it is clicked, passes them to the listener set through
 * setOnYearMonthDayChooseListener, then dismisses. Cancel and a touch outside close the sheet
 * without calling the listener. The listener lives only in a field, so an instance built again
 * through the empty constructor has none until it is set again.
 */
package com.mimerel.dinggovern.ui.pickers;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

/**
 * 选择户型: a bottom dialog with the room/hall/toilet wheels and cancel and decide buttons.
 * Decide hands the three counts and labels to the listener, then closes; cancel only closes.
 */
public class RoomHallToiletDialogFragment extends DialogFragment {

    /**
     * Null until set, in which case decide only dismisses.
     */
    private OnRoomHallToiletChooseListener mOnRoomHallToiletChooseListener;
    protected RoomHallToiletPicker mRoomHallToiletPicker;
    protected Button mCancelButton;
    protected Button mDecideButton;

    public RoomHallToiletDialogFragment() {
    }

    public static RoomHallToiletDialogFragment newInstance() {
        RoomHallToiletDialogFragment fragment = new RoomHallToiletDialogFragment();
        // An empty Bundle; nothing in the fragment reads it.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public void setOnYearMonthDayChooseListener(OnRoomHallToiletChooseListener listener) {
        mOnRoomHallToiletChooseListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(inflater.getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        mCancelButton = new Button(inflater.getContext());
        // Button labels are set directly in code rather than from resources.
        mCancelButton.setText("\u53d6\u6d88");
        mDecideButton = new Button(inflater.getContext());
        mDecideButton.setText("\u786e\u5b9a");
        bar.addView(mCancelButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A zero-width spacer with weight 1 takes all leftover width, pushing cancel to the left
        // edge and decide to the right.
        bar.addView(new View(inflater.getContext()), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(mDecideButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar);

        // A new picker is made on every onCreateView, so each wheel starts at its first item
        // whenever the view is rebuilt.
        mRoomHallToiletPicker = new RoomHallToiletPicker(inflater.getContext());
        root.addView(mRoomHallToiletPicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mDecideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The getters are read only at click time, so they give whatever position each
                // wheel holds now, even while a settle animation is still running.
                if (mOnRoomHallToiletChooseListener != null) {
                    mOnRoomHallToiletChooseListener.OnRoomHallToiletChoose(
                            mRoomHallToiletPicker.getSelectedRoomInteger(),
                            mRoomHallToiletPicker.getSelectedRoomString(),
                            mRoomHallToiletPicker.getSelectedHallInteger(),
                            mRoomHallToiletPicker.getSelectedHallString(),
                            mRoomHallToiletPicker.getSelectedToiletInteger(),
                            mRoomHallToiletPicker.getSelectedToiletString());
                }
                // Dismisses whether or not a listener exists.
                dismiss();
            }
        });
        return root;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A touch outside the sheet cancels the dialog without calling the listener.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // With no dialog or no window there is nothing to restyle, so the sheet keeps the default
        // look.
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            // A transparent window background leaves the white root view as the only visible
            // surface.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wlp = window.getAttributes();
            // Bottom gravity with MATCH_PARENT width pins the sheet to the bottom edge across the
            // full width. The dimAmount of 0.35 takes effect through the FLAG_DIM_BEHIND flag
            // added below.
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.dimAmount = 0.35f;
            window.setAttributes(wlp);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public interface OnRoomHallToiletChooseListener {
        /**
         * The integers are the counts (rooms from 1, halls and toilets from 0) and the strings are
         * the matching wheel labels.
         */
        void OnRoomHallToiletChoose(int roomInteger, String roomString, int hallInteger, String hallString,
                                    int toiletInteger, String toiletString);
    }
}
