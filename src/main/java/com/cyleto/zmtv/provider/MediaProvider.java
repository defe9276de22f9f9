/*
 * Read-only content provider that answers search queries against media metadata in a shared
 * database. The database is fetched lazily on the first search, using the provider's context, so
 * creating the provider does no database work. query accepts only URIs whose last path segment is
 * "search". It strips the first selection argument down to letters, digits and spaces, lowercases
 * it and passes it to the metadata DAO, then logs the result. insert, update and delete always
 * throw, and getType returns null.
 */
package com.cyleto.zmtv.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import com.cyleto.data.db.SharedDatabase;

import kotlin.jvm.functions.Function0;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

import dao.MediaMetadataDao;

public final class MediaProvider extends ContentProvider {
  /**
   * Kotlin's default lazy is synchronized, so queries that arrive at the same time on first use
   * share one database instance.
   */
  public final Lazy databaseLazy;

  public MediaProvider() {
    final class DatabaseLoader extends Lambda implements Function0 {
      public DatabaseLoader() {
        super(0);
      }

      @Override
      public final Object invoke() {
        SharedDatabase.Companion companion = SharedDatabase.Companion;
        Context context = MediaProvider.this.getContext();
        // getContext is null until the provider is attached; this block only runs from query, by
        // which time the system has attached it.
        Intrinsics.checkNotNull(context);
        return companion.getInstance(context);
      }
    }
    databaseLazy = LazyKt.lazy(new DatabaseLoader());
  }

  @Override
  public final boolean onCreate() {
    // Returns true with no setup; the costly work waits for the lazy database.
    return true;
  }

  @Override
  public final String getType(Uri uri) {
    Intrinsics.checkNotNullParameter(uri, "uri");
    return null;
  }

  @Override
  public final Uri insert(Uri uri, ContentValues contentValues) {
    Intrinsics.checkNotNullParameter(uri, "uri");
    throw new UnsupportedOperationException("Requested operation not supported");
  }

  @Override
  public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    Cursor cursor = null;
    Intrinsics.checkNotNullParameter(uri, "uri");

    List<String> pathSegments = uri.getPathSegments();
    Intrinsics.checkNotNullExpressionValue(pathSegments, "uri.pathSegments");
    // last throws NoSuchElementException if the URI has no path segments at all.
    Object lastSegment = CollectionsKt.last(pathSegments);
    if (Intrinsics.areEqual(lastSegment, "search")) {
      if (selectionArgs != null) {
        // If selectionArgs is null or empty, or its first element is null, the search is skipped
        // and cursor stays null; the method then logs and returns null instead of throwing.
        int emptyArgs = selectionArgs.length == 0 ? 1 : 0;
        if ((emptyArgs != 0 ? null : selectionArgs[0]) != null) {
          MediaMetadataDao metadataDao = ((SharedDatabase) this.databaseLazy.getValue()).metadataDao();
          // Keep only letters, digits and spaces before searching
          String pattern = "[^A-Za-z0-9 ]";
          Pattern nativePattern = Pattern.compile(pattern);
          Intrinsics.checkNotNullExpressionValue(nativePattern, "compile(pattern)");
          // Example: "Tom & Jerry!" becomes "Tom  Jerry", with both spaces kept, and then "tom
          // jerry" after lowercasing.
          String query = nativePattern.matcher(selectionArgs[0]).replaceAll("");
          Intrinsics.checkNotNullExpressionValue(query, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
          Locale locale = Locale.getDefault();
          Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
          // Case mapping follows the device's default locale, not a fixed one.
          String lowerCaseQuery = query.toLowerCase(locale);
          Intrinsics.checkNotNullExpressionValue(lowerCaseQuery, "this as java.lang.String).toLowerCase(locale)");
          cursor = metadataDao.search(lowerCaseQuery);
        }
      }
    } else {
      // Any other last segment is rejected before selectionArgs is looked at.
      throw new IllegalArgumentException("Invalid URI: " + uri);
    }

    // Builds the text of every row just for the debug log below, so the cost grows with the number
    // of results.
    String result = DatabaseUtils.dumpCursorToString(cursor);
    // The log shows the raw first argument as received, not the stripped query, or null when none
    // was given.
    Object searchTerm = selectionArgs != null && selectionArgs.length != 0 ? selectionArgs[0] : null;
    Object count = cursor != null ? Integer.valueOf(cursor.getCount()) : null;
    Timber.tag("MediaProvider").d("Handling query for " + uri + "; \"" + searchTerm + "\" --> count=" + count + "; result=" + result);

    return cursor;
  }

  @Override
  public final int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
    Intrinsics.checkNotNullParameter(uri, "uri");
    throw new UnsupportedOperationException("Requested operation not supported");
  }

  @Override
  public final int delete(Uri uri, String selection, String[] selectionArgs) {
    Intrinsics.checkNotNullParameter(uri, "uri");
    throw new UnsupportedOperationException("Requested operation not supported");
  }
}
