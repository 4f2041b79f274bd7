package dev.galmebex.payout.manager;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.annotation.Nullable;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.TupleScheme;

/**
 * A Thrift struct without fields, such as the members of {@link PayoutStatus}. Two structs of the
 * same class are equal.
 */
@SuppressWarnings({"all"})
public abstract class EmptyStruct<T extends EmptyStruct<T>> implements TBase<T, EmptyStruct._Fields> {

    @Override
    public void clear() {
    }

    @Override
    @Nullable
    public _Fields fieldForId(int fieldId) {
        // No id names a field, so every id gives null, including ids sent by a newer peer.
        return null;
    }

    @Override
    public boolean isSet(_Fields field) {
        // _Fields has no constants, so only null can reach this, and it always throws.
        throw new IllegalArgumentException(getClass().getSimpleName() + " has no field " + field);
    }

    @Override
    public Object getFieldValue(_Fields field) {
        throw new IllegalArgumentException(getClass().getSimpleName() + " has no field " + field);
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        throw new IllegalArgumentException(getClass().getSimpleName() + " has no field " + field);
    }

    @Override
    public boolean equals(Object other) {
        // Equality is by exact class alone, so a cancelled member never equals a confirmed one.
        return other != null && other.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        // Hashing the class name keeps equal instances, which share a class, at equal hashes.
        return getClass().getName().hashCode();
    }

    @Override
    public int compareTo(T other) {
        // Orders by fully qualified class name. A null other throws NullPointerException.
        return getClass().getName().compareTo(other.getClass().getName());
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "()";
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // The tuple encoding of a struct without fields is empty.
        if (TupleScheme.class.equals(iprot.getScheme())) {
            return;
        }
        iprot.readStructBegin();
        // Skips every field up to the field stop, since a peer may send fields this struct does
        // not know.
        TField field = iprot.readFieldBegin();
        while (field.type != TType.STOP) {
            TProtocolUtil.skip(iprot, field.type);
            iprot.readFieldEnd();
            field = iprot.readFieldBegin();
        }
        iprot.readStructEnd();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // Under the tuple scheme nothing is written, matching read, so both sides must use the
        // same scheme.
        if (TupleScheme.class.equals(oprot.getScheme())) {
            return;
        }
        oprot.writeStructBegin(new TStruct(getClass().getSimpleName()));
        // Only the stop is written. In the binary protocol that is the single byte 0.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    // No constants: a struct without fields has no field ids.
    public enum _Fields implements TFieldIdEnum {
        ;

        @Override
        public short getThriftFieldId() {
            throw new IllegalStateException("No field");
        }

        @Override
        public String getFieldName() {
            throw new IllegalStateException("No field");
        }
    }
}
