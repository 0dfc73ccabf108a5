package com.health.base.model.req.authercenter;

import java.io.Serializable;

/**
 * Body of UserServiceImpl.verifyImageCaptcha2. Nothing in the app builds one, so it holds no
 * fields.
 */
public class AuthCenterVerifyImgCaptcha implements Serializable {
}
