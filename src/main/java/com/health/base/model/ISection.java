/*
 * Contract for objects that carry an integer section id, which can be both read and reassigned.
 */
package com.health.base.model;

public interface ISection {
    int getSectionId();
    void setSectionId(int i);
}
