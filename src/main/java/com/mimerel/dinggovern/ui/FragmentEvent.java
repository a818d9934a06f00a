/*
 * Fragment base that requires its host to implement OnEventListener and keeps it in
 * onEventlistener for subclasses; onAttach(Context) throws when the host does not.
 */
package com.mimerel.dinggovern.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * describe 消息发送
 */
public class FragmentEvent extends Fragment {
    protected OnEventListener onEventlistener = null;
    private Context mContext;

    /**
     * Returns the context stored in onAttach(Context), so it is null before the first attach.
     */
    @Override
    public Context getContext() {
        return mContext;
    }

    public interface OnEventListener {
        void onEvent(int eventType, Bundle data, Object obj);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only below API 23 is the host checked here.
        if (Build.VERSION.SDK_INT < 23) {
            if (activity instanceof OnEventListener) {
                try {
                    onEventlistener = (OnEventListener) activity;
                } catch (ClassCastException e) {
                    throw new ClassCastException(activity.toString() + "must implement " + OnEventListener.class);
                }
            } else {
                throw new ClassCastException(activity.toString() + "must implement " + OnEventListener.class);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        this.mContext = context;
        // The context is stored before the check, so it stays set even when the exception is
        // thrown.
        if (context instanceof OnEventListener) {
            onEventlistener = (OnEventListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnEventListener");
        }
        super.onAttach(context);
    }
}
