package com.ixlavia.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the program under Robolectric from its manifest's launcher,
 * as Android would, follows the activities that it starts, lets the main looper run, then prints
 * the texts on screen and writes a screenshot to target/start/&lt;package&gt;.png.
 * Run it by name: mvn -B -pl app -am test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 * With -Dstart.taps=idA,idB it presses, as a user would, the views with those resource ids (by name,
 * in order), each once the screen has settled: in the showing dialog first, else on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
  /** Tenths of a second (real time, for the programs' timers on background threads) to wait for the next screen. */
  private static final int WAIT = 60;

  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    if (intent == null) throw new AssertionError("no launcher activity in the manifest");
    Activity top = null;
    String[] taps = System.getProperty("start.taps", "").isEmpty() ? new String[0] : System.getProperty("start.taps").split(",");
    int tap = 0;
    for (int step = 0; step < 12 && intent != null; step++) {
      System.out.println("start: " + intent.getComponent().getClassName());
      top = Robolectric.buildActivity(
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
      intent = null;
      for (int i = 0; i < WAIT && intent == null; i++) {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        intent = shadowOf(app).getNextStartedActivity();
      }
      while (intent != null && intent.getComponent() == null) {
        System.out.println("start: not followed: " + intent);
        intent = shadowOf(app).getNextStartedActivity();
      }
      while (intent == null && tap < taps.length && press(top, app, taps[tap].trim())) {
        tap++;
        for (int i = 0; i < WAIT && intent == null; i++) {
          Thread.sleep(100);
          shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
          intent = shadowOf(app).getNextStartedActivity();
        }
      }
    }
    View screen = top.getWindow().getDecorView();
    StringBuilder texts = new StringBuilder();
    collect(screen, texts);
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      texts.append("-- dialog --\n");
      collect(dialog.getWindow().getDecorView(), texts);
    }
    if (ShadowToast.getTextOfLatestToast() != null) {
      texts.append("-- toast --\n").append(ShadowToast.getTextOfLatestToast()).append('\n');
    }
    System.out.println("start: the screen of " + top.getClass().getName() + " shows:\n" + texts);
    File png = new File("target/start/" + app.getPackageName() + ".png");
    png.getParentFile().mkdirs();
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(Color.WHITE);
    screen.draw(canvas);
    if (dialog != null && dialog.isShowing()) {
      View window = dialog.getWindow().getDecorView();
      canvas.drawColor(0x99000000);
      canvas.save();
      canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
      window.draw(canvas);
      canvas.restore();
    }
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("start: screenshot " + png.getAbsolutePath());
  }

  /**
   * Clicks the view with the id of that name, in the showing dialog first, else on the screen. A
   * name ending in '>' names a ViewPager instead, which is paged to its last page (as swiping
   * through it does).
   */
  private static boolean press(Activity top, Application app, String name) {
    boolean swipe = name.endsWith(">");
    if (swipe) name = name.substring(0, name.length() - 1);
    int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
    Dialog dialog = ShadowDialog.getLatestDialog();
    View view = null;
    if (id != 0 && dialog != null && dialog.isShowing()) view = dialog.findViewById(id);
    if (id != 0 && view == null) view = top.findViewById(id);
    if (view == null || !view.isShown()) {
      System.out.println("start: no view to press: " + name);
      return false;
    }
    if (swipe && view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
      System.out.println("start: swipe " + name + " to its last page");
      ViewPager pager = (ViewPager) view;
      while (pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
      }
      return true;
    }
    System.out.println("start: press " + name);
    view.performClick();
    return true;
  }

  private static void collect(View view, StringBuilder texts) {
    if (!view.isShown()) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.append(((TextView) view).getText()).append('\n');
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
    }
  }
}
