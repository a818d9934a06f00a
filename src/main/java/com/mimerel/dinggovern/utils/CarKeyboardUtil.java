/*
 * Builds every key in code inside a hidden vertical panel added to the bottom of the activity's
 * content frame. showPage rebuilds the panel for one page and records which page it is. Each key
 * tap goes to onKey, which edits the field at the cursor and switches page only when the text
 * turns empty or non-empty. showKeyboard picks the page from the current text before showing the
 * panel.
 */
package com.mimerel.dinggovern.utils;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An on-screen keyboard for licence plates, laid over the bottom of the activity. While the
 * field is empty it offers the province abbreviations; after that, digits and letters (without
 * I and O, which plates do not use). Both pages have a delete key and a key to close the keyboard.
 */
public class CarKeyboardUtil {

    /**
     * The 31 entries give rows of 10, 10, 10 and 1.
     */
    private static final String[] PROVINCES = {
            "京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘",
            "皖", "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋",
            "蒙", "陕", "吉", "闽", "贵", "粤", "青", "藏", "川", "宁",
            "琼"
    };
    /**
     * The 34 entries give rows of 10, 10, 10 and 4.
     */
    private static final String[] LETTERS_AND_DIGITS = {
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "0",
            "Q", "W", "E", "R", "T", "Y", "U", "P", "A", "S",
            "D", "F", "G", "H", "J", "K", "L", "Z", "X", "C",
            "V", "B", "N", "M"
    };
    /**
     * Keys have weight 1 and zero width, so a short row stretches its keys: the lone last province
     * fills its whole row.
     */
    private static final int KEYS_PER_ROW = 10;
    private static final String KEY_DELETE = "删除";
    private static final String KEY_DONE = "完成";

    private final Activity activity;
    private final EditText editText;
    private final LinearLayout keyboardView;
    /**
     * onKey compares against this, so the keys are rebuilt only when the page must change.
     */
    private boolean showingProvinces;

    public CarKeyboardUtil(Activity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
        keyboardView = new LinearLayout(activity);
        keyboardView.setOrientation(LinearLayout.VERTICAL);
        keyboardView.setBackgroundColor(Color.parseColor("#D1D5DB"));
        keyboardView.setVisibility(View.GONE);
        // Taps on the keyboard's background stop there.
        keyboardView.setClickable(true);
        // Bottom gravity in the content frame lays the panel over the activity's views instead of
        // resizing them.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(keyboardView, params);
        // A field that already holds text opens on the letters page.
        showPage(editText.getText().length() == 0);
    }

    private void showPage(boolean provinces) {
        showingProvinces = provinces;
        // Clearing first keeps repeated calls from stacking pages.
        keyboardView.removeAllViews();
        String[] keys = provinces ? PROVINCES : LETTERS_AND_DIGITS;
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            // New rows start at indexes 0, 10, 20 and 30.
            if (i % KEYS_PER_ROW == 0) {
                row = addRow();
            }
            addKey(row, keys[i]);
        }
        // Delete and done always share their own last row, half the width each.
        LinearLayout lastRow = addRow();
        addKey(lastRow, KEY_DELETE);
        addKey(lastRow, KEY_DONE);
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        keyboardView.addView(row, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private void addKey(LinearLayout row, final String key) {
        TextView keyView = new TextView(activity);
        keyView.setText(key);
        keyView.setGravity(Gravity.CENTER);
        keyView.setTextColor(Color.BLACK);
        keyView.setTextSize(16);
        keyView.setBackgroundColor(Color.WHITE);
        // Ten dp in pixels; at density 3, pad is 30 px and margin is 7 px (30 / 4 truncated).
        int pad = (int) (activity.getResources().getDisplayMetrics().density * 10);
        keyView.setPadding(0, pad, 0, pad);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        int margin = pad / 4;
        params.setMargins(margin, margin, margin, margin);
        keyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKey(key);
            }
        });
        row.addView(keyView, params);
    }

    private void onKey(String key) {
        Editable editable = editText.getText();
        // A missing cursor reports -1; clamping to 0 puts the edit at the start.
        int start = Math.max(0, editText.getSelectionStart());
        // Done is checked before any edit, so it never changes the text.
        if (KEY_DONE.equals(key)) {
            hideKeyboard();
            return;
        }
        if (KEY_DELETE.equals(key)) {
            // Removes the character before the cursor; with the cursor at the start or the field
            // empty, nothing happens.
            if (editable.length() > 0 && start > 0) {
                editable.delete(start - 1, start);
            }
        } else {
            editable.insert(start, key);
        }
        // The province page serves the first character only.
        boolean wantProvinces = editable.length() == 0;
        // Typing the first character (length 1) switches to letters; deleting back to length 0
        // returns to provinces.
        if (wantProvinces != showingProvinces) {
            showPage(wantProvinces);
        }
    }

    public void showKeyboard() {
        // Rebuilt here because the text may have changed while the panel was hidden.
        showPage(editText.getText().length() == 0);
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        // Only hides the panel; the keys and the page flag stay as they are.
        keyboardView.setVisibility(View.GONE);
    }

    public boolean isShow() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    /**
     * Keeps the system soft keyboard from opening when the field takes focus, while the cursor
     * still shows.
     */
    public void hideSoftInputMethod() {
        editText.setShowSoftInputOnFocus(false);
    }
}
