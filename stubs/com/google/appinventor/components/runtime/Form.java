// Stand-in for App Inventor's Form: the screen activity that lays out its components and delivers their events.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class Form
  extends Activity
  implements Component
{
  LinearLayout layout;
  BarcodeScanner scanner;
  private final HashMap<String, Set<String>> delegates = new HashMap<>();

  public void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    $define();
  }

  public abstract void $define();

  public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  public abstract void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);

  public void registerEventForDelegation(String componentName, String eventName)
  {
    delegates.computeIfAbsent(eventName, e -> new LinkedHashSet<>()).add(componentName);
  }

  void fireEvent(Component component, String eventName, Object... args)
  {
    boolean handled = false;
    for (String name : delegates.getOrDefault(eventName, Set.of())) {
      handled |= dispatchEvent(component, name, eventName, args);
    }
    dispatchGenericEvent(component, eventName, !handled, args);
  }

  public void Title(String title)
  {
    setTitle(title);
  }

  public void BackgroundColor(int argb)
  {
    layout.setBackgroundColor(argb);
  }

  /**
   * Every result goes to the last scanner whatever its request code, unlike App Inventor's Form,
   * which hands a result to the listener registered for that request code.
   */
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (resultCode == RESULT_OK && scanner != null) {
      fireEvent(scanner, "AfterScan", data.getStringExtra("SCAN_RESULT"));
    }
  }
}
