package com.health.model.resp;

import java.io.Serializable;

public class LoadImgModel implements Serializable {
}
