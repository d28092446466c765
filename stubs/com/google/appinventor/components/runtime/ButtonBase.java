// Stand-in for App Inventor's ButtonBase: an android.widget.Button on the form; a tap calls click().
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.view.ViewGroup;

public abstract class ButtonBase
  implements Component
{
  final Form form;
  final android.widget.Button view;

  ButtonBase(Form form)
  {
    this.form = form;
    view = new android.widget.Button(form);
    form.layout.addView(view);
    view.setOnClickListener(v -> click());
  }

  abstract void click();

  public void Text(String text)
  {
    view.setText(text);
  }

  public void FontSize(float size)
  {
    view.setTextSize(size);
  }

  public void FontBold(boolean bold)
  {
    view.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
  }

  public void BackgroundColor(int argb)
  {
    view.setBackgroundColor(argb);
  }

  public void TextColor(int argb)
  {
    view.setTextColor(argb);
  }

  /** -2 fills the parent */
  public void Width(int width)
  {
    // Any other width is passed to Android unchanged, so -1 also fills the parent here (Android's
    // MATCH_PARENT), unlike App Inventor, where -1 means automatic size.
    view.getLayoutParams().width = width == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : width;
  }
}
