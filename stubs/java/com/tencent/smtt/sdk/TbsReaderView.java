// Stand-in for the Tencent X5 (TBS) document reader view, com.tencent.smtt.sdk.TbsReaderView (why:
// the served tbssdk jar's reader needs the X5 core installed on a device and throws "Current SDK not
// support TbsReaderView" under Robolectric). Compiled into target/classes, it comes before the jar's
// class of the same name on the class path. It shows a plain-text document itself; other formats it
// reports as not openable (preOpen answers false) and shows only the file's name.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class TbsReaderView extends FrameLayout {

    /** What the reader reports back to its host. */
    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private final TextView textView;
    private final ReaderCallback callback;
    private boolean canOpen;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        this.callback = callback;
        ScrollView scroll = new ScrollView(context);
        textView = new TextView(context);
        scroll.addView(textView);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Whether a file of this extension can be shown; only plain text can.
     */
    public boolean preOpen(String fileExt, boolean downloadPlugin) {
        canOpen = "txt".equalsIgnoreCase(fileExt);
        return canOpen;
    }

    /**
     * Shows the file at "filePath": its text, or its name when it is not plain text or cannot be
     * read.
     */
    public void openFile(Bundle bundle) {
        File file = new File(bundle.getString("filePath", ""));
        String shown = file.getName();
        if (canOpen) {
            try {
                shown = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            } catch (IOException e) {
                shown = file.getName();
            }
        }
        textView.setText(shown);
    }

    public void onStop() {
        textView.setText("");
    }
}
