/*
 * Immutable ActionId holding the id and revision passed to ActionId.of; equality, hash and string
 * form all use exactly these two longs.
 */
package com.obvitor.tt2sdk.event;

final class ActionIdValue extends ActionId {
	private final long id;
	private final long revision;

	ActionIdValue(long id, long revision) {
		this.id = id;
		this.revision = revision;
	}

	@Override
	public long id() {
		return id;
	}

	@Override
	public long revision() {
		return revision;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Compares through the accessors, so any ActionId with the same id and revision is equal
		// to this one.
		if (o instanceof ActionId) {
			ActionId that = (ActionId) o;
			return (this.id == that.id()) && (this.revision == that.revision());
		}
		return false;
	}

	@Override
	public int hashCode() {
		int h = 1;
		h *= 1000003;
		h ^= (id >>> 32) ^ id;
		h *= 1000003;
		h ^= (revision >>> 32) ^ revision;
		return h;
	}

	@Override
	public String toString() {
		return "ActionId{"
				+ "id=" + id + ", "
				+ "revision=" + revision
				+ "}";
	}

}
