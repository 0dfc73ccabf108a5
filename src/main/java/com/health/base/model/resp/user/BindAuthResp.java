package com.health.base.model.resp.user;

import java.io.Serializable;

/**
 * Response of IUserService.checkBind. Nothing in the app reads it, so it holds no fields.
 */
public class BindAuthResp implements Serializable {
}
