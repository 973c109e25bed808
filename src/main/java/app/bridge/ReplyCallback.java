/*
 * Adapts a Kotlin completion callback to a Flutter channel reply: invoke receives a boxed
 * kotlin.Result and answers the stored Reply once. The variant fixed at construction picks two
 * things: the function that turns a failure's throwable into the error payload, and the type the
 * success value is cast to before CompatUtils.singletonList2 wraps it. Failures are detected first
 * through ResultUtils.exceptionOrNull, and the value is read with getOrNull only when that is
 * null. Variants sharing the same formatter and cast behave identically, so the numbers collapse
 * to eleven distinct behaviours.
 */
package app.bridge;

import app.executor.StringDecoder;
import app.message.MessageReceipt;
import app.message.MessageWithMap;
import io.flutter.plugin.common.BasicMessageChannel.Reply;
import app.net3.NetworkUtils;
import app.plugin.HttpDnsApiKt;
import app.sync.OptionalValue;
import app.pellelix.SyncHistoryResult;
import app.util3.CompatUtils;
import kotlin.Unit;
import lang.ResultUtils;
import kotlin.jvm.functions.Function1;

// Forwards a result to the reply sink, either as a wrapped value or as a wrapped error.
public final class ReplyCallback implements Function1 {
    /**
     * Reply target shared by every branch of invoke; submit also writes straight to it without any
     * wrapping.
     */
    public final Reply sink;
    /**
     * Selects the branch of invoke: numbers 0 to 20 have their own cases, and any other value,
     * including negatives, falls to the default branch.
     */
    public final int variant;

    /**
     * The reply comes first and the variant second. Passing the wrong number silently changes both
     * the error format and the expected value type.
     */
    public ReplyCallback(Reply result, int i) {
        this.variant = i;
        this.sink = result;
    }

    /** Sends the message, as it is, to the sink. */
    public void submit(Object message) {
        sink.reply(message);
    }

    @Override
    public final Object invoke(Object obj) {
        // Only cases 18 to 20 use this shared local; every other case declares its own throwable
        // variable.
        Throwable exceptionOrNull;
        int i = this.variant;
        // The argument must be a boxed kotlin.Result; anything else fails this cast before a reply
        // is sent, so no reply goes out.
        kotlin.Result result = (kotlin.Result) obj;
        switch (i) {
            case 0:
                // Failure is checked before the value is touched: a non-null throwable is turned
                // into the error payload and the success path is skipped entirely.
                Throwable exceptionOrNull2 = ResultUtils.exceptionOrNull(result);
                Reply methodResult = this.sink;
                if (exceptionOrNull2 != null) {
                    // The error payload comes from CompatUtils.describeThrowable; cases 0 to 13
                    // all use this formatter.
                    methodResult.reply(CompatUtils.describeThrowable(exceptionOrNull2));
                } else {
                    Object obj2 = ResultUtils.getOrNull(result);
                    // A Result.Failure object found as the value is replaced by null so it is
                    // never cast. Null then passes through the cast unchanged and is handed to
                    // singletonList2.
                    if (obj2 instanceof kotlin.Result.Failure) {
                        obj2 = null;
                    }
                    // The cast runs before the reply, so a success value of another type throws
                    // ClassCastException out of invoke and nothing is sent. For example, a success
                    // holding response object r is answered with singletonList2(r).
                    methodResult.reply(CompatUtils.singletonList2((HttpDnsResponseData) obj2));
                }
                // Every branch returns Unit.INSTANCE after its single reply, the value a Function1
                // standing for a Unit-returning Kotlin lambda gives back.
                return Unit.INSTANCE;
            // Same shape as case 0, but the value must be a Boolean; a success holding true is
            // answered with singletonList2(true).
            case 1:
                Throwable exceptionOrNull3 = ResultUtils.exceptionOrNull(result);
                Reply methodResult2 = this.sink;
                if (exceptionOrNull3 != null) {
                    methodResult2.reply(CompatUtils.describeThrowable(exceptionOrNull3));
                } else {
                    Object obj3 = ResultUtils.getOrNull(result);
                    if (obj3 instanceof kotlin.Result.Failure) {
                        obj3 = null;
                    }
                    methodResult2.reply(CompatUtils.singletonList2((Boolean) obj3));
                }
                return Unit.INSTANCE;
            // The only branch without a cast, so any value type, or null, is passed to
            // singletonList2 as it is.
            case 2:
                Throwable exceptionOrNull4 = ResultUtils.exceptionOrNull(result);
                Reply methodResult3 = this.sink;
                if (exceptionOrNull4 != null) {
                    methodResult3.reply(CompatUtils.describeThrowable(exceptionOrNull4));
                } else {
                    Object obj4 = ResultUtils.getOrNull(result);
                    if (obj4 instanceof kotlin.Result.Failure) {
                        obj4 = null;
                    }
                    methodResult3.reply(CompatUtils.singletonList2(obj4));
                }
                return Unit.INSTANCE;
            // Identical to case 1: both expect a Boolean and format errors the same way.
            case 3:
                Throwable exceptionOrNull5 = ResultUtils.exceptionOrNull(result);
                Reply methodResult4 = this.sink;
                if (exceptionOrNull5 != null) {
                    methodResult4.reply(CompatUtils.describeThrowable(exceptionOrNull5));
                } else {
                    Object obj5 = ResultUtils.getOrNull(result);
                    if (obj5 instanceof kotlin.Result.Failure) {
                        obj5 = null;
                    }
                    methodResult4.reply(CompatUtils.singletonList2((Boolean) obj5));
                }
                return Unit.INSTANCE;
            // Cases 4 and 5 are the same: errors go through CompatUtils and values are cast to
            // MessageReceipt.
            case 4:
                Throwable exceptionOrNull6 = ResultUtils.exceptionOrNull(result);
                Reply methodResult5 = this.sink;
                if (exceptionOrNull6 != null) {
                    methodResult5.reply(CompatUtils.describeThrowable(exceptionOrNull6));
                } else {
                    Object obj6 = ResultUtils.getOrNull(result);
                    if (obj6 instanceof kotlin.Result.Failure) {
                        obj6 = null;
                    }
                    methodResult5.reply(CompatUtils.singletonList2((MessageReceipt) obj6));
                }
                return Unit.INSTANCE;
            case 5:
                Throwable exceptionOrNull7 = ResultUtils.exceptionOrNull(result);
                Reply methodResult6 = this.sink;
                if (exceptionOrNull7 != null) {
                    methodResult6.reply(CompatUtils.describeThrowable(exceptionOrNull7));
                } else {
                    Object obj7 = ResultUtils.getOrNull(result);
                    if (obj7 instanceof kotlin.Result.Failure) {
                        obj7 = null;
                    }
                    methodResult6.reply(CompatUtils.singletonList2((MessageReceipt) obj7));
                }
                return Unit.INSTANCE;
            // Cases 6 through 13 are eight copies of one behaviour, with MessageWithMap values and
            // CompatUtils errors. A change meant for all of them has to be repeated in each.
            case 6:
                Throwable exceptionOrNull8 = ResultUtils.exceptionOrNull(result);
                Reply methodResult7 = this.sink;
                if (exceptionOrNull8 != null) {
                    methodResult7.reply(CompatUtils.describeThrowable(exceptionOrNull8));
                } else {
                    Object obj8 = ResultUtils.getOrNull(result);
                    if (obj8 instanceof kotlin.Result.Failure) {
                        obj8 = null;
                    }
                    methodResult7.reply(CompatUtils.singletonList2((MessageWithMap) obj8));
                }
                return Unit.INSTANCE;
            case 7:
                Throwable exceptionOrNull9 = ResultUtils.exceptionOrNull(result);
                Reply methodResult8 = this.sink;
                if (exceptionOrNull9 != null) {
                    methodResult8.reply(CompatUtils.describeThrowable(exceptionOrNull9));
                } else {
                    Object obj9 = ResultUtils.getOrNull(result);
                    if (obj9 instanceof kotlin.Result.Failure) {
                        obj9 = null;
                    }
                    methodResult8.reply(CompatUtils.singletonList2((MessageWithMap) obj9));
                }
                return Unit.INSTANCE;
            case 8:
                Throwable exceptionOrNull10 = ResultUtils.exceptionOrNull(result);
                Reply methodResult9 = this.sink;
                if (exceptionOrNull10 != null) {
                    methodResult9.reply(CompatUtils.describeThrowable(exceptionOrNull10));
                } else {
                    Object obj10 = ResultUtils.getOrNull(result);
                    if (obj10 instanceof kotlin.Result.Failure) {
                        obj10 = null;
                    }
                    methodResult9.reply(CompatUtils.singletonList2((MessageWithMap) obj10));
                }
                return Unit.INSTANCE;
            case 9:
                Throwable exceptionOrNull11 = ResultUtils.exceptionOrNull(result);
                Reply methodResult10 = this.sink;
                if (exceptionOrNull11 != null) {
                    methodResult10.reply(CompatUtils.describeThrowable(exceptionOrNull11));
                } else {
                    Object obj11 = ResultUtils.getOrNull(result);
                    if (obj11 instanceof kotlin.Result.Failure) {
                        obj11 = null;
                    }
                    methodResult10.reply(CompatUtils.singletonList2((MessageWithMap) obj11));
                }
                return Unit.INSTANCE;
            case 10:
                Throwable exceptionOrNull12 = ResultUtils.exceptionOrNull(result);
                Reply methodResult11 = this.sink;
                if (exceptionOrNull12 != null) {
                    methodResult11.reply(CompatUtils.describeThrowable(exceptionOrNull12));
                } else {
                    Object obj12 = ResultUtils.getOrNull(result);
                    if (obj12 instanceof kotlin.Result.Failure) {
                        obj12 = null;
                    }
                    methodResult11.reply(CompatUtils.singletonList2((MessageWithMap) obj12));
                }
                return Unit.INSTANCE;
            case 11:
                Throwable exceptionOrNull13 = ResultUtils.exceptionOrNull(result);
                Reply methodResult12 = this.sink;
                if (exceptionOrNull13 != null) {
                    methodResult12.reply(CompatUtils.describeThrowable(exceptionOrNull13));
                } else {
                    Object obj13 = ResultUtils.getOrNull(result);
                    if (obj13 instanceof kotlin.Result.Failure) {
                        obj13 = null;
                    }
                    methodResult12.reply(CompatUtils.singletonList2((MessageWithMap) obj13));
                }
                return Unit.INSTANCE;
            case 12:
                Throwable exceptionOrNull14 = ResultUtils.exceptionOrNull(result);
                Reply methodResult13 = this.sink;
                if (exceptionOrNull14 != null) {
                    methodResult13.reply(CompatUtils.describeThrowable(exceptionOrNull14));
                } else {
                    Object obj14 = ResultUtils.getOrNull(result);
                    if (obj14 instanceof kotlin.Result.Failure) {
                        obj14 = null;
                    }
                    methodResult13.reply(CompatUtils.singletonList2((MessageWithMap) obj14));
                }
                return Unit.INSTANCE;
            case 13:
                Throwable exceptionOrNull15 = ResultUtils.exceptionOrNull(result);
                Reply methodResult14 = this.sink;
                if (exceptionOrNull15 != null) {
                    methodResult14.reply(CompatUtils.describeThrowable(exceptionOrNull15));
                } else {
                    Object obj15 = ResultUtils.getOrNull(result);
                    if (obj15 instanceof kotlin.Result.Failure) {
                        obj15 = null;
                    }
                    methodResult14.reply(CompatUtils.singletonList2((MessageWithMap) obj15));
                }
                return Unit.INSTANCE;
            // From here the error formatter changes: cases 14 to 16 describe failures with
            // StringDecoder.describeError and expect a String value.
            case 14:
                Throwable exceptionOrNull16 = ResultUtils.exceptionOrNull(result);
                Reply methodResult15 = this.sink;
                if (exceptionOrNull16 != null) {
                    methodResult15.reply(StringDecoder.describeError(exceptionOrNull16));
                } else {
                    Object obj16 = ResultUtils.getOrNull(result);
                    if (obj16 instanceof kotlin.Result.Failure) {
                        obj16 = null;
                    }
                    methodResult15.reply(CompatUtils.singletonList2((String) obj16));
                }
                return Unit.INSTANCE;
            case 15:
                Throwable exceptionOrNull17 = ResultUtils.exceptionOrNull(result);
                Reply methodResult16 = this.sink;
                if (exceptionOrNull17 != null) {
                    methodResult16.reply(StringDecoder.describeError(exceptionOrNull17));
                } else {
                    Object obj17 = ResultUtils.getOrNull(result);
                    if (obj17 instanceof kotlin.Result.Failure) {
                        obj17 = null;
                    }
                    methodResult16.reply(CompatUtils.singletonList2((String) obj17));
                }
                return Unit.INSTANCE;
            case 16:
                Throwable exceptionOrNull18 = ResultUtils.exceptionOrNull(result);
                Reply methodResult17 = this.sink;
                if (exceptionOrNull18 != null) {
                    methodResult17.reply(StringDecoder.describeError(exceptionOrNull18));
                } else {
                    Object obj18 = ResultUtils.getOrNull(result);
                    if (obj18 instanceof kotlin.Result.Failure) {
                        obj18 = null;
                    }
                    methodResult17.reply(CompatUtils.singletonList2((String) obj18));
                }
                return Unit.INSTANCE;
            // Still uses the StringDecoder error format, but the success value is cast to Boolean
            // rather than String.
            case 17:
                Throwable exceptionOrNull19 = ResultUtils.exceptionOrNull(result);
                Reply methodResult18 = this.sink;
                if (exceptionOrNull19 != null) {
                    methodResult18.reply(StringDecoder.describeError(exceptionOrNull19));
                } else {
                    Object obj19 = ResultUtils.getOrNull(result);
                    if (obj19 instanceof kotlin.Result.Failure) {
                        obj19 = null;
                    }
                    methodResult18.reply(CompatUtils.singletonList2((Boolean) obj19));
                }
                return Unit.INSTANCE;
            // Cases 18 to 20 format failures with HttpDnsApiKt.wrapToHttpDnsException; this one
            // expects a SyncHistoryResult.
            case 18:
                exceptionOrNull = ResultUtils.exceptionOrNull(result);
                Reply methodResult19 = this.sink;
                if (exceptionOrNull != null) {
                    methodResult19.reply(HttpDnsApiKt.wrapToHttpDnsException(exceptionOrNull));
                } else {
                    Object obj20 = ResultUtils.getOrNull(result);
                    if (obj20 instanceof kotlin.Result.Failure) {
                        obj20 = null;
                    }
                    // A success holding history result h is answered with singletonList2(h); a
                    // value of any other non-null type throws at the cast and no reply is sent.
                    methodResult19.reply(CompatUtils.singletonList2((SyncHistoryResult) obj20));
                }
                return Unit.INSTANCE;
            // Same error format as case 18, with a Boolean value.
            case 19:
                exceptionOrNull = ResultUtils.exceptionOrNull(result);
                Reply methodResult20 = this.sink;
                if (exceptionOrNull != null) {
                    methodResult20.reply(HttpDnsApiKt.wrapToHttpDnsException(exceptionOrNull));
                } else {
                    Object obj21 = ResultUtils.getOrNull(result);
                    if (obj21 instanceof kotlin.Result.Failure) {
                        obj21 = null;
                    }
                    methodResult20.reply(CompatUtils.singletonList2((Boolean) obj21));
                }
                return Unit.INSTANCE;
            // Last numbered case: an OptionalValue value, with the same error format as cases 18
            // and 19.
            case 20:
                exceptionOrNull = ResultUtils.exceptionOrNull(result);
                Reply methodResult21 = this.sink;
                if (exceptionOrNull != null) {
                    methodResult21.reply(HttpDnsApiKt.wrapToHttpDnsException(exceptionOrNull));
                } else {
                    Object obj22 = ResultUtils.getOrNull(result);
                    if (obj22 instanceof kotlin.Result.Failure) {
                        obj22 = null;
                    }
                    methodResult21.reply(CompatUtils.singletonList2((OptionalValue) obj22));
                }
                return Unit.INSTANCE;
            // Reached by every variant outside 0 to 20; errors go through
            // NetUtils.toErrorDetails and the value must be a Boolean.
            default:
                Throwable exceptionOrNull20 = ResultUtils.exceptionOrNull(result);
                Reply methodResult22 = this.sink;
                if (exceptionOrNull20 != null) {
                    methodResult22.reply(app.net.NetUtils.toErrorDetails(exceptionOrNull20));
                } else {
                    Object obj23 = ResultUtils.getOrNull(result);
                    if (obj23 instanceof kotlin.Result.Failure) {
                        obj23 = null;
                    }
                    methodResult22.reply(CompatUtils.singletonList2((Boolean) obj23));
                }
                return Unit.INSTANCE;
        }
    }
}
