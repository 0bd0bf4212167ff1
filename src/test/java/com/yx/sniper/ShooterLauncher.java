package com.yx.sniper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric hosts ShooterActivity as Android would, through its whole life, and the
 * log shows what reaches the Unity and analytics stand-ins. Run it with
 * mvn -q test -Dtest=ShooterLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class ShooterLauncher {
	@Test
	public void start() {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(ShooterActivity.class).setup().pause().stop().destroy();
	}
}
