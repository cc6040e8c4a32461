// Stand-in for the ad SDK: the ad styles that the app asks for.
package com.pelvania.adsdk.consts;

public class WYADModel {
    public static final int WYAD_MODEL_LIGHT_MIDDLE = 1;
}
