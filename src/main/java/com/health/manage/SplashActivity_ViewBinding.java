/*
 * Binds SplashActivity's ad container, loading view, splash image and skip button by required id
 * lookups in a root view, and attaches click handlers to the image and the button. The constructor
 * does all wiring at once, and unbind reverses it by clearing the fields and listeners. Unbind may
 * run only once, since it nulls the stored target and a second call then throws.
 */
package com.health.manage;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    private View ivSplashIconView;
    private View btnSkipView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's layout must already be
     * set or the required lookups fail.
     */
    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        target.layout_ad = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layout_ad'", FrameLayout.class);
        target.layout_loading = Utils.findRequiredView(source, R.id.layout_loading, "field 'layout_loading'");
        // One lookup serves both the ivSplashIcon field and its click handler, and the view is
        // kept so unbind can detach the listener later.
        View view = Utils.findRequiredView(source, R.id.iv_splash, "field 'ivSplashIcon' and method 'clickImage'");
        target.ivSplashIcon = Utils.castView(view, R.id.iv_splash, "field 'ivSplashIcon'", ImageView.class);
        ivSplashIconView = view;
        // A debouncing listener suppresses rapid repeat clicks, so one tap does not run clickImage
        // several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickImage();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btnSkip' and method 'toSkip'");
        target.btnSkip = Utils.castView(view, R.id.btn_skip, "field 'btnSkip'", Button.class);
        btnSkipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSkip();
            }
        });
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // A null target marks a completed unbind, so repeating the call fails here instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_ad = null;
        target.layout_loading = null;
        target.ivSplashIcon = null;
        target.btnSkip = null;

        // The listeners capture the target, so leaving them attached would keep the activity
        // reachable from its views.
        ivSplashIconView.setOnClickListener(null);
        ivSplashIconView = null;
        btnSkipView.setOnClickListener(null);
        btnSkipView = null;
    }
}
