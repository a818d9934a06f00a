package com.mimerel.dinggovern.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimerel.dinggovern.R;

/**
 * Shows or hides the shared loading overlay and finds its panels: the no-network panel
 * (layoutnodata with its retry text no_data_one) and the empty-data panel (layoutnulldata with
 * imageViewErrorNull and textViewErrorNull). A layout without a panel gives null.
 */
public class ViewUitls {

    public static void LoadingGone(View loading) {
        if (loading != null && loading.getVisibility() != View.GONE) {
            loading.setVisibility(View.GONE);
        }
    }

    public static void LoadingVisible(View loading) {
        if (loading != null && loading.getVisibility() != View.VISIBLE) {
            loading.setVisibility(View.VISIBLE);
        }
    }

    public static RelativeLayout getLayoutNoData(View loading) {
        return (RelativeLayout) loading.findViewById(R.id.layoutnodata);
    }

    public static TextView getNo_data_one(View loading) {
        return (TextView) loading.findViewById(R.id.no_data_one);
    }

    public static RelativeLayout getLayoutNullData(View loading) {
        return (RelativeLayout) loading.findViewById(R.id.layoutnulldata);
    }

    public static ImageView getImageViewErrorNull(View loading) {
        return (ImageView) loading.findViewById(R.id.imageViewErrorNull);
    }

    public static TextView getTextViewErrorNull(View loading) {
        return (TextView) loading.findViewById(R.id.textViewErrorNull);
    }
}
