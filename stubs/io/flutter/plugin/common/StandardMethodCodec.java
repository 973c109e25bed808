// Stand-in for the Flutter engine/embedding (not served by any registry): not Flutter's code; only what this app calls.
package io.flutter.plugin.common;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Method calls as two standard values (method name, arguments). Envelopes start with one byte:
 * 0 then the result, or 1 then code, message, details (and optionally a stack trace).
 */
public final class StandardMethodCodec implements MethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec(StandardMessageCodec.INSTANCE);

    private final StandardMessageCodec messageCodec;

    public StandardMethodCodec(StandardMessageCodec messageCodec) {
        this.messageCodec = messageCodec;
    }

    public StandardMessageCodec getMessageCodec() {
        return messageCodec;
    }

    @Override
    public ByteBuffer encodeMethodCall(MethodCall methodCall) {
        Out stream = new Out();
        stream.value(methodCall.method);
        stream.value(methodCall.arguments);
        return stream.buffer();
    }

    @Override
    public MethodCall decodeMethodCall(ByteBuffer methodCall) {
        methodCall.order(ByteOrder.LITTLE_ENDIAN);
        Object method = messageCodec.readValue(methodCall);
        Object arguments = messageCodec.readValue(methodCall);
        if (method instanceof String && !methodCall.hasRemaining()) {
            return new MethodCall((String) method, arguments);
        }
        throw new IllegalArgumentException("Method call corrupted");
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        Out stream = new Out();
        stream.write(0);
        stream.value(result);
        return stream.buffer();
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
        Out stream = new Out();
        stream.write(1);
        stream.value(errorCode);
        stream.value(errorMessage);
        stream.value(errorDetails instanceof Throwable ? stackTrace((Throwable) errorDetails) : errorDetails);
        return stream.buffer();
    }

    @Override
    public ByteBuffer encodeErrorEnvelopeWithStacktrace(String errorCode, String errorMessage, Object errorDetails, String errorStacktrace) {
        Out stream = new Out();
        stream.write(1);
        stream.value(errorCode);
        stream.value(errorMessage);
        stream.value(errorDetails instanceof Throwable ? stackTrace((Throwable) errorDetails) : errorDetails);
        stream.value(errorStacktrace);
        return stream.buffer();
    }

    @Override
    public Object decodeEnvelope(ByteBuffer envelope) {
        envelope.order(ByteOrder.LITTLE_ENDIAN);
        byte flag = envelope.get();
        if (flag == 0) {
            Object result = messageCodec.readValue(envelope);
            if (!envelope.hasRemaining()) {
                return result;
            }
        } else if (flag == 1) {
            Object code = messageCodec.readValue(envelope);
            Object message = messageCodec.readValue(envelope);
            Object details = messageCodec.readValue(envelope);
            if (envelope.hasRemaining()) {
                // Flutter's own decoder reads only code, message and details before its
                // end-of-buffer check, so an envelope carrying a fourth value counts as corrupted
                // there; this stub reads and drops one extra value, so an envelope with a stack
                // trace still gives a FlutterException.
                messageCodec.readValue(envelope); // the optional stack trace
            }
            if (code instanceof String && (message == null || message instanceof String) && !envelope.hasRemaining()) {
                throw new FlutterException((String) code, (String) message, details);
            }
        }
        throw new IllegalArgumentException("Envelope corrupted");
    }

    private static String stackTrace(Throwable t) {
        StringWriter writer = new StringWriter();
        t.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    private final class Out extends ByteArrayOutputStream {
        void value(Object value) {
            messageCodec.writeValue(this, value);
        }

        ByteBuffer buffer() {
            ByteBuffer buffer = ByteBuffer.allocateDirect(size());
            buffer.put(buf, 0, count);
            return buffer;
        }
    }
}
