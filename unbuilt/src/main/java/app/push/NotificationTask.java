/*
 * Task that stamps a fresh id on its push message and dispatches it as a notification through the
 * PushDispatcher for the application context. A null message makes run do nothing.
 */
package app.push;

import android.content.Context;

import app.mk.bootstrap.BaseTask;
import app.mk.bootstrap.MessageType;
import app.mk.bootstrap.PushMessageData;

import app.payload2.IdGenerator;

public final class NotificationTask extends BaseTask
{
	public final PushMessageData message;
	public final Context context;

	public NotificationTask(final Context context, final PushMessageData message) {
		this.message = message;
		this.context = context;
	}

	@Override
	public final String getTaskId() {
		return "22";
	}

	@Override
	public final void run() {
		if (this.message != null) {
			// The id is assigned at run time, so running the same task again overwrites it with a
			// new id.
			this.message.id = IdGenerator.nextId();
			final PushDispatcher dispatcher = PushDispatcher.getInstance(this.context.getApplicationContext());
			final MessageType notification = MessageType.Notification;
			dispatcher.sendMessage(this.message, notification, true, true, null, true);
		}
	}
}
