package com.cyleto.zmtv.receiver;

import a2.j_2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cf.i_2;

import com.cyleto.data.db.SharedDatabase;
import com.cyleto.zmtv.worker.MediaSynchronizer;

import d.a_2;

import app.coroutines.context.d_2;

import gf.e_2;
import gf.h;

import app.functional.p_2;

import z1.m_2;

@e_2(c = "com.cyleto.zmtv.receiver.LauncherReceiver$onReceive$1", f = "LauncherReceiver.kt", l = {}, m = "invokeSuspend")
public final class ReceiveCoroutine extends h implements p_2 {
    public final Context $context;
    public final Intent $intent;
    public final LauncherReceiver this$0;

    @Override
    public final Object o(Object scope, Object completion) {
        // Builds a fresh instance bound to the given completion and runs its body at once.
        ReceiveCoroutine c = new ReceiveCoroutine($context, $intent, this$0, (d_2) completion);
        i_2 unit = i_2.a;
        c.A(unit);
        return unit;
    }


    @Override
    public final d_2<i_2> y(Object obj, d_2<?> continuation) {
        return (d_2<i_2>) (d_2) new ReceiveCoroutine($context, $intent, this$0, (d_2) continuation);
    }

    public ReceiveCoroutine(Context $context, Intent $intent, LauncherReceiver this$0, d_2<? super ReceiveCoroutine> $completion) {
        super(2, (d_2) $completion);
        this.$context = $context;
        this.$intent = $intent;
        this.this$0 = this$0;
    }

    
    @Override
    public final Object A(Object $result) {
         a_2.n($result);
        SharedDatabase database = SharedDatabase.Companion.get($context);
        StringBuilder sb = new StringBuilder();
        sb.append("Handling onReceive: ");
        sb.append($intent.getAction());
        ug.a_2.b("LauncherReceiver").a(sb.toString());
        String action = $intent.getAction();
        // A broadcast without an action is only logged.
        if (action != null) {
            switch (action) {
                case "android.media.tv.action.PREVIEW_PROGRAM_ADDED_TO_WATCH_NEXT": {
                    Long previewProgramId = null;
                    Bundle extras = $intent.getExtras();
                    if (extras != null) {
                        // Bundle.getLong returns 0 when the key is absent. The id is therefore
                        // null only when there are no extras at all, and a missing key looks up id
                        // 0.
                        previewProgramId = Long.valueOf(extras.getLong("android.media.tv.extra.PREVIEW_PROGRAM_ID"));
                    }

                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("User added program ");
                    sb3.append(previewProgramId);
                    sb3.append(" to watch next");
                    ug.a_2.b("LauncherReceiver").a(sb3.toString());
                    // The result is ignored, so an unmatched id shows up only in the log line
                    // above.
                    LauncherReceiver.updatePreviewProgram(this.this$0, $context, database, previewProgramId, AddedToWatchNextUpdater.INSTANCE);
                    return i_2.a;
                }
                case "android.media.tv.action.PREVIEW_PROGRAM_BROWSABLE_DISABLED": {
                    Long previewProgramId = null;
                    Bundle extras = $intent.getExtras();
                    if (extras != null) {
                        previewProgramId = Long.valueOf(extras.getLong("android.media.tv.extra.PREVIEW_PROGRAM_ID"));
                    }
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("User removed program ");
                    sb2.append(previewProgramId);
                    sb2.append(" from channel");
                    ug.a_2.b("LauncherReceiver").a(sb2.toString());
                    LauncherReceiver.updatePreviewProgram(this.this$0, $context, database, previewProgramId, RemovedFromChannelUpdater.INSTANCE);
                    return i_2.a;
                }
                case "android.media.tv.action.WATCH_NEXT_PROGRAM_BROWSABLE_DISABLED": {
                    Long previewProgramId = null;
                    Bundle extras = $intent.getExtras();
                    if (extras != null) {
                        // updatePreviewProgram also searches watch next programs, so this id can
                        // match there.
                        previewProgramId = Long.valueOf(extras.getLong("android.media.tv.extra.PREVIEW_PROGRAM_ID"));
                    }
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append("User removed program ");
                    sb4.append(previewProgramId);
                    sb4.append(" from watch next");
                    ug.a_2.b("LauncherReceiver").a(sb4.toString());
                    LauncherReceiver.updatePreviewProgram(this.this$0, $context, database, previewProgramId, RemovedFromWatchNextUpdater.INSTANCE);
                    return i_2.a;
                }
                case "android.media.tv.action.INITIALIZE_PROGRAMS": {
                    ug.a_2.b("LauncherReceiver").a("Handling INITIALIZE_PROGRAMS broadcast");
                    // Nothing is updated here; program rows come from the synchronizer run.
                    j_2.b($context).a(new m_2.a_2(MediaSynchronizer.class).a());
                    return i_2.a;
                }
                // Unknown actions end the same way as handled ones.
                default:
                    break;
            }
        }
        return i_2.a;
    }
}
