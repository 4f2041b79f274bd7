/*
 * Field-less Thrift struct; deepCopy returns a new, equal instance.
 */
package dev.galmebex.payout.manager;

@SuppressWarnings({"all"})
public class PayoutFailed extends EmptyStruct<PayoutFailed> {

    @Override
    public PayoutFailed deepCopy() {
        return new PayoutFailed();
    }
}
