package com.galravan.photon.im.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class PBPacketTest {

    @Test
    public void packetsRoundTripThroughBytes() throws Exception {
        PBPacket packet = PBPacket.newBuilder()
                .setMsg(Msg.newBuilder()
                        .setId("m1").setFr("alice").setTo("bob").setTime(1700000000123L)
                        .setText(TextMsgData.newBuilder().setText("héllo"))
                        .putExtra("k", "v").putInterExtra("trace", "42"))
                .setLt("lt-1").setLv(7L)
                .build();

        PBPacket parsed = PBPacket.parseFrom(packet.toByteArray());

        assertEquals(PBPacket.DataCase.MSG, parsed.getDataCase());
        Msg msg = parsed.getMsg();
        assertEquals("m1", msg.getId());
        assertEquals("alice", msg.getFr());
        assertEquals("bob", msg.getTo());
        assertEquals(1700000000123L, msg.getTime());
        assertEquals(Msg.DataCase.TEXT, msg.getDataCase());
        assertEquals("héllo", msg.getText().getText());
        assertEquals(Collections.singletonMap("k", "v"), msg.getExtraMap());
        assertEquals(Collections.singletonMap("trace", "42"), msg.getInterExtraMap());
        assertEquals("lt-1", parsed.getLt());
        assertEquals(7L, parsed.getLv());
        assertEquals(packet, parsed);

        // Merging through a builder keeps the nested message and takes the new scalar.
        PBPacket merged = PBPacket.newBuilder(parsed).setLv(8L).build();
        assertEquals("héllo", merged.getMsg().getText().getText());
        assertEquals(8L, merged.getLv());

        // Repeated fields: strings and the unpacked int list.
        PBPacket read = PBPacket.newBuilder()
                .setMsgRead(MsgRead.newBuilder().setId("r1").setFr("bob").setTo("alice")
                        .addMsgIds("m1").addMsgIds("m2").addDataType(1).addDataType(300))
                .build();
        MsgRead back = PBPacket.parseFrom(read.toByteArray()).getMsgRead();
        assertEquals(Arrays.asList("m1", "m2"), back.getMsgIdsList());
        assertEquals(Arrays.asList(1, 300), back.getDataTypeList());
        assertEquals(300, back.getDataType(1));

        // A raw payload that this code does not read passes through unchanged.
        byte[] rawPayload = {10, 3, 'a', 'b', 'c', 16, 5};
        PBPacket raw = PBPacket.newBuilder()
                .setMsg(Msg.newBuilder().setRaw(RawMsgData.parser().parseFrom(rawPayload))).build();
        assertArrayEquals(rawPayload, PBPacket.parseFrom(raw.toByteArray()).getMsg().getRaw().toByteArray());
    }

    @Test
    public void floatDoubleAndMapFieldsRoundTrip() throws Exception {
        GMsg video = GMsg.newBuilder().setId("g1").setFr("alice").setTo("runners").addAtList("bob")
                .setVideo(VideoMsgData.newBuilder().setUrl("v.mp4").setWhRatio(1.5f)).build();
        GMsg videoBack = PBPacket.parseFrom(PBPacket.newBuilder().setGmsg(video).build().toByteArray()).getGmsg();
        assertEquals(1.5f, videoBack.getVideo().getWhRatio(), 0f);
        assertEquals("v.mp4", videoBack.getVideo().getUrl());
        assertEquals(Arrays.asList("bob"), videoBack.getAtListList());

        GMsg place = GMsg.newBuilder().setId("g2").setLocation(LocationMsgData.newBuilder()
                .setCoordinateSystemValue(7).setLat(39.9042).setLng(116.4074).setAddress("park")).build();
        LocationMsgData placeBack = GMsg.parseFrom(place.toByteArray()).getLocation();
        assertEquals(39.9042, placeBack.getLat(), 0d);
        assertEquals(116.4074, placeBack.getLng(), 0d);
        assertEquals(CoordinateSystem.UNRECOGNIZED, placeBack.getCoordinateSystem());
        assertEquals(7, placeBack.getCoordinateSystemValue());

        AuthRet authRet = AuthRet.newBuilder().setEc(0).setAp("ap").putExtra("srv", "s1").putExtra("ttl", "60").build();
        AuthRet authBack = PBPacket.parseFrom(PBPacket.newBuilder().setAuthRet(authRet).build().toByteArray()).getAuthRet();
        assertEquals(authRet, authBack);
        assertEquals("60", authBack.getExtraOrThrow("ttl"));
    }

    @Test
    public void truncatedPacketIsRefused() {
        PBPacket packet = PBPacket.newBuilder()
                .setAuth(Auth.newBuilder().setAppId("app").setToken("token").setVersion(3).putExtra("a", "b"))
                .build();
        byte[] bytes = packet.toByteArray();
        try {
            PBPacket.parseFrom(Arrays.copyOf(bytes, bytes.length - 2));
            fail("truncated packet parsed");
        } catch (InvalidProtocolBufferException expected) {
        }
    }
}
