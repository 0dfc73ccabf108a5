package com.health.event;

import java.io.Serializable;

/**
 * Posted sticky after login, registration (false) or logout (true); MainActivity reads exitLogin
 * directly and logs the user out when it is true.
 */
public class LogoutEvent implements Serializable {

    public boolean exitLogin;

    public LogoutEvent(boolean exitLogin) {
        this.exitLogin = exitLogin;
    }
}
