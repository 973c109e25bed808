/*
 * Drives the IM plugin's init and conversation channels from the Dart side of the app engine.
 * Requests are encoded with a local codec that mimics Dart's generated one, and replies are read
 * back as plain lists. Each test gets the engine's Dart side from StartState and must initialize,
 * bind a user and log in before the conversation store will answer. A reply is either a
 * one-element list holding the result or an error list whose first entries are the error text and
 * the exception's class name. tearDown resets StartState after each test so the next one does not
 * inherit its login or stored conversations.
 */
package app.pellelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galravan.photon.im.PelleLixHelper;
import com.galravan.photon.im.utils.AppContext;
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
 * The IM plugin driven from the Dart side of the app's engine once MainApplication has started: set-up, login, and the
 * logged-in user's conversations.
 */
@RunWith(RobolectricTestRunner.class)
public class PelleLixPluginTest {
    /**
     * Channel prefixes: each request appends the host method name, e.g. INIT + "login".
     */
    private static final String INIT = "dev.flutter.pigeon.sdk_photon_im.SDKPelleLixInitAPI.";
    private static final String CONV = "dev.flutter.pigeon.sdk_photon_im.SDKPelleLixConversationAPI.";
    /**
     * Reply of a void method that succeeded, a list holding only null; a findConversation miss
     * answers the same shape.
     */
    private static final List<Object> OK = Collections.singletonList(null);

    /**
     * Dart's generated codec: every int goes as 64 bits, enums as tag + code, a Conversation as tag 158 + its fields.
     * What it reads back under a custom tag is left as the raw code or field list.
     */
    private static final MessageCodec<Object> DART = new StandardMessageCodec() {
        // Integer is widened to Long so StandardMessageCodec writes its 64-bit LONG form; the
        // server type 1 therefore arrives as 1L. Each custom type writes its tag byte and then
        // sends its code back through writeValue, so an Integer code is widened the same way.
        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            if (value instanceof Integer) {
                super.writeValue(stream, ((Integer) value).longValue());
            } else if (value instanceof PelleLixConversationAtType) {
                stream.write(129);
                writeValue(stream, ((PelleLixConversationAtType) value).code);
            } else if (value instanceof ChatTypeEnum) {
                stream.write(131);
                writeValue(stream, ((ChatTypeEnum) value).code);
            } else if (value instanceof MessageType) {
                stream.write(132);
                writeValue(stream, ((MessageType) value).code);
            } else if (value instanceof MessageStatus) {
                stream.write(133);
                writeValue(stream, ((MessageStatus) value).code);
            } else if (value instanceof Conversation) {
                Conversation c = (Conversation) value;
                stream.write(158);
                // The 22 fields go in a fixed order and the tests read replies by the same
                // positions: 0 chatWith, 1 chatType, 2 unreadCount, 6 draft, 13 lastMessageId, 17
                // lastMessageStatus, 18 lastMessageContent.
                writeValue(stream, Arrays.asList(c.chatWith, c.chatType, c.unreadCount, c.lastTime, c.sticky, c.muted,
                        c.draft, c.updateTime, c.extra, c.localUpdateTime, c.lastSequence, c.atType, c.lastMessage,
                        c.lastMessageId, c.lastMessageType, c.lastMessageFrom, c.lastMessageTo, c.lastMessageStatus,
                        c.lastMessageContent, c.lastMessageTime, c.orderTime, c.customArg));
            } else {
                super.writeValue(stream, value);
            }
        }

        // A tag above 128 is skipped and the next value is returned unwrapped. A Conversation
        // reply therefore comes back as its field list and an enum as its code, while tags up to
        // 128 take the standard reading.
        @Override
        protected Object readValueOfType(byte type, ByteBuffer buffer) {
            return (type & 0xff) > 128 ? readValue(buffer) : super.readValueOfType(type, buffer);
        }
    };

    /**
     * Passes the same orderTime for several time slots, and derives the last message id ("m-bob")
     * and content ("hello from bob") from the peer name, so reads can be checked against the name
     * alone.
     */
    private static Conversation conversation(ChatTypeEnum type, String with, long unread, long orderTime) {
        return new Conversation(with, type, unread, orderTime, false, false, null, orderTime, null, 0L, 0L,
                PelleLixConversationAtType.NONE, null, "m-" + with, MessageType.TEXT, with, "me", MessageStatus.SENT,
                "hello from " + with, orderTime, orderTime, 0L);
    }

    @After
    public void tearDown() {
        StartState.reset();
    }

    @Test
    public void dartInitializesLogsInAndListsSavedConversations() {
        // destroy runs first so the refusal below is checked with no user logged in. The refusal
        // is an error list whose index 1 is the exception's simple class name.
        DartSide dart = StartState.dart();
        // Not logged in: the store refuses.
        assertEquals(OK, dart.sendMessage(INIT + "destroy", DART, null));
        List<?> refused = (List<?>) dart.sendMessage(CONV + "getTotalUnreadCount", DART, null);
        assertEquals("IllegalStateException", refused.get(1));

        // Order matters: initialize, then server type, then bind the user, then login. The values
        // land in AppContext and PelleLixHelper statics, which the next asserts read directly.
        assertEquals(OK, dart.sendMessage(INIT + "initialize", DART, List.of("im-app")));
        assertEquals(OK, dart.sendMessage(INIT + "setPelleLixServerType", DART, List.of(1)));
        assertEquals(OK, dart.sendMessage(INIT + "bindCurrentUserId", DART, List.of("alice")));
        assertEquals(OK, dart.sendMessage(INIT + "login", DART, List.of("tok-1")));
        assertEquals(List.of("alice"), dart.sendMessage(INIT + "currentUserID", DART, null));
        assertEquals("im-app", AppContext.getAppId());
        assertEquals("tok-1", PelleLixHelper.getUserToken());
        assertEquals(1, PelleLixHelper.getIMServerType());

        // Stored state after these saves: bob SINGLE unread 2 order 100, runners GROUP unread 5
        // order 300, carol SINGLE unread 0 order 200. The batch list is wrapped once more because
        // the whole batch is a single argument.
        assertEquals(OK, dart.sendMessage(CONV + "saveConversation", DART, List.of(conversation(ChatTypeEnum.SINGLE, "bob", 2, 100))));
        assertEquals(OK, dart.sendMessage(CONV + "saveConversationBatch", DART, List.of(List.of(
                conversation(ChatTypeEnum.GROUP, "runners", 5, 300), conversation(ChatTypeEnum.SINGLE, "carol", 0, 200)))));
        // findConversation answers [fields], so get(0) unwraps to the field list; the chat type at
        // index 1 comes back as its raw code.
        List<?> found = (List<?>) ((List<?>) dart.sendMessage(CONV + "findConversation", DART, List.of(ChatTypeEnum.SINGLE, "bob"))).get(0);
        assertEquals("bob", found.get(0));
        assertEquals(1L, found.get(1));
        assertEquals(2L, found.get(2));
        assertEquals("hello from bob", found.get(18));
        // Lookups are keyed on chat type and id together, so GROUP "bob" misses and answers
        // [null].
        assertEquals(Collections.singletonList(null), dart.sendMessage(CONV + "findConversation", DART, List.of(ChatTypeEnum.GROUP, "bob")));

        // Latest first, two a page.
        List<?> page = (List<?>) ((List<?>) dart.sendMessage(CONV + "findConversationListByAnchor", DART, List.of("", 2))).get(0);
        // Anchor "" starts at the newest entry, and a page is [conversations, end flag, next
        // anchor]. By orderTime, runners (300) and carol (200) fill the first page with the flag
        // false, and passing page.get(2) back returns bob (100) with the flag true.
        List<?> firstTwo = (List<?>) page.get(0);
        assertEquals("runners", ((List<?>) firstTwo.get(0)).get(0));
        assertEquals("carol", ((List<?>) firstTwo.get(1)).get(0));
        assertEquals(false, page.get(1));
        List<?> rest = (List<?>) ((List<?>) dart.sendMessage(CONV + "findConversationListByAnchor", DART, List.of(page.get(2), 2))).get(0);
        assertEquals("bob", ((List<?>) ((List<?>) rest.get(0)).get(0)).get(0));
        assertEquals(true, rest.get(1));

        // Unread counts.
        assertEquals(List.of(7L), dart.sendMessage(CONV + "getTotalUnreadCount", DART, null));
        // The total above is 2 + 5 + 0 = 7. Raising carol from 0 to 1 makes the SINGLE-only total
        // bob 2 + carol 1 = 3, with runners' 5 left out; clearing then brings the total to 0.
        assertEquals(OK, dart.sendMessage(CONV + "increaseUnreadCount", DART, List.of(ChatTypeEnum.SINGLE, "carol")));
        assertEquals(List.of(1L), dart.sendMessage(CONV + "getConversationUnReadCount", DART, List.of(ChatTypeEnum.SINGLE, "carol")));
        assertEquals(List.of(3L), dart.sendMessage(CONV + "getTotalUnreadCountWith", DART, List.of(List.of(ChatTypeEnum.SINGLE))));
        assertEquals(OK, dart.sendMessage(CONV + "clearTotalUnreadCount", DART, null));
        assertEquals(List.of(0L), dart.sendMessage(CONV + "getTotalUnreadCount", DART, null));
    }

    @Test
    public void updatesNeedASavedConversationAndLoginNeedsInit() {
        // Binding a user before initialize is refused with an error whose text names the missing
        // init, and an empty login token is refused with a message mentioning the token.
        DartSide dart = StartState.dart();
        assertEquals(OK, dart.sendMessage(INIT + "destroy", DART, null));
        List<?> error = (List<?>) dart.sendMessage(INIT + "bindCurrentUserId", DART, List.of("dave"));
        assertTrue(String.valueOf(error.get(0)).contains("init was not called"));

        assertEquals(OK, dart.sendMessage(INIT + "initialize", DART, List.of("im-app")));
        assertEquals(OK, dart.sendMessage(INIT + "bindCurrentUserId", DART, List.of("dave")));
        assertTrue(String.valueOf(((List<?>) dart.sendMessage(INIT + "login", DART, List.of(""))).get(0)).contains("token"));
        assertEquals(OK, dart.sendMessage(INIT + "login", DART, List.of("tok-2")));
        // Updates need a saved conversation: the draft update on unsaved "erin" fails and
        // isConversationExist answers [false].
        List<?> noSuch = (List<?>) dart.sendMessage(CONV + "updateConversationDraft", DART, List.of(ChatTypeEnum.SINGLE, "erin", "hi"));
        assertTrue(String.valueOf(noSuch.get(0)).contains("no conversation"));
        assertEquals(List.of(false), dart.sendMessage(CONV + "isConversationExist", DART, List.of(ChatTypeEnum.SINGLE, "erin")));

        assertEquals(OK, dart.sendMessage(CONV + "saveConversation", DART, List.of(conversation(ChatTypeEnum.SINGLE, "erin", 0, 1))));
        assertEquals(OK, dart.sendMessage(CONV + "updateConversationDraft", DART, List.of(ChatTypeEnum.SINGLE, "erin", "see you")));
        assertEquals(OK, dart.sendMessage(CONV + "updateConversationExtraWithKey", DART, List.of(ChatTypeEnum.SINGLE, "erin", "k", "v")));
        assertEquals(List.of("v"), dart.sendMessage(CONV + "getConversationExtraWithKey", DART, List.of(ChatTypeEnum.SINGLE, "erin", "k")));
        // The query "SEE" finds the draft "see you", so matching ignores case. Index 6 of each hit
        // is the draft.
        List<?> hits = (List<?>) ((List<?>) dart.sendMessage(CONV + "searchFtsSessionsWithMatchQuery", DART, List.of("SEE", 0, 10))).get(0);
        assertEquals("see you", ((List<?>) hits.get(0)).get(6));
        // Deleting removes the row, and the next lookup answers [null].
        assertEquals(OK, dart.sendMessage(CONV + "deleteConversation", DART, List.of(ChatTypeEnum.SINGLE, "erin")));
        assertNull(((List<?>) dart.sendMessage(CONV + "findConversation", DART, List.of(ChatTypeEnum.SINGLE, "erin"))).get(0));
    }
}
