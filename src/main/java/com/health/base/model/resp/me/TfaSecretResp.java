package com.health.base.model.resp.me;

import java.io.Serializable;

/**
 * Response of IUserService.getTfaSecret. Nothing in the app reads it, so it holds no fields.
 */
public class TfaSecretResp implements Serializable {
}
