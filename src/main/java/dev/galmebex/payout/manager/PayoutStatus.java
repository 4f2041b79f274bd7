/*
 * Models a payout's status as a Thrift union that holds one of four struct variants: unpaid,
 * cancelled, confirmed or failed. Callers build a value through the static factories or the typed
 * setters, and each setter replaces whatever variant was held before. Typed getters read the value
 * back and throw when a different variant is set. The TUnion base drives serialization and calls
 * the read and write hooks here, which dispatch on the _Fields enum to the matching struct's own
 * read or write. The same hooks back Java serialization through the compact protocol.
 */
package dev.galmebex.payout.manager;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TEnum;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.TUnion;
import org.apache.thrift.annotation.Nullable;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

@SuppressWarnings({"all"})
public class PayoutStatus extends TUnion<PayoutStatus, PayoutStatus._Fields> {
    // Struct name and per-variant field headers. Their ids 1, 3, 4 and 5 must match the _Fields
    // ids below, because reads resolve variants by id.
    private static final TStruct STRUCT_DESC = new TStruct("PayoutStatus");
    private static final TField UNPAID_FIELD_DESC = new TField("unpaid", TType.STRUCT, (short) 1);
    private static final TField CANCELLED_FIELD_DESC = new TField("cancelled", TType.STRUCT, (short) 3);
    private static final TField CONFIRMED_FIELD_DESC = new TField("confirmed", TType.STRUCT, (short) 4);
    private static final TField FAILED_FIELD_DESC = new TField("failed", TType.STRUCT, (short) 5);

    // Read-only metadata for each variant, keyed by _Fields. Every variant is marked OPTIONAL
    // because the union holds only one at a time.
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.UNPAID, new FieldMetaData("unpaid", TFieldRequirementType.OPTIONAL,
                new StructMetaData(TType.STRUCT, PayoutUnpaid.class)));
        tmpMap.put(_Fields.CANCELLED, new FieldMetaData("cancelled", TFieldRequirementType.OPTIONAL,
                new StructMetaData(TType.STRUCT, PayoutCancelled.class)));
        tmpMap.put(_Fields.CONFIRMED, new FieldMetaData("confirmed", TFieldRequirementType.OPTIONAL,
                new StructMetaData(TType.STRUCT, PayoutConfirmed.class)));
        tmpMap.put(_Fields.FAILED, new FieldMetaData("failed", TFieldRequirementType.OPTIONAL,
                new StructMetaData(TType.STRUCT, PayoutFailed.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map under this class in Thrift's global metadata registry, so lookups by
        // class find it.
        FieldMetaData.addStructMetaDataMap(PayoutStatus.class, metaDataMap);
    }

    // Leaves no variant set, so every isSet method returns false until a setter or factory runs.
    public PayoutStatus() {
        super();
    }

    // Generic path that takes the variant and its value separately. The TUnion base checks the
    // value with checkType, so a mismatched pair fails with ClassCastException.
    public PayoutStatus(_Fields setField, Object value) {
        super(setField, value);
    }

    // Copy constructor that deepCopy relies on.
    public PayoutStatus(PayoutStatus other) {
        super(other);
    }

    @Override
    public PayoutStatus deepCopy() {
        return new PayoutStatus(this);
    }

    // Creates an empty union and sets the unpaid variant. PayoutStatus.unpaid(u).isSetUnpaid() is
    // then true and the other three isSet methods are false; a null argument fails inside
    // setUnpaid. The other three factories work the same way.
    public static PayoutStatus unpaid(PayoutUnpaid value) {
        PayoutStatus x = new PayoutStatus();
        x.setUnpaid(value);
        return x;
    }

    public static PayoutStatus cancelled(PayoutCancelled value) {
        PayoutStatus x = new PayoutStatus();
        x.setCancelled(value);
        return x;
    }

    public static PayoutStatus confirmed(PayoutConfirmed value) {
        PayoutStatus x = new PayoutStatus();
        x.setConfirmed(value);
        return x;
    }

    public static PayoutStatus failed(PayoutFailed value) {
        PayoutStatus x = new PayoutStatus();
        x.setFailed(value);
        return x;
    }

    // Each variant accepts only its own struct class. For example, passing a PayoutFailed with
    // CONFIRMED throws ClassCastException naming both the expected type and the actual simple
    // class name.
    @Override
    protected void checkType(_Fields setField, Object value) throws ClassCastException {
        switch (setField) {
            case UNPAID:
                if (value instanceof PayoutUnpaid) {
                    break;
                }
                throw new ClassCastException("Was expecting value of type PayoutUnpaid for field 'unpaid', but got " + value.getClass().getSimpleName());
            case CANCELLED:
                if (value instanceof PayoutCancelled) {
                    break;
                }
                throw new ClassCastException("Was expecting value of type PayoutCancelled for field 'cancelled', but got " + value.getClass().getSimpleName());
            case CONFIRMED:
                if (value instanceof PayoutConfirmed) {
                    break;
                }
                throw new ClassCastException("Was expecting value of type PayoutConfirmed for field 'confirmed', but got " + value.getClass().getSimpleName());
            case FAILED:
                if (value instanceof PayoutFailed) {
                    break;
                }
                throw new ClassCastException("Was expecting value of type PayoutFailed for field 'failed', but got " + value.getClass().getSimpleName());
            // Reached only if _Fields gains a constant without a matching case here.
            default:
                throw new IllegalArgumentException("Unknown field id " + setField);
        }
    }

    // Standard-scheme read of one union field. The header's id picks the variant, and its wire
    // type must be STRUCT before the matching struct reads itself from the protocol.
    @Override
    protected Object standardSchemeReadValue(TProtocol iprot, TField field) throws TException {
        _Fields setField = _Fields.findByThriftId(field.id);
        if (setField != null) {
            switch (setField) {
                case UNPAID:
                    if (field.type == UNPAID_FIELD_DESC.type) {
                        PayoutUnpaid unpaid = new PayoutUnpaid();
                        unpaid.read(iprot);
                        return unpaid;
                    } else {
                        // A known id carrying a different wire type is skipped rather than parsed.
                        // Skipping consumes its bytes so the stream stays aligned, and the method
                        // returns null instead of throwing.
                        TProtocolUtil.skip(iprot, field.type);
                        return null;
                    }
                case CANCELLED:
                    if (field.type == CANCELLED_FIELD_DESC.type) {
                        PayoutCancelled cancelled = new PayoutCancelled();
                        cancelled.read(iprot);
                        return cancelled;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                        return null;
                    }
                case CONFIRMED:
                    if (field.type == CONFIRMED_FIELD_DESC.type) {
                        PayoutConfirmed confirmed = new PayoutConfirmed();
                        confirmed.read(iprot);
                        return confirmed;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                        return null;
                    }
                case FAILED:
                    if (field.type == FAILED_FIELD_DESC.type) {
                        PayoutFailed failed = new PayoutFailed();
                        failed.read(iprot);
                        return failed;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                        return null;
                    }
                default:
                    throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
            }
        } else {
            // Ids with no variant, such as 2 or 6, are skipped the same way, so reading continues
            // past them without an exception here.
            TProtocolUtil.skip(iprot, field.type);
            return null;
        }
    }

    // Writes only the held struct's body. The casts hold because the setters and checkType store
    // only the matching struct class for each variant.
    @Override
    protected void standardSchemeWriteValue(TProtocol oprot) throws TException {
        switch (setField_) {
            case UNPAID:
                PayoutUnpaid unpaid = (PayoutUnpaid) value_;
                unpaid.write(oprot);
                return;
            case CANCELLED:
                PayoutCancelled cancelled = (PayoutCancelled) value_;
                cancelled.write(oprot);
                return;
            case CONFIRMED:
                PayoutConfirmed confirmed = (PayoutConfirmed) value_;
                confirmed.write(oprot);
                return;
            case FAILED:
                PayoutFailed failed = (PayoutFailed) value_;
                failed.write(oprot);
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + setField_);
        }
    }

    // Tuple-scheme read. The field id arrives already decoded and no wire type is checked, so the
    // struct for the matched variant reads straight from the protocol.
    @Override
    protected Object tupleSchemeReadValue(TProtocol iprot, short fieldID) throws TException {
        _Fields setField = _Fields.findByThriftId(fieldID);
        if (setField != null) {
            switch (setField) {
                case UNPAID:
                    PayoutUnpaid unpaid = new PayoutUnpaid();
                    unpaid.read(iprot);
                    return unpaid;
                case CANCELLED:
                    PayoutCancelled cancelled = new PayoutCancelled();
                    cancelled.read(iprot);
                    return cancelled;
                case CONFIRMED:
                    PayoutConfirmed confirmed = new PayoutConfirmed();
                    confirmed.read(iprot);
                    return confirmed;
                case FAILED:
                    PayoutFailed failed = new PayoutFailed();
                    failed.read(iprot);
                    return failed;
                default:
                    throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
            }
        } else {
            // Unlike the standard scheme, this method gets no wire type to skip by, so an unknown
            // id fails with TProtocolException.
            throw new TProtocolException("Couldn't find a field with field id " + fieldID);
        }
    }

    // Writes the held struct exactly as standardSchemeWriteValue does.
    @Override
    protected void tupleSchemeWriteValue(TProtocol oprot) throws TException {
        switch (setField_) {
            case UNPAID:
                PayoutUnpaid unpaid = (PayoutUnpaid) value_;
                unpaid.write(oprot);
                return;
            case CANCELLED:
                PayoutCancelled cancelled = (PayoutCancelled) value_;
                cancelled.write(oprot);
                return;
            case CONFIRMED:
                PayoutConfirmed confirmed = (PayoutConfirmed) value_;
                confirmed.write(oprot);
                return;
            case FAILED:
                PayoutFailed failed = (PayoutFailed) value_;
                failed.write(oprot);
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + setField_);
        }
    }

    // Maps each variant to its wire header. The getters also use it to name the currently held
    // variant in their error messages.
    @Override
    protected TField getFieldDesc(_Fields setField) {
        switch (setField) {
            case UNPAID:
                return UNPAID_FIELD_DESC;
            case CANCELLED:
                return CANCELLED_FIELD_DESC;
            case CONFIRMED:
                return CONFIRMED_FIELD_DESC;
            case FAILED:
                return FAILED_FIELD_DESC;
            default:
                throw new IllegalArgumentException("Unknown field id " + setField);
        }
    }

    @Override
    protected TStruct getStructDesc() {
        return STRUCT_DESC;
    }

    // Strict id lookup: an unknown id throws IllegalArgumentException, whereas fieldForId returns
    // null for the same input.
    @Override
    protected _Fields enumForId(short id) {
        return _Fields.findByThriftIdOrThrow(id);
    }

    public _Fields[] getFields() {
        return _Fields.values();
    }

    public Map<_Fields, FieldMetaData> getFieldMetaData() {
        return metaDataMap;
    }

    @Override
    @Nullable
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    // Returns the unpaid struct only when that variant is held. Otherwise it throws
    // RuntimeException whose message names the held variant, for example "...currently set to
    // failed" when a PayoutFailed is held.
    public PayoutUnpaid getUnpaid() {
        if (getSetField() == _Fields.UNPAID) {
            return (PayoutUnpaid) getFieldValue();
        } else {
            throw new RuntimeException("Cannot get field 'unpaid' because union is currently set to " + getFieldDesc(getSetField()).name);
        }
    }

    // Replaces any previously held variant. A null value throws NullPointerException with the
    // message "_Fields.UNPAID", and the other three setters follow the same pattern.
    public void setUnpaid(PayoutUnpaid value) {
        setField_ = _Fields.UNPAID;
        value_ = Objects.requireNonNull(value, "_Fields.UNPAID");
    }

    public PayoutCancelled getCancelled() {
        if (getSetField() == _Fields.CANCELLED) {
            return (PayoutCancelled) getFieldValue();
        } else {
            throw new RuntimeException("Cannot get field 'cancelled' because union is currently set to " + getFieldDesc(getSetField()).name);
        }
    }

    public void setCancelled(PayoutCancelled value) {
        setField_ = _Fields.CANCELLED;
        value_ = Objects.requireNonNull(value, "_Fields.CANCELLED");
    }

    public PayoutConfirmed getConfirmed() {
        if (getSetField() == _Fields.CONFIRMED) {
            return (PayoutConfirmed) getFieldValue();
        } else {
            throw new RuntimeException("Cannot get field 'confirmed' because union is currently set to " + getFieldDesc(getSetField()).name);
        }
    }

    public void setConfirmed(PayoutConfirmed value) {
        setField_ = _Fields.CONFIRMED;
        value_ = Objects.requireNonNull(value, "_Fields.CONFIRMED");
    }

    public PayoutFailed getFailed() {
        if (getSetField() == _Fields.FAILED) {
            return (PayoutFailed) getFieldValue();
        } else {
            throw new RuntimeException("Cannot get field 'failed' because union is currently set to " + getFieldDesc(getSetField()).name);
        }
    }

    public void setFailed(PayoutFailed value) {
        setField_ = _Fields.FAILED;
        value_ = Objects.requireNonNull(value, "_Fields.FAILED");
    }

    // Variant test that, unlike getUnpaid, never throws; check it before calling the getter.
    public boolean isSetUnpaid() {
        return setField_ == _Fields.UNPAID;
    }


    public boolean isSetCancelled() {
        return setField_ == _Fields.CANCELLED;
    }


    public boolean isSetConfirmed() {
        return setField_ == _Fields.CONFIRMED;
    }


    public boolean isSetFailed() {
        return setField_ == _Fields.FAILED;
    }


    @Override
    public boolean equals(Object other) {
        if (other instanceof PayoutStatus) {
            return equals((PayoutStatus) other);
        } else {
            return false;
        }
    }

    // Two statuses are equal only when they hold the same variant and the held structs are equal
    // by their own equals. The overload above ensures a PayoutStatus never equals a bare
    // PayoutUnpaid.
    public boolean equals(PayoutStatus other) {
        return other != null && getSetField() == other.getSetField() && getFieldValue().equals(other.getFieldValue());
    }

    // Orders first by variant in _Fields declaration order, then by held value. An UNPAID status
    // therefore sorts before a CANCELLED one whatever their contents, and two CONFIRMED statuses
    // compare by their PayoutConfirmed values.
    @Override
    public int compareTo(PayoutStatus other) {
        int lastComparison = TBaseHelper.compareTo(getSetField(), other.getSetField());
        if (lastComparison == 0) {
            return TBaseHelper.compareTo(getFieldValue(), other.getFieldValue());
        }
        return lastComparison;
    }


    // Hashes a list of the class name, the variant's Thrift id and the value. A confirmed status
    // hashes as the list [class name, 4, value], while an unset union hashes the class name alone;
    // this matches equals, which also compares variant and value.
    @Override
    public int hashCode() {
        List<Object> list = new ArrayList<Object>();
        list.add(this.getClass().getName());
        TFieldIdEnum setField = getSetField();
        if (setField != null) {
            list.add(setField.getThriftFieldId());
            Object value = getFieldValue();
            // Enum members hash by their numeric value, which stays the same from run to run;
            // every current member is a struct, so this branch is not taken today.
            if (value instanceof TEnum) {
                list.add(((TEnum) value).getValue());
            } else {
                list.add(value);
            }
        }
        return list.hashCode();
    }

    /**
     * Write the object to a serialized stream using Compact Thrift Protocol
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Java serialization hook that writes the union in Thrift compact encoding through the
        // object stream, wrapping any TException in IOException as the signature requires.
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Read the object from a serialized stream using Compact Thrift Protocol
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Counterpart of writeObject. It must use the same protocol, or bytes written by
        // writeObject would not read back.
        try {
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }


    // Variant identifiers pairing each Thrift field id with its wire name. Constant order drives
    // compareTo.
    public enum _Fields implements TFieldIdEnum {
        UNPAID((short) 1, "unpaid"),
        CANCELLED((short) 3, "cancelled"),
        CONFIRMED((short) 4, "confirmed"),
        FAILED((short) 5, "failed");

        /**
         * Name index filled once when the enum class initialises. findByName("failed") returns
         * FAILED, and any other string, including a different letter case, returns null.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Lenient id lookup returning null for ids with no variant, such as 2 or 0. The
         * standard-scheme read relies on this null to skip unknown fields.
         */
        @Nullable
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return UNPAID;
                case 3:
                    return CANCELLED;
                case 4:
                    return CONFIRMED;
                case 5:
                    return FAILED;
                default:
                    return null;
            }
        }

        /**
         * Throwing variant of findByThriftId that backs enumForId.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        @Nullable
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }
}
