package chat;

/** The dialog a router is asked to show on the previous activity (MomoRouter.showDialogOnOldActivity). */
public class ChatType {
}
