/*
 * Field-less Thrift struct; deepCopy returns a new, equal instance.
 */
package dev.galmebex.payout.manager;

@SuppressWarnings({"all"})
public class PayoutUnpaid extends EmptyStruct<PayoutUnpaid> {

    @Override
    public PayoutUnpaid deepCopy() {
        return new PayoutUnpaid();
    }
}
