/*
 * Serializable class with no fields or methods, so an instance carries no data.
 */
package com.health.model.req;

import java.io.Serializable;

public class Splash2Req implements Serializable {
}
