package com.health.event;

import java.io.Serializable;

/**
 * Passes a back press from MainActivity to the study tab.
 */
public class StudyBack implements Serializable {
}
