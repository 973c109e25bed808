package info.torvemex.android.appasm

/** Tells apart beans of the same class type (StringQualifier). */
interface Qualifier
