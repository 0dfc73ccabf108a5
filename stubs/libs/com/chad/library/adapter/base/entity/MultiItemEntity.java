// Stand-in for com.chad.library.adapter.base.entity.MultiItemEntity of BaseRecyclerViewAdapterHelper 2.x,
// written from how this app calls it: an item that tells BaseMultiItemQuickAdapter its row type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    /**
     * The row type; BaseMultiItemQuickAdapter inflates the layout registered for it with addItemType.
     */
    int getItemType();
}
