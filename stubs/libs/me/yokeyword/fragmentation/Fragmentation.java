// Stand-in for me.yokeyword.fragmentation.Fragmentation, written from how this app calls it: the
// global settings installed once at start-up through builder()...install(). The exception handler
// receives the errors of fragment transactions asked for after the activity saved its state; the
// stack view mode and debug flag are accepted and have no effect here.
package me.yokeyword.fragmentation;

public class Fragmentation {

    private static volatile Fragmentation instance;

    private final ExceptionHandler handler;

    private Fragmentation(ExceptionHandler handler) {
        this.handler = handler;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    /**
     * The installed settings, or defaults (no handler) when install() was never called.
     */
    public static Fragmentation getDefault() {
        if (instance == null) {
            synchronized (Fragmentation.class) {
                if (instance == null) {
                    instance = new Fragmentation(null);
                }
            }
        }
        return instance;
    }

    /**
     * Gives e to the handler, if one was installed.
     */
    void report(Exception e) {
        if (handler != null) {
            handler.onException(e);
        }
    }

    public interface ExceptionHandler {
        void onException(Exception e);
    }

    public static class FragmentationBuilder {
        private ExceptionHandler handler;

        /**
         * Accepted for the app's set-up call; there is no stack view here.
         */
        public FragmentationBuilder stackViewMode(int mode) {
            return this;
        }

        /**
         * Accepted for the app's set-up call; there is no debug mode here.
         */
        public FragmentationBuilder debug(boolean debug) {
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler handler) {
            this.handler = handler;
            return this;
        }

        /**
         * Makes these settings the ones getDefault() returns.
         */
        public Fragmentation install() {
            synchronized (Fragmentation.class) {
                instance = new Fragmentation(handler);
                return instance;
            }
        }
    }
}
