package com.quanevo.bfg.placeholder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game as Android would, with Robolectric as its host: the application from the manifest,
 * then GameActivity through its lifecycle, printing the log.
 * Run it with `mvn -q test -Dtest=Launch -Drobolectric.logging=stdout`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() {
        Robolectric.buildActivity(GameActivity.class).setup().pause().stop().destroy();
    }
}
