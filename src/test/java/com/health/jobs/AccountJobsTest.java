package com.health.jobs;

import static org.junit.Assert.assertEquals;

import com.health.manage.MainActivity;
import com.health.manage.WorkApp;

import org.junit.Test;

/** B. Account jobs. */
public class AccountJobsTest extends AppTest {

    /** J7: log in with phone and password; the study tab stays on and the user is kept. */
    @Test
    public void loginKeepsTheUser() {
        MainActivity main = login(DEMO_PHONE, DEMO_PASSWORD);
        assertEquals(DEMO_PHONE, WorkApp.getUserMe().getPhone());
        assertEquals("3", main.getTabHost().getCurrentTabTag());
    }
}
