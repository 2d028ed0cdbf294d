/*
 * A Task that does one of two jobs, fixed by which constructor ran: it runs a stored action, or
 * calls B(2, 0, false) on a connection's m0. Both constructors pass the name and true to Task.
 */
package app.task;

import java.io.IOException;

import kotlin.jvm.functions.Function0;

import http2.ActionTask;
import http2.Http2Connection;

public final class CallbackTask
  extends Task
{
  public final int kind;
  public final Object target;
  
  public CallbackTask(String name, Http2Connection connection)
  {
    super(name, true);
    kind = 1;
    target = connection;
  }
  
  public CallbackTask(ActionTask action, String name)
  {
    super(name, true);
    kind = 0;
    target = action;
  }
  
  @Override
  public final long a()
  {
    // Kind 0 treats target as a Function0 and invokes it. Any other kind passes an IOException
    // from B to the connection's e rather than throwing it. Both paths return -1.
    switch (kind)
    {
    case 0: 
      ((Function0)target).invoke();
      return -1L;
    default: 
      Http2Connection connection = (Http2Connection)target;
      try
      {
        connection.m0.B(2, 0, false);
      }
      catch (IOException e)
      {
        connection.e(e);
      }
      return -1L;
    }
  }
}
