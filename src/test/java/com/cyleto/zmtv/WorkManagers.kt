/*
 * Clears WorkManager's process-wide static state so one test's instance never carries into the
 * next; each test class calls it from tearDown.
 */
package com.cyleto.zmtv

import androidx.work.impl.WorkManagerImpl

/**
 * Drops the process's WorkManager, which App's start sets up in every test that runs App, so the
 * next test's application gets (or initialises) its own.
 */
fun releaseWorkManager() {
    WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    WorkManagerImpl.setDelegate(null)
}
