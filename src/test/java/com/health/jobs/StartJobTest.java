/*
 * Checks the first start. The launch opens SplashActivity with the privacy dialog, and tapping OK
 * stores the consent. The splash then leads to MainActivity with tab "3", the study tab, selected.
 */
package com.health.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.health.manage.MainActivity;
import com.health.manage.R;
import com.health.manage.SplashActivity;
import com.health.view.dialog.PrivacyPolicyDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J1: privacy consent, splash, the study tab. */
public class StartJobTest extends AppTest {

    @Test
    public void firstStartAsksConsentThenShowsTheStudyTab() {
        Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof PrivacyPolicyDialog);
        consent.findViewById(R.id.btn_ok).performClick();
        // isAgress reading true shows the consent was stored before the splash moved on.
        assertTrue(PrivacyPolicyDialog.isAgress());
        MainActivity main = follow(splash);
        assertEquals("3", main.getTabHost().getCurrentTabTag());
    }
}
