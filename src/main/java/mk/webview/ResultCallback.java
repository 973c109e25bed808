/*
 * Web view value callback that switches on type to route a script result. Type 0 passes the string
 * to an action handler. Any other type puts the value at the front of a pending reply's list and
 * sends that list back over a message channel.
 */
package mk.webview;

import android.webkit.ValueCallback;

import io.flutter.plugin.common.BasicMessageChannel;

import app.navigation.ActionHandler;


import java.util.ArrayList;

public final class ResultCallback implements ValueCallback {
   public final int type;
   public final Object target;

   public ResultCallback(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onReceiveValue(Object object) {
      switch (this.type) {
         case 0: 
            ((ActionHandler) this.target).invoke((String) object);
            return;
         case 1: 
            // Example: values [a, b] with value true become [true, a, b], sent through the reply
            // stored in result.
            PendingReply regexMatchResult = (PendingReply) this.target;
            Boolean value = (Boolean) object;
            ArrayList arrayList = (ArrayList) regexMatchResult.values;
            arrayList.add(0, value);
            ((BasicMessageChannel.Reply) regexMatchResult.result).reply(arrayList);
            return;
         default: {
            // Works like type 1 but with a String value, and replies through delegate instead of
            // result.
            PendingReply methodResult = (PendingReply) this.target;
            String str = (String) object;
            ArrayList values = (ArrayList) methodResult.values;
            values.add(0, str);
            ((BasicMessageChannel.Reply) methodResult.delegate).reply(values);
         }
      }
   }
}
