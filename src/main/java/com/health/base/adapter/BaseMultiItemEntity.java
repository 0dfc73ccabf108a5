/*
 * Row contract for sectioned multi-type lists: an item type, a section id from ISection, and a
 * header flag.
 */
package com.health.base.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.health.base.model.ISection;

public interface BaseMultiItemEntity extends MultiItemEntity, ISection {
    boolean isHeader();
}
