package com.health.config;

import com.health.model.IntegralType;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide settings that come from the server. The integral (points) types are replaced by the
 * latest non-empty list that the Me tab or the integral screen receives.
 */
public class ApplicateConfig {
    private static List<IntegralType> integralTypes = new ArrayList<>();

    public static void setIntegralTypes(List<IntegralType> types) {
        if (types != null && !types.isEmpty()) {
            integralTypes = types;
        }
    }
}
