/*
 * Routes calls made through ModuleMethod objects to the lista form in $main or to static methods
 * of lista, choosing the target by the method's selector number. The matchN methods take N
 * arguments and check their types where needed. They then record the arguments, the method and an
 * argument count in the CallContext. The applyN methods perform the call, cast arguments to the
 * target's parameter types and return either the result or Values.empty for void targets. A
 * selector that a method does not list falls through to the same-arity ModuleBody method.
 */
package valvadex.ai_eduardo0922.DataOraCerta;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class lista$frame
  extends ModuleBody
{
  /**
   * The form instance that every instance-method case forwards to; it must be assigned before
   * those cases run, while cases calling static lista methods do not read it.
   */
  lista $main;
  
  /**
   * Zero-argument selectors need no checks, so each listed case only records the method and sets
   * pc to 0, the argument count recorded for the later call.
   */
  public int match0(ModuleMethod method, CallContext context)
  {
    switch (method.selector)
    {
    case 19: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 18: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 33: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 32: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 31: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 27: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 44: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 43: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 42: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 41: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 39: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 38: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 34: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 30: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 29: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 28: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 26: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 25: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 24: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 35: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 20: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 21: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 37: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 22: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 40: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 36: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 23: 
      context.proc = method;
      context.pc = 0;
      return 0;
    }
    // A selector not listed here, for example one that takes arguments, is left to ModuleBody to
    // accept or reject.
    return super.match0(method, context);
  }
  
  /**
   * Each case records value1 and sets pc to 1; some cases first check value1's type. A failing
   * check returns a negative code before anything is written, so the context is left unchanged.
   */
  public int match1(ModuleMethod method, Object value1, CallContext context)
  {
    switch (method.selector)
    {
    case 45: 
      context.value1 = value1;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 7: 
      // Selectors 7 and 5 require a Symbol here, matching the casts apply1 makes for
      // is-bound-in-form-environment and lookup-in-form-environment.
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 5: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 14: 
      if (!(value1 instanceof lista)) {
        return -786431;
      }
      context.value1 = value1;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 13: 
      context.value1 = value1;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 12: 
      context.value1 = value1;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 3: 
      context.value1 = value1;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 2: 
      if (!(value1 instanceof lista)) {
        return -786431;
      }
      context.value1 = value1;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 1: 
      context.value1 = value1;
      context.proc = method;
      context.pc = 1;
      return 0;
    }
    return super.match1(method, value1, context);
  }
  
  /**
   * Selector 5 also appears in match1, so lookup-in-form-environment accepts one or two arguments:
   * with a Symbol and a default, this case stores both values and sets pc to 2, and apply2's case
   * 5 passes the second value on to lookupInFormEnvironment.
   */
  public int match2(ModuleMethod method, Object value1, Object value2, CallContext context)
  {
    switch (method.selector)
    {
    case 17: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 11: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 8: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 9: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 5: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 4: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    }
    return super.match2(method, value1, value2, context);
  }
  
  /**
   * The checks run in argument order and store each value as soon as it passes. A failure at the
   * third position therefore returns -786429 with value1 and value2 already written. Each position
   * has its own code, from -786431 for the first to -786428 for the fourth.
   */
  public int match4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4, CallContext context)
  {
    switch (method.selector)
    {
    case 16: 
      if (!(value1 instanceof lista)) {
        return -786431;
      }
      context.value1 = value1;
      if (!(value2 instanceof Component)) {
        return -786430;
      }
      context.value2 = value2;
      if (!(value3 instanceof String)) {
        return -786429;
      }
      context.value3 = value3;
      // Selector 16 stores its fourth value unchecked, while selector 15 below requires a String
      // in that position.
      context.value4 = value4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 15: 
      if (!(value1 instanceof lista)) {
        return -786431;
      }
      context.value1 = value1;
      if (!(value2 instanceof Component)) {
        return -786430;
      }
      context.value2 = value2;
      if (!(value3 instanceof String)) {
        return -786429;
      }
      context.value3 = value3;
      if (!(value4 instanceof String)) {
        return -786428;
      }
      context.value4 = value4;
      context.proc = method;
      context.pc = 4;
      return 0;
    // Selector 10 stores all four values with no type checks; apply4 forwards them uncast to
    // addToComponents.
    case 10: 
      context.value1 = value1;
      context.value2 = value2;
      context.value3 = value3;
      context.value4 = value4;
      context.proc = method;
      context.pc = 4;
      return 0;
    }
    return super.match4(method, value1, value2, value3, value4, context);
  }
  
  /**
   * Calls the one-argument target for the selector. Where the target needs a specific type, the
   * cast sits in a try block, so a ClassCastException becomes a WrongType that names the procedure
   * and argument position 1.
   */
  public Object apply1(ModuleMethod method, Object arg)
    throws Throwable
  {
    lista form;
    Symbol symbol;
    Bundle bundle;
    switch (method.selector)
    {
    case 45: 
      return this.$main.BarcodeScanner1$AfterScan(arg);
    case 7: 
      form = this.$main;
      try
      {
        symbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
      }
      // The Java boolean is turned into Boolean.TRUE or Boolean.FALSE so the caller receives an
      // object.
      return form.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
    case 5: 
      form = this.$main;
      try
      {
        symbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg);
      }
      return form.lookupInFormEnvironment(symbol);
    case 14: 
      // processException, sendError, addToFormDoAfterCreation and androidLogForm return nothing to
      // the caller, so these cases return Values.empty.
      this.$main.processException(arg);
      return Values.empty;
    case 13: 
      this.$main.sendError(arg);
      return Values.empty;
    case 12: 
      this.$main.addToFormDoAfterCreation(arg);
      return Values.empty;
    case 3: 
      this.$main.androidLogForm(arg);
      return Values.empty;
    case 2: 
      form = this.$main;
      try
      {
        bundle = (Bundle)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "onCreate", 1, arg);
      }
      form.onCreate(bundle);
      return Values.empty;
    case 1: 
      // The result of getSimpleName goes back to the caller unchanged.
      return this.$main.getSimpleName(arg);
    }
    return super.apply1(method, arg);
  }
  
  /**
   * Calls the two-argument target. Only the first argument is ever cast, to Symbol for selectors
   * 8, 5 and 4, and a failed cast is reported as WrongType for position 1.
   */
  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
    throws Throwable
  {
    lista form;
    Symbol symbol;
    switch (method.selector)
    {
    case 17: 
      return this.$main.lookupHandler(arg1, arg2);
    case 11: 
      this.$main.addToGlobalVars(arg1, arg2);
      return Values.empty;
    case 9: 
      this.$main.addToEvents(arg1, arg2);
      return Values.empty;
    case 8: 
      form = this.$main;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
      }
      form.addToGlobalVarEnvironment(symbol, arg2);
      return Values.empty;
    case 5: 
      form = this.$main;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
      }
      // This two-argument form of the lookup hands arg2 through unchanged alongside the Symbol.
      return form.lookupInFormEnvironment(symbol, arg2);
    case 4: 
      form = this.$main;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-form-environment", 1, arg1);
      }
      form.addToFormEnvironment(symbol, arg2);
      return Values.empty;
    }
    return super.apply2(method, arg1, arg2);
  }
  
  /**
   * Calls the four-argument target. Selectors 16 and 15 cast arguments 1, 2 and 4, plus argument 3
   * for selector 15, and report a failed cast as WrongType with its position.
   */
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
    throws Throwable
  {
    // Starts true, so any arg3 other than the Boolean.FALSE object counts as true. For example, an
    // arg3 of 0 or an empty string still passes true to dispatchGenericEvent.
    boolean notFalse = true;
    lista form;
    Component component;
    String name;
    String handler;
    Boolean falseValue;
    Object[] args;
    switch (method.selector)
    {
    case 16: 
      form = this.$main;
      try
      {
        component = (Component)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
      }
      try
      {
        name = (String)arg2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
      }
      try
      {
        falseValue = Boolean.FALSE;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 3, arg3);
      }
      // Scheme truthiness: only #f counts as false
      if (arg3 == falseValue) {
        notFalse = false;
      }
      try
      {
        args = (Object[])arg4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
      }
      // The generic dispatch returns nothing, so the caller gets Values.empty, unlike selector 15,
      // which returns a Boolean.
      form.dispatchGenericEvent(component, name, notFalse, args);
      return Values.empty;
    case 15: 
      form = this.$main;
      try
      {
        component = (Component)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 1, arg1);
      }
      try
      {
        name = (String)arg2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 2, arg2);
      }
      try
      {
        handler = (String)arg3;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 3, arg3);
      }
      try
      {
        args = (Object[])arg4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 4, arg4);
      }
      // Whether dispatchEvent reports success is passed back as Boolean.TRUE or Boolean.FALSE.
      return form.dispatchEvent(component, name, handler, args) ? Boolean.TRUE : Boolean.FALSE;
    case 10: 
      // All four arguments go through uncast, matching the unchecked case 10 in match4.
      this.$main.addToComponents(arg1, arg2, arg3, arg4);
      return Values.empty;
    }
    return super.apply4(method, arg1, arg2, arg3, arg4);
  }
  
  /**
   * Calls the zero-argument target. Most selectors call static lambdaN methods on lista and do not
   * read $main. Selectors 42, 37, 28 and 27 call handler methods on the $main instance, and
   * selector 19 runs $define on it.
   */
  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    switch (method.selector)
    {
    case 44: 
      return lista.lambda23();
    case 43: 
      return lista.lambda22();
    case 42: 
      return this.$main.Button2$Click();
    case 41: 
      return lista.lambda21();
    case 40: 
      return lista.lambda20();
    case 39: 
      return lista.lambda19();
    case 38: 
      return lista.lambda18();
    case 37: 
      return this.$main.Button1$Click();
    case 36: 
      return lista.lambda17();
    case 35: 
      return lista.lambda16();
    case 34: 
      return lista.lambda15();
    case 33: 
      return lista.lambda14();
    case 32: 
      return lista.lambda13();
    case 31: 
      return lista.lambda12();
    case 30: 
      return lista.lambda11();
    case 29: 
      return lista.lambda10();
    case 28: 
      return this.$main.ListPicker1$AfterPicking();
    case 27: 
      return this.$main.ListPicker1$BeforePicking();
    case 26: 
      return lista.lambda9();
    case 25: 
      return lista.lambda8();
    case 24: 
      return lista.lambda7();
    case 23: 
      return lista.lambda6();
    case 22: 
      return lista.lambda5();
    case 21: 
      return lista.lambda4();
    case 20: 
      return lista.lambda3();
    case 19: 
      // $define returns nothing, so Values.empty stands in as the result.
      this.$main.$define();
      return Values.empty;
    case 18: 
      return lista.lambda2();
    }
    // Selectors with no zero-argument case here are left to ModuleBody.
    return super.apply0(method);
  }
}
