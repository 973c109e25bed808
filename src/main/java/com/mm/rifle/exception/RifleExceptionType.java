package com.mm.rifle.exception;

/** What a report is: an exception the app reported (JAVA) or one that ended the process (JAVA_CRASH). */
public enum RifleExceptionType {
    JAVA,
    JAVA_CRASH
}
