/*
 * Declares logging levels from verbose to fatal. The static helpers write straight to
 * android.util.Log under tag "Logger2", whatever the implementation.
 */
package app.log;

import android.util.Log;

public interface Logger {

  void verbose(String message);

  void trace(String message);

  void debug(String tag, String subTag, String message, Object... text);

  void info(String tag, String subTag, String message);

  void warn(String tag, String subTag, String message, Object... text);

  void error(String tag, String subTag, String message, Object... text);

  void notice(String tag, String subTag, String message);

  void success(String tag, String message);

  void event(String tag, String subTag, String message);

  void fatal(String tag, String subTag, String message, Object... text);

  /**
   * Passing e as well logs its stack trace after the message.
   */
  static void logException(Throwable e) {
    Log.e("Logger2", String.valueOf(e), e);
  }

  /**
   * String.valueOf writes "null" for a null message.
   */
  static void logMessage(String message) {
    Log.i("Logger2", String.valueOf(message));
  }
}
