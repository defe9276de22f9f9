/*
 * Immutable value object holding every field of a login reply: account and key data, timestamps,
 * an app filter, category and filter lists, movie and series sections, and version or update
 * details. Construction is the only way to set state, and every field is final and public. Its
 * toString, equals and hashCode each walk the same twenty-four fields in the same order. Nested
 * types (Category, Filter, MovieResponse, SeriesResponse, ChannelAppFilter) take part through
 * their own equals, hashCode and toString. Any field may be null except where a caller guarantees
 * otherwise.
 */
package auth.response;

import app.content.Filter;
import app.model.series.SeriesResponse;
import model.Category;
import movie.model.MovieResponse;

import java.util.List;
import java.util.Objects;

public final class LoginResponse {
    public final String message;
    public final String userCode;
    public final String keyLogin;
    public final String boxQrData;
    public final String expireDate;
    public final Integer isDeleteKey;
    public final String startDate;
    public final Integer hostStatus;
    public final String title;
    public final String getTime;
    /**
     * Boxed Long rather than long, so an absent value stays null instead of becoming 0.
     */
    public final Long recordTime;
    public final Long currentTimeUTC;
    public final ChannelAppFilter app;
    /**
     * Stored as the reference passed to the constructor, so later changes to that list by its
     * owner show through this object.
     */
    public final List<Category> category;
    public final String subCategoryV2;
    public final String favoriteUrl;
    public final List<Filter> vodLanguageFilter;
    public final List<Filter> vodGenreFilter;
    public final MovieResponse movie;
    public final SeriesResponse series;
    public final String lastVersion;
    public final String latestVersion;
    public final String updateAppUrl;
    public final Category extra;

    @Override
    public final String toString() {
        // The text starts with "Response(" rather than the class name, so log lines show that
        // prefix; nulls print as "null" through StringBuilder.append.
        StringBuilder builder = new StringBuilder("Response(message=");
        builder.append(this.message);
        builder.append(", userCode=");
        builder.append(this.userCode);
        builder.append(", keyLogin=");
        builder.append(this.keyLogin);
        builder.append(", boxQrData=");
        builder.append(this.boxQrData);
        builder.append(", expireDate=");
        builder.append(this.expireDate);
        builder.append(", isDeleteKey=");
        builder.append(this.isDeleteKey);
        builder.append(", startDate=");
        builder.append(this.startDate);
        builder.append(", hostStatus=");
        builder.append(this.hostStatus);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", getTime=");
        builder.append(this.getTime);
        builder.append(", recordTime=");
        builder.append(this.recordTime);
        builder.append(", currentTimeUTC=");
        builder.append(this.currentTimeUTC);
        builder.append(", app=");
        builder.append(this.app);
        builder.append(", category=");
        builder.append(this.category);
        builder.append(", subCategoryV2=");
        builder.append(this.subCategoryV2);
        builder.append(", favoriteUrl=");
        builder.append(this.favoriteUrl);
        builder.append(", vodLanguageFilter=");
        builder.append(this.vodLanguageFilter);
        builder.append(", vodGenreFilter=");
        builder.append(this.vodGenreFilter);
        builder.append(", movie=");
        builder.append(this.movie);
        builder.append(", series=");
        builder.append(this.series);
        builder.append(", lastVersion=");
        builder.append(this.lastVersion);
        builder.append(", latestVersion=");
        builder.append(this.latestVersion);
        builder.append(", updateAppUrl=");
        builder.append(this.updateAppUrl);
        builder.append(", extra=");
        builder.append(this.extra);
        builder.append(')');
        return builder.toString();
    }

    // Defaults: every field null except userCode.
    public LoginResponse() {
        // Because the default userCode is a fixed literal and all else is null, any two
        // default-built instances are equal and hash alike.
        this(null, "auto_code_", null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null);
    }

    /**
     * Assigns each argument directly with no checks or copies; argument order matches field order,
     * so swapping two same-typed arguments (for example two Strings) compiles silently and stores
     * values in the wrong fields.
     */
    public LoginResponse(String message, String userCode, String keyLogin, String boxQrData, String expireDate,
            Integer isDeleteKey, String startDate, Integer hostStatus, String title, String getTime, Long recordTime,
            Long currentTimeUTC, ChannelAppFilter app, List<Category> category, String subCategoryV2,
            String favoriteUrl, List<Filter> vodLanguageFilter, List<Filter> vodGenreFilter, MovieResponse movie,
            SeriesResponse series, String lastVersion, String latestVersion, String updateAppUrl, Category extra) {
        this.message = message;
        this.userCode = userCode;
        this.keyLogin = keyLogin;
        this.boxQrData = boxQrData;
        this.expireDate = expireDate;
        this.isDeleteKey = isDeleteKey;
        this.startDate = startDate;
        this.hostStatus = hostStatus;
        this.title = title;
        this.getTime = getTime;
        this.recordTime = recordTime;
        this.currentTimeUTC = currentTimeUTC;
        this.app = app;
        this.category = category;
        this.subCategoryV2 = subCategoryV2;
        this.favoriteUrl = favoriteUrl;
        this.vodLanguageFilter = vodLanguageFilter;
        this.vodGenreFilter = vodGenreFilter;
        this.movie = movie;
        this.series = series;
        this.lastVersion = lastVersion;
        this.latestVersion = latestVersion;
        this.updateAppUrl = updateAppUrl;
        this.extra = extra;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Since the class is final, instanceof admits only LoginResponse itself, which keeps
        // equals symmetric.
        if (!(o instanceof LoginResponse)) {
            return false;
        }
        LoginResponse other = (LoginResponse) o;
        // Compares all twenty-four fields with Objects.equals, so null equals null and a null
        // never equals a non-null; list fields compare element by element in order, and nested
        // objects use their own equals.
        return Objects.equals(message, other.message)
                && Objects.equals(userCode, other.userCode)
                && Objects.equals(keyLogin, other.keyLogin)
                && Objects.equals(boxQrData, other.boxQrData)
                && Objects.equals(expireDate, other.expireDate)
                && Objects.equals(isDeleteKey, other.isDeleteKey)
                && Objects.equals(startDate, other.startDate)
                && Objects.equals(hostStatus, other.hostStatus)
                && Objects.equals(title, other.title)
                && Objects.equals(getTime, other.getTime)
                && Objects.equals(recordTime, other.recordTime)
                && Objects.equals(currentTimeUTC, other.currentTimeUTC)
                && Objects.equals(app, other.app)
                && Objects.equals(category, other.category)
                && Objects.equals(subCategoryV2, other.subCategoryV2)
                && Objects.equals(favoriteUrl, other.favoriteUrl)
                && Objects.equals(vodLanguageFilter, other.vodLanguageFilter)
                && Objects.equals(vodGenreFilter, other.vodGenreFilter)
                && Objects.equals(movie, other.movie)
                && Objects.equals(series, other.series)
                && Objects.equals(lastVersion, other.lastVersion)
                && Objects.equals(latestVersion, other.latestVersion)
                && Objects.equals(updateAppUrl, other.updateAppUrl)
                && Objects.equals(extra, other.extra);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as result = result * 31 + fieldHash, with null
        // counting as 0, so equal objects always give equal hashes as equals requires. For a
        // default instance the first step gives 0, the second gives the hash of "auto_code_", and
        // each later null field only multiplies by 31; int overflow wraps silently, which is
        // harmless for hashing.
        int result = message == null ? 0 : message.hashCode();
        result = result * 31 + (userCode == null ? 0 : userCode.hashCode());
        result = result * 31 + (keyLogin == null ? 0 : keyLogin.hashCode());
        result = result * 31 + (boxQrData == null ? 0 : boxQrData.hashCode());
        result = result * 31 + (expireDate == null ? 0 : expireDate.hashCode());
        result = result * 31 + (isDeleteKey == null ? 0 : isDeleteKey.hashCode());
        result = result * 31 + (startDate == null ? 0 : startDate.hashCode());
        result = result * 31 + (hostStatus == null ? 0 : hostStatus.hashCode());
        result = result * 31 + (title == null ? 0 : title.hashCode());
        result = result * 31 + (getTime == null ? 0 : getTime.hashCode());
        result = result * 31 + (recordTime == null ? 0 : recordTime.hashCode());
        result = result * 31 + (currentTimeUTC == null ? 0 : currentTimeUTC.hashCode());
        result = result * 31 + (app == null ? 0 : app.hashCode());
        result = result * 31 + (category == null ? 0 : category.hashCode());
        result = result * 31 + (subCategoryV2 == null ? 0 : subCategoryV2.hashCode());
        result = result * 31 + (favoriteUrl == null ? 0 : favoriteUrl.hashCode());
        result = result * 31 + (vodLanguageFilter == null ? 0 : vodLanguageFilter.hashCode());
        result = result * 31 + (vodGenreFilter == null ? 0 : vodGenreFilter.hashCode());
        result = result * 31 + (movie == null ? 0 : movie.hashCode());
        result = result * 31 + (series == null ? 0 : series.hashCode());
        result = result * 31 + (lastVersion == null ? 0 : lastVersion.hashCode());
        result = result * 31 + (latestVersion == null ? 0 : latestVersion.hashCode());
        result = result * 31 + (updateAppUrl == null ? 0 : updateAppUrl.hashCode());
        result = result * 31 + (extra == null ? 0 : extra.hashCode());
        return result;
    }
}
