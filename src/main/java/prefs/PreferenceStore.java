package prefs;

import android.content.Context;
import android.content.Intent;

import com.garvolia.outbase.sportrecord.SportRecordService;

/**
 * Kind 11: the host of SportRecordNoticeApi (SportServiceStopHandler). submit shows the sport
 * record notice by starting SportRecordService with its texts; hiding it stops the service.
 */
public final class PreferenceStore {
    public final int kind;
    public final Context context;

    public PreferenceStore(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    public void submit(String title, String content, String subText, String channelName, String bigText) {
        Intent intent = new Intent(context, SportRecordService.class)
                .putExtra(SportRecordService.TITLE, title)
                .putExtra(SportRecordService.CONTENT, content)
                .putExtra(SportRecordService.SUB_TEXT, subText)
                .putExtra(SportRecordService.CHANNEL_NAME, channelName)
                .putExtra(SportRecordService.BIG_TEXT, bigText);
        context.startService(intent);
    }
}
