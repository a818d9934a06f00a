/*
 * Builds the whole dialog in the constructor, so every option except cancelability is fixed once
 * an AlertView exists; Builder only collects values and calls that constructor. Buttons are
 * numbered from one merged list, destructive titles first and then the others, and colorOf uses
 * the same index to tell which array a title came from. show() looks for an activity behind the
 * context before opening. Each button dismisses the dialog before calling the listener.
 */
package com.mimerel.dinggovern.imagespick.alertview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's alert: a title, a message and buttons, either as a centred alert (Style.Alert) or as
 * a sheet at the bottom (Style.ActionSheet). The buttons are numbered in order: the destructive
 * ones first, then the others; the cancel button reports CANCELPOSITION. A tap closes the alert
 * and then hands the alert and the button's number to the item listener.
 *
 * In an alert with at most two buttons they stand side by side, cancel on the left; otherwise
 * every button has its own row, cancel last.
 */
public class AlertView {

    public enum Style {
        ActionSheet,
        Alert
    }

    /**
     * Real buttons are numbered from 0, so -1 cannot be confused with any of them.
     */
    public static final int CANCELPOSITION = -1;

    private final Context context;
    private final Style style;
    private final String title;
    private final String msg;
    private final String cancel;
    private final List<String> destructive = new ArrayList<>();
    private final List<String> others = new ArrayList<>();
    private final OnItemClickListener onItemClickListener;
    /**
     * Created once in buildDialog, then reused by show, dismiss, isShowing and setCancelable.
     */
    private Dialog dialog;
    /**
     * Kept so getTvAlertMsgInHeader can hand it out after construction.
     */
    private TextView tvAlertMsg;
    /**
     * Remembered so that show() can apply it again each time the dialog opens.
     */
    private boolean cancelable = true;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.title = title;
        this.msg = msg;
        this.cancel = cancel;
        // A null array gives an empty list, so buildDialog can always iterate.
        if (destructive != null) {
            this.destructive.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            this.others.addAll(Arrays.asList(others));
        }
        this.context = context;
        // A null style falls back to the centred alert.
        this.style = style == null ? Style.Alert : style;
        this.onItemClickListener = onItemClickListener;
        // The dialog and all its views are created here, before show() is ever called.
        buildDialog();
    }

    private int dp(float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void buildDialog() {
        dialog = new Dialog(context);
        // Removes the platform title bar, because the title is drawn inside the card instead.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackground(rounded(Color.WHITE));

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        header.setPadding(dp(20), dp(14), dp(20), dp(14));
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = text(title, 17, 0xFF333333);
            tvTitle.getPaint().setFakeBoldText(true);
            header.addView(tvTitle);
        }
        // The message view is always created, even with no message, so getTvAlertMsgInHeader does
        // not return null; it is only hidden.
        tvAlertMsg = text(msg, 15, 0xFF555555);
        tvAlertMsg.setPadding(0, dp(6), 0, dp(6));
        tvAlertMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        // The message sits inside a ScrollView, so a long text can scroll within the header.
        ScrollView msgScroll = new ScrollView(context);
        msgScroll.addView(tvAlertMsg);
        header.addView(msgScroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The header is added only when there is a title or a message; otherwise the buttons start
        // the card.
        if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(msg)) {
            card.addView(header);
        }

        // The index in this merged list is the number reported for each button. For example,
        // destructive {"Delete"} with others {"Share","Copy"} numbers Delete 0, Share 1 and Copy
        // 2.
        List<String> items = new ArrayList<>(destructive);
        items.addAll(others);
        boolean hasCancel = !TextUtils.isEmpty(cancel);

        // Buttons share one row only in the centred style with at most two buttons, cancel
        // included. For example, one other button plus cancel fits in the row, while two others
        // plus cancel fall through to separate rows.
        if (style == Style.Alert && items.size() + (hasCancel ? 1 : 0) <= 2) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            if (hasCancel) {
                row.addView(button(cancel, CANCELPOSITION, 0xFF666666), weighted());
            }
            for (int i = 0; i < items.size(); i++) {
                // A 1px vertical line goes between buttons, never before the first one.
                if (row.getChildCount() > 0) {
                    row.addView(line(), new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                row.addView(button(items.get(i), i, colorOf(i)), weighted());
            }
            // With no buttons at all, both the row and the line above it are left out.
            if (row.getChildCount() > 0) {
                card.addView(line(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                card.addView(row);
            }
            root.addView(card);
        } else {
            for (int i = 0; i < items.size(); i++) {
                // A line goes above each button unless it is the card's first child, which happens
                // when there is no header.
                if (card.getChildCount() > 0) {
                    card.addView(line(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                }
                card.addView(button(items.get(i), i, colorOf(i)));
            }
            // In the centred style, cancel stays inside the card as its last row.
            if (style == Style.Alert) {
                if (hasCancel) {
                    card.addView(line(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                    card.addView(button(cancel, CANCELPOSITION, 0xFF666666));
                }
                root.addView(card);
            } else {
                // In the action sheet, cancel is a separate bold rounded card placed 8dp below the
                // main card.
                root.addView(card);
                if (hasCancel) {
                    TextView tvCancel = button(cancel, CANCELPOSITION, 0xFF007AFF);
                    tvCancel.setBackground(rounded(Color.WHITE));
                    tvCancel.getPaint().setFakeBoldText(true);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.topMargin = dp(8);
                    root.addView(tvCancel, lp);
                }
            }
        }

        // The 10dp padding shows as a transparent margin around the cards, because the window
        // background is cleared below.
        root.setPadding(dp(10), dp(10), dp(10), dp(10));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // Replaces the dialog's default window background, so only the rounded white cards are
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            if (style == Style.ActionSheet) {
                // The action sheet spans the full width and sits at the bottom of the screen.
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.BOTTOM;
            } else {
                // The centred alert takes 85% of the screen width; for example, a 1080px screen
                // gives 918px.
                lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
                lp.gravity = Gravity.CENTER;
            }
            window.setAttributes(lp);
        }
    }

    private int colorOf(int position) {
        // Indices below the destructive count are red and the rest blue, matching the merge order
        // in buildDialog.
        return position < destructive.size() ? 0xFFFF3B30 : 0xFF007AFF;
    }

    private LinearLayout.LayoutParams weighted() {
        // Zero width with weight 1 splits the row evenly between its buttons.
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
    }

    private GradientDrawable rounded(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(dp(10));
        return d;
    }

    private View line() {
        View v = new View(context);
        v.setBackgroundColor(0xFFE5E5E5);
        return v;
    }

    private TextView text(String s, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private TextView button(String s, final int position, int color) {
        TextView tv = text(s, 16, color);
        tv.setMinHeight(dp(48));
        tv.setPadding(dp(8), dp(12), dp(8), dp(12));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the listener runs, so the listener sees isShowing()
                // return false.
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(AlertView.this, position);
                }
            }
        });
        return tv;
    }

    /** Whether a tap outside the alert or the back key closes it. */
    public AlertView setCancelable(boolean isCancelable) {
        this.cancelable = isCancelable;
        // Controls whether the back key closes the dialog.
        dialog.setCancelable(isCancelable);
        // Controls whether a tap outside the window closes it; both follow the same flag.
        dialog.setCanceledOnTouchOutside(isCancelable);
        return this;
    }

    /** Shows the alert, unless its context belongs to no activity or to a finishing one. */
    public void show() {
        Activity activity = activityOf(context);
        // Nothing is shown unless a live activity is found behind the context; with none, or a
        // finishing one, the call returns quietly.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Calling show while the dialog is already open does nothing.
        if (!dialog.isShowing()) {
            dialog.setCancelable(cancelable);
            dialog.show();
        }
    }

    private static Activity activityOf(Context context) {
        // Unwraps ContextWrapper layers until an Activity appears. A wrapper around an activity
        // yields that activity; an application context ends at a base that is not a wrapper, which
        // gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        // Does nothing when the dialog is not open, so repeated calls are harmless.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** The message TextView of the header, for callers that restyle the message. */
    public TextView getTvAlertMsgInHeader() {
        return tvAlertMsg;
    }

    /**
     * Any value left unset reaches the constructor as null, which leaves out that text or those
     * buttons, or falls back to the Alert style.
     */
    public static class Builder {
        private Context context;
        private Style style;
        private String title;
        private String msg;
        private String cancel;
        private String[] destructive;
        private String[] others;
        private OnItemClickListener onItemClickListener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder setCancelText(String cancel) {
            this.cancel = cancel;
            return this;
        }

        /**
         * Takes varargs, so a call with no arguments gives an empty array and no destructive
         * buttons.
         */
        public Builder setDestructive(String... destructive) {
            this.destructive = destructive;
            return this;
        }

        public Builder setOthers(String[] others) {
            this.others = others;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            return this;
        }

        public AlertView build() {
            // The dialog is built at this point, so the context must be set before build() is
            // called.
            return new AlertView(title, msg, cancel, destructive, others, context, style, onItemClickListener);
        }
    }
}
