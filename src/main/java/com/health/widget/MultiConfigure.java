package com.health.widget;

/**
 * App-wide layouts of the MultiStateView states, set once at start-up (WorkApp). A value of 0
 * means no layout for that state.
 */
public class MultiConfigure {

    private static int emptyViewResId;
    private static int loadingViewResId;
    private static int errorViewResId;

    public static int getEmptyViewResId() {
        return emptyViewResId;
    }

    public static void setEmptyViewResId(int emptyViewResId) {
        MultiConfigure.emptyViewResId = emptyViewResId;
    }

    public static int getLoadingViewResId() {
        return loadingViewResId;
    }

    public static void setLoadingViewResId(int loadingViewResId) {
        MultiConfigure.loadingViewResId = loadingViewResId;
    }

    public static int getErrorViewResId() {
        return errorViewResId;
    }

    public static void setErrorViewResId(int errorViewResId) {
        MultiConfigure.errorViewResId = errorViewResId;
    }
}
