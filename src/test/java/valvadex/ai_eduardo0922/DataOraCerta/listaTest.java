/*
 * Drives the lista screen under Robolectric through its views and the scan intent. The tests check
 * the layout, the scan, pick and clear cycle, the procedure table reached as Kawa code would reach
 * it, and error reporting. launch() sets the form field that view, scan, pick and call all read,
 * so every test calls it first.
 */
package valvadex.ai_eduardo0922.DataOraCerta;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class listaTest
{
  lista form;

  /**
   * Takes the activity from the package's launch intent, so the manifest must name lista as the
   * launcher; setup() runs onCreate, which runs $define.
   */
  lista launch() throws Exception
  {
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
      .getLaunchIntentForPackage("valvadex.ai_eduardo0922.DataOraCerta");
    Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    return form = (lista) Robolectric.buildActivity(screen, launch).setup().get();
  }

  /**
   * Children of the form's layout follow creation order: 0 is ListPicker1, 1 is Button1 and 2 is
   * Button2, since the scanner adds no view.
   */
  TextView view(int index)
  {
    return (TextView) ((ViewGroup) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index);
  }

  /**
   * A null code returns RESULT_CANCELED with no data, which must add nothing to the list.
   */
  void scan(String code)
  {
    view(1).performClick();
    ShadowActivity screen = shadowOf(form);
    Intent request = screen.getNextStartedActivityForResult().intent;
    assertEquals("com.google.zxing.client.android.SCAN", request.getAction());
    screen.receiveResult(request, code == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
      code == null ? null : new Intent().putExtra("SCAN_RESULT", code));
  }

  /**
   * Clicking the picker fires BeforePicking first, so the dialog lists the current g$codici.
   */
  ShadowAlertDialog pick()
  {
    view(0).performClick();
    return shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
  }

  /**
   * Runs a form-environment procedure through ModuleMethod.applyN, the way Kawa code calls it.
   */
  Object call(String procedure, Object... args) throws Throwable
  {
    return ((ModuleMethod) form.lookupInFormEnvironment(Symbol.valueOf(procedure))).applyN(args);
  }

  @Test
  public void startShowsTheThreeButtons() throws Exception
  {
    launch();
    assertEquals("lista", form.getTitle().toString());
    assertEquals("Lista", view(0).getText().toString());
    assertEquals("Scansiona", view(1).getText().toString());
    assertEquals("Svuota", view(2).getText().toString());
    assertEquals(0xFF4CAF50, ((android.graphics.drawable.ColorDrawable) view(1).getBackground()).getColor());
  }

  @Test
  public void scanAddsEachCodeAndCancelAddsNothing() throws Exception
  {
    launch();
    scan("A1");
    scan(null);
    scan("B2");
    // The cancelled scan between A1 and B2 leaves no entry.
    assertArrayEquals(new CharSequence[] { "A1", "B2" }, pick().getItems());
  }

  @Test
  public void pickMakesTheChoiceThePickersText() throws Exception
  {
    launch();
    scan("A1");
    scan("B2");
    ShadowAlertDialog dialog = pick();
    assertEquals("Codici", dialog.getTitle().toString());
    // Item 1 is the second code, so B2 becomes the picker's text.
    dialog.clickOnItem(1);
    assertEquals("B2", view(0).getText().toString());
  }

  @Test
  public void emptyClearsTheList() throws Exception
  {
    launch();
    scan("A1");
    view(2).performClick();
    assertEquals(0, pick().getItems().length);
  }

  @Test
  public void kawaCallersRunTheProceduresThroughTheFrame() throws Throwable
  {
    launch();
    Symbol x = Symbol.valueOf("x"), y = Symbol.valueOf("y");
    call("add-to-form-environment", x, 42);
    assertEquals(42, call("lookup-in-form-environment", x));
    // An unbound name gives Boolean.FALSE, or the given default, "d" on the next line.
    assertEquals(Boolean.FALSE, call("lookup-in-form-environment", y));
    assertEquals("d", call("lookup-in-form-environment", y, "d"));
    assertEquals(Boolean.TRUE, call("is-bound-in-form-environment", x));
    assertEquals(Boolean.FALSE, call("is-bound-in-form-environment", y));
    assertSame(call("lookup-in-form-environment", Symbol.valueOf("Button1$Click")), call("lookup-handler", "Button1", "Click"));
    assertEquals("Button", call("get-simple-name", form.Button1));
    // Replacing the global shows up in the picker because BeforePicking reads g$codici again on
    // each opening.
    call("add-to-global-var-environment", Symbol.valueOf("g$codici"), new ArrayList<>(List.of("Z")));
    assertArrayEquals(new CharSequence[] { "Z" }, pick().getItems());
    // A String where a Symbol is expected is refused as a wrong type for argument 1.
    WrongType refused = assertThrows(WrongType.class, () -> call("add-to-form-environment", "x", 1));
    assertTrue(refused.getMessage(), refused.getMessage().contains("argument 1"));
  }

  @Test
  public void dispatchRunsOnlyTheBoundComponentAndShowsErrors() throws Throwable
  {
    launch();
    // Button2 offered under the name Button1 is refused, so no scan is started.
    assertFalse(form.dispatchEvent(form.Button2, "Button1", "Click", new Object[0]));
    assertNull(shadowOf(form).getNextStartedActivityForResult());
    // With a non-list global, the AfterScan handler's cast fails and the error is shown as a
    // toast.
    call("add-to-global-var-environment", Symbol.valueOf("g$codici"), "not a list");
    scan("A1");
    assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("cannot be cast"));
    // A non-Throwable is shown unchanged.
    form.processException("plain");
    assertEquals("plain", ShadowToast.getTextOfLatestToast());
  }
}
