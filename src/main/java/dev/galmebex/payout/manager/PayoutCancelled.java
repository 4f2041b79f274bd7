/*
 * Field-less Thrift struct; deepCopy returns a fresh instance equal to this one.
 */
package dev.galmebex.payout.manager;

@SuppressWarnings({"all"})
public class PayoutCancelled extends EmptyStruct<PayoutCancelled> {

    @Override
    public PayoutCancelled deepCopy() {
        return new PayoutCancelled();
    }
}
