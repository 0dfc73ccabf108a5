/*
 * Binds the search fragment's views by id, after the parent binding has bound its own views. It
 * also connects the back, delete and search views to goBack, layout_del and gosearch through
 * debounced click listeners. unbind clears every field set here, detaches those listeners and may
 * run only once.
 */
package com.health.view.study;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.base.recycler.RefreshFragment_ViewBinding;
import com.health.manage.R;

public class StudySearchFragment_ViewBinding extends RefreshFragment_ViewBinding {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private StudySearchFragment target;
    /**
     * The clicked views are kept so unbind can remove their listeners.
     */
    private View view7f090657;
    private View view7f090669;
    private View view7f09016b;

    public StudySearchFragment_ViewBinding(final StudySearchFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the given field if the id is missing
        // or the view has the wrong type.
        target.layout_history = Utils.findRequiredViewAsType(source, R.id.layout_history, "field 'layout_history'", LinearLayout.class);
        target.layout_hot = Utils.findRequiredViewAsType(source, R.id.layout_hot, "field 'layout_hot'", LinearLayout.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.layout_searchcontent = Utils.findRequiredViewAsType(source, R.id.layout_searchcontent, "field 'layout_searchcontent'", ScrollView.class);
        target.text_hottitle = Utils.findRequiredViewAsType(source, R.id.text_hottitle, "field 'text_hottitle'", TextView.class);
        target.text_topic = Utils.findRequiredViewAsType(source, R.id.text_topic, "field 'text_topic'", TextView.class);
        target.layout_topic = Utils.findRequiredViewAsType(source, R.id.layout_topic, "field 'layout_topic'", LinearLayout.class);
        // history_top is bound as a plain View, so any view type works for it.
        target.history_top = Utils.findRequiredView(source, R.id.history_top, "field 'history_top'");
        view = Utils.findRequiredView(source, R.id.layout_back, "method 'goBack'");
        view7f090657 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not run
        // the method twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_del, "method 'layout_del'");
        view7f090669 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.layout_del();
            }
        });
        view = Utils.findRequiredView(source, R.id.gosearch, "method 'gosearch'");
        view7f09016b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gosearch();
            }
        });
    }

    @Override
    public void unbind() {
        StudySearchFragment target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_history = null;
        target.layout_hot = null;
        target.et_search = null;
        target.recyclerView = null;
        target.layout_searchcontent = null;
        target.text_hottitle = null;
        target.text_topic = null;
        target.layout_topic = null;
        target.history_top = null;

        view7f090657.setOnClickListener(null);
        view7f090657 = null;
        view7f090669.setOnClickListener(null);
        view7f090669 = null;
        view7f09016b.setOnClickListener(null);
        view7f09016b = null;

        // The parent's fields are cleared last, after this class's own.
        super.unbind();
    }
}
