// Stand-in for App Inventor's BarcodeScanner: the camera scanner is a device, so DoScan asks the scan intent
// for a result, which the form hands back as AfterScan.
package com.google.appinventor.components.runtime;

import android.content.Intent;

public class BarcodeScanner
  implements Component
{
  private final Form form;

  public BarcodeScanner(Form form)
  {
    this.form = form;
  }

  public void DoScan()
  {
    form.scanner = this;
    form.startActivityForResult(new Intent("com.google.zxing.client.android.SCAN"), 1);
  }
}
