package com.mimerel.dinggovern.downLoad;

/**
 * Contract of the screens that save a picture from the web to the phone.
 */
public interface Contract {

    interface DownloadPresenter {
        /**
         * Starts downloading the picture at this URL; a call while a download is running cancels
         * that download instead.
         */
        void tryDownload(String url);

        /**
         * Leaves the screen.
         */
        void bye();
    }
}
