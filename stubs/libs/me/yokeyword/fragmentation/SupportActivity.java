// Stand-in for me.yokeyword.fragmentation.SupportActivity, written from how this app calls it: an
// AppCompatActivity holding a fragment stack (see FragmentStack). The back key goes first to the
// visible SupportFragment (onBackPressedSupport); when that does not handle it, the activity's own
// onBackPressedSupport pops the top fragment, or finishes when only the root is left.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public class SupportActivity extends AppCompatActivity {

    /**
     * Makes toFragment the root of the stack in the container with this id. A stack already in that
     * container is popped away first.
     */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        FragmentStack.loadRoot(getSupportFragmentManager(), containerId, toFragment);
    }

    /**
     * Pops the top fragment of the stack (the one below is shown again); finishes when only the root
     * is left.
     */
    public void pop() {
        FragmentStack.pop(getSupportFragmentManager(), this);
    }

    @Override
    public void onBackPressed() {
        SupportFragment active = FragmentStack.active(getSupportFragmentManager());
        if (active == null) {
            active = getTopFragment();
        }
        if (active != null && FragmentStack.dispatchBackPressed(active)) {
            return;
        }
        onBackPressedSupport();
    }

    /**
     * Back not handled by a fragment: pops the top fragment when the stack holds more than one,
     * otherwise finishes.
     */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    /**
     * The top fragment of the stack.
     */
    public SupportFragment getTopFragment() {
        return FragmentStack.top(getSupportFragmentManager(), 0);
    }

    /**
     * The fragment of exactly this class in the stack, or null.
     */
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentStack.find(getSupportFragmentManager(), fragmentClass);
    }
}
