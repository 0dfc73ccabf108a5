// Stand-in for com.tbruyelle.rxpermissions2.RxPermissions, written from how this app uses it: asks for
// Android runtime permissions and reports the answers as an RxJava 2 Observable. Permissions already
// granted answer at once; the others are asked for through the activity's permission dialog (via a
// headless RxPermissionsFragment) and answer when the user has chosen.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

public class RxPermissions {

    private static final String TAG = RxPermissions.class.getName();

    private final FragmentActivity mActivity;
    private final FragmentManager mFragmentManager;

    public RxPermissions(@NonNull FragmentActivity activity) {
        mActivity = activity;
        mFragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(@NonNull Fragment fragment) {
        mActivity = fragment.getActivity();
        mFragmentManager = fragment.getChildFragmentManager();
    }

    /**
     * Asks for these permissions when subscribed; emits one Permission per name, in the given order,
     * then completes.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> ask(permissions));
    }

    /**
     * Asks for these permissions when subscribed; emits once, true when all of them are granted.
     */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).all(permission -> permission.granted).toObservable();
    }

    private Observable<Permission> ask(String[] permissions) {
        List<Observable<Permission>> answers = new ArrayList<>(permissions.length);
        List<String> toAsk = new ArrayList<>();
        RxPermissionsFragment fragment = null;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED) {
                answers.add(Observable.just(new Permission(permission, true, false)));
                continue;
            }
            if (fragment == null) {
                fragment = getFragment();
            }
            AsyncSubject<Permission> subject = fragment.getSubject(permission);
            if (subject == null) {
                subject = AsyncSubject.create();
                fragment.setSubject(permission, subject);
                toAsk.add(permission);
            }
            answers.add(subject);
        }
        if (!toAsk.isEmpty()) {
            fragment.requestPermissionsFromUser(toAsk.toArray(new String[0]));
        }
        return Observable.concat(answers);
    }

    private RxPermissionsFragment getFragment() {
        RxPermissionsFragment fragment = (RxPermissionsFragment) mFragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            mFragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }
}
