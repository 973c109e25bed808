/*
 * Sends messages, recalls and room requests through the messenger channel after logging in over
 * the init channel. Effects are checked through the conversation channel. A local codec mimics
 * Dart's generated one and reads tagged replies back as raw codes or field lists. tearDown resets
 * StartState after each test.
 */
package app.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.pellelix.AtTypeEnum;
import app.pellelix.ChatTypeEnum;
import app.pellelix.MessageType;
import app.pellelix.PelleLixMessage;

import com.garvolia.outbase.StartState;

import io.flutter.embedding.engine.dart.DartSide;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pellelix.MessageStatus;

/**
 * The messenger plugin driven from the Dart side of the app's engine once MainApplication has started: messages, recall
 * and rooms go to the IM client after login.
 */
@RunWith(RobolectricTestRunner.class)
public class MessengerPluginTest {
    private static final String INIT = "dev.flutter.pigeon.sdk_photon_im.SDKPelleLixInitAPI.";
    private static final String CONV = "dev.flutter.pigeon.sdk_photon_im.SDKPelleLixConversationAPI.";
    /**
     * Messenger channel prefix; INIT and CONV are reused from the IM plugin for login and
     * conversation reads.
     */
    private static final String MSG = "dev.flutter.pigeon.sdk_photon_im.MessengerApi.";
    private static final List<Object> OK = Collections.singletonList(null);

    /** Dart's generated codec: ints as 64 bits, enums as tag + code, a message as tag 150 + its fields. */
    private static final MessageCodec<Object> DART = new StandardMessageCodec() {
        // Works the same way as the IM test's codec, with AtTypeEnum under tag 134. A message is
        // written as 28 positional slots, null where unused, so the positions must match the order
        // in which the host decodes its fields.
        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            if (value instanceof Integer) {
                super.writeValue(stream, ((Integer) value).longValue());
            } else if (value instanceof ChatTypeEnum) {
                stream.write(131);
                writeValue(stream, ((ChatTypeEnum) value).code);
            } else if (value instanceof MessageType) {
                stream.write(132);
                writeValue(stream, ((MessageType) value).code);
            } else if (value instanceof MessageStatus) {
                stream.write(133);
                writeValue(stream, ((MessageStatus) value).code);
            } else if (value instanceof AtTypeEnum) {
                stream.write(134);
                writeValue(stream, ((AtTypeEnum) value).code);
            } else if (value instanceof PelleLixMessage) {
                PelleLixMessage m = (PelleLixMessage) value;
                stream.write(150);
                writeValue(stream, Arrays.asList(m.id, m.chatWith, m.time, m.from, m.to, m.messageType, m.chatType,
                        null, null, m.status, m.text, null, null, null, null, null, null, null, m.atType, null,
                        m.fromSelf, null, null, null, null, null, null, null));
            } else {
                super.writeValue(stream, value);
            }
        }

        // A tag above 128 yields the next value unwrapped, so enum codes read back as plain longs.
        @Override
        protected Object readValueOfType(byte type, ByteBuffer buffer) {
            return (type & 0xff) > 128 ? readValue(buffer) : super.readValueOfType(type, buffer);
        }
    };

    @After
    public void tearDown() {
        StartState.reset();
    }

    /**
     * Runs initialize, bind and login in the order the init channel requires (binding before
     * initialize is refused), with the token "tok-" plus the user name.
     */
    private static DartSide loggedIn(String user) {
        DartSide dart = StartState.dart();
        assertEquals(OK, dart.sendMessage(INIT + "initialize", DART, List.of("im-app")));
        assertEquals(OK, dart.sendMessage(INIT + "bindCurrentUserId", DART, List.of(user)));
        assertEquals(OK, dart.sendMessage(INIT + "login", DART, List.of("tok-" + user)));
        return dart;
    }

    /**
     * Returns the SINGLE conversation's field list, or null when none is stored.
     */
    private static List<?> conversation(DartSide dart, String with) {
        return (List<?>) ((List<?>) dart.sendMessage(CONV + "findConversation", DART, List.of(ChatTypeEnum.SINGLE, with))).get(0);
    }

    @Test
    public void dartSendsAndRecallsAMessageAndJoinsARoom() {
        DartSide dart = loggedIn("alice");
        // Message m1 from alice to bob, handed over with status SENDING.
        PelleLixMessage hi = new PelleLixMessage("m1", "bob", 500L, "alice", "bob", MessageType.TEXT, ChatTypeEnum.SINGLE,
                null, null, MessageStatus.SENDING, "hi bob", null, null, null, null, null, null, null, AtTypeEnum.NONE,
                null, true, null, null, null, null, null, null, null);
        assertEquals(OK, dart.sendMessage(MSG + "sendMessage", DART, List.of(hi)));
        // Sending updates bob's conversation: lastMessageId (13) is m1, content (18) is the text,
        // and status (17) is SENT's code rather than the SENDING that was passed. It is cast to
        // long because codes come back as Long.
        List<?> bob = conversation(dart, "bob");
        assertEquals("m1", bob.get(13));
        assertEquals("hi bob", bob.get(18));
        assertEquals((long) MessageStatus.SENT.code, bob.get(17));

        assertEquals(OK, dart.sendMessage(MSG + "recallMessage", DART, Arrays.asList(ChatTypeEnum.SINGLE, "bob", "m1", "bob", 1)));
        // The recall switches the same conversation's last-message status to RECALLED.
        assertEquals((long) MessageStatus.RECALLED.code, conversation(dart, "bob").get(17));

        assertEquals(OK, dart.sendMessage(MSG + "sendJoinRoom", DART, Arrays.asList("run-club", 5.0)));
        assertEquals(OK, dart.sendMessage(MSG + "sendQuitRoom", DART, Arrays.asList("run-club", 5.0)));
        // A second quit of the same room fails with an error list whose class entry is
        // "FlutterError" and whose text names the room.
        List<?> again = (List<?>) dart.sendMessage(MSG + "sendQuitRoom", DART, Arrays.asList("run-club", 5.0));
        assertEquals("FlutterError", again.get(1));
        assertTrue((String) again.get(0), ((String) again.get(0)).contains("room not joined: run-club"));
    }

    @Test
    public void afterLogoutTheClientRefusesAndSettersStillAnswer() {
        DartSide dart = loggedIn("carol");
        assertEquals(OK, dart.sendMessage(INIT + "logout", DART, null));
        // After logout the IM client refuses room calls, while the badge and packet calls below
        // still answer OK.
        List<?> refused = (List<?>) dart.sendMessage(MSG + "sendJoinRoom", DART, Arrays.asList("run-club", 5.0));
        assertEquals("FlutterError", refused.get(1));
        assertTrue((String) refused.get(0), ((String) refused.get(0)).contains("IM is not logged in"));
        assertEquals(OK, dart.sendMessage(MSG + "sendCurrentBadge", DART, List.of(3)));
        assertEquals(OK, dart.sendMessage(MSG + "consumePacket", DART, Arrays.asList("seq", 7)));
    }
}
