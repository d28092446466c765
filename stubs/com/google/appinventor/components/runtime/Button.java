// Stand-in for App Inventor's Button: a tap is its Click event.
package com.google.appinventor.components.runtime;

public class Button
  extends ButtonBase
{
  public Button(Form form)
  {
    super(form);
  }

  void click()
  {
    form.fireEvent(this, "Click");
  }
}
