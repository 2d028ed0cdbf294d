/*
 * Holds a web-view interface and a map so both can be run later, for example on another thread,
 * and then passes them to one of two static methods picked by kind.
 */
package app.help;

import io.intercom.android.sdk.helpcenter.webview.HelpCenterWebViewInterface;

import java.util.Map;

public final class HelpCenterRunnable
  implements Runnable
{
  public final int kind;
  public final HelpCenterWebViewInterface webViewInterface;
  public final Map params;
  
  public HelpCenterRunnable(HelpCenterWebViewInterface webViewInterface, Map params, int kind)
  {
    this.kind = kind;
    this.webViewInterface = webViewInterface;
    this.params = params;
  }
  
  @Override
  public final void run()
  {
    int i = kind;
    Map map = params;
    HelpCenterWebViewInterface helpCenterWebViewInterface = webViewInterface;
    // Only kind 0 goes to b; every other value, not just 1, goes to a.
    switch (i)
    {
    case 0: 
      HelpCenterWebViewInterface.b(helpCenterWebViewInterface, map);
      return;
    default: 
      HelpCenterWebViewInterface.a(helpCenterWebViewInterface, map);
      return;
    }
  }
}
