/*
 * Base for a player wrapper over some engine type. It remembers the last url, mode and position so
 * playback can be replayed, counts repeated attempts on the same url, and keeps one pending
 * coroutine job in playbackJobs. Subclasses supply the engine through createPlayer, release,
 * seekTo, setSource and getPosition. For mode 1, play records its state and schedules
 * SoftResumeAction, whose softResume calls play again with the stored values. hardResume replays
 * the same way after rebuilding the engine, and reset clears the state and cancels the job.
 */
package app.player;

import kotlin.jvm.functions.Function0;

import app.navigation.di.NavigationHolder;

import app.navigation.di.ScheduleReplayCoroutineKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import logging.Logger2;

import kotlinx.coroutines.Job;

public abstract class BasePlayer<PlayerType> {
    /**
     * Grows by one each time play gets the same url as the last call, and drops back to 1 on a new
     * url or reset; play("x") followed by two softResume calls leaves it at 3.
     */
    public int attemptCount = 1;
    public PlayerType player;
    public final NavigationHolder playbackJobs = new NavigationHolder();
    public long position;
    public int mode;
    public String url = "";

    public final void hardResume() {
        Logger2.log("play: hardResume: Called");
        // The old engine is released and its reference cleared before createPlayer, so the replay
        // below runs on a fresh instance.
        release();
        this.player = null;
        createPlayer();
        playDefaults(this, this.url, this.mode, this.position, false, 8, null);
    }

    public final void softResume() {
        Logger2.log("play: softResume: Called");
        playDefaults(this, this.url, this.mode, this.position, false, 8, null);
    }

    public abstract long getPosition();

    public abstract void createPlayer();

    public abstract void release();

    public final void reset() {
        this.url = "";
        this.mode = 0;
        this.attemptCount = 1;
        // The scheduled replay is cancelled before release; position and the player reference are
        // left as they were.
        NavigationHolder navigationHolder = this.playbackJobs;
        Job job = navigationHolder.job;
        if (job != null) {
            job.cancel(null);
        }
        navigationHolder.job = null;
        release();
    }

    public abstract void seekTo(long position);

    public abstract void setSource(String url, String subtitle);

    // Bits 2 and 4 of the mask replace mode and position with zero
    public static void playDefaults(BasePlayer basePlayer, String url, int mode, long position, boolean force, int mask, Object unused) {
        if ((mask & 2) != 0) {
            mode = 0;
        }
        if ((mask & 4) != 0) {
            position = 0L;
        }
        basePlayer.play(url, mode, position, false);
    }

    public void play(String url, int mode, long position, boolean force) {
        Intrinsics.checkNotNull(url, "url");
        cancelPendingJob();
        // Replaying the stored url, as both resume methods do, increments the count instead of
        // restarting it.
        this.attemptCount = Intrinsics.areEqual(this.url, url) ? this.attemptCount + 1 : 1;
        this.url = url;
        this.mode = mode;
        this.position = position;
        // Scales position by 1000 for the scheduled replay, so a position of 5 gives a delay of
        // 5000.
        long delay = position * 1000;
        SoftResumeAction softResumeAction = new SoftResumeAction();
        NavigationHolder navigationHolder = this.playbackJobs;
        Job job = navigationHolder.job;
        if (job != null) {
            job.cancel(null);
        }
        navigationHolder.job = null;
        // Only mode 1 schedules a delayed soft resume
        if (mode == 1) {
            // If the action runs, softResume calls play with the stored mode 1, which schedules
            // again, so the replay repeats until reset, cancelPendingJob or a play with another
            // mode.
            navigationHolder.job = BuildersKt.launch(navigationHolder.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> ScheduleReplayCoroutineKt.scheduleReplay(delay, softResumeAction, continuation));
        }
    }

    /** Plays url from the start, in mode 0 (no signed url, no replay). */
    public final void play(String url) {
        playDefaults(this, url, 0, 0L, false, 6, null);
    }

    public void cancelPendingJob() {
        NavigationHolder navigationHolder = this.playbackJobs;
        Job job = navigationHolder.job;
        if (job != null) {
            job.cancel(null);
        }
        navigationHolder.job = null;
    }

    /**
     * An inner class bound to its BasePlayer that reports arity 0 to Kotlin's Lambda base; invoke
     * resumes that player and returns Unit.
     */
    public final class SoftResumeAction extends Lambda<Unit> implements Function0<Unit> {
        public SoftResumeAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            BasePlayer.this.softResume();
            return Unit.INSTANCE;
        }
    }
}
