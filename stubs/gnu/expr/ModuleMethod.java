// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure that its module runs by selector.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod
{
  /** match codes name a wrongly typed argument N as BAD_TYPE + N */
  static final int BAD_TYPE = -786432;
  final ModuleBody module;
  public final int selector;
  final String name;

  public ModuleMethod(ModuleBody module, int selector, String name)
  {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  public Object applyN(Object... args) throws Throwable
  {
    CallContext c = new CallContext();
    int code = ModuleBody.NO_MATCH;
    switch (args.length)
    {
    case 0: code = module.match0(this, c); break;
    case 1: code = module.match1(this, args[0], c); break;
    case 2: code = module.match2(this, args[0], args[1], c); break;
    case 4: code = module.match4(this, args[0], args[1], args[2], args[3], c); break;
    }
    int argNo = code - BAD_TYPE;
    if (code != 0 && argNo >= 1 && argNo <= args.length) {
      throw new WrongType(null, name, argNo, args[argNo - 1]);
    }
    if (code != 0) {
      // A wrong argument count throws IllegalArgumentException here, where Kawa throws
      // WrongArguments.
      throw new IllegalArgumentException(name + ": wrong number of arguments (" + args.length + ")");
    }
    switch (c.pc)
    {
    case 0: return module.apply0(this);
    case 1: return module.apply1(this, c.value1);
    case 2: return module.apply2(this, c.value1, c.value2);
    default: return module.apply4(this, c.value1, c.value2, c.value3, c.value4);
    }
  }
}
