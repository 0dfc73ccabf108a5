package com.health.event.select;

import java.io.Serializable;

/**
 * Asks the visible selectable list to leave edit mode.
 */
public class MenuExitEditStatusEvent implements Serializable {
}
