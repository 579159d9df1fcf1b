/*
 * Lists the four QR error correction levels, each with its code value in bits.
 */
package com.google.zxing.qrcode.decoder;

public enum ErrorCorrectionLevel {
  L(0x01),
  M(0x00),
  Q(0x03),
  H(0x02);

  /**
   * The code values do not follow declaration order, so read bits and never rely on ordinal().
   */
  public final int bits;

  private ErrorCorrectionLevel(int bits) {
    this.bits = bits;
  }
}
