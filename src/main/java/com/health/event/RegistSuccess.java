package com.health.event;

import java.io.Serializable;

/**
 * Posted sticky after a successful registration.
 */
public class RegistSuccess implements Serializable {
}
