import dev.galmebex.payout.manager.PayoutCancelled;
import dev.galmebex.payout.manager.PayoutStatus;

import org.apache.thrift.TDeserializer;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TCompactProtocol;

// Writes a status with Thrift's compact protocol, reads it back and prints what it read.
public class Example {
    public static void main(String[] args) throws Exception {
        PayoutStatus status = PayoutStatus.cancelled(new PayoutCancelled());
        // Compact is one of the standard schemes, so the empty member is written as a nested
        // struct that holds only a field stop.
        byte[] bytes = new TSerializer(new TCompactProtocol.Factory()).serialize(status);

        PayoutStatus read = new PayoutStatus();
        // Deserializing fills the given object, so reading starts from a new empty status.
        new TDeserializer(new TCompactProtocol.Factory()).deserialize(read, bytes);
        System.out.println(read + " from " + bytes.length + " bytes, equal: " + read.equals(status));
    }
}
