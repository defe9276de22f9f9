/*
 * Body of the coroutine that LauncherReceiver.onReceive launches for each launcher broadcast. It
 * opens the shared database, logs the action and branches on it. The three program actions read a
 * program id from the extras and pass it to LauncherReceiver.updatePreviewProgram with an updater
 * singleton that flags the matching stored entity. INITIALIZE_PROGRAMS enqueues a one-time
 * MediaSynchronizer job instead. Any other action, or a null action, does nothing.
 */
package com.cyleto.zmtv.receiver;

import androidx.work.WorkManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.Unit;

import com.cyleto.data.db.SharedDatabase;
import com.cyleto.zmtv.worker.MediaSynchronizer;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import androidx.work.OneTimeWorkRequest;
import timber.log.Timber;

@DebugMetadata(c = "com.cyleto.zmtv.receiver.LauncherReceiver$onReceive$1", f = "LauncherReceiver.kt", l = {}, m = "invokeSuspend")
public final class ReceiveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // create and invoke copy these three values into every new instance, so each run handles the
    // same broadcast with the same receiver.
    public final Context context;
    public final Intent intent;
    public final LauncherReceiver receiver;

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the body at once on a fresh instance and discards its result, so this always
        // returns Unit.
        ReceiveCoroutine coroutine = new ReceiveCoroutine(context, intent, receiver, (Continuation) completion);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }


    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is ignored; only the captured context, intent and receiver carry
        // over.
        return (Continuation<Unit>) (Continuation) new ReceiveCoroutine(context, intent, receiver, (Continuation) continuation);
    }

    public ReceiveCoroutine(Context context, Intent intent, LauncherReceiver receiver, Continuation<? super ReceiveCoroutine> completion) {
        super(2, (Continuation) completion);
        this.context = context;
        this.intent = intent;
        this.receiver = receiver;
    }

    
    @Override
    public final Object invokeSuspend(Object $result) {
         // Rethrows if the coroutine was resumed with a failure, before any database or logging
         // work begins.
         ResultKt.throwOnFailure($result);
        // The database is opened before the action is checked, so this also happens for actions
        // that are ignored.
        SharedDatabase database = SharedDatabase.Companion.getInstance(context);
        StringBuilder receivedMessage = new StringBuilder();
        receivedMessage.append("Handling onReceive: ");
        receivedMessage.append(intent.getAction());
        Timber.tag("LauncherReceiver").d(receivedMessage.toString());
        String action = intent.getAction();
        if (action != null) {
            switch (action) {
                case "android.media.tv.action.PREVIEW_PROGRAM_ADDED_TO_WATCH_NEXT": {
                    // The id stays null when there are no extras, and updatePreviewProgram then
                    // returns without touching the database; if extras exist but lack the key,
                    // Bundle.getLong gives 0, which is looked up like any other id.
                    Long previewProgramId = null;
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        previewProgramId = Long.valueOf(extras.getLong("android.media.tv.extra.PREVIEW_PROGRAM_ID"));
                    }

                    StringBuilder addedMessage = new StringBuilder();
                    addedMessage.append("User added program ");
                    addedMessage.append(previewProgramId);
                    addedMessage.append(" to watch next");
                    Timber.tag("LauncherReceiver").d(addedMessage.toString());
                    // The result is ignored; an id matching no launcher program, or no stored
                    // entity, leaves everything unchanged.
                    LauncherReceiver.updatePreviewProgram(this.receiver, context, database, previewProgramId, AddedToWatchNextUpdater.INSTANCE);
                    return Unit.INSTANCE;
                }
                case "android.media.tv.action.PREVIEW_PROGRAM_BROWSABLE_DISABLED": {
                    Long previewProgramId = null;
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        previewProgramId = Long.valueOf(extras.getLong("android.media.tv.extra.PREVIEW_PROGRAM_ID"));
                    }
                    StringBuilder removedFromChannelMessage = new StringBuilder();
                    removedFromChannelMessage.append("User removed program ");
                    removedFromChannelMessage.append(previewProgramId);
                    removedFromChannelMessage.append(" from channel");
                    Timber.tag("LauncherReceiver").d(removedFromChannelMessage.toString());
                    // RemovedFromChannelUpdater sets removedFromChannel to true on the stored
                    // entity.
                    LauncherReceiver.updatePreviewProgram(this.receiver, context, database, previewProgramId, RemovedFromChannelUpdater.INSTANCE);
                    return Unit.INSTANCE;
                }
                case "android.media.tv.action.WATCH_NEXT_PROGRAM_BROWSABLE_DISABLED": {
                    Long previewProgramId = null;
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        // This action carries a watch next id under a different extra key, but
                        // updatePreviewProgram still checks the preview programs before the watch
                        // next list.
                        previewProgramId = Long.valueOf(extras.getLong("android.media.tv.extra.WATCH_NEXT_PROGRAM_ID"));
                    }
                    StringBuilder removedFromWatchNextMessage = new StringBuilder();
                    removedFromWatchNextMessage.append("User removed program ");
                    removedFromWatchNextMessage.append(previewProgramId);
                    removedFromWatchNextMessage.append(" from watch next");
                    Timber.tag("LauncherReceiver").d(removedFromWatchNextMessage.toString());
                    // RemovedFromWatchNextUpdater clears watchNext, undoing what the
                    // add-to-watch-next branch set.
                    LauncherReceiver.updatePreviewProgram(this.receiver, context, database, previewProgramId, RemovedFromWatchNextUpdater.INSTANCE);
                    return Unit.INSTANCE;
                }
                case "android.media.tv.action.INITIALIZE_PROGRAMS": {
                    Timber.tag("LauncherReceiver").d("Handling INITIALIZE_PROGRAMS broadcast");
                    // The request has no input data; enqueue returns at once and the
                    // synchronization runs later under WorkManager.
                    WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(MediaSynchronizer.class).build());
                    return Unit.INSTANCE;
                }
                default:
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
