package com.health.base.model.db;

import java.io.Serializable;

/**
 * One entry of UserModel.oauths, stored with the user, so it must stay Serializable. Nothing in
 * the app reads its content, so it holds no fields.
 */
public class UserAuthModel implements Serializable {

    private static final long serialVersionUID = 1L;
}
