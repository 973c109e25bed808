package app.task

/** The firebase_core plugin under the name TaskRunner's kind 0 uses. */
typealias HttpClient2 = FirebaseCorePlugin
