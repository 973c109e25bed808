/*
 * Holds a report's type as an immutable value made through Builder. RifleHandler reads type to
 * name the report file and to decide whether to upload at once.
 */
package com.mm.rifle.exception;

/** The kind of one report; built with {@link Builder}. */
public final class RifleException {
    public final RifleExceptionType type;

    private RifleException(RifleExceptionType type) {
        this.type = type;
    }

    public static final class Builder {
        private final RifleExceptionType type;

        public Builder(RifleExceptionType type) {
            this.type = type;
        }

        public RifleException build() {
            return new RifleException(type);
        }
    }
}
