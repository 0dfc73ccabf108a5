/*
 * ViewHolder subclass with two static RecyclerView helpers: one finds the holder for an adapter
 * position currently on screen, and one sets every item animator duration to zero.
 */
package com.health.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.health.library.base.util.LogUtils;

public class CMViewHolder extends BaseViewHolder {


    public CMViewHolder(View view) {
        super(view);
    }

    public static CMViewHolder getViewHolder(RecyclerView recy, int currentPosition) {
        try {
            // Maps the adapter position to a child index by subtracting the first visible
            // position; for example, first visible 10 and position 12 gives child 2. Positions
            // above the screen go negative and return null. A non-linear layout manager fails the
            // cast, which is caught and returns null.
            int childIndex = currentPosition - ((LinearLayoutManager) recy.getLayoutManager()).findFirstVisibleItemPosition();
            if (childIndex >= 0) {
                View view = recy.getChildAt(childIndex);
                if (recy.getChildViewHolder(view) != null) {
                    return (CMViewHolder)recy.getChildViewHolder(view);
                }
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

        return null;
    }

    public static void closeDefaultAnimator(RecyclerView recyclerView){
        // Zero add, remove, change and move durations make notify calls update rows instantly,
        // with no change cross-fade.
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
    }

}
