package com.alvotia.internal;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

/**
 * Reports the ringer mode and the titles of the default ringtone, alarm and notification sounds.
 * Each of the four reads has its own catch, so a failure leaves only that field null and the entry
 * is still sent.
 */
public final class RingtoneInfoTask implements Collector {
    public final AudioManagerHolder audioManager;
    public final ContextHolder contextHolder;
    public final Lazy nameLazy;

    public RingtoneInfoTask(AudioManagerHolder audioManager, ContextHolder contextHolder) {
        this.audioManager = audioManager;
        this.contextHolder = contextHolder;
        this.nameLazy = LazyKt.lazy(RingtoneInfoTaskNameProvider.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) this.nameLazy.getValue();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final void collect(ReportDispatchTask task, Continuation2 digest) {
        Object result;
        try {
            ContextHolder holder = this.contextHolder;
            String title1 = null;
            try {
                ContextHolder localHolder = holder;
                // Type 1 is the phone ringtone. When none is set, the system default for the same
                // type is used.
                Uri defaultRingtone = RingtoneManager.getActualDefaultRingtoneUri(localHolder.context, 1);
                if (defaultRingtone == null) {
                    defaultRingtone = RingtoneManager.getDefaultUri(1);
                }
                Ringtone ringtone = RingtoneManager.getRingtone(localHolder.context, defaultRingtone);
                // getRingtone can return null, and the title then stays null.
                title1 = ringtone != null ? ringtone.getTitle(localHolder.context) : null;
            } catch (Throwable ringtoneError) {
            }

            ContextHolder holderAlarm = this.contextHolder;
            String title2 = null;
            try {
                ContextHolder localHolderAlarm = holderAlarm;
                // Type 4 is the alarm sound, with the same fallback as above.
                Uri alarmRingtone = RingtoneManager.getActualDefaultRingtoneUri(localHolderAlarm.context, 4);
                if (alarmRingtone == null) {
                    alarmRingtone = RingtoneManager.getDefaultUri(4);
                }
                Ringtone ringtone = RingtoneManager.getRingtone(localHolderAlarm.context, alarmRingtone);
                title2 = ringtone != null ? ringtone.getTitle(localHolderAlarm.context) : null;
            } catch (Throwable alarmError) {
            }

            ContextHolder holderNot = this.contextHolder;
            String title3 = null;
            try {
                ContextHolder localHolderNot = holderNot;
                // Type 2 is the notification sound, with the same fallback as above.
                Uri notificationRingtone = RingtoneManager.getActualDefaultRingtoneUri(localHolderNot.context, 2);
                if (notificationRingtone == null) {
                    notificationRingtone = RingtoneManager.getDefaultUri(2);
                }
                Ringtone ringtone = RingtoneManager.getRingtone(localHolderNot.context, notificationRingtone);
                title3 = ringtone != null ? ringtone.getTitle(localHolderNot.context) : null;
            } catch (Throwable notificationError) {
            }

            AudioManagerHolder audioMgr = this.audioManager;
            // Boxed so that null can mean "could not be read", apart from every real mode.
            Integer ringerMode = null;
            try {
                ringerMode = audioMgr.audioManager.getRingerMode();
            } catch (Throwable ringerError) {
            }

            RingerInfo info = new RingerInfo(ringerMode, title1, title2, title3);
            result = 
                    new RingerPayloadEntry(
                            (String) LazyRegistry.ringerPayloadName.getValue(),
                            info
                    )
            ;
        } catch (Throwable err) {
            // Reached only when building the entry itself fails. The four reads above swallow
            // their own errors.
            result = ResultKt.createFailure(err);
        }
        ResultDispatcher2.dispatch(result, digest);
    }
}
