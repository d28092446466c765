// Stand-in for App Inventor's ListPicker: a button that lets the user choose one of its Elements in a dialog.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;

import java.util.List;

public class ListPicker
  extends ButtonBase
{
  private List<?> elements = List.of();
  private String selection = "";
  private String title;

  public ListPicker(Form form)
  {
    super(form);
  }

  void click()
  {
    form.fireEvent(this, "BeforePicking");
    String[] items = elements.stream().map(String::valueOf).toArray(String[]::new);
    // Shows an AlertDialog, unlike App Inventor's ListPicker, which opens its own picker activity.
    new AlertDialog.Builder(form).setTitle(title).setItems(items, (dialog, which) -> {
      selection = items[which];
      form.fireEvent(this, "AfterPicking");
    }).show();
  }

  public void Elements(List<?> elements)
  {
    this.elements = elements;
  }

  public String Selection()
  {
    return selection;
  }

  public void Title(String title)
  {
    this.title = title;
  }
}
