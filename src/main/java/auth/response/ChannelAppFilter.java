/*
 * Immutable value holder for a single nullable download string, with value-based equality, hashing
 * and a readable text form. Two instances are equal exactly when their download values are equal,
 * both null included.
 */
package auth.response;

import java.util.Objects;

public final class ChannelAppFilter {
    public final String download;

    public ChannelAppFilter() {
        download = null;
    }

    public ChannelAppFilter(String download) {
        this.download = download;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ChannelAppFilter(download=").append(this.download).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChannelAppFilter)) {
            return false;
        }
        ChannelAppFilter other = (ChannelAppFilter) o;
        return Objects.equals(download, other.download);
    }

    @Override
    public final int hashCode() {
        // A null download hashes to 0, matching equals, which treats two nulls as equal.
        return download == null ? 0 : download.hashCode();
    }
}
