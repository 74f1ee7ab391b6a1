/*
 * Walks every generated resource ID and checks that each one resolves to a packaged resource under
 * the app package. It then pins a few string, integer and color values.
 */
package com.alretor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  @Test
  public void everyIdLeadsToItsPackagedResource() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Resources res = context.getResources();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      String typeName = type.getSimpleName();
      for (Field field : type.getDeclaredFields()) {
        // Fields are static, so the receiver is null.
        int id = field.getInt(null);
        // Style fields use underscores where the resource names use dots. For example, the field
        // Theme_App_SplashScreen maps to the name Theme.App.SplashScreen.
        String name = typeName.equals("style") ? field.getName().replace('_', '.') : field.getName();
        assertEquals("com.alretor.app:" + typeName + "/" + name, res.getResourceName(id));
        // Loading the drawable proves the file is packaged, not just the ID.
        if (typeName.equals("drawable") || typeName.equals("mipmap")) {
          assertNotNull(name, context.getDrawable(id));
        } else if (typeName.equals("raw")) {
          // Try-with-resources closes each stream, and opening fails if the raw file is absent.
          try (InputStream in = res.openRawResource(id)) {
            assertNotNull(name, in);
          }
        }
      }
    }
    // Fixed values the build is expected to produce.
    assertEquals("App", res.getString(R.string.app_name));
    assertEquals("light", res.getString(R.string.expo_system_ui_user_interface_style));
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    // Colors are ARGB, so 0xFF is a fully opaque alpha.
    assertEquals(0xFF1B5E20, context.getColor(R.color.colorPrimary));
    assertEquals(0xFFFFFFFF, context.getColor(R.color.iconBackground));
    assertEquals(0xFFFFFFFF, context.getColor(R.color.splashscreen_background));
  }
}
