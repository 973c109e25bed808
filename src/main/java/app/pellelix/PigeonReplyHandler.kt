/*
 * Turns a raw Flutter channel answer into a Kotlin Result for the reply callback, decoding it
 * according to caseId. A list with more than one element is read as an error triple and wrapped in
 * a FlutterError. A list of zero or one element is a success. Any other value becomes the channel
 * error built from payload. Success paths call reply directly and return, so StringUtils.deliver
 * only ever receives a wrapped error together with the callback. Case 1 is the only one that
 * yields a Boolean; every other case yields Unit.
 */
package app.pellelix

import app.common.CommonUtils
import io.flutter.plugin.common.BasicMessageChannel.Reply
import app.result.ResultChecker
import app.util.StringUtils
import channel.FlutterError

/**
 * reply gets the final Result, payload is used only for the non-list error, and caseId selects how
 * a successful answer is decoded.
 */
class PigeonReplyHandler(val reply: (Result<Any?>) -> Unit, val payload: String, val caseId: Int) :
    Reply<Any?> {

    override fun reply(message: Any?) {
        // Each branch either returns early through reply.invoke or evaluates to
        // ResultChecker.wrap(...), so the value given to deliver is always an error.
        StringUtils.deliver(when(caseId) {
            0-> {
                if (message is List<*>) {
                    // The error list must hold the code, message and nullable details at indexes
                    // 0, 1 and 2. For example, ["bad", "no room", null] becomes
                    // FlutterError("bad", "no room", null).
                    if(message.size > 1) {
                        ResultChecker.wrap(
                            FlutterError(
                                message[0] as String,
                                message[1] as String,
                                message[2] as String?
                            )
                        )
                    }  else {
                        // The list's content is ignored here, so both [] and [null] give
                        // success(Unit).
                        return reply.invoke(Result.success(Unit))
                    }
                } else {
                    // Any non-list reply, null included, is answered with the channel error built from
                    // payload, not from the message itself.
                    ResultChecker.wrap(CommonUtils.buildChannelError(payload))
                }
            }
            // This case decodes a Boolean from the first element instead of returning Unit.
            1-> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        ResultChecker.wrap(
                            FlutterError(
                                message[0] as String,
                                message[1] as String,
                                message[2] as String?
                            )
                        )
                    } else {
                        val output = message[0]
                        // [true] gives success(true), while [null] falls through to the null-error
                        // FlutterError with empty details. A non-Boolean element throws
                        // ClassCastException at the cast.
                        if (output != null) {
                            return reply.invoke(Result.success(output as Boolean))
                        }
                        ResultChecker.wrap(
                            FlutterError(
                                "null-error",
                                "Flutter api returned null value for non-null return value.",
                                ""
                            )
                        )
                    }
                } else {
                    // As in case 0, a non-list answer is reported with the channel error built
                    // from payload.
                    ResultChecker.wrap(CommonUtils.buildChannelError(payload))
                }
            }
            // Cases 2 through 8 repeat case 0 exactly: an error triple for lists longer than one,
            // Unit otherwise, and the payload error for non-lists.
            2-> {
                if (message is List<*>) {
                    if(message.size > 1) {
                        ResultChecker.wrap(
                            FlutterError(
                                message[0] as String,
                                message[1] as String,
                                message[2] as String?
                            )
                        )
                    }  else {
                        return reply.invoke(Result.success(Unit))
                    }
                } else {
                    ResultChecker.wrap(CommonUtils.buildChannelError(payload))
                }
            }
            3-> {
                if (message is List<*>) {
                    if(message.size > 1) {
                        ResultChecker.wrap(
                            FlutterError(
                                message[0] as String,
                                message[1] as String,
                                message[2] as String?
                            )
                        )
                    }  else {
                        return reply.invoke(Result.success(Unit))
                    }
                } else {
                    ResultChecker.wrap(CommonUtils.buildChannelError(payload))
                }
            }
            4-> {
                if (message is List<*>) {
                    if(message.size > 1) {
                        ResultChecker.wrap(
                            FlutterError(
                                message[0] as String,
                                message[1] as String,
                                message[2] as String?
                            )
                        )
                    }  else {
                        return reply.invoke(Result.success(Unit))
                    }
                } else {
                    ResultChecker.wrap(CommonUtils.buildChannelError(payload))
                }
            }
            5-> {
                if (message is List<*>) {
                    if(message.size > 1) {
                        ResultChecker.wrap(
                            FlutterError(
                                message[0] as String,
                                message[1] as String,
                                message[2] as String?
                            )
                        )
                    }  else {
                        return reply.invoke(Result.success(Unit))
                    }
                } else {
                    ResultChecker.wrap(CommonUtils.buildChannelError(payload))
                }
            }
            6-> {
                if (message is List<*>) {
                    if(message.size > 1) {
                        ResultChecker.wrap(
                            FlutterError(
                                message[0] as String,
                                message[1] as String,
                                message[2] as String?
                            )
                        )
                    }  else {
                        return reply.invoke(Result.success(Unit))
                    }
                } else {
                    ResultChecker.wrap(CommonUtils.buildChannelError(payload))
                }
            }
            // Only the caseId differs from case 0; the decoding is identical.
            7-> {
                if (message is List<*>) {
                    if(message.size > 1) {
                        ResultChecker.wrap(
                            FlutterError(
                                message[0] as String,
                                message[1] as String,
                                message[2] as String?
                            )
                        )
                    }  else {
                        return reply.invoke(Result.success(Unit))
                    }
                } else {
                    ResultChecker.wrap(CommonUtils.buildChannelError(payload))
                }
            }
            8-> {
                if (message is List<*>) {
                    if(message.size > 1) {
                        ResultChecker.wrap(
                            FlutterError(
                                message[0] as String,
                                message[1] as String,
                                message[2] as String?
                            )
                        )
                    }  else {
                        return reply.invoke(Result.success(Unit))
                    }
                } else {
                    ResultChecker.wrap(CommonUtils.buildChannelError(payload))
                }
            }
            else-> {
                // caseId 9 and any value not matched above use the same Unit-returning decoding as
                // case 0.
                if(message is List<*>) {
                    if(message.size > 1) {
                        ResultChecker.wrap(
                            FlutterError(
                                message[0] as String,
                                message[1] as String,
                                message[2] as String?
                            )
                        )
                    }  else {
                        // The single-element or empty list counts as success, with the element
                        // discarded.
                        return reply.invoke(Result.success(Unit))
                    }
                } else {
                    // The payload string, not the received message, supplies the error details
                    // here.
                    ResultChecker.wrap(CommonUtils.buildChannelError(payload))
                }
            }
        }, reply)
    }
}
