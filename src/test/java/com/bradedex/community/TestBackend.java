package com.bradedex.community;

import stubserver.StubServer;

/**
 * Starts the backend stand-in (stubs/server) for a test and points the app at it. Call
 * {@code TestBackend.start()} in @Before: it starts the server once (any free port), sets the
 * system property UrlConfig reads, re-reads the base URLs and forgets earlier records. It also
 * re-enables ButterKnife's click debounce, which an earlier test's paused looper can leave off.
 */
public final class TestBackend {

    private TestBackend() {
    }

    public static String start() {
        String url = StubServer.start();
        // each Robolectric sandbox (a test in another graphics mode) has its own server: this one's
        System.setProperty(StubServer.SERVER_PROPERTY, url);
        StubServer.reset();
        enableClicks();
        com.bradedex.base.library.config.UrlConfig.getUrlConfig(
                com.bradedex.base.library.config.UrlConfig.getUrlCode());
        return url;
    }

    /**
     * ButterKnife turns clicks back on by a post to the clicked view; a view whose screen closed
     * never runs it, so a later click in the same test needs this.
     */
    public static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
