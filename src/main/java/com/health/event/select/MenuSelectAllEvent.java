package com.health.event.select;

import java.io.Serializable;

/**
 * Asks the visible selectable list to toggle select all.
 */
public class MenuSelectAllEvent implements Serializable {
}
