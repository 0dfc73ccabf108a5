/*
 * Connects InviteFriendFragment's three views to its fields and sends taps on the share button and
 * the invite-people text to onViewClick. Both taps use debouncing listeners, and onViewClick tells
 * them apart by view id. There is no parent binding, so this class is the only one that clears
 * these fields and listeners.
 */
package com.health.view.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.manage.R;

public class InviteFriendFragment_ViewBinding implements Unbinder {
    private InviteFriendFragment target;

    private View btnShareView;
    private View txtMyInvitePeopleView;

    public InviteFriendFragment_ViewBinding(final InviteFriendFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the layout lacks the id or the view has a different
        // type.
        target.layout_invite = Utils.findRequiredViewAsType(source, R.id.layout_invite, "field 'layout_invite'", ConstraintLayout.class);
        target.txt_invite_title = Utils.findRequiredViewAsType(source, R.id.txt_invite_title, "field 'txt_invite_title'", TextView.class);
        target.image_code = Utils.findRequiredViewAsType(source, R.id.image_code, "field 'image_code'", ImageView.class);
        // The one local view is reused for both buttons. Each is also kept in its own field so
        // unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClick'");
        btnShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_my_invite_people, "method 'onViewClick'");
        txtMyInvitePeopleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InviteFriendFragment target = this.target;
        // Calling unbind twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_invite = null;
        target.txt_invite_title = null;
        target.image_code = null;

        btnShareView.setOnClickListener(null);
        btnShareView = null;
        txtMyInvitePeopleView.setOnClickListener(null);
        txtMyInvitePeopleView = null;
    }
}
