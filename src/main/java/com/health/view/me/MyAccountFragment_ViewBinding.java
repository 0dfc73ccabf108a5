/*
 * Connects MyAccountFragment's annotated fields and click methods to the views under a given root
 * view. The constructor looks up each view by id, assigns the seven view fields and gives ten
 * views a debouncing click listener that calls the matching fragment method. unbind reverses this:
 * it nulls the fragment's fields, detaches every listener and drops its own references. Each view
 * that received a listener is kept in a field of this class so that unbind can detach it.
 */
package com.health.view.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.manage.R;

public class MyAccountFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private MyAccountFragment target;

    /**
     * These fields keep the views that received listeners, one per click method, so unbind can
     * remove exactly those listeners.
     */
    private View view7f0901f2;
    private View view7f090901;
    private View view7f090185;
    private View view7f0901f6;
    private View view7f090908;
    private View view7f0908d3;
    private View view7f0908d4;
    private View view7f0908bd;
    private View view7f090098;
    private View view7f090097;

    public MyAccountFragment_ViewBinding(final MyAccountFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the root view, using this description
        // in its error message.
        view = Utils.findRequiredView(source, R.id.iv_header, "field 'iv_header' and method 'clickIcon'");
        // castView checks that the found view is an ImageView before it is assigned to the
        // fragment field.
        target.iv_header = Utils.castView(view, R.id.iv_header, "field 'iv_header'", ImageView.class);
        view7f0901f2 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run again
        // after the first one, so a rapid double tap calls the method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickIcon();
            }
        });
        // Views with no click method are found and type-checked in one call and need no field
        // here.
        target.txt_nickname = Utils.findRequiredViewAsType(source, R.id.txt_nickname, "field 'txt_nickname'", TextView.class);
        target.txt_email = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txt_email'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_pay_pwd, "field 'txt_pay_pwd' and method 'txt_pay_pwd'");
        target.txt_pay_pwd = Utils.castView(view, R.id.txt_pay_pwd, "field 'txt_pay_pwd'", TextView.class);
        view7f090901 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.txt_pay_pwd();
            }
        });
        target.txt_phone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txt_phone'", TextView.class);
        target.txt_city = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txt_city'", TextView.class);
        target.txt_userid = Utils.findRequiredViewAsType(source, R.id.txt_userid, "field 'txt_userid'", TextView.class);
        // Views that only carry a click method are not assigned to any fragment field; only this
        // class keeps a reference to them.
        view = Utils.findRequiredView(source, R.id.image_copy_user_id, "method 'image_copy_user_id'");
        view7f090185 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.image_copy_user_id();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_nickname_modify, "method 'clickNickName'");
        view7f0901f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNickName();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_pwd_modify, "method 'txt_pwd_modify'");
        view7f090908 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.txt_pwd_modify();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_email_bind, "method 'txt_email_bind'");
        view7f0908d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.txt_email_bind();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_email_unbind, "method 'txt_email_unbind'");
        view7f0908d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.txt_email_unbind();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_change_phone, "method 'txt_change_phone'");
        view7f0908bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.txt_change_phone();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_logout_login, "method 'btn_exit'");
        view7f090098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_exit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_logout_account, "method 'logoutAccount'");
        view7f090097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logoutAccount();
            }
        });
    }

    @Override
    public void unbind() {
        MyAccountFragment target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, so fragment code that runs after unbind
        // gets null for them.
        target.iv_header = null;
        target.txt_nickname = null;
        target.txt_email = null;
        target.txt_pay_pwd = null;
        target.txt_phone = null;
        target.txt_city = null;
        target.txt_userid = null;

        // Removing the listeners stops these views from reaching the fragment through the
        // anonymous listener objects.
        view7f0901f2.setOnClickListener(null);
        view7f0901f2 = null;
        view7f090901.setOnClickListener(null);
        view7f090901 = null;
        view7f090185.setOnClickListener(null);
        view7f090185 = null;
        view7f0901f6.setOnClickListener(null);
        view7f0901f6 = null;
        view7f090908.setOnClickListener(null);
        view7f090908 = null;
        view7f0908d3.setOnClickListener(null);
        view7f0908d3 = null;
        view7f0908d4.setOnClickListener(null);
        view7f0908d4 = null;
        view7f0908bd.setOnClickListener(null);
        view7f0908bd = null;
        view7f090098.setOnClickListener(null);
        view7f090098 = null;
        view7f090097.setOnClickListener(null);
        view7f090097 = null;
    }
}
