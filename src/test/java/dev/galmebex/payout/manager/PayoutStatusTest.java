/*
 * Tests PayoutStatus, a Thrift union whose four members are empty structs. Each test builds
 * statuses through the static factories, with eachKind giving one status per member. The tests
 * then check accessors, errors, encodings under the binary, compact, JSON and tuple protocols,
 * Java serialization, ordering, copying and field metadata. The byte arrays are hand-built wire
 * images, so they pin member ids 1, 3, 4 and 5 and break if those ids change.
 */
package dev.galmebex.payout.manager;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TDeserializer;
import org.apache.thrift.TSerializer;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TJSONProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.protocol.TTupleProtocol;
import org.junit.jupiter.api.Test;

class PayoutStatusTest {
    /**
     * Protocol factories reused across tests; each serializer or deserializer makes its own
     * protocol from them.
     */
    private static final TProtocolFactory BINARY = new TBinaryProtocol.Factory();
    private static final TProtocolFactory TUPLE = new TTupleProtocol.Factory();

    /**
     * One status per member in member-id order (1, 3, 4, 5); the sorting check in
     * comparesHashesCopiesAndPrints relies on this being the sorted order.
     */
    private static List<PayoutStatus> eachKind() {
        return Arrays.asList(PayoutStatus.unpaid(new PayoutUnpaid()), PayoutStatus.cancelled(new PayoutCancelled()),
                PayoutStatus.confirmed(new PayoutConfirmed()), PayoutStatus.failed(new PayoutFailed()));
    }

    /**
     * Deserializes into a fresh, unset union, so input whose member is skipped leaves getSetField
     * null.
     */
    private static PayoutStatus read(TProtocolFactory protocol, byte[] bytes) throws Exception {
        PayoutStatus status = new PayoutStatus();
        new TDeserializer(protocol).deserialize(status, bytes);
        return status;
    }

    /**
     * Writes and reads with the same protocol; equality of the result shows nothing was lost on
     * the way.
     */
    private static PayoutStatus roundTrip(TProtocolFactory protocol, PayoutStatus status) throws Exception {
        return read(protocol, new TSerializer(protocol).serialize(status));
    }

    @Test
    void eachKindReadsBack() {
        PayoutFailed failed = new PayoutFailed();
        PayoutStatus status = PayoutStatus.failed(failed);
        assertTrue(status.isSetFailed());
        assertFalse(status.isSetUnpaid() || status.isSetCancelled() || status.isSetConfirmed());
        // The factory stores the given member itself, not a copy.
        assertSame(failed, status.getFailed());
        assertEquals(PayoutStatus._Fields.FAILED, status.getSetField());
        assertTrue(PayoutStatus.unpaid(new PayoutUnpaid()).isSetUnpaid());
        assertTrue(PayoutStatus.cancelled(new PayoutCancelled()).getCancelled() instanceof PayoutCancelled);
        assertTrue(PayoutStatus.confirmed(new PayoutConfirmed()).getConfirmed() instanceof PayoutConfirmed);
    }

    @Test
    void refusesAMemberThatIsNotSetNullAndTheWrongType() {
        PayoutStatus status = PayoutStatus.confirmed(new PayoutConfirmed());
        // Asking for a member other than the set one throws, and the message names the member that
        // is set.
        RuntimeException notSet = assertThrows(RuntimeException.class, status::getUnpaid);
        assertTrue(notSet.getMessage().endsWith("currently set to confirmed"), notSet.getMessage());
        assertThrows(NullPointerException.class, () -> PayoutStatus.cancelled(null));
        // setFieldValue checks the value's class against the member's type; the assertion after it
        // shows the refused set leaves confirmed in place.
        assertThrows(ClassCastException.class, () -> status.setFieldValue(PayoutStatus._Fields.FAILED, new PayoutUnpaid()));
        assertTrue(status.isSetConfirmed());
    }

    @Test
    void standardProtocolsRoundTrip() throws Exception {
        for (TProtocolFactory protocol : new TProtocolFactory[] {BINARY, new TCompactProtocol.Factory(), new TJSONProtocol.Factory()}) {
            for (PayoutStatus status : eachKind()) {
                assertEquals(status, roundTrip(protocol, status));
            }
        }
    }

    @Test
    void standardEncodingHoldsTheMemberAndSkipsWhatItDoesNotKnow() throws Exception {
        // Field 1 of type struct, the empty member's field stop, then the union's field stop.
        assertArrayEquals(new byte[] {0x0C, 0, 1, 0, 0}, new TSerializer(BINARY).serialize(PayoutStatus.unpaid(new PayoutUnpaid())));
        // Id 2 matches no member, so the struct under it is skipped and nothing is set.
        assertNull(read(BINARY, new byte[] {0x0C, 0, 2, 0, 0}).getSetField());
        // Member 4 holding an i32 field 7 that the member does not know.
        assertEquals(PayoutStatus.confirmed(new PayoutConfirmed()), read(BINARY, new byte[] {0x0C, 0, 4, 0x08, 0, 7, 0x08, 0, 0, 42, 0, 0}));
    }

    @Test
    void tupleProtocolWritesTheMemberIdAndRefusesAnUnknownOne() throws Exception {
        // The tuple encoding holds only the member id, since EmptyStruct writes nothing for the
        // member under the tuple scheme.
        for (PayoutStatus status : eachKind()) {
            assertEquals(status, roundTrip(TUPLE, status));
        }
        // The tuple protocol writes an i16 as a zigzag varint: 5 is 0x0A.
        assertArrayEquals(new byte[] {0x0A}, new TSerializer(TUPLE).serialize(PayoutStatus.failed(new PayoutFailed())));
        // 0x04 decodes to id 2, which has no member, so the tuple read throws instead of skipping
        // as the binary read does.
        assertThrows(TProtocolException.class, () -> read(TUPLE, new byte[] {0x04}));
    }

    @Test
    void javaSerializationRoundTrip() throws Exception {
        // A cancelled status written with ObjectOutputStream and read back must equal the
        // original.
        PayoutStatus status = PayoutStatus.cancelled(new PayoutCancelled());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(status);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            assertEquals(status, in.readObject());
        }
    }

    @Test
    void comparesHashesCopiesAndPrints() {
        List<PayoutStatus> ordered = eachKind();
        List<PayoutStatus> sorted = new ArrayList<PayoutStatus>(ordered);
        Collections.reverse(sorted);
        // Sorting the reversed list restores eachKind order, so ordering follows member id.
        Collections.sort(sorted);
        assertEquals(ordered, sorted);

        PayoutStatus status = PayoutStatus.unpaid(new PayoutUnpaid());
        PayoutStatus same = PayoutStatus.unpaid(new PayoutUnpaid());
        assertEquals(status, same);
        // Equal members give equal hashes because EmptyStruct hashes by class name.
        assertEquals(status.hashCode(), same.hashCode());
        assertEquals(0, status.compareTo(same));
        // Different members make unequal unions even though every member is empty.
        assertNotEquals(status, PayoutStatus.failed(new PayoutFailed()));

        PayoutStatus copy = status.deepCopy();
        assertEquals(status, copy);
        // deepCopy also copies the member, giving a new PayoutUnpaid.
        assertNotSame(status.getUnpaid(), copy.getUnpaid());
        // The member prints through EmptyStruct.toString as its simple name followed by empty
        // parentheses.
        assertEquals("<PayoutStatus unpaid:PayoutUnpaid()>", status.toString());
    }

    @Test
    void looksUpMembersAndMetadata() {
        assertEquals(PayoutStatus._Fields.CANCELLED, PayoutStatus._Fields.findByThriftId(3));
        // Member ids are 1, 3, 4 and 5; 2 has no member, so the lookup yields null and the OrThrow
        // variant throws.
        assertNull(PayoutStatus._Fields.findByThriftId(2));
        assertThrows(IllegalArgumentException.class, () -> PayoutStatus._Fields.findByThriftIdOrThrow(2));
        assertEquals(PayoutStatus._Fields.FAILED, PayoutStatus._Fields.findByName("failed"));
        assertEquals(PayoutStatus._Fields.CONFIRMED, new PayoutStatus().fieldForId(4));

        Map<?, FieldMetaData> metaData = FieldMetaData.getStructMetaDataMap(PayoutStatus.class);
        // The metadata map keeps the enum's declaration order.
        assertEquals(Arrays.asList(PayoutStatus._Fields.values()), new ArrayList<Object>(metaData.keySet()));
        FieldMetaData unpaid = metaData.get(PayoutStatus._Fields.UNPAID);
        assertEquals("unpaid", unpaid.fieldName);
        // Each member's metadata names its struct class.
        assertEquals(PayoutUnpaid.class, ((StructMetaData) unpaid.valueMetaData).structClass);
    }
}
