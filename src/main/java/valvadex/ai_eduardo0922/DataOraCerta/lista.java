/*
 * Runs a one-screen App Inventor form that collects scanned codes into a list, shows them in a
 * picker and empties the list on request. $define fills a Symbol-keyed form environment with
 * procedures and event handlers tied to frame selectors, and queues the components, the global
 * g$codici and setup thunks. It then works through those queues in a fixed order: event
 * registration, reflective component creation, evaluation of globals, after-creation thunks, then
 * component init thunks. Events come in through dispatchEvent, which finds the handler bound as
 * Component$Event and applies it. Any failure is reported as a toast and a log line through
 * processException.
 */
package valvadex.ai_eduardo0922.DataOraCerta;

import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.BarcodeScanner;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.ListPicker;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class lista
  extends Form
{
  /**
   * Set at the start of $define; the static lambdaN methods reach the form and its components only
   * through this field, so it always holds the form that last ran $define.
   */
  public static lista lista;
  public ListPicker ListPicker1;
  public Button Button1;
  public Button Button2;
  public BarcodeScanner BarcodeScanner1;
  /**
   * The constructor points the frame back at this form, so procedures run by selector through the
   * frame can reach the form.
   */
  final lista$frame frame = new lista$frame();
  /**
   * Maps names to procedures, handlers (as Component$Event), the form itself and, after creation,
   * each component; lookupInFormEnvironment and dispatchEvent read it.
   */
  final HashMap<Symbol, Object> formEnvironment = new HashMap<>();
  final HashMap<Symbol, Object> globalVarEnvironment = new HashMap<>();
  /**
   * events, components, globalVars and formDoAfterCreation are only filled in the first half of
   * $define and only read in its second half.
   */
  final ArrayList<Object[]> events = new ArrayList<>();
  final ArrayList<Object[]> components = new ArrayList<>();
  final ArrayList<Object[]> globalVars = new ArrayList<>();
  final ArrayList<Object> formDoAfterCreation = new ArrayList<>();

  /** Scheme names of the form's procedures, indexed by frame selector */
  static final String[] PROCEDURES = { null, "get-simple-name", "onCreate", "android-log-form",
    "add-to-form-environment", "lookup-in-form-environment", null, "is-bound-in-form-environment",
    "add-to-global-var-environment", "add-to-events", "add-to-components", "add-to-global-vars",
    "add-to-form-do-after-creation", "send-error", "process-exception", "dispatchEvent",
    "dispatchGenericEvent", "lookup-handler", null, "$define" };

  /**
   * The frame is built by the field initializer before this body runs, so $main can be set here
   * before $define needs it.
   */
  public lista()
  {
    frame.$main = this;
  }

  public void $define()
  {
    // Must come before any thunk runs, because the thunks find the form through this static field.
    lista = this;
    try {
      // Components are created inside the container bound under "lista", so this binding must
      // exist before the component loop; without it the container would be Boolean.FALSE and the
      // reflective constructor call would fail.
      addToFormEnvironment(Symbol.valueOf("lista"), this);
      // A null entry leaves its selector without a name here; selector 18, for example, is used
      // instead by the g$codici value thunk.
      for (int selector = 0; selector < PROCEDURES.length; selector++) {
        if (PROCEDURES[selector] != null) {
          addToFormEnvironment(Symbol.valueOf(PROCEDURES[selector]), new ModuleMethod(frame, selector, PROCEDURES[selector]));
        }
      }
      // Only the thunk is stored now; it is applied after all components exist, and its result
      // becomes the list the handlers read through codici().
      addToGlobalVars(Symbol.valueOf("g$codici"), thunk(18));
      // All after-creation thunks go into one queue and run in the order queued: 20, 21, then 23
      // to 26, 29, 30, and so on.
      afterCreation(20, 21);
      // Thunk 22 is the component's init thunk; it runs only in the last loop, after every
      // after-creation thunk.
      component("ListPicker", "ListPicker1", thunk(22));
      afterCreation(23, 24, 25, 26, 29, 30);
      // Binds the handler as "ListPicker1$BeforePicking" and queues the event so it is registered
      // for delegation.
      handler("ListPicker1", "BeforePicking", 27);
      handler("ListPicker1", "AfterPicking", 28);
      component("Button", "Button1", thunk(31));
      afterCreation(32, 33, 34, 35, 36);
      handler("Button1", "Click", 37);
      component("Button", "Button2", thunk(38));
      afterCreation(39, 40, 41, 43, 44);
      handler("Button2", "Click", 42);
      // Boolean.FALSE as init thunk means no init step, since the final loop only applies
      // ModuleMethod values.
      component("BarcodeScanner", "BarcodeScanner1", Boolean.FALSE);
      handler("BarcodeScanner1", "AfterScan", 45);

      // Registration is by name, so it can run before the components exist.
      for (Object[] event : events) {
        registerEventForDelegation(event[0].toString(), event[1].toString());
      }
      for (Object[] c : components) {
        Object container = lookupInFormEnvironment((Symbol) c[0]);
        // Builds the class name from the runtime package and the type, e.g. "Button" becomes
        // com.google.appinventor.components.runtime.Button with a Form constructor; an unknown
        // type throws ClassNotFoundException and ends $define through the catch.
        Object component = Class.forName(Form.class.getPackage().getName() + "." + c[1])
          .getConstructor(Form.class).newInstance(container);
        // getField finds only public fields, so every queued component needs a public field of
        // exactly its name; otherwise NoSuchFieldException ends $define.
        lista.class.getField(((Symbol) c[2]).getName()).set(this, component);
        // dispatchEvent compares the event's component with this binding by identity, so events
        // only reach handlers after this step.
        addToFormEnvironment((Symbol) c[2], component);
      }
      // Globals are evaluated after the components exist and before any after-creation thunk, so
      // setup code can already read g$codici.
      for (Object[] var : globalVars) {
        addToGlobalVarEnvironment((Symbol) var[0], ((ModuleMethod) var[1]).applyN());
      }
      // These thunks set properties through the static lista fields, so they depend on the
      // component fields assigned in the loop above.
      for (Object thunk : formDoAfterCreation) {
        ((ModuleMethod) thunk).applyN();
      }
      for (Object[] c : components) {
        if (c[3] instanceof ModuleMethod) {
          ((ModuleMethod) c[3]).applyN();
        }
      }
    }
    catch (Throwable e) {
      // Whatever step fails, the rest of $define is skipped and only the exception's message is
      // shown.
      processException(e);
    }
  }

  /**
   * Queues one thunk per selector, keeping the order given.
   */
  private void afterCreation(int... selectors)
  {
    for (int selector : selectors) {
      addToFormDoAfterCreation(thunk(selector));
    }
  }

  /**
   * The name is only the selector with a prefix, e.g. 22 gives "thunk22".
   */
  private ModuleMethod thunk(int selector)
  {
    return new ModuleMethod(frame, selector, "thunk" + selector);
  }

  /**
   * Every component is placed in the container bound as "lista".
   */
  private void component(String type, String name, Object initThunk)
  {
    addToComponents(Symbol.valueOf("lista"), Symbol.valueOf(type), Symbol.valueOf(name), initThunk);
  }

  /**
   * For ("Button1", "Click", 37) this binds "Button1$Click" to selector 37, the same name
   * lookupHandler later builds from the event.
   */
  private void handler(String componentName, String eventName, int selector)
  {
    String name = componentName + "$" + eventName;
    addToFormEnvironment(Symbol.valueOf(name), new ModuleMethod(frame, selector, name));
    addToEvents(Symbol.valueOf(componentName), Symbol.valueOf(eventName));
  }

  /**
   * Throws NullPointerException on null.
   */
  public String getSimpleName(Object object)
  {
    return object.getClass().getSimpleName();
  }

  public void androidLogForm(Object message)
  {
    Log.i("lista", String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object object)
  {
    formEnvironment.put(name, object);
  }

  public Object lookupInFormEnvironment(Symbol name)
  {
    // Boolean.FALSE marks a missing name; dispatchGenericEvent tests for exactly this object.
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    // A name bound to null gives null, not the default, since containsKey decides.
    return isBoundInFormEnvironment(name) ? formEnvironment.get(name) : defaultValue;
  }

  public boolean isBoundInFormEnvironment(Symbol name)
  {
    return formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object)
  {
    globalVarEnvironment.put(name, object);
  }

  public void addToEvents(Object componentName, Object eventName)
  {
    events.add(new Object[] { componentName, eventName });
  }

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk)
  {
    components.add(new Object[] { containerName, componentType, componentName, initThunk });
  }

  public void addToGlobalVars(Object var, Object valueThunk)
  {
    globalVars.add(new Object[] { var, valueThunk });
  }

  public void addToFormDoAfterCreation(Object thunk)
  {
    formDoAfterCreation.add(thunk);
  }

  /**
   * Shows the error as a long toast and also writes it to the log under the tag "lista".
   */
  public void sendError(Object error)
  {
    Toast.makeText(this, String.valueOf(error), Toast.LENGTH_LONG).show();
    androidLogForm(error);
  }

  public void processException(Object ex)
  {
    // A Throwable is reduced to its message, so one with no message shows "null"; any other object
    // is shown as it is.
    sendError(ex instanceof Throwable ? ((Throwable) ex).getMessage() : ex);
  }

  /**
   * ("Button1", "Click") looks up "Button1$Click"; an unbound pair gives Boolean.FALSE.
   */
  public Object lookupHandler(Object componentName, Object eventName)
  {
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    // The component must be the very object bound under componentName, so a Button2 event offered
    // as "Button1" gives false and runs nothing. When it matches, run decides the result; an
    // unbound handler comes back as Boolean.FALSE, its cast fails inside run, the error is
    // reported and true is still returned.
    return lookupInFormEnvironment(Symbol.valueOf(componentName)) == component
      && run(lookupHandler(componentName, eventName), args);
  }

  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args)
  {
    // A Button's Click looks for "any$Button$Click"; $define binds no such names, so nothing runs
    // unless one is added to the environment later.
    Object handler = lookupInFormEnvironment(Symbol.valueOf("any$" + getSimpleName(component) + "$" + eventName));
    if (handler != Boolean.FALSE) {
      // The handler gets the component and the flag ahead of the event's own arguments, e.g. args
      // [x] becomes [component, true, x].
      Object[] all = new Object[args.length + 2];
      all[0] = component;
      all[1] = notAlreadyHandled;
      System.arraycopy(args, 0, all, 2, args.length);
      run(handler, all);
    }
  }

  /**
   * Errors are reported through processException and not passed on, so the result is true whether
   * or not the handler succeeded.
   */
  private boolean run(Object handler, Object[] args)
  {
    try {
      ((ModuleMethod) handler).applyN(args);
    }
    catch (Throwable e) {
      processException(e);
    }
    return true;
  }

  /**
   * The cast is unchecked: if g$codici holds something else, the ClassCastException appears where
   * the handler uses the list; if it is unbound, the result is null.
   */
  @SuppressWarnings("unchecked")
  List<Object> codici()
  {
    return (List<Object>) globalVarEnvironment.get(Symbol.valueOf("g$codici"));
  }

  /**
   * Only starts the scan; the code arrives later through BarcodeScanner1$AfterScan.
   */
  public Object Button1$Click()
  {
    BarcodeScanner1.DoScan();
    return Values.empty;
  }

  /**
   * Appends to the shared list in place, so duplicates are kept and the list must be mutable.
   */
  public Object BarcodeScanner1$AfterScan(Object result)
  {
    codici().add(result);
    return Values.empty;
  }

  /**
   * Reads the global again before every opening, so the picker shows codes added since, and any
   * list later bound as g$codici.
   */
  public Object ListPicker1$BeforePicking()
  {
    ListPicker1.Elements(codici());
    return Values.empty;
  }

  public Object ListPicker1$AfterPicking()
  {
    // The chosen code becomes the picker's own label.
    ListPicker1.Text(ListPicker1.Selection());
    return Values.empty;
  }

  public Object Button2$Click()
  {
    // Clears in place, so the same list stays bound as g$codici and the picker sees it empty next
    // time.
    codici().clear();
    return Values.empty;
  }

  /**
   * These static methods reach the form only through the static lista field, so they need $define
   * to have set it first.
   */
  static Object lambda2() { return new ArrayList<Object>(); }
  static Object lambda3() { lista.Title("lista"); return Values.empty; }
  static Object lambda4() { lista.BackgroundColor(0xFFFFFFFF); return Values.empty; }
  static Object lambda5() { lista.ListPicker1.Text("Lista"); return Values.empty; }
  static Object lambda6() { lista.ListPicker1.Title("Codici"); return Values.empty; }
  static Object lambda7() { lista.ListPicker1.FontSize(18); return Values.empty; }
  static Object lambda8() { lista.ListPicker1.FontBold(true); return Values.empty; }
  static Object lambda9() { lista.ListPicker1.BackgroundColor(0xFF2196F3); return Values.empty; }
  static Object lambda10() { lista.ListPicker1.TextColor(0xFFFFFFFF); return Values.empty; }
  static Object lambda11() { lista.ListPicker1.Width(-2); return Values.empty; }
  static Object lambda12() { lista.Button1.Text("Scansiona"); return Values.empty; }
  static Object lambda13() { lista.Button1.FontSize(18); return Values.empty; }
  static Object lambda14() { lista.Button1.FontBold(true); return Values.empty; }
  static Object lambda15() { lista.Button1.BackgroundColor(0xFF4CAF50); return Values.empty; }
  static Object lambda16() { lista.Button1.TextColor(0xFFFFFFFF); return Values.empty; }
  static Object lambda17() { lista.Button1.Width(-2); return Values.empty; }
  static Object lambda18() { lista.Button2.Text("Svuota"); return Values.empty; }
  static Object lambda19() { lista.Button2.FontSize(18); return Values.empty; }
  static Object lambda20() { lista.Button2.FontBold(true); return Values.empty; }
  static Object lambda21() { lista.Button2.BackgroundColor(0xFFF44336); return Values.empty; }
  static Object lambda22() { lista.Button2.TextColor(0xFFFFFFFF); return Values.empty; }
  static Object lambda23() { lista.Button2.Width(-2); return Values.empty; }
}
