package dev.galmebex.payout.manager;

import org.apache.thrift.TEnum;
import org.apache.thrift.annotation.Nullable;

/**
 * Способ вывода средств
 * <p>
 * - russian_bank_account: Данные о счете в российском банке
 * - international_bank_account: Данные счета международного банка
 * - wallet_info: Данные кошелька Wallet
 */
@SuppressWarnings("all")
public enum PayoutToolInfo implements TEnum {
  /**
   * Each constant's number is its value on the wire, not its ordinal; findByValue maps those
   * numbers back, so reordering constants is harmless but changing a number breaks decoding.
   */
  russian_bank_account(0),
  international_bank_account(1),
  wallet_info(2),
  payment_institution_account(3);

  private final int value;

  private PayoutToolInfo(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value, as defined in the Thrift IDL.
   */
  public int getValue() {
    return value;
  }

  /**
   * Find a the enum type by its integer value, as defined in the Thrift IDL.
   * @return null if the value is not found.
   */
  @Nullable
  public static PayoutToolInfo findByValue(int value) { 
    switch (value) {
      case 0:
        return russian_bank_account;
      case 1:
        return international_bank_account;
      case 2:
        return wallet_info;
      case 3:
        return payment_institution_account;
      default:
        // Returns null for any unknown number, such as one sent by a peer with a newer IDL;
        // callers must handle it.
        return null;
    }
  }
}
