package com.cyleto.zmtv.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cf.i_2;

import com.cyleto.data.db.SharedDatabase;

import dao.MetadataDao;

import entity.ProgramEntity;

import java.util.Iterator;

import app.functional.l_2;

import tv.TvChannels;

import v1.a_2;
import v1.e_2;

import vf.x0_2;

/**
 * Receives launcher broadcasts about this app's programs and hands each one to ReceiveCoroutine.
 */
public final class LauncherReceiver extends BroadcastReceiver {

    /**
     * Finds the launcher program with the given id among the preview and watch next programs,
     * applies {@code block} to the stored program with the same content id and saves it.
     * Returns {@code null} when nothing was updated.
     */
    public static final i_2 updatePreviewProgram(LauncherReceiver receiver, Context context, SharedDatabase database,
            Long previewProgramId, l_2 block) {
        i_2 result = null;
        ProgramEntity program;
        if (previewProgramId != null) {
            a_2 previewProgram;
            // Launcher programs are only looked up on API 26 and above; on older versions nothing
            // is ever updated.
            if (Build.VERSION.SDK_INT >= 26) {
                previewProgram = null;
                Iterator previewIterator = TvChannels.ops.getPreviewPrograms(context, null).iterator();
                while (previewIterator.hasNext()) {
                    Object candidate = previewIterator.next();
                    // The first candidate whose a() equals the id wins, so duplicate ids resolve
                    // to the earliest entry.
                    if (((e_2) candidate).a() == previewProgramId.longValue()) {
                        previewProgram = (e_2) candidate;
                        break;
                    }
                }
                // Watch next programs are searched only when no preview program matched.
                if (previewProgram == null) {
                    Iterator watchNextIterator = TvChannels.ops.getWatchNextPrograms(context).iterator();
                    while (watchNextIterator.hasNext()) {
                        Object candidate = watchNextIterator.next();
                        if (((v1.i_2) candidate).a() == previewProgramId.longValue()) {
                            previewProgram = (a_2) candidate;
                            break;
                        }
                    }
                }
            } else {
                previewProgram = null;
            }
            if (previewProgram != null) {
                MetadataDao metadataDao = database.metadataDao();
                // The stored row is found by content id, not by the launcher id.
                String contentId = previewProgram.b();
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
            database.metadataDao().update((ProgramEntity) block.c(program));
            result = i_2.a;
        }
        return result;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The broadcast is handled in a coroutine so the database work stays off the main thread
        d8.a_2.i(x0_2.f, null, 0, new ReceiveCoroutine(context, intent, this, null), 3);
    }
}
