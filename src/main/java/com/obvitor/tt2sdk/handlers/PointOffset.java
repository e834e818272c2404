/*
 * Immutable Offset holding a longitude as x and a latitude as y, equal to any
 * MapMessageHandler.Offset with the same two coordinates.
 */
package com.obvitor.tt2sdk.handlers;

final class PointOffset extends MapMessageHandler.Offset {

  private final long x;
  private final long y;

  PointOffset(long longitude, long latitude) {
    this.x = longitude;
    this.y = latitude;
  }

  @Override
  public long getX() {
    return x;
  }

  @Override
  public long getY() {
    return y;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof MapMessageHandler.Offset) {
      MapMessageHandler.Offset that = (MapMessageHandler.Offset) obj;
      return (this.x == that.getX()) && (this.y == that.getY());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each long is folded to an int by XORing its high and low halves, and the two results are
    // mixed by the seed multiplier.
    int h = 1000003;
    h ^= (int) (x ^ (x >>> 32));
    h *= 1000003;
    h ^= (int) (y ^ (y >>> 32));
    return h;
  }

  @Override
  public String toString() {
    return "PointOffset{" + "x=" + x + ", y=" + y + '}';
  }
}
