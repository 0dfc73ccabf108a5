// Part of the stand-in for the Fragmentation library (me.yokeyword.fragmentation), written from how this
// app calls SupportActivity and SupportFragment: the fragment stack operations they share, kept on an
// androidx FragmentManager. Every stack fragment (root or started) is one back stack entry, so
// getBackStackEntryCount() is the stack depth; a started fragment is added to the container on top
// and the one below is hidden; popping the entry removes it and shows the one below again.
// Transactions are committed, not executed at once: they run on a later main-thread turn.
package me.yokeyword.fragmentation;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

final class FragmentStack {

    private FragmentStack() {
    }

    /**
     * Puts to in the container as the bottom of a new stack. A stack already in that container is
     * popped away first.
     */
    static void loadRoot(FragmentManager fm, int containerId, SupportFragment to) {
        if (top(fm, containerId) != null && fm.getBackStackEntryCount() > 0) {
            if (stateSaved(fm, "loadRootFragment")) {
                return;
            }
            fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        String tag = to.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction()
                .add(containerId, to, tag)
                .addToBackStack(tag);
        commit(fm, ft);
    }

    /**
     * Adds to on top of from's container and hides what was shown there. With withPop, from's entry is
     * popped first, so to takes from's place.
     */
    static void start(SupportFragment from, SupportFragment to, boolean withPop) {
        FragmentManager fm = from.getFragmentManager();
        if (fm == null) {
            return;
        }
        int containerId = from.getId();
        FragmentTransaction ft = fm.beginTransaction();
        if (withPop) {
            if (stateSaved(fm, "startWithPop")) {
                return;
            }
            SupportFragment below = below(fm, from);
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
            } else {
                ft.remove(from);
            }
            if (below != null) {
                ft.hide(below);
            }
        } else {
            for (Fragment f : fm.getFragments()) {
                if (f instanceof SupportFragment && f.getId() == containerId && f != to
                        && !f.isHidden() && !f.isRemoving()) {
                    ft.hide(f);
                }
            }
        }
        String tag = to.getClass().getName();
        ft.add(containerId, to, tag).addToBackStack(tag);
        commit(fm, ft);
    }

    /**
     * Pops the top entry when the stack holds more than one. With only the root left, an
     * activity-level stack finishes its activity and a child stack stays as it is.
     */
    static void pop(FragmentManager fm, Activity activity) {
        if (fm.getBackStackEntryCount() > 1) {
            if (!stateSaved(fm, "pop")) {
                fm.popBackStack();
            }
        } else if (activity != null) {
            activity.finish();
        }
    }

    /**
     * The last added stack fragment in this container (any container when containerId is 0).
     */
    static SupportFragment top(FragmentManager fm, int containerId) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && f.isAdded() && !f.isRemoving()
                    && (containerId == 0 || f.getId() == containerId)) {
                return (SupportFragment) f;
            }
        }
        return null;
    }

    /**
     * The last added stack fragment that is visible now (see SupportFragment.isSupportVisible).
     */
    static SupportFragment active(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && ((SupportFragment) f).isSupportVisible()) {
                return (SupportFragment) f;
            }
        }
        return null;
    }

    /**
     * The stack fragment added to f's container just before f.
     */
    private static SupportFragment below(FragmentManager fm, SupportFragment f) {
        SupportFragment previous = null;
        for (Fragment each : fm.getFragments()) {
            if (each == f) {
                return previous;
            }
            if (each instanceof SupportFragment && each.getId() == f.getId() && !each.isRemoving()) {
                previous = (SupportFragment) each;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends SupportFragment> T find(FragmentManager fm, Class<T> fragmentClass) {
        for (Fragment f : fm.getFragments()) {
            if (f.getClass() == fragmentClass) {
                return (T) f;
            }
        }
        return null;
    }

    /**
     * Back goes first to the visible child stack fragment, deepest first, then to f itself.
     */
    static boolean dispatchBackPressed(SupportFragment f) {
        if (f.isAdded()) {
            SupportFragment child = active(f.getChildFragmentManager());
            if (child != null && dispatchBackPressed(child)) {
                return true;
            }
        }
        return f.onBackPressedSupport();
    }

    private static void commit(FragmentManager fm, FragmentTransaction ft) {
        stateSaved(fm, "commit");
        ft.commitAllowingStateLoss();
    }

    /**
     * After the activity saved its state a transaction may be lost: the installed exception handler
     * is told.
     */
    private static boolean stateSaved(FragmentManager fm, String action) {
        if (fm.isStateSaved()) {
            Fragmentation.getDefault().report(new IllegalStateException(
                    "Fragment transaction (" + action + ") after onSaveInstanceState"));
            return true;
        }
        return false;
    }
}
