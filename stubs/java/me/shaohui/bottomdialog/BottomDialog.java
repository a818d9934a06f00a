// Stand-in for me.shaohui.bottomdialog.BottomDialog (not served): a bottom dialog put together by
// calls: its layout, a listener that binds the inflated view, dim amount, outside-touch cancel and
// tag. show() shows it through the fragment manager given to create().
package me.shaohui.bottomdialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.FragmentManager;

public class BottomDialog extends BaseBottomDialog {

    public interface ViewListener {
        void bindView(View view);
    }

    /**
     * Unlike the library's BottomDialog, which saves its layout, height, dim and outside-cancel
     * settings across recreation, this stub keeps them only in fields. A dialog rebuilt by the
     * system comes back with layoutRes 0 and the default values.
     */
    private FragmentManager fragmentManager;
    private int layoutRes;
    private float dimAmount = super.getDimAmount();
    private boolean cancelOutside = super.getCancelOutside();
    private String tag = super.getFragmentTag();
    private ViewListener viewListener;
    private DialogInterface.OnDismissListener onDismissListener;

    public static BottomDialog create(FragmentManager manager) {
        BottomDialog dialog = new BottomDialog();
        dialog.fragmentManager = manager;
        return dialog;
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    @Override
    public void bindView(View view) {
        if (viewListener != null) {
            viewListener.bindView(view);
        }
    }

    public BottomDialog setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public BottomDialog setViewListener(ViewListener listener) {
        this.viewListener = listener;
        return this;
    }

    public BottomDialog setDimAmount(float dim) {
        this.dimAmount = dim;
        return this;
    }

    @Override
    public float getDimAmount() {
        return dimAmount;
    }

    public BottomDialog setCancelOutside(boolean cancel) {
        this.cancelOutside = cancel;
        return this;
    }

    @Override
    public boolean getCancelOutside() {
        return cancelOutside;
    }

    public BottomDialog setTag(String tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public String getFragmentTag() {
        return tag;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    public BaseBottomDialog show() {
        show(fragmentManager);
        return this;
    }
}
