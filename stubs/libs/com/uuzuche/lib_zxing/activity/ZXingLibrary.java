// Stand-in for the zxing helper library (com.uuzuche.lib_zxing): its ZXingLibrary setup entry.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

/**
 * Setup of the QR helper. The stand-in sizes its images from the arguments of
 * {@link CodeUtils#createImage}, so there is no display state to record.
 */
public class ZXingLibrary {

    private ZXingLibrary() {
    }

    public static void initDisplayOpinion(Context context) {
    }
}
