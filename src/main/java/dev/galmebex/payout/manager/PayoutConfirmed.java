/*
 * Field-less Thrift struct; deepCopy returns a fresh instance equal to this one.
 */
package dev.galmebex.payout.manager;

@SuppressWarnings({"all"})
public class PayoutConfirmed extends EmptyStruct<PayoutConfirmed> {

    @Override
    public PayoutConfirmed deepCopy() {
        return new PayoutConfirmed();
    }
}
