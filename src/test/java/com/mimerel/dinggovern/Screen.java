/*
 * Builds a plain-text snapshot of an activity that tests search with contains. It writes a
 * bracketed header with the activity's simple class name, then each visible, non-blank text in its
 * window, one per line. The texts of the latest dialog follow under a [dialog] header, but only
 * while it is showing. collect is also used on its own to read single rows.
 */
package com.mimerel.dinggovern;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/**
 * What a person sees: the visible texts of an activity's window and of the dialog showing over it.
 */
public final class Screen {

    private Screen() {
    }

    public static String of(Activity activity) {
        StringBuilder out = new StringBuilder();
        out.append("[").append(activity.getClass().getSimpleName()).append("]\n");
        collect(activity.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("[dialog]\n");
            collect(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    static void collect(View view, StringBuilder out) {
        // A view that is INVISIBLE or GONE hides its whole subtree, so the walk returns before
        // looking at its children. A null view adds nothing.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts that are empty or only whitespace are skipped, so blank labels add no empty
            // lines.
            if (text != null && text.toString().trim().length() > 0) {
                out.append(text.toString().trim()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
