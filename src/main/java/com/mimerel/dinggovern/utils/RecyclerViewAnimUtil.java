/*
 * One shared stateless instance is reached through getInstance; closeDefaultAnimator zeroes every
 * duration of the view's current animator and, for a SimpleItemAnimator, also turns off change
 * animations.
 */
package com.mimerel.dinggovern.utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

/**
 * Turns off a RecyclerView's item animations, so a notifyItemChanged does not flash the row.
 */
public class RecyclerViewAnimUtil {

    private static final RecyclerViewAnimUtil instance = new RecyclerViewAnimUtil();

    public static RecyclerViewAnimUtil getInstance() {
        return instance;
    }

    public void closeDefaultAnimator(RecyclerView recyclerView) {
        if (recyclerView == null || recyclerView.getItemAnimator() == null) {
            return;
        }
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        // Turning off change support lets a changed row keep its own view holder instead of
        // cross-fading to a second one.
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }
}
