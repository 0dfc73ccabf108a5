/*
 * Connects the views of a MeReportDetailFragment layout to that fragment's fields and click
 * methods, and later undoes the connection. The constructor searches the given source view for
 * each id. It writes some of the views into the fragment's fields, keeps private references to
 * every view that gets a listener, and attaches a debouncing click listener that calls the
 * matching fragment method. unbind is meant to be called once, after the constructor has finished.
 * It nulls the fragment's view fields, removes every listener it attached and drops its own
 * references, so the fragment and the view tree stop holding each other.
 */
package com.health.view.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.manage.R;

/**
 * Implements ButterKnife's Unbinder, so the owning fragment can keep this one object and release
 * every binding it created through a single unbind call.
 */
public class MeReportDetailFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set in the constructor and cleared by unbind, and a null
     * value here is how unbind recognises that it has already run.
     */
    private MeReportDetailFragment target;

    /**
     * Holds each view that received a click listener, kept only so unbind can detach the listener
     * again. tip1View, layoutVdrView and layoutHaglrView hold the same objects that are also
     * written into fragment fields.
     */
    private View tip1View;
    private View layoutVdrView;
    private View layoutHaglrView;
    private View img_r1View;
    private View img_r2View;
    private View img_r3View;
    private View img_r4View;
    private View img_r5View;
    private View img_r6View;
    private View img_r7View;
    private View img_r8View;
    private View img_r9View;
    private View img_r10View;
    private View img_r11View;
    private View img_r101View;
    private View img_r102View;
    private View img_r103View;
    private View img_r104View;
    private View img_r105View;
    private View img_r106View;
    private View img_r107View;
    private View img_r108View;
    private View img_r109View;
    private View img_r110View;
    private View img_r111View;
    private View img_r112View;
    private View img_r113View;
    private View img_r114View;

    /**
     * These five layout views and the img_r views above are bound for clicks only: no fragment
     * field is assigned for them, so these private fields are the only references the binding
     * keeps.
     */
    private View layout_cdh1View;
    private View layout_egfView;
    private View layout_mtmr3View;
    private View layout_consequenceView;
    private View layout_apcView;

    /**
     * source is the root view to search. Every lookup is required, so if the layout lacks any of
     * these ids, or a view has the wrong type, ButterKnife throws an IllegalStateException. The
     * constructor then stops partway, with earlier fields and listeners already set and later ones
     * not. The quoted description strings only appear in that exception's message.
     */
    public MeReportDetailFragment_ViewBinding(final MeReportDetailFragment target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener, or a listener alone,
        // because the same object must be stored and also given a listener.
        View view;
        // tip1 is looked up untyped first and only then cast to TextView, because the uncast View
        // is also kept in tip1View for its listener. castView throws if the view found is not a
        // TextView.
        view = Utils.findRequiredView(source, R.id.tip1, "field 'tip1' and method 'tip'");
        target.tip1 = Utils.castView(view, R.id.tip1, "field 'tip1'", TextView.class);
        tip1View = view;
        // ButterKnife's DebouncingOnClickListener ignores clicks on any debounced view until the
        // main thread has finished handling the current click, so a quick double tap calls tip()
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target here is the final constructor parameter, not this.target. The listener
                // would therefore still reach the fragment after unbind nulls the field, which is
                // why unbind also detaches each listener.
                target.tip();
            }
        });
        // layout_bottom and layout_tp53 are bound as plain View, so no type is checked for them
        // and any view class in the layout is accepted.
        target.layout_bottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'layout_bottom'");
        target.layout_tp53 = Utils.findRequiredView(source, R.id.layout_tp53, "field 'layout_tp53'");
        // findRequiredViewAsType looks up and casts in one call. It is used for views that need a
        // typed field but no listener, so no separate View reference is kept.
        target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
        target.txt_desc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txt_desc'", TextView.class);
        target.txt_cardno_title = Utils.findRequiredViewAsType(source, R.id.txt_cardno_title, "field 'txt_cardno_title'", TextView.class);
        target.txt_cardno_value = Utils.findRequiredViewAsType(source, R.id.txt_cardno_value, "field 'txt_cardno_value'", TextView.class);


        target.report_1 = Utils.findRequiredViewAsType(source, R.id.report_1, "field 'report_1'", TextView.class);

        target.report_3 = Utils.findRequiredViewAsType(source, R.id.report_3, "field 'report_3'", TextView.class);
        target.report_4 = Utils.findRequiredViewAsType(source, R.id.report_4, "field 'report_4'", TextView.class);
        target.report_5 = Utils.findRequiredViewAsType(source, R.id.report_5, "field 'report_5'", TextView.class);
        target.report_6 = Utils.findRequiredViewAsType(source, R.id.report_6, "field 'report_6'", TextView.class);

        target.report8 = Utils.findRequiredViewAsType(source, R.id.report8, "field 'report8'", TextView.class);
        target.report9 = Utils.findRequiredViewAsType(source, R.id.report9, "field 'report9'", TextView.class);
        target.report10 = Utils.findRequiredViewAsType(source, R.id.report10, "field 'report10'", TextView.class);
        target.report11 = Utils.findRequiredViewAsType(source, R.id.report11, "field 'report11'", TextView.class);
        target.report11_1 = Utils.findRequiredViewAsType(source, R.id.report11_1, "field 'report11_1'", TextView.class);

        // report12dot, like report_man and report_woman below, is bound as a plain View, while its
        // neighbours are cast to TextView.
        target.report12dot = Utils.findRequiredView(source, R.id.report12dot, "field 'report12dot'");
        target.report12 = Utils.findRequiredViewAsType(source, R.id.report12, "field 'report12'", TextView.class);
        target.report12_1 = Utils.findRequiredViewAsType(source, R.id.report12_1, "field 'report12_1'", TextView.class);
        target.report13 = Utils.findRequiredViewAsType(source, R.id.report13, "field 'report13'", TextView.class);

        target.report_man = Utils.findRequiredView(source, R.id.report_man, "field 'report_man'");
        target.report_woman = Utils.findRequiredView(source, R.id.report_woman, "field 'report_woman'");
        target.report_42 = Utils.findRequiredViewAsType(source, R.id.report_42, "field 'report_42'", TextView.class);

        target.layout_kang21 = Utils.findRequiredView(source, R.id.layout_kang21, "field 'layout_kang21'");
        // layout_kang21_data is the one field cast to LinearLayout, so the layout must declare
        // that id as a LinearLayout or a subclass of it, or binding fails here.
        target.layout_kang21_data = Utils.findRequiredViewAsType(source, R.id.layout_kang21_data, "field 'layout_kang21_data'", LinearLayout.class);
        target.layout_kang06 = Utils.findRequiredView(source, R.id.layout_kang06, "field 'layout_kang06'");

        target.text_cdh1 = Utils.findRequiredViewAsType(source, R.id.text_cdh1, "field 'text_cdh1'", TextView.class);
        target.text_egf = Utils.findRequiredViewAsType(source, R.id.text_egf, "field 'text_egf'", TextView.class);
        target.text_mtmr3 = Utils.findRequiredViewAsType(source, R.id.text_mtmr3, "field 'text_mtmr3'", TextView.class);
        target.text_consequence = Utils.findRequiredViewAsType(source, R.id.text_consequence, "field 'text_consequence'", TextView.class);
        target.text_apc = Utils.findRequiredViewAsType(source, R.id.text_apc, "field 'text_apc'", TextView.class);

        target.text_haglr = Utils.findRequiredViewAsType(source, R.id.text_haglr, "field 'text_haglr'", TextView.class);
        target.text_vdr = Utils.findRequiredViewAsType(source, R.id.text_vdr, "field 'text_vdr'", TextView.class);
        // layout_vdr follows the same pattern as tip1, but its fragment field is typed View, so
        // the found view is assigned without a cast.
        view = Utils.findRequiredView(source, R.id.layout_vdr, "field 'layout_vdr' and method 'click_vdr'");
        target.layout_vdr = view;
        layoutVdrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // click_vdr takes no argument, so the clicked view p0 is ignored. The same holds
                // for every handler in this constructor.
                target.click_vdr();
            }
        });
        // layout_haglr is bound the same way as layout_vdr: a field, a kept reference and a
        // listener that calls click_haglr.
        view = Utils.findRequiredView(source, R.id.layout_haglr, "field 'layout_haglr' and method 'click_haglr'");
        target.layout_haglr = view;
        layoutHaglrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click_haglr();
            }
        });

        // From here on, views are bound for clicks only and no fragment field is assigned. Each
        // img_r id calls the fragment method with the identical name, so renaming either side
        // means changing both the id and the call.
        view = Utils.findRequiredView(source, R.id.img_r1, "method 'img_r1'");
        img_r1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Like every listener below, this one calls a no-argument fragment method on the
                // UI thread that delivered the click.
                target.img_r1();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_r2, "method 'img_r2'");
        img_r2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img_r2();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_r3, "method 'img_r3'");
        img_r3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img_r3();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_r4, "method 'img_r4'");
        img_r4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img_r4();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_r5, "method 'img_r5'");
        img_r5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img_r5();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_r6, "method 'img_r6'");
        img_r6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img_r6();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_r7, "method 'img_r7'");
        img_r7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img_r7();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_r8, "method 'img_r8'");
        img_r8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img_r8();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_r9, "method 'img_r9'");
        img_r9View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img_r9();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_r10, "method 'img_r10'");
        img_r10View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img_r10();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_r11, "method 'img_r11'");
        img_r11View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img_r11();
            }
        });

        // The img_r101 to img_r114 group repeats the same lookup, keep and listen steps as img_r1
        // to img_r11. Each of them needs a matching release line in unbind.
        view = Utils.findRequiredView(source, R.id.img_r101, "method 'img_r101'");
        img_r101View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img_r101();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_r102, "method 'img_r102'");
        img_r102View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img_r102();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_r103, "method 'img_r103'");
        img_r103View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img_r103();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_r104, "method 'img_r104'");
        img_r104View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img_r104();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_r105, "method 'img_r105'");
        img_r105View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img_r105();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_r106, "method 'img_r106'");
        img_r106View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img_r106();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_r107, "method 'img_r107'");
        img_r107View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img_r107();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_r108, "method 'img_r108'");
        img_r108View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img_r108();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_r109, "method 'img_r109'");
        img_r109View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img_r109();
            }
        });

        // img_r110 follows the same pattern; its private field is the only thing that lets unbind
        // detach this listener later.
        view = Utils.findRequiredView(source, R.id.img_r110, "method 'img_r110'");
        img_r110View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img_r110();
            }
        });

        view = Utils.findRequiredView(source, R.id.img_r111, "method 'img_r111'");
        img_r111View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img_r111();
            }
        });

        view = Utils.findRequiredView(source, R.id.img_r112, "method 'img_r112'");
        img_r112View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img_r112();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_r113, "method 'img_r113'");
        img_r113View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img_r113();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_r114, "method 'img_r114'");
        img_r114View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img_r114();
            }
        });
        // The layout_* click targets call click_* methods whose names differ from their ids,
        // unlike the img_r group, so the id-to-method mapping has to be read here.
        view = Utils.findRequiredView(source, R.id.layout_cdh1, "method 'click_cdh1'");
        layout_cdh1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click_cdh1();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_egf, "method 'click_egf'");
        layout_egfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click_egf();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_mtmr3, "method 'click_mtmr3'");
        layout_mtmr3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click_mtmr3();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_consequence, "method 'click_consequence'");
        layout_consequenceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click_consequence();
            }
        });
        // This is the last binding. If any earlier lookup threw, this listener is never attached,
        // and the caller never receives an Unbinder to release what was already bound.
        view = Utils.findRequiredView(source, R.id.layout_apc, "method 'click_apc'");
        layout_apcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click_apc();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so that this.target can be nulled straight away, while the fragment's
        // fields are still cleared through the local variable.
        MeReportDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fragment's view fields lets the fragment stop holding views from a layout it
        // may outlive. Each field set in the constructor has a matching line in this list.
        target.tip1 = null;
        target.layout_bottom = null;
        target.layout_tp53 = null;
        target.txt_name = null;
        target.txt_desc = null;
        target.txt_cardno_title = null;
        target.txt_cardno_value = null;

        target.report_1 = null;

        target.report_3 = null;
        target.report_4 = null;
        target.report_5 = null;
        target.report_6 = null;

        target.report8 = null;
        target.report9 = null;
        target.report10 = null;
        target.report11 = null;
        target.report11_1 = null;
        target.report12dot = null;
        target.report12 = null;
        target.report12_1 = null;
        target.report13 = null;
        target.report_man = null;
        target.report_woman = null;
        target.report_42 = null;

        target.layout_kang21 = null;
        target.layout_kang21_data = null;
        target.layout_kang06 = null;
        target.text_cdh1 = null;
        target.text_egf = null;
        target.text_mtmr3 = null;
        target.text_consequence = null;
        target.text_apc = null;

        target.text_haglr = null;
        target.text_vdr = null;
        target.layout_vdr = null;
        target.layout_haglr = null;

        // Each listener is removed before its reference is dropped. The listeners capture the
        // fragment, so a view left with its listener would keep the fragment reachable and could
        // still call into it.
        tip1View.setOnClickListener(null);
        tip1View = null;
        layoutVdrView.setOnClickListener(null);
        layoutVdrView = null;
        layoutHaglrView.setOnClickListener(null);
        layoutHaglrView = null;

        // Every view given a listener in the constructor must be released here as well. A view
        // added there without a line here keeps its listener and its link to the fragment.
        img_r1View.setOnClickListener(null);
        img_r1View = null;
        img_r2View.setOnClickListener(null);
        img_r2View = null;
        img_r3View.setOnClickListener(null);
        img_r3View = null;
        img_r4View.setOnClickListener(null);
        img_r4View = null;
        img_r5View.setOnClickListener(null);
        img_r5View = null;
        img_r6View.setOnClickListener(null);
        img_r6View = null;
        img_r7View.setOnClickListener(null);
        img_r7View = null;
        img_r8View.setOnClickListener(null);
        img_r8View = null;
        img_r9View.setOnClickListener(null);
        img_r9View = null;
        img_r10View.setOnClickListener(null);
        img_r10View = null;
        img_r11View.setOnClickListener(null);
        img_r11View = null;

        // The img_r101 to img_r114 releases mirror the constructor's second img_r group one for
        // one.
        img_r101View.setOnClickListener(null);
        img_r101View = null;
        img_r102View.setOnClickListener(null);
        img_r102View = null;
        img_r103View.setOnClickListener(null);
        img_r103View = null;
        img_r104View.setOnClickListener(null);
        img_r104View = null;
        img_r105View.setOnClickListener(null);
        img_r105View = null;
        img_r106View.setOnClickListener(null);
        img_r106View = null;
        img_r107View.setOnClickListener(null);
        img_r107View = null;
        img_r108View.setOnClickListener(null);
        img_r108View = null;
        img_r109View.setOnClickListener(null);
        img_r109View = null;

        img_r110View.setOnClickListener(null);
        img_r110View = null;

        img_r111View.setOnClickListener(null);
        img_r111View = null;

        img_r112View.setOnClickListener(null);
        img_r112View = null;
        img_r113View.setOnClickListener(null);
        img_r113View = null;
        img_r114View.setOnClickListener(null);
        img_r114View = null;

        // The layout_* click targets are released last, in the same order they were bound.
        layout_cdh1View.setOnClickListener(null);
        layout_cdh1View = null;
        layout_egfView.setOnClickListener(null);
        layout_egfView = null;
        layout_mtmr3View.setOnClickListener(null);
        layout_mtmr3View = null;
        layout_consequenceView.setOnClickListener(null);
        layout_consequenceView = null;
        // After this line the binding holds no references, and it cannot be bound again; a new
        // binding object would be needed.
        layout_apcView.setOnClickListener(null);
        layout_apcView = null;
    }
}
