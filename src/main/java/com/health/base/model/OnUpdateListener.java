/*
 * Callback interface that receives one string parameter whenever an update is signalled.
 */
package com.health.base.model;

public interface OnUpdateListener {
    void update(String param);
}
