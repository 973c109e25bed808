/*
 * Contract for handling incoming push messages with a Context. It is overloaded for app, data and
 * command messages, and the compiler picks the overload from the argument's static type.
 */
package push;

import messages.AppMessage;
import messages.CommandMessage;
import messages.DataMessage;

import android.content.Context;

public interface MessageProcessor {
    void processMessage(Context context, AppMessage appMessage);

    void processMessage(Context context, DataMessage dataMessage);

    void processMessage(Context context, CommandMessage commandMessage);
}
