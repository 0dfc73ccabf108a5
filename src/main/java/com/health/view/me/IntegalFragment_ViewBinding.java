/*
 * Connects IntegalFragment's layout views to its fields. It also sends taps on txt_time to
 * selectTime through a debouncing listener. The constructor calls the parent binding first so the
 * inherited refresh views are bound too. unbind clears these fields and the listener before
 * handing over to the parent's unbind.
 */
package com.health.view.me;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.base.recycler.RefreshFragment_ViewBinding;
import com.health.manage.R;

public class IntegalFragment_ViewBinding extends RefreshFragment_ViewBinding {
    private IntegalFragment target;

    private View txtTimeView;

    public IntegalFragment_ViewBinding(final IntegalFragment target, View source) {
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.txt_time, "field 'txt_time' and method 'selectTime'");
        target.txt_time = Utils.castView(view, R.id.txt_time, "field 'txt_time'", TextView.class);
        // The view is kept so unbind can remove its click listener later.
        txtTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectTime(p0);
            }
        });
        target.txt_total = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txt_total'", TextView.class);
    }

    @Override
    public void unbind() {
        IntegalFragment target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_time = null;
        target.txt_total = null;

        txtTimeView.setOnClickListener(null);
        txtTimeView = null;

        super.unbind();
    }
}
