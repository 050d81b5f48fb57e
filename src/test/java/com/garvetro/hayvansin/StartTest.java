/*
 * Builds MainActivity directly and checks that it opens on the login destination with the play and
 * rate buttons shown.
 */
package com.garvetro.hayvansin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.navigation.Navigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherShowsTheLoginScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The destination is read without idling the main looper, so the start destination must
        // already be set during setup.
        assertEquals(R.id.loginFragment,
                Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        assertTrue(activity.findViewById(R.id.button_play).isShown());
        assertTrue(activity.findViewById(R.id.button_rate).isShown());
    }
}
