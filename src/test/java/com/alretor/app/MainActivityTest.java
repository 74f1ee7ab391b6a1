/*
 * Checks the app's launch path end to end under Robolectric. The package's launch intent must
 * point to MainActivity, which the manifest gives the splash theme. The splash theme's primary
 * color must differ from the app color. Once the activity runs through setup, its theme must
 * resolve the app's primary color, which shows MainActivity swapped themes.
 */
package com.alretor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launcherStartsMainActivityFromTheSplashThemeIntoAppTheme() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    PackageManager packageManager = context.getPackageManager();
    // Robolectric resolves this from the merged manifest's launcher activity.
    Intent launch = packageManager.getLaunchIntentForPackage("com.alretor.app");
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
    // Compared to the manifest's declared theme, before any code runs.
    assertEquals(R.style.Theme_App_SplashScreen, packageManager.getActivityInfo(launch.getComponent(), 0).theme);
    assertEquals("App", packageManager.getApplicationLabel(context.getApplicationInfo()).toString());

    // A bare theme with only the splash style shows which colors the launch screen would use.
    TypedValue splashPrimary = new TypedValue();
    Resources.Theme splash = context.getResources().newTheme();
    splash.applyStyle(R.style.Theme_App_SplashScreen, true);
    assertTrue(splash.resolveAttribute(android.R.attr.colorPrimary, splashPrimary, true));
    // If the colors were equal, the final check could not tell the two themes apart.
    assertNotEquals(context.getColor(R.color.colorPrimary), splashPrimary.data);

    // Starts the class the intent names, not MainActivity directly, so the launch path itself is
    // checked.
    Class<? extends Activity> started = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(started, launch).setup().get();
    TypedValue primary = new TypedValue();
    assertTrue(activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, primary, true));
    assertEquals(context.getColor(R.color.colorPrimary), primary.data);
  }
}
