/*
 * Connects the views of a MainMeActivity layout to that activity, and later disconnects them
 * again. The constructor looks up each view by id. It writes eight of them into the activity's
 * fields. It attaches a click listener to nineteen views, and every listener forwards the clicked
 * view to the activity's single onViewClick handler. The view fields keep each clicked view only
 * so that unbind can remove its listener afterwards. Call unbind exactly once, after construction,
 * to release the activity's fields and listeners together.
 */
package com.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.manage.R;

/**
 * Holds the bound activity and every view that has a listener, because unbind has to reach them
 * again after construction has finished.
 */
public class MainMeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. It also serves as the "still bound" flag that
     * unbind checks.
     */
    private MainMeActivity target;

    /**
     * Each view7f09... field keeps one view that received a listener. This covers views that are
     * not also assigned to an activity field, which could not be reached again otherwise.
     */
    private View view7f090654;
    private View view7f09066f;
    private View view7f090650;
    private View view7f090651;
    private View view7f090188;
    private View view7f090689;
    private View view7f090694;
    private View view7f09068b;
    private View view7f090662;
    private View view7f090695;
    private View view7f090683;
    private View view7f090682;
    private View view7f090672;
    private View view7f090692;
    private View view7f090679;
    private View view7f09066e;
    private View view7f09098d;
    private View view7f09069e;
    private View view7f090665;
    private View view7f090653;

    /**
     * Binds against the window's decor view. The activity's content must already be set, or the
     * required lookups below fail.
     */
    public MainMeActivity_ViewBinding(MainMeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The order is lookup, then optional cast into the activity field, then remember the view,
     * then attach the listener. Every lookup is required: a missing id or a wrong view type throws
     * immediately, instead of leaving a null field.
     */
    public MainMeActivity_ViewBinding(final MainMeActivity target, View source) {
        this.target = target;

        View view;
        // layout_agent is bound both as a field and as a click target. It is looked up once and
        // cast to LinearLayout for the field. The same instance is then stored here for unbind.
        view = Utils.findRequiredView(source, R.id.layout_agent, "field 'layout_agent' and method 'onViewClick'");
        target.layout_agent = Utils.castView(view, R.id.layout_agent, "field 'layout_agent'", LinearLayout.class);
        view7f090654 = view;
        // Every listener in this constructor calls the same onViewClick and passes the clicked
        // view. The activity has to tell the nineteen sources apart by the view or its id. The
        // debouncing base class drops a click that arrives while an earlier one is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // These lookups only fill activity fields and attach no listener. They therefore need no
        // view7f09... slot, and unbind only clears them.
        target.layout_top = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layout_top'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.imagemessage = Utils.findRequiredViewAsType(source, R.id.imagemessage, "field 'imagemessage'", ImageView.class);
        target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", TextView.class);
        // Stored as a plain View with no type check, so any view type at this id is accepted.
        target.layout_function_third = Utils.findRequiredView(source, R.id.layout_function_third, "field 'layout_function_third'");
        // From here on, every view is bound only for clicks. The view is kept solely in its
        // view7f09... field and is never written to the activity.
        view = Utils.findRequiredView(source, R.id.layout_feedback, "method 'onViewClick'");
        view7f09066f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_about, "method 'onViewClick'");
        view7f090650 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_account, "method 'onViewClick'");
        view7f090651 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_invite, "method 'onViewClick'");
        view7f090188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_news, "method 'onViewClick'");
        view7f090689 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_record, "method 'onViewClick'");
        view7f090694 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_order, "method 'onViewClick'");
        view7f09068b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_checkcard, "method 'onViewClick'");
        view7f090662 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_report, "method 'onViewClick'");
        view7f090695 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_my_invite, "method 'onViewClick'");
        view7f090683 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_my_card, "method 'onViewClick'");
        view7f090682 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_help, "method 'onViewClick'");
        view7f090672 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_promotion, "method 'onViewClick'");
        view7f090692 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_integral, "method 'onViewClick'");
        view7f090679 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_equity, "method 'onViewClick'");
        view7f09066e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Follows the same click-only pattern as the other views. The id name is used as it stands
        // in the layout.
        view = Utils.findRequiredView(source, R.id.what, "method 'onViewClick'");
        view7f09098d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_shouyi, "method 'onViewClick'");
        view7f09069e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_collect, "method 'onViewClick'");
        view7f090665 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_addr, "method 'onViewClick'");
        view7f090653 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MainMeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later unbind call hits the check above.
        this.target = null;

        // Drops the activity's references to its views, so the activity no longer holds them after
        // unbind.
        target.layout_agent = null;
        target.layout_top = null;
        target.viewPager = null;
        target.name = null;
        target.icon = null;
        target.imagemessage = null;
        target.integral = null;
        target.layout_function_third = null;

        // Each anonymous listener captures the activity. Detaching the listeners stops the views
        // from keeping the activity reachable, and nulling the slots releases the views from this
        // object.
        view7f090654.setOnClickListener(null);
        view7f090654 = null;
        view7f09066f.setOnClickListener(null);
        view7f09066f = null;
        view7f090650.setOnClickListener(null);
        view7f090650 = null;
        view7f090651.setOnClickListener(null);
        view7f090651 = null;
        view7f090188.setOnClickListener(null);
        view7f090188 = null;
        view7f090689.setOnClickListener(null);
        view7f090689 = null;
        view7f090694.setOnClickListener(null);
        view7f090694 = null;
        view7f09068b.setOnClickListener(null);
        view7f09068b = null;
        view7f090662.setOnClickListener(null);
        view7f090662 = null;
        view7f090695.setOnClickListener(null);
        view7f090695 = null;
        view7f090683.setOnClickListener(null);
        view7f090683 = null;
        view7f090682.setOnClickListener(null);
        view7f090682 = null;
        view7f090672.setOnClickListener(null);
        view7f090672 = null;
        view7f090692.setOnClickListener(null);
        view7f090692 = null;
        view7f090679.setOnClickListener(null);
        view7f090679 = null;
        view7f09066e.setOnClickListener(null);
        view7f09066e = null;
        view7f09098d.setOnClickListener(null);
        view7f09098d = null;
        view7f09069e.setOnClickListener(null);
        view7f09069e = null;
        view7f090665.setOnClickListener(null);
        view7f090665 = null;
        view7f090653.setOnClickListener(null);
        view7f090653 = null;
    }
}
