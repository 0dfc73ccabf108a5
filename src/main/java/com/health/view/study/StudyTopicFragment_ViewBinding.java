/*
 * Binds the topic fragment's header image and two text views by id, on top of the parent binding,
 * and wires the back view to goback through a debounced click listener. unbind nulls those fields,
 * detaches the listener and throws if called a second time.
 */
package com.health.view.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.base.recycler.RefreshFragment_ViewBinding;
import com.health.manage.R;

public class StudyTopicFragment_ViewBinding extends RefreshFragment_ViewBinding {
    private StudyTopicFragment target;
    /**
     * Kept so unbind can remove the back view's listener.
     */
    private View view7f090162;

    public StudyTopicFragment_ViewBinding(final StudyTopicFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.topbg = Utils.findRequiredViewAsType(source, R.id.topbg, "field 'topbg'", ImageView.class);
        target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
        target.topcontent = Utils.findRequiredViewAsType(source, R.id.topcontent, "field 'topcontent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.goback, "method 'goback'");
        view7f090162 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goback();
            }
        });
    }

    @Override
    public void unbind() {
        StudyTopicFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbg = null;
        target.top_title = null;
        target.topcontent = null;

        view7f090162.setOnClickListener(null);
        view7f090162 = null;

        // The parent's cleanup runs after this class's own.
        super.unbind();
    }
}
