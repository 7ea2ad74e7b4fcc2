package com.galtetec.lrsmallsdk.utils;

/**
 * Tells the game when the app goes to the background (1) and when it comes back (2).
 */
public class GameHelper {
    /**
     * Holds at most one listener. A new setOnSelectHomeListener replaces the old one, and null
     * turns events off, since both notifiers do nothing without a listener. Notifications run on
     * the caller's thread.
     */
    private static GameHelper instance;
    private OnSelectHomeListener listener;

    public interface OnSelectHomeListener {
        void onSelect(int state);
    }

    public static synchronized GameHelper getInstance() {
        if (instance == null) {
            instance = new GameHelper();
        }
        return instance;
    }

    public void setOnSelectHomeListener(OnSelectHomeListener listener) {
        this.listener = listener;
    }

    public void goAppToHome() {
        if (listener != null) {
            listener.onSelect(1);
        }
    }

    public void backAppFromHome() {
        if (listener != null) {
            listener.onSelect(2);
        }
    }
}
