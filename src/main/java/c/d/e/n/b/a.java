package c.d.e.n.b;

public enum a {
  L(0x01),
  M(0x00),
  Q(0x03),
  H(0x02);

  /**
   * The code values do not follow declaration order, so read s and never rely on ordinal().
   */
  public final int s;

  private a(int s) {
    this.s = s;
  }
}
