package com.cyleto.zmtv.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import kotlin.Unit;

import com.cyleto.data.db.SharedDatabase;

import dao.MediaMetadataDao;

import entity.ProgramEntity;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import tv.TvChannels;

import androidx.tvprovider.media.tv.BasePreviewProgram;
import androidx.tvprovider.media.tv.PreviewProgram;
import androidx.tvprovider.media.tv.WatchNextProgram;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

/**
 * Receives launcher broadcasts about this app's programs and hands each one to ReceiveCoroutine.
 */
public final class LauncherReceiver extends BroadcastReceiver {

    /**
     * Finds the launcher program with the given id among the preview and watch next programs,
     * applies {@code block} to the stored program with the same content id and saves it.
     * Returns {@code null} when nothing was updated.
     */
    public static final Unit updatePreviewProgram(LauncherReceiver receiver, Context context, SharedDatabase database,
            Long previewProgramId, Function1 block) {
        Unit result = null;
        ProgramEntity program;
        if (previewProgramId != null) {
            BasePreviewProgram previewProgram;
            // Launcher programs are only looked up on API 26 and above; on older versions nothing
            // is ever updated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                previewProgram = null;
                Iterator previewIterator = TvChannels.ops.getPreviewPrograms(context, null).iterator();
                while (previewIterator.hasNext()) {
                    Object candidate = previewIterator.next();
                    // The first candidate whose getId() equals the id wins, so duplicate ids resolve
                    // to the earliest entry.
                    if (((PreviewProgram) candidate).getId() == previewProgramId.longValue()) {
                        previewProgram = (PreviewProgram) candidate;
                        break;
                    }
                }
                // Watch next programs are searched only when no preview program matched.
                if (previewProgram == null) {
                    Iterator watchNextIterator = TvChannels.ops.getWatchNextPrograms(context).iterator();
                    while (watchNextIterator.hasNext()) {
                        Object candidate = watchNextIterator.next();
                        if (((WatchNextProgram) candidate).getId() == previewProgramId.longValue()) {
                            previewProgram = (BasePreviewProgram) candidate;
                            break;
                        }
                    }
                }
            } else {
                previewProgram = null;
            }
            if (previewProgram != null) {
                MediaMetadataDao metadataDao = database.metadataDao();
                // The stored row is found by content id, not by the launcher id.
                String contentId = previewProgram.getContentId();
                program = metadataDao.getByContentId(contentId);
            } else {
                program = null;
            }
        } else {
            program = null;
        }
        // A null id, no matching program or no stored row all leave the database untouched and
        // return null.
        if (program != null) {
            // The entity that block returns is what gets saved.
            database.metadataDao().update((ProgramEntity) block.invoke(program));
            result = Unit.INSTANCE;
        }
        return result;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The broadcast is handled in a coroutine so the database work stays off the main thread
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReceiveCoroutine(context, intent, this, null));
    }
}
