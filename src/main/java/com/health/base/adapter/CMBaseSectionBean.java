/*
 * Section list entry on top of the library SectionEntity. It adds a sectionId that ties headers
 * and content to their group, plus public mNum and sectionIndex fields; sectionIndex defaults to
 * -1. The single-argument constructor leaves sectionId at 0.
 */
package com.health.base.adapter;

import com.chad.library.adapter.base.entity.SectionEntity;

public abstract class CMBaseSectionBean<T> extends SectionEntity<T> {
    public int mNum;
    public int sectionIndex = -1;
    public int sectionId;

    public CMBaseSectionBean(T t) {
        super(t);
    }

    public CMBaseSectionBean(T t, int sectionId) {
        super(t);
        this.sectionId = sectionId;
    }

    public CMBaseSectionBean(boolean isHeader, String header, int sectionId) {
        super(isHeader, header);
        this.sectionId = sectionId;
    }


}
